package cn.teldavel.yun.admin.merchant.service;

import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.MerchantImage;

import java.util.List;

/**
 * @ClassName: MerchantImageService   商家风采 service 接口
 */
public interface MerchantImageService {

    /**
     * 创建商家图片文件
     *
     * @param merchantImage
     */
    public void build(MerchantImage merchantImage);

    /**
     * 管理商家
     *
     * @param merchants
     * @param isWatermark
     */
    public int manageImageWaterMark(List<Merchant> merchants, boolean isWatermark, String size);

    /**
     * 根据商家ID删除商家风采
     *
     * @param merchantId
     */
    public void deleteByMerchantId(Long merchantId);

    /**
     * 根据商户id查询商户风采
     *
     * @param merchantId
     * @return
     */
    public List<MerchantImage> findByMerchantId(Long merchantId);
}
