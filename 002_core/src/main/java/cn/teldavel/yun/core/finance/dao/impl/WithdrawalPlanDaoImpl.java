/*
 * Queries yun_withdrawal_plan in three ways: a member's plan by serial number, a filtered and
 * sorted page of plans, and the plans in the handle status joined with the member's real name and
 * mobile. Caller-given column and direction text goes through columnName and sortDirection before
 * it is placed in the SQL, and values are bound by name.
 */
package cn.teldavel.yun.core.finance.dao.impl;

import cn.teldavel.basic.dao.base.impl.BaseDaoImpl;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.core.finance.dao.WithdrawalPlanDao;
import cn.teldavel.yun.core.finance.entity.WithdrawalPlan;
import cn.teldavel.yun.core.member.enums.WithdrawalPlanStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.stereotype.Repository;

/**
 *  提现计划
 *
 */
@Repository("withdrawalPlanDaoImpl")
public class WithdrawalPlanDaoImpl extends BaseDaoImpl<WithdrawalPlan, Long> implements WithdrawalPlanDao {

    @Override
    public WithdrawalPlan findPlanBySerialNo(Long memberId, String serialNo) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("serialNo", serialNo);
        paramMap.put("memberId", memberId);
        // Plans are sorted newest first, so when several share one serial number and member, the
        // latest is returned; none gives null.
        String sql = "SELECT * FROM yun_withdrawal_plan WHERE serial_number = :serialNo AND member_id = :memberId ORDER BY create_date DESC";
        List<WithdrawalPlan> plans = this.query(sql, paramMap);
        return plans.size() > 0 ? plans.get(0) : null;
    }

    @Override
    public Page<WithdrawalPlan> findPage(int pageSize, int pageNumber, Map<String, Object> paramMap) {
        StringBuffer sql = new StringBuffer("SELECT  p.* FROM yun_withdrawal_plan p WHERE 1 = 1");
        // A planStatus that MapUtils can't read as a number leaves this filter out.
        if (MapUtils.getInteger(paramMap, "planStatus") != null) {
            sql.append(" and p.plan_status =:planStatus ");
        }

        if(StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchProperty")) && StringUtil.isNotBlank(MapUtils.getString(paramMap, "searchValue"))) {
            sql.append(" and  " + columnName(MapUtils.getString(paramMap, "searchProperty")) + " like :searchValue ");
            // The caller's map gets the wrapped value, e.g. "12" becomes "%12%".
            paramMap.put("searchValue", "%" + MapUtils.getString(paramMap, "searchValue") + "%");
        }

        // Both orderProperty and orderDirection must be non-blank for a custom order; otherwise
        // plans are sorted newest first.
        if (StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderProperty")) && StringUtil.isNotBlank(MapUtils.getString(paramMap, "orderDirection"))) {
            sql.append(" ORDER BY  " + columnName(MapUtils.getString(paramMap, "orderProperty")) + "  " +  sortDirection(MapUtils.getString(paramMap, "orderDirection")));
        } else {
            sql.append(" ORDER BY p.create_date DESC");
        }
        // The count wraps the whole query, ORDER BY included, as a derived table, which MySQL
        // requires to carry an alias such as t___.
        String sqlCount = "select count(*) from (" + sql.toString() + ") t___";
        return this.queryForPage(sql.toString(), sqlCount, pageSize, pageNumber, paramMap);
    }

    @Override
    public List<WithdrawalPlan> findPlanByHandle() {
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT p.*,a.real_name,m.mobile FROM yun_withdrawal_plan p LEFT JOIN yun_member_auth a ON p.member_id = a.member_id ");
        // The left joins keep a plan whose member has no auth row or no member row, with real_name
        // or mobile then null.
        sql.append("LEFT JOIN yun_member m ON p.member_id = m.id WHERE p.plan_status = :planStatus AND with_type = :withType");

        Map<String, Object> paramMap = new HashMap<>();
        // Only plans whose status equals the code of WithdrawalPlanStatus.PLAN_HANDLE and whose
        // with_type is 1 are returned.
        paramMap.put("planStatus", WithdrawalPlanStatus.PLAN_HANDLE.getCode());
        paramMap.put("withType", 1);

        return this.query(sql.toString(), paramMap);
    }

    private static String columnName(String name) {
        // Accepts an identifier such as "p.create_date"; null, or any character other than
        // letters, digits, underscore and dot, throws.
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new IllegalArgumentException("Invalid column name: " + name);
        }
        return name;
    }

    private static String sortDirection(String direction) {
        if (direction == null || direction.trim().isEmpty()) {
            return "";
        }
        // Case is ignored and the trimmed text is returned, so " asc" becomes "asc"; any other
        // word throws.
        if ("asc".equalsIgnoreCase(direction.trim()) || "desc".equalsIgnoreCase(direction.trim())) {
            return direction.trim();
        }
        throw new IllegalArgumentException("Invalid sort direction: " + direction);
    }
}
