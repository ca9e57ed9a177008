package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.yun.core.merchant.entity.MerchantTag;

import java.util.List;

/**
 * @ClassName: MerchantTagService 商户标签对应接口
 */
public interface MerchantTagService {

    /**
     * 根据商家ID获取标签
     *
     * @param merchantId
     * @return
     */
    public List<MerchantTag> findByMerchantId(Long merchantId);

}
