/*
 * A scheduled job that walks every merchant, newest id first, and for each valid settlement
 * contract loads the merchant's prepaid trade orders inside the contract's last settlement window
 * to decide when to trigger settlement. Contracts without an amount threshold trigger settlement
 * for each order. With a threshold, order amounts are accumulated, and each time the sum reaches
 * the threshold the contract's last period end date is set to the end of today and saved, the
 * threshold is subtracted and settlement runs. compare and updateLastSettlementPeriodEnddate both
 * write that end date. Any exception is logged and not rethrown.
 */
package cn.teldavel.yun.admin.finance.quartz;

import cn.teldavel.basic.model.Order;
import cn.teldavel.tools.util.CalendarUtil;
import cn.teldavel.tools.util.DateUtil;
import cn.teldavel.yun.admin.finance.service.SettlementService;
import cn.teldavel.yun.core.finance.dao.SettlementContractDao;
import cn.teldavel.yun.core.finance.entity.SettlementContract;
import cn.teldavel.yun.core.finance.enums.PaymentDaysFlagEnum;
import cn.teldavel.yun.core.merchant.dao.MerchantDao;
import cn.teldavel.yun.core.merchant.dao.TradeOrderDao;
import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.TradeOrder;
import cn.teldavel.yun.core.merchant.enums.TradeState;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 定时计划任务
 */
@Component("autoGenerateSettlementJob")
public class AutoGenerateSettlementJob {
	
	@Resource(name = "tradeOrderDaoImpl")
	private TradeOrderDao tradeOrderDao;
	
	@Resource(name = "settlementContractDaoImpl")
	private SettlementContractDao settlementContractDao;

	@Resource(name = "merchantDaoImpl")
	private MerchantDao merchantDao;
	
	@Resource(name = "settlementServiceImpl")
	private SettlementService settlementService;
	
	protected  Logger logger = LoggerFactory.getLogger(getClass());
	
	@Transactional
	public void work() throws Exception{
		logger.info("-----------开始执行账期计算逻辑-------------");
		try {
			// All merchants are loaded at once and processed one by one.
			List<Merchant> merchantList = merchantDao.getAll(Order.desc("id"));
			for (Merchant merchant : merchantList) {
				List<SettlementContract> validSettlementContractList = settlementContractDao.getValidSettlementContractByMerchantCode(merchant.getCode());
				//第一次是空的就不去计算
				for (SettlementContract contract: validSettlementContractList) {
					// A contract with no last end time is passed over; the merchant's later contracts
					// are still settled in this run.
					if (contract.getLastSettlementPeriodEndTime() == null) {
						continue;
					}
					Date lastSettlementPeriodStartdate = contract.getLastSettlementPeriodStartdate();
					Date lastSettlementPeriodEnddate = contract.getLastSettlementPeriodEnddate();
					String startTime = DateUtil.format(lastSettlementPeriodStartdate, "yyyy-MM-dd HH:mm:ss");
					String endTime = DateUtil.format(lastSettlementPeriodEnddate, "yyyy-MM-dd HH:mm:ss");
					//找上次结算期起止时间区间段内的交易订单数据
					List<TradeOrder> list = tradeOrderDao.findByTradeTimeAndTradeSuccess(startTime, endTime, merchant.getId(), TradeState.prepaid.getCode());
					if (CollectionUtils.isNotEmpty(list)) {
						// The running total starts at zero for each contract and carries across
						// that contract's orders.
						BigDecimal currentAmount = BigDecimal.ZERO;
						for (TradeOrder tradeOrder : list) {
							//说明该合同是默认类型合同
							if (PaymentDaysFlagEnum.DEFAULT.getCode() == contract.getPaymentDaysFlag()) {
								if (null == contract.getAmount()) {
									// A DEFAULT contract with no amount settles once per order and
									// leaves the end date unchanged.
									settlementService.settlement(merchant);
								} else {
									BigDecimal amount = contract.getAmount();
									if(tradeOrder.getTradeAmount() != null) {
										currentAmount = currentAmount.add(tradeOrder.getTradeAmount());
									}
									// Example with amount 100 and orders of 60, 50 and 30: the
									// total is 60, then 110, which reaches 100, so the end date is
									// updated, 10 carries over and settlement runs; after the last
									// order the total is 40.
									boolean flag = compare(currentAmount, amount, contract);
									if (flag) {
										updateLastSettlementPeriodEnddate(new Date(), contract);
										currentAmount = currentAmount.subtract(amount);
										settlementService.settlement(merchant);
										logger.info("当前的累计金额已超过初始设置的金额，自动进入下一个账期");
										continue;
									}
								}
							}

							if (PaymentDaysFlagEnum.FIRST_CONSUME.getCode() == contract.getPaymentDaysFlag()) {
								if (null == contract.getAmount()) {
									// A FIRST_CONSUME contract with no amount saves an
									// end-of-today end date and settles on every order.
									updateLastSettlementPeriodEnddate( new Date(), contract);
									settlementService.settlement(merchant);
								} else {
									BigDecimal amount = contract.getAmount();
									if (tradeOrder.getTradeAmount() != null) {
										currentAmount = currentAmount.add(tradeOrder.getTradeAmount());
									}
									boolean flag = compare(currentAmount, amount, contract);
									if (flag) {
										updateLastSettlementPeriodEnddate(new Date(), contract);
										currentAmount = currentAmount.subtract(amount);
										settlementService.settlement(merchant);
										logger.info("当前的累计金额已超过初始设置的金额，自动进入下一个账期");
									}
								}
							}
						}
					}

				}
			}
		} catch (Exception e) {
			// Because the error is caught here, work returns normally even though it declares
			// throws Exception.
			logger.error("自动生成结算单出现了错误", e);
		}
		logger.info("-----------结束执行账期计算逻辑，计划任务结束-------------");
	}

	/**
	 *
	 * @param currentAmount 当前累计的金额
	 * @param amount  初始设置的金额
	 * @param settlementContract 结算合同
	 * @return 累计金额是否已达到初始设置的金额
	 */
	private boolean compare(BigDecimal currentAmount, BigDecimal amount, SettlementContract settlementContract) {
		boolean result = false;
		// compareTo of 0 or more means a total equal to the threshold also counts as reached.
		int flag = currentAmount.compareTo(amount);
		if (flag >= 0) {
			//取当天的最晚时间给上次账期结束时间字段
			Calendar calendar = Calendar.getInstance();
			Date date = new Date();
			calendar.setTime(date);
			logger.info("找出的商家合同商家名为:{}", settlementContract.getMerchantName());
			logger.info("自动给上次结算期赋值的日期为：{}", CalendarUtil.getLatestTimeOfDay(calendar.getTime()));
			// This only changes the contract in memory; the caller's
			// updateLastSettlementPeriodEnddate call sets the same value again and saves it.
			settlementContract.setLastSettlementPeriodEnddate(CalendarUtil.getLatestTimeOfDay(calendar.getTime()));
			logger.info("当前的累计的金额为:{}", currentAmount);
			result = true;
		}
		return result;
	}

	/**
	 * 更新上次账期结束日期
	 * @param date
	 * @param settlementContract
	 */
	private void updateLastSettlementPeriodEnddate (Date date, SettlementContract settlementContract) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		//给上次结算期的时间赋值
		settlementContract.setLastSettlementPeriodEnddate(CalendarUtil.getLatestTimeOfDay(calendar.getTime()));
		settlementContractDao.update(settlementContract);
	}
}
