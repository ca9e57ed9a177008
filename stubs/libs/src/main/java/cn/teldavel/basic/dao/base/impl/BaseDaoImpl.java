// Replacement of an outside library (cn.teldavel.basic): BaseDao on Spring's NamedParameterJdbcTemplate with field-based entity metadata.
package cn.teldavel.basic.dao.base.impl;

import cn.teldavel.basic.dao.annotation.Entity;
import cn.teldavel.basic.dao.annotation.Id;
import cn.teldavel.basic.dao.annotation.Transient;
import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSourceUtils;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.util.ReflectionUtils;

/**
 * Entity-level methods work on the table named by {@link Entity} of the first type argument. Its
 * columns are its fields (superclasses included) except static, transient, {@link Transient} and
 * non-simple ones, named in snake case (createDate -> create_date). The id is the {@link Id} field,
 * else the field named "id". Rows are mapped to bean properties by column label, plain or snake
 * case, so transient properties are filled too.
 */
public abstract class BaseDaoImpl<T, ID extends Serializable> implements BaseDao<T, ID> {

	private static final int DEFAULT_PAGE_SIZE = 20;

	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	private static final Pattern ORDER_PROPERTY = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*");

	private final Class<T> entityClass;

	private NamedParameterJdbcTemplate jdbc;

	private String table;

	/** Column name -> field, id included. */
	private volatile Map<String, Field> columns;

	private Field idField;

	private String idColumn;

