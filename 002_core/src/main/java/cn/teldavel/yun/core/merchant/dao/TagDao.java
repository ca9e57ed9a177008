package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.yun.core.merchant.entity.Tag;

import java.util.List;

/**
 * Tag数据服务接口
 *
 */
public interface TagDao extends BaseDao<Tag, Long> {
	/**
	 * 查询所有筛选条件
	 *
	 * @return 所有筛选条件
	 */
	List<Tag> finTags();

	/**
	 * 根据筛选条件类型查询筛选条件列表
	 *
	 * @param type 筛选条件类型
	 * @return 筛选条件列表
	 */
	List<Tag> findTagsByType(Integer type);
}
