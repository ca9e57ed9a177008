package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.BaseService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.merchant.entity.Merchant;

import java.util.Date;
import java.util.List;

/**
 * @ClassName: MerchantService   商户信息管理接口
 */
public interface MerchantService extends BaseService<Merchant, Long> {

    /**
     * Paged merchant lookup filtered by the given fields. Unlike findPage, the page is set by
     * pageNumber and pageSize instead of a Pageable.
     */
    public Page<Merchant> findMerchantByBrandId(Integer pageNumber, Integer pageSize, String brandId,
                                                String merchantCode, String merchantName, String createTime, String endTime, String orderProperty,
                                                String orderDirection);

    /**
     * 查询商家分页信息
     *
     * @param categoryId
     * @param name
     * @param brandId
     * @param isOpenPaymen
     * @param isAllianceStore
     * @param isTop
     * @param pageable
     * @return
     */
    public Page<Merchant> findPage(Long categoryId, String code, String name, Long brandId, String isOpenPaymen, String isAllianceStore, Boolean isTop,
                                   Pageable pageable);

    /**
     * 根据分类查询商家
     *
     * @param categoryId
     * @return
     */
    public List<Merchant> findMerchantsByCategoryId(Long categoryId);

    /**
     * 根据分类和创建时间查询商家
     *
     * @param categoryId
     * @return
     */
    public List<Merchant> findMerchantsByCategoryId(Long categoryId, Date beginDate, Date endDate);

    /**
     * 判断编号 是否已经存在
     *
     * @param code
     * @return
     */
    public boolean isCodeExist(Long id, String code);

    /**
     * 保存商家信息
     *
     * @param merchant
     */
    public Long saveMerchant(Merchant merchant);

    /**
     * 修改商家信息
     *
     * @param merchant
     */
    public void updateMerchant(Merchant merchant);

    /**
     * 根据id查询商家信息
     *
     * @param merchantId
     * @return
     */
    public Merchant findById(Long merchantId);

    /**
     * 根据编码查询商户信息
     *
     * @param merchantCode
     * @return
     */
    public Merchant findByCode(String merchantCode);

    /**
     * Maximum merchant id, as a Long. Interface methods are public even without the modifier.
     */
    Long getMaxMerchantId();
}
