package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Order;
import cn.teldavel.yun.core.merchant.entity.Category;

import java.util.List;

/**
 * Category数据服务接口
 *
 */
public interface CategoryDao extends BaseDao<Category, Long> {
	/**
	 * 获得所有的目录
	 *
	 * @return 所有的目录
	 */
	List<Category> getAllCategoryList();

	/**
	 * 查询级别为一级的所有目录
	 *
	 * @return 一级目录
	 */
	List<Category> findRoots();

	/**
	 * 递归查询目录的父级目录
	 *
	 * @param id 指定目录Id
	 * @return 父级目录
	 */
	List<Category> findParents(Long id);

	/**
	 * 获得某目录所属父级目录下的子目录
	 * @param cid 指定目录Id
	 * @param order 排序依据
	 * @return 父级下子目录
	 */
	List<Category> findChildren(Long cid, Order order);

	/**
	 * 查询某父级目录下的所有子目录(第二级)
	 *
	 * @param cid 指定父级目录Id
	 * @return 父级下所有子目录(第二级)
	 */
	List<Category> findChildrens(Long cid);

	/**
	 * 查询某父级目录下的所有目录(父级目录和子目录，递归式查询)
	 *
	 * @param excludeId 排除的目录Id
	 * @return 目录集
	 */
	List<Category> findCategories(Long excludeId);
}
