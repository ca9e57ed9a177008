package cn.teldavel.yun.core.system.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.system.entity.Ad;

import java.util.List;
import java.util.Map;

/**
 * Dao - 广告
 * 
 */
public interface AdDao extends BaseDao<Ad, Long> {

	/**
	 * 根据广告位列表获取可用广告列表
	 * @param adPositionIds
	 * @return
	 */
	public List<Ad> findAdByAdPositionIds(List<Long> adPositionIds);
	
	 /**
     * 获取某广告位下的全部广告
     * @param code
     * @return
     */
    public List<Ad> findAdByCode(String code);

	/**
	 * 分页获取广告列表
	 * @param pageNo
	 * @param pageSize
	 * @param filters
	 * @return
	 */
	public Page<Ad> findPage(int pageSize,int pageNo,Map<String,Object> filters);
	
	
}
