// Replacement of an outside library (cn.teldavel.basic): generic DAO over one entity table plus named-parameter SQL helpers.
package cn.teldavel.basic.dao.base;

import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface BaseDao<T, ID extends Serializable> {

	List<T> query(String sql);

	List<T> query(String sql, Map<String, Object> paramMap);

	<E> List<E> query(String sql, Map<String, Object> paramMap, Class<E> clazz);

	/** Rows of the entity table matching every entry of the map (see BaseDaoImpl). */
	List<T> query(Map<String, Object> paramMap, Order... orders);

	/** A null or smaller than 1 page size or number gives 20 or 1. */
	Page<T> queryForPage(String sql, String countSql, Integer pageSize, Integer pageNumber,
			Map<String, Object> paramMap);

	<E> Page<E> queryForPage(String sql, String countSql, Integer pageSize, Integer pageNumber,
			Map<String, Object> paramMap, Class<E> clazz);

	Page<T> queryForPage(Integer pageSize, Integer pageNumber, Map<String, Object> paramMap, Order... orders);

	int queryForCount(String sql, Map<String, Object> paramMap);

	Integer count(Map<String, Object> paramMap);

	/** Inserts the entity, sets the generated id on it and returns the id. */
	ID save(T entity);

	/** Runs an insert (or other update) statement; returns the affected rows. */
	int save(String sql, Map<String, Object> paramMap);

	/** Writes every non-id column, nulls included, of the row with the entity's id. */
	int update(T entity);

	int update(String sql, Map<String, Object> paramMap);

	/** Runs the statement once per element; parameters are read from bean properties or map entries. */
	int[] batch(String sql, List<?> list);

	int[] batch(String sql, Map<String, Object>[] paramMaps);

	int delete(String sql, Map<String, Object> paramMap);

	int delete(ID id);

	/** A null id gives null. */
	T get(ID id);

	List<T> getAll(Order... orders);
}
