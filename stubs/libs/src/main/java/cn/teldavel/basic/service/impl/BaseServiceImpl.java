// Replacement of an outside library (cn.teldavel.basic): BaseService delegating to the BaseDao set by the subclass.
package cn.teldavel.basic.service.impl;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.service.BaseService;

import java.io.Serializable;
import java.util.List;

public abstract class BaseServiceImpl<T, ID extends Serializable> implements BaseService<T, ID> {

	private BaseDao<T, ID> dao;

	/** Subclasses hand their own DAO here; nothing is injected by this class. */
	public void setDao(BaseDao<T, ID> dao) {
		this.dao = dao;
	}

	@Override
	public T get(ID id) {
		return dao.get(id);
	}

	@Override
	public ID save(T entity) {
		return dao.save(entity);
	}

	@Override
	public int update(T entity) {
		return dao.update(entity);
	}

	@Override
	public void delete(ID id) {
		dao.delete(id);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void batchDelete(ID... ids) {
		if (ids != null) {
			for (ID id : ids) {
				if (id != null) {
					dao.delete(id);
				}
			}
		}
	}

	@Override
	public List<T> getAll(Order... orders) {
		return dao.getAll(orders);
	}
}
