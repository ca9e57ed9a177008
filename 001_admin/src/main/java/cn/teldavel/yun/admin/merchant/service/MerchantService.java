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
     * startPage and rowPerPage instead of a Pageable.
     */
    public Page<Merchant> findMerchantBySubbeanchNo(Integer startPage, Integer rowPerPage, String code,
                                                    String name, String phone, String address, String productLabels, String subbranchNo,
                                                    String cashierIds);

    /**
     * 查询商家分页信息
     *
     * @param categoryId
     * @param name
     * @param brandId
     * @param status
     * @param tag
     * @param isEnabled
     * @param pageable
     * @return
     */
    public Page<Merchant> findPage(Long categoryId, String name, String code, Long brandId, String status, String tag, Boolean isEnabled,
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