	@SuppressWarnings("unchecked")
	protected BaseDaoImpl() {
		Class<?> c = getClass();
		Type type = c.getGenericSuperclass();
		while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseDaoImpl.class)) {
			c = c.getSuperclass();
			type = c.getGenericSuperclass();
		}
		Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
		entityClass = (Class<T>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
	}

	@Autowired
	public void setDataSource(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	@Override
	public List<T> query(String sql) {
		return query(sql, new HashMap<String, Object>());
	}

	@Override
	public List<T> query(String sql, Map<String, Object> paramMap) {
		return query(sql, paramMap, entityClass);
	}

	@Override
	public <E> List<E> query(String sql, Map<String, Object> paramMap, Class<E> clazz) {
		BeanPropertyRowMapper<E> rowMapper = new BeanPropertyRowMapper<E>(clazz);
		rowMapper.setPrimitivesDefaultedForNullValue(true);
		return jdbc.query(sql, params(paramMap), rowMapper);
	}

	@Override
	public List<T> query(Map<String, Object> paramMap, Order... orders) {
		MapSqlParameterSource params = new MapSqlParameterSource();
		return query("SELECT * FROM " + table() + where(paramMap, params) + orderBy(orders), params.getValues());
	}

	@Override
	public Page<T> queryForPage(String sql, String countSql, Integer pageSize, Integer pageNumber,
			Map<String, Object> paramMap) {
		return queryForPage(sql, countSql, pageSize, pageNumber, paramMap, entityClass);
	}

	@Override
	public <E> Page<E> queryForPage(String sql, String countSql, Integer pageSize, Integer pageNumber,
			Map<String, Object> paramMap, Class<E> clazz) {
		int size = pageSize == null || pageSize < 1 ? DEFAULT_PAGE_SIZE : pageSize;
		int number = pageNumber == null || pageNumber < 1 ? 1 : pageNumber;
		int total = queryForCount(countSql, paramMap);
		List<E> content = total > 0
				? query(sql + " LIMIT " + size + " OFFSET " + (long) (number - 1) * size, paramMap, clazz)
				: new ArrayList<E>();
		return new Page<E>(content, total, number, size);
	}

	@Override
	public Page<T> queryForPage(Integer pageSize, Integer pageNumber, Map<String, Object> paramMap, Order... orders) {
		MapSqlParameterSource params = new MapSqlParameterSource();
		String where = where(paramMap, params);
		return queryForPage("SELECT * FROM " + table() + where + orderBy(orders), "SELECT COUNT(*) FROM " + table()
				+ where, pageSize, pageNumber, params.getValues());
	}

	@Override
	public int queryForCount(String sql, Map<String, Object> paramMap) {
		Number count = jdbc.queryForObject(sql, params(paramMap), Number.class);
		return count == null ? 0 : count.intValue();
	}

	@Override
	public Integer count(Map<String, Object> paramMap) {
		MapSqlParameterSource params = new MapSqlParameterSource();
		return queryForCount("SELECT COUNT(*) FROM " + table() + where(paramMap, params), params.getValues());
	}

	@Override
	@SuppressWarnings("unchecked")
	public ID save(T entity) {
		MapSqlParameterSource params = new MapSqlParameterSource();
		List<String> names = new ArrayList<String>();
		for (Map.Entry<String, Field> column : columns().entrySet()) {
			Object value = value(column.getValue(), entity);
			if (value != null) {
				names.add(column.getKey());
				params.addValue(column.getKey(), value);
			}
		}
		String sql = "INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES ("
				+ (names.isEmpty() ? "" : ":" + String.join(", :", names)) + ")";
		if (idField == null) {
			jdbc.update(sql, params);
			return null;
		}
		Object id = ReflectionUtils.getField(idField, entity);
		if (id != null) {
			jdbc.update(sql, params);
			return (ID) id;
		}
		KeyHolder keyHolder = new GeneratedKeyHolder();
		jdbc.update(sql, params, keyHolder);
		Number key = keyHolder.getKey();
		if (key != null) {
			Class<?> type = idField.getType();
			id = type == Integer.class ? (Object) key.intValue() : type == String.class ? key.toString() : (Object) key.longValue();
			ReflectionUtils.setField(idField, entity, id);
		}
		return (ID) id;
	}

	@Override
	public int save(String sql, Map<String, Object> paramMap) {
		return jdbc.update(sql, params(paramMap));
	}

	@Override
	public int update(T entity) {
		Object id = ReflectionUtils.getField(idField(), entity);
		if (id == null) {
			throw new IllegalArgumentException("id of " + entityClass.getSimpleName() + " is null");
		}
		MapSqlParameterSource params = new MapSqlParameterSource();
		List<String> sets = new ArrayList<String>();
		for (Map.Entry<String, Field> column : columns.entrySet()) {
			if (column.getValue() != idField) {
				sets.add(column.getKey() + " = :" + column.getKey());
				params.addValue(column.getKey(), value(column.getValue(), entity));
			}
		}
		params.addValue("id__", id);
		return jdbc.update("UPDATE " + table + " SET " + String.join(", ", sets) + " WHERE " + idColumn + " = :id__",
				params);
	}

	@Override
	public int update(String sql, Map<String, Object> paramMap) {
		return jdbc.update(sql, params(paramMap));
	}

	@Override
	public int[] batch(String sql, List<?> list) {
		if (list == null || list.isEmpty()) {
			return new int[0];
		}
		return jdbc.batchUpdate(sql, SqlParameterSourceUtils.createBatch(list));
	}

	@Override
	public int[] batch(String sql, Map<String, Object>[] paramMaps) {
		if (paramMaps == null || paramMaps.length == 0) {
			return new int[0];
		}
		return jdbc.batchUpdate(sql, paramMaps);
	}

	@Override
	public int delete(String sql, Map<String, Object> paramMap) {
		return jdbc.update(sql, params(paramMap));
	}

	@Override
	public int delete(ID id) {
		idField();
		return jdbc.update("DELETE FROM " + table + " WHERE " + idColumn + " = :id", Collections.singletonMap("id", id));
	}

	@Override
	public T get(ID id) {
		if (id == null) {
			return null;
		}
		idField();
		List<T> list = query("SELECT * FROM " + table + " WHERE " + idColumn + " = :id",
				Collections.<String, Object> singletonMap("id", id));
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<T> getAll(Order... orders) {
		return query("SELECT * FROM " + table() + orderBy(orders));
	}

	/** camelCase -> snake_case; snake names stay as they are. */
	private static String snake(String property) {
		StringBuilder sb = new StringBuilder();
		for (char c : property.toCharArray()) {
			if (Character.isUpperCase(c)) {
				sb.append('_').append(Character.toLowerCase(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** One condition a non-null entry, AND-joined: LIKE for a String with %, IN for a collection or array. */
	private String where(Map<String, Object> paramMap, MapSqlParameterSource params) {
		StringBuilder sb = new StringBuilder();
		if (paramMap != null) {
			for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
				Object value = entry.getValue();
				if (entry.getKey() == null || value == null) {
					continue;
				}
				if (!IDENTIFIER.matcher(entry.getKey()).matches()) {
					throw new IllegalArgumentException("invalid property: " + entry.getKey());
				}
				String name = "p" + params.getValues().size();
				String column = snake(entry.getKey());
				sb.append(sb.length() == 0 ? " WHERE " : " AND ");
				if (value instanceof String && ((String) value).contains("%")) {
					sb.append(column).append(" LIKE :").append(name);
				} else if (value instanceof Collection || value.getClass().isArray()) {
					sb.append(column).append(" IN (:").append(name).append(")");
					if (value instanceof Object[]) {
						value = Arrays.asList((Object[]) value);
					}
				} else {
					sb.append(column).append(" = :").append(name);
				}
				params.addValue(name, value instanceof Enum ? ((Enum<?>) value).ordinal() : value);
			}
		}
		return sb.toString();
	}

	private static String orderBy(Order... orders) {
		StringBuilder sb = new StringBuilder();
		if (orders != null) {
			for (Order order : orders) {
				if (order == null || order.getProperty() == null || order.getProperty().trim().isEmpty()) {
					continue;
				}
				String property = order.getProperty().trim();
				if (!ORDER_PROPERTY.matcher(property).matches()) {
					throw new IllegalArgumentException("invalid order property: " + property);
				}
				sb.append(sb.length() == 0 ? " ORDER BY " : ", ").append(snake(property)).append(' ')
						.append(order.getDirection() == null ? Order.Direction.ASC.name() : order.getDirection().name());
			}
		}
		return sb.toString();
	}

	private static MapSqlParameterSource params(Map<String, Object> paramMap) {
		return new MapSqlParameterSource(paramMap != null ? paramMap : new HashMap<String, Object>());
	}

	private static Object value(Field field, Object entity) {
		Object value = ReflectionUtils.getField(field, entity);
		return value instanceof Enum ? ((Enum<?>) value).ordinal() : value;
	}

	private String table() {
		columns();
		return table;
	}

	private Field idField() {
		columns();
		if (idField == null) {
			throw new UnsupportedOperationException(entityClass.getName() + " has no id field");
		}
		return idField;
	}

	private synchronized Map<String, Field> columns() {
		if (columns == null) {
			Entity entity = entityClass.getAnnotation(Entity.class);
			if (entity == null) {
				throw new UnsupportedOperationException(entityClass.getName() + " is not annotated with @Entity");
			}
			Map<String, Field> map = new LinkedHashMap<String, Field>();
			Field named = null;
			for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
							|| field.isAnnotationPresent(Transient.class) || !BeanUtils.isSimpleValueType(field.getType())
							|| map.containsKey(snake(field.getName()))) {
						continue;
					}
					ReflectionUtils.makeAccessible(field);
					map.put(snake(field.getName()), field);
					if (field.isAnnotationPresent(Id.class)) {
						idField = field;
					} else if ("id".equals(field.getName())) {
						named = field;
					}
				}
			}
			if (idField == null) {
				idField = named;
			}
			idColumn = idField == null ? null : snake(idField.getName());
			table = entity.name();
			columns = map;
		}
		return columns;
	}
}
