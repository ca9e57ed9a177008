/*
 * Data access for withdrawal plans, with a lookup by member and serial number, a paged listing and
 * a fetch of plans for handling.
 */
package cn.teldavel.yun.core.finance.dao;

import cn.teldavel.basic.dao.base.BaseDao;
import cn.teldavel.basic.model.Page;
import cn.teldavel.yun.core.finance.entity.WithdrawalPlan;

import java.util.List;
import java.util.Map;

public interface WithdrawalPlanDao extends BaseDao<WithdrawalPlan, Long> {

    /**
     * Both memberId and serialNo are taken, so a serial number is looked up within one member.
     */
    WithdrawalPlan findPlanBySerialNo(Long memberId, String serialNo);

    Page<WithdrawalPlan> findPage(int pageSize, int pageNumber, Map<String, Object> paramMap);

    /**
     * Takes no arguments; the selection of plans to handle is fixed inside the implementation.
     */
    List<WithdrawalPlan> findPlanByHandle();
}
