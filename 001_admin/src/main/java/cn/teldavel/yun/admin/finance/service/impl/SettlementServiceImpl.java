/*
 * Produces and manages merchant settlements. settlement walks a merchant's valid contracts, and
 * for each contract whose next period is due it loads that merchant's prepaid trade orders for the
 * period. buildSettlment totals those orders into a Settlement, which is saved, and detail rows
 * are written under the new id. The contract's last settled end date is then moved to the period's
 * end and stored. The paging methods hand filter maps to the DAO, and apply moves one settlement
 * to the applied status.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.SettlementService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.dao.SettlementContractDao;
import cn.teldavel.yun.core.finance.dao.SettlementDao;
import cn.teldavel.yun.core.finance.dao.SettlementDetailDao;
import cn.teldavel.yun.core.finance.entity.Settlement;
import cn.teldavel.yun.core.finance.entity.SettlementContract;
import cn.teldavel.yun.core.finance.enums.SettlementStatusEnum;
import cn.teldavel.yun.core.merchant.dao.MerchantDao;
import cn.teldavel.yun.core.merchant.dao.TradeOrderDao;
import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;
import cn.teldavel.yun.core.merchant.enums.TradeState;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("settlementServiceImpl")
public class SettlementServiceImpl extends BaseServiceImpl<Settlement, Long> implements SettlementService {

	@Resource(name = "settlementDaoImpl")
	private SettlementDao settlementDao;
	@Resource(name = "settlementContractDaoImpl")
	private SettlementContractDao settlementContractDao;
	@Resource(name = "merchantDaoImpl")
	private MerchantDao merchantDao;
	@Resource(name = "tradeOrderDaoImpl")
	private TradeOrderDao tradeOrderDao;
	@Resource(name = "settlementDetailDaoImpl")
	private SettlementDetailDao settlementDetailDao;

	@Resource(name = "settlementDaoImpl")
	public void setSettlementDao(SettlementDao settlementDao) {
		super.setDao(settlementDao);
	}

	@Override
	public Page<Settlement> getSettlementForPage(Map<String, Object> paramMap, Pageable pageable) {
		// A null map returns null; otherwise the page size and number are added to the caller's
		// map.
		if (paramMap == null)
			return null;

		paramMap.put("pageSize", pageable.getPageSize());
		paramMap.put("pageNumber", pageable.getPageNumber());

		return settlementDao.getSettlementForPage(paramMap);
	}

	@Override
	public Page<Settlement> getSettlementByMerchantCodeForPage(Map<String, Object> paramMap) {
		String merchantCode = MapUtils.getString(paramMap, "merchantCode");

		// No paging keys are added here, so whatever the caller put in the map is passed on
		// unchanged; an empty merchant code returns null.
		if (StringUtil.isEmpty(merchantCode))
			return null;

		return settlementDao.getSettlementForPage(paramMap);
	}

	/**
	 * Runs in one transaction, so a runtime exception from any save or update rolls back every
	 * settlement, detail and contract change made in the call. Returns the value of the last
	 * contract update only, or 0 when no contract was settled.
	 */
	@Override
	@Transactional
	public int settlement(Merchant merchant) {
		int result = 0;
		List<SettlementContract> settlementContractList = settlementContractDao.getValidSettlementContractByMerchantCode(merchant.getCode());
		for (SettlementContract settlementContract : settlementContractList) {
			// 未到结算时间
			if (!settlementContract.hasNext())
				continue;
			// 无需结算
			if (settlementContract.getLastSettlementPeriodEndTime() == null) {
				continue;
			}
			/** 获取用户交易订单 */
			String startTime = DateUtil.format(settlementContract
					.getNextStartDate(), "yyyy-MM-dd HH:mm:ss");
			String endTime = DateUtil.format(settlementContract
					.getNextEndDate(), "yyyy-MM-dd HH:mm:ss");
			// Both bounds of the period being settled are sent as "yyyy-MM-dd HH:mm:ss" strings, with
			// only this merchant's prepaid orders.
			List<TradeOrder> list = tradeOrderDao.findByTradeTimeAndTradeSuccess(startTime, endTime, merchant.getId(), TradeState.prepaid.getCode());

			// An empty order list still yields a saved settlement, with every amount zero.
			Settlement settlement = buildSettlment(merchant, settlementContract, list);

			// Saved first because the detail rows need the generated settlement id.
			long settlementId = settlementDao.save(settlement);

			// 生成结算详情
			settlementDetailDao.createSettlementDetail(settlementId, list);

			settlementContract.setId(settlementContract.getId());
			// Records this period's end as the contract's last settled end date, which is
			// persisted through the update below.
			settlementContract.setLastSettlementPeriodEnddate(settlementContract
					.getNextEndDate());
			result = settlementContractDao.update(settlementContract);
		}

		return result;
	}
	
	/**
	 * Sums trade and refund amounts over the orders, skipping nulls, and applies the contract fee
	 * as a multiplier on the net. For example, trades of 100 and 50 with a refund of 20 give a
	 * payment of 150 and a net of 130. A fee of 0.006 then gives 0.78, leaving a settled amount of
	 * 129.22. No rounding is applied, so the scale of each result follows the scales of its
	 * inputs.
	 */
	private Settlement buildSettlment(Merchant merchant, SettlementContract settlementContract, List<TradeOrder> list) {
		Settlement settlement = new Settlement();
		// 结算周期
		settlement.setCreateDate(new Date());
		settlement.setStartDate(settlementContract
				.getNextStartDate());
		settlement.setEndDate(settlementContract
				.getNextEndDate());

		settlement.setMerchantCode(merchant.getCode());
		settlement.setMerchantName(merchant.getName());
		settlement.setMerchantId(merchant.getId());

		BigDecimal paymentAmount = BigDecimal.ZERO;// 收款金额
		BigDecimal refundAmount = BigDecimal.ZERO;// 退款金额
		for (TradeOrder tradeOrder : list) {
			if (tradeOrder.getTradeAmount() != null) {
				paymentAmount = paymentAmount.add(tradeOrder
						.getTradeAmount());
			}
			if (tradeOrder.getRefundAmount() != null) {
				refundAmount = refundAmount.add(tradeOrder
						.getRefundAmount());
			}
		}
		BigDecimal onlyPaymentAmount = paymentAmount.subtract(refundAmount);// 纯收款金额
		BigDecimal feeAmount = onlyPaymentAmount.multiply(settlementContract
				.getFee());// 订单手续费
		BigDecimal amount = onlyPaymentAmount.subtract(feeAmount);

		// 收款金额
		settlement.setPaymentAmount(paymentAmount);
		// 退款金额
		settlement.setRefundAmount(refundAmount);
		// 纯收款金额
		settlement.setOnlyPaymentAmount(onlyPaymentAmount);
		// 手续费
		settlement.setFeeAmount(feeAmount);
		// 计算结算总额
		settlement.setAmount(amount);
		// 未申请
		settlement
				.setSettlementStatus(SettlementStatusEnum.WAIT.getCode());

		return settlement;
	}

	@Override
	public void apply(Long settlementId) {
		// Null or zero ids are ignored. Otherwise the stored settlement gets the current time as
		// its apply date and the APPLY status, replacing whatever status it had.
		if (settlementId == null || settlementId == 0) {
			return;
		}
		Settlement settlement = settlementDao.get(settlementId);
		settlement.setApplyDate(new Date());
		settlement.setSettlementStatus(SettlementStatusEnum.APPLY.getCode());
		settlementDao.update(settlement);
	}
}
