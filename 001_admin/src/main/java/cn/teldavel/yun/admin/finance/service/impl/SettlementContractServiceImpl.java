/*
 * Admin-side service for settlement contracts. It pages contracts through the DAO, stamps and
 * saves new contracts, copies editable terms onto a stored contract, and picks one valid contract
 * for a merchant. The same DAO bean is held in a field for this class's own calls and is also
 * passed to the base class through the setter, so both paths reach one DAO.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.SettlementContractService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.finance.dao.SettlementContractDao;
import cn.teldavel.yun.core.finance.entity.SettlementContract;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("settlementContractServiceImpl")
public class SettlementContractServiceImpl extends BaseServiceImpl<SettlementContract, Long> implements SettlementContractService {

	@Resource(name = "settlementContractDaoImpl")
	private SettlementContractDao settlementContractDao;
	
	@Resource(name = "settlementContractDaoImpl")
	public void setSettlementContractDao(SettlementContractDao settlementContractDao) {
		super.setDao(settlementContractDao);
	}

	@Override
	public Page<SettlementContract> queryForPage(Map<String, Object> paramMap, Pageable pageable) {
		// Writes the paging and search values into the caller's map, so the map passed in is
		// changed and must be mutable.
		paramMap.put("searchProperty", pageable.getSearchProperty());
		paramMap.put("searchValue", pageable.getSearchValue());
		paramMap.put("pageSize", pageable.getPageSize());
		paramMap.put("pageNumber", pageable.getPageNumber());
		return settlementContractDao.queryForPage(paramMap);
	}

	@Override
	public SettlementContract createContract(SettlementContract settlementContract) {
		settlementContract.setCreateDate(new Date());
		// save returns the generated id, which is copied back so the caller gets the stored
		// contract with its key.
		Long settlementContractId = settlementContractDao.save(settlementContract);
		settlementContract.setId(settlementContractId);
		return settlementContract;
	}

	@Override
	public void updateeContract(SettlementContract settlementContract) {
		// Loads the stored record and copies only the listed terms onto it; every other field
		// keeps its stored value rather than the incoming one.
		SettlementContract data = settlementContractDao.get(settlementContract.getId());
		data.setAmount(settlementContract.getAmount());
		data.setSettlementPeriod(settlementContract.getSettlementPeriod());
		data.setDelayPeriod(settlementContract.getDelayPeriod());
		data.setPeriodOfValidity(settlementContract.getPeriodOfValidity());
		data.setLastSettlementPeriodEnddate(settlementContract.getLastSettlementPeriodEnddate());
		data.setSpecificPeriod(settlementContract.getSpecificPeriod());
		data.setPaymentDaysFlag(settlementContract.getPaymentDaysFlag());
		data.setFee(settlementContract.getFee());
		settlementContractDao.update(data);
		
	}

	@Override
	public SettlementContract findByMerchantCode(String code) {
		if(StringUtil.isBlank(code)){
			return null;
		}
		// Blank codes skip the query. When several valid contracts match, the first in the DAO's
		// order is returned and the rest are ignored.
		List<SettlementContract> settlementContractList = settlementContractDao.getValidSettlementContractByMerchantCode(code);
		if (CollectionUtils.isEmpty(settlementContractList)) {
			return null;
		}
		return settlementContractList.get(0);
	}
	
}
