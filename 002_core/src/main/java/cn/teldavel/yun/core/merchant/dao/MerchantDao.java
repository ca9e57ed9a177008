package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.Merchant;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 商家数据服务接口
 *
 */
public interface MerchantDao extends BaseDao<Merchant, Long> {
	/**
	 * 根据商家门店号查询商家
	 *
	 * @param code 商家门店号
	 * @return 商家信息
	 */
	Merchant getMerchantByCode(String code);

	/**
	 * 根据查询条件查询满足条件的商家列表
	 *
	 * @param pageNo     指定页码
	 * @param pageSize   指定页容量
	 * @param longitude  指定经度
	 * @param latitude   指定纬度
	 * @param status     指定商家状态
	 * @param categoryId 指定目录Id
	 * @param recommend  是否推荐
	 * @param navType    导航类型
	 * @param orderType  排序方式
	 * @param filterCond 筛选条件
	 * @param searchWord 搜索关键字-模糊
	 * @return 商家列表
	 */
	Page<Merchant> getMerchantsPage(int pageSize, int pageNo, Double longitude,
									Double latitude, Integer status, Long categoryId, Boolean recommend,
									String navType, String orderType, String filterCond, String searchWord);

	/**
	 * 根据品牌Id查询商家数
	 *
	 * @param brandId 品牌Id
	 * @return 商家数
	 */
	Integer getMerchantCountByBrandId(Long brandId);

	/**
	 * 根据目录Id查询满足条件的商家列表
	 *
	 * @param categoryId 目录Id
	 * @return 商家列表
	 */
	List<Merchant> findMerchantsByCategoryId(Long categoryId);

	/**
	 * 根据目录Id及时间范围查询满足条件的商家列表
	 *
	 * @param categoryId  目录Id
	 * @param lastDate    起始时间
	 * @param currentDate 结束时间
	 * @return 商家列表
	 */
	List<Merchant> findMerchantsByCategoryId(Long categoryId, Date lastDate, Date currentDate);

	/**
	 * 验证商家门店号是否已存在
	 *
	 * @param merchantId 商家Id
	 * @param code       商家门店号
	 * @return 是否已存在
	 */
	boolean isCodeExist(Long merchantId, String code);

	/**
	 * 后台查询商家分页列表
	 *
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @param params   查询条件参数
	 * @return 商家分页列表
	 */
	Page<Merchant> findPage(int pageNo, int pageSize, Map<String, Object> params);

	/**
	 * 根据商家门店号查询商家
	 *
	 * @param code 商家门店号
	 * @return 商家
	 */
	Merchant findByCode(String code);

	/**
	 * 根据查询参数查询商家分页列表
	 *
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @return 商家分页列表
	 */
	Page<Merchant> findMerchantByBrandId(Integer pageNo, Integer pageSize, String brandId, String merchantCode, String merchantName, String createTime, String endTime, String orderProperty, String orderDirection);

	/**
	 * 根据查询条件查询同品牌、同目录或是当前商家所有子商家的分页列表
	 *
	 * @param pageNo       指定页码
	 * @param pageSize     指定页容量
	 * @param brandId      品牌Id
	 * @param exceptMerchantId 排除的商家Id
	 * @param longitude    经度
	 * @param latitude     纬度
	 * @return 同品牌、同目录或是当前商家所有子商家的分页列表
	 */
	Page<Merchant> findOtherSubbranchPage(int pageNo, int pageSize, Long brandId, Long exceptMerchantId, Double longitude, Double latitude);

	/**
	 * 获取最大的商家Id
	 * @return 最大的商家Id
	 */
	Long getMaxMerchantId();

	/**
	 * 更新商家评分
	 * @param merchantId 商家ID
	 */
	void updateScoreInfo(Long merchantId);

	/**
	 * 根据商家名称查询已存在的商家
	 * @param name 商家名称
	 * @return 商家
     */
	Merchant findByMerchantName(String name);
}
