// Replacement of an outside library (cn.teldavel.basic): generic service over one entity, delegating to its BaseDao.
package cn.teldavel.basic.service;

import cn.teldavel.basic.model.Order;

import java.io.Serializable;
import java.util.List;

public interface BaseService<T, ID extends Serializable> {

	/** A null id gives null. */
	T get(ID id);

	ID save(T entity);

	int update(T entity);

	void delete(ID id);

	/** Deletes each non-null id; null or empty does nothing. */
	@SuppressWarnings("unchecked")
	void batchDelete(ID... ids);

	List<T> getAll(Order... orders);
}
