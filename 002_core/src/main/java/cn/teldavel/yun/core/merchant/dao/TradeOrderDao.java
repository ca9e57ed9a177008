package cn.teldavel.yun.core.merchant.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;
import cn.teldavel.yun.core.merchant.vo.MemberTradeDetail;
import cn.teldavel.yun.core.merchant.vo.MorrisAnalyzeVo;
import cn.teldavel.yun.core.merchant.vo.TradeOrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * TradeOrder数据服务接口
 *
 */
public interface TradeOrderDao extends BaseDao<TradeOrder, Long> {

	/**
	 * 根据交易流水号查询交易订单
	 *
	 * @param serialNo 交易流水号
	 * @return 交易订单
	 */
	TradeOrder getTradeOrderBySerial(String serialNo);

	/**
	 * 根据订单号查询交易订单
	 *
	 * @param orderNo 订单号
	 * @return 交易订单
	 */
	TradeOrder getTradeOrderByNo(String orderNo);

	/**
	 * 根据买家Id查询交易订单列表
	 *
	 * @param memberId 买家Id
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @return 交易订单列表
	 */
	Page<MemberTradeDetail> findTradeOrderByMember(Long memberId, Integer pageNo, Integer pageSize);

	/**
	 * 根据查询条件查询交易订单列表
	 *
	 * @param pageNo       指定页码
	 * @param pageSize     指定页容量
	 * @param tradeNo      交易单号
	 * @param mobile       买家手机号
	 * @param assetType    支付渠道
	 * @param hasRefund    是否有退款
	 * @param nickName     买家昵称
	 * @param createTime   起始时间
	 * @param endTime      结束时间
	 * @return 交易订单列表
	 */
	Page<MemberTradeDetail> findTradeOrder(Integer pageNo, Integer pageSize, String tradeNo,
										   String mobile, String assetType, String hasRefund, String nickName,
										   String createTime, String endTime, String tradeState, String merchantCode,
										   String orderProperty, String orderDirection);

	/**
	 * 后台查询交易订单列表
	 *
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @param params   查询条件参数
	 * @return 交易订单列表
	 */
	Page<TradeOrder> findPage(int pageSize, int pageNo, Map<String, Object> params);

	/**
	 * 获取当前日交易订单
	 *
	 * @return 当前日交易订单
	 */
	List<TradeOrder> findCurrentDayTradeOrder(String startTime, String endTime);

	/**
	 * 根据根据交易时间、交易商家和交易结果统计用户交易量
	 *
	 * @param startTime  开始时间
	 * @param endTime    结束时间
	 * @param merchantId 交易商家
	 * @param tradeType  交易结果
	 * @return 交易量列表
	 */
	List<TradeOrder> findByTradeTimeAndTradeSuccess(String startTime, String endTime, Long merchantId, Integer tradeType);

	/**
	 * 查询未结算的订单
	 *
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @param params   指定查询条件参数
	 * @return 未结算的订单
	 */
	Page<TradeOrderVO> queryNotSettleOrder(int pageNo, int pageSize, Map<String, Object> params);

	/**
	 * 根据商家查询商家最新一条交易记录
	 *
	 * @param merchantId 商家ID
	 * @return 商家最新一条交易记录
	 */
	Date getLastTradeDate(Long merchantId);

	/**
	 * 查询商户交易记录分页列表
	 */
	Page<TradeOrderVO> merchantFindList(String orderNo, Long merchantId, int pageSize, int pageNo);

	/**
	 * 商户查询所有交易信息
	 *
	 * @param pageNo   指定页码
	 * @param pageSize 指定页容量
	 * @param params   指定查询条件
	 * @param order    指定排序依据
	 * @return 商家交易分页列表
	 */
	Page<TradeOrderVO> merchantFindAllPage(int pageSize, int pageNo, Map<String, Object> params, Order order);

	/**
	 * 按时统计当前商家的交易笔数和交易金额
	 *
	 * @param merchantId 商家Id
	 * @return 按时统计当前商家的交易笔数和交易金额
	 */
	List<MorrisAnalyzeVo> countTradeAmountByHour(Long merchantId);

	/**
	 * 按天统计当前商家的交易笔数和交易金额
	 *
	 * @param merchantId 商家Id
	 * @return 按天统计当前商家的交易笔数和交易金额
	 */
	List<MorrisAnalyzeVo> countTradeAmountByDay(Long merchantId);

	/**
	 * 按月统计当前商家的交易笔数和交易金额
	 *
	 * @param merchantId 商家Id
	 * @return 按月统计当前商家的交易笔数和交易金额
	 */
	List<MorrisAnalyzeVo> countTradeAmountByMonth(Long merchantId);

	/**
	 * Fetches a single trade order by id as the TradeOrder entity, unlike the paged queries above
	 * that return MemberTradeDetail or TradeOrderVO views.
	 */
	TradeOrder findById(Long id);
}
