/*
 * Manages salary plans and their bills. Plans are paged through the plan DAO. Saving a plan, when
 * an .xls file is uploaded, also replaces the plan's bills with rows read from the file's first
 * sheet, and bulidSalaryBills later hands the plan to the remote recharge service. Each import row
 * is checked for missing cells, amount format and, through checkAccountNoByRealName, whether the
 * money asset account belongs to a member whose verified real name matches. Valid rows are saved
 * at once and the rest are returned with a memo. bulidSalaryBills reads the plan's bills by id, so
 * it belongs after they have been imported.
 */
package cn.teldavel.yun.admin.finance.service.impl;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.basic.service.impl.BaseServiceImpl;
import cn.teldavel.yun.admin.finance.service.SalaryPlanService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.core.admin.entity.Admin;
import cn.teldavel.yun.core.finance.dao.SalaryBillsDao;
import cn.teldavel.yun.core.finance.dao.SalaryPlanDao;
import cn.teldavel.yun.core.finance.entity.SalaryBills;
import cn.teldavel.yun.core.finance.entity.SalaryPlan;
import cn.teldavel.yun.core.member.dao.MemberAssetDao;
import cn.teldavel.yun.core.member.dao.MemberAuthDao;
import cn.teldavel.yun.core.member.dao.MemberDao;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.entity.MemberAsset;
import cn.teldavel.yun.core.member.entity.MemberAuth;
import cn.teldavel.yun.remote.trade.RechargeRemote;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 工资计划服务实现
 *
 */
@Service("salaryPlanServiceImpl")
public class SalaryPlanServiceImpl extends BaseServiceImpl<SalaryPlan, Long> implements SalaryPlanService {

    @Resource(name = "salaryPlanDaoImpl")
    private SalaryPlanDao salaryPlanDao;
    @Resource(name = "salaryBillsDaoImpl")
    private SalaryBillsDao salaryBillsDao;
    @Resource(name = "memberDaoImpl")
    private MemberDao memberDao;
    @Resource(name = "memberAssetDaoImpl")
    private MemberAssetDao memberAssetDao;
    @Resource(name = "memberAuthDaoImpl")
    private MemberAuthDao memberAuthDao;
    @Resource(name = "rechargeRemoteProxy")
    private RechargeRemote rechargeRemote;

    /**
     * 设置 DAO
     *
     * @param salaryPlanDao salaryPlanDao
     */
    @Resource(name = "salaryPlanDaoImpl")
    public void setSalaryPlanDao(SalaryPlanDao salaryPlanDao) {
        // Hands the plan DAO to the base class so the inherited CRUD operates on salary plans; the
        // field holding the same bean serves this class's own queries.
        super.setDao(salaryPlanDao);
    }

    /**
     * 分页查询所有满足条件工资计划列表
     *
     * @param pageable 分页参数
     * @return 工资计划列表
     */
    @Override
    public Page<SalaryPlan> findPage(Pageable pageable) {
        // These keys must match the names the DAO query reads, and getOrderDirection must not be
        // null because name() is called on it.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("searchProperty", pageable.getSearchProperty());
        paramMap.put("searchValue", pageable.getSearchValue());
        paramMap.put("orderProperty", pageable.getOrderProperty());
        paramMap.put("orderDirection", pageable.getOrderDirection().name());
        return salaryPlanDao.findSalaryPlanPage(pageable.getPageSize(), pageable.getPageNumber(), paramMap);
    }

    /**
     * 保存或者修改工资计划和工资单
     *
     * @param admin           管理员
     * @param salaryPlan      工资计划
     * @param batchImportFile 待导入文件
     * @return 待提示消息列表
     */
    @Override
    public List<SalaryBills> saveSalaryPlanAndSalaryBills(Admin admin, SalaryPlan salaryPlan, MultipartFile batchImportFile) throws Exception {
        if (salaryPlan == null) {
            throw new Exception("薪资计划为空！");
        }
        // For a new plan, save returns the generated id, which every imported bill then carries;
        // admin must be non-null in that case.
        Long salaryPlanId = 0L;
        if (salaryPlan.getId() == null) {
            salaryPlan.setCreateDate(new Date());
            salaryPlan.setModifyDate(new Date());
            salaryPlan.setBuilder(admin.getId());
            salaryPlan.setBuilderName(admin.getName());
            salaryPlan.setAuditStatus(0); //初始审核状态
            salaryPlan.setPlanStatus(0); //初始计划状态
            salaryPlanId = salaryPlanDao.save(salaryPlan);
        } else {
            // An existing plan keeps its id and creation data; only the modify date is refreshed
            // before the update.
            salaryPlanId = salaryPlan.getId();
            salaryPlan.setModifyDate(new Date());
            salaryPlanDao.update(salaryPlan);
        }
        // Collects only rows that were not saved, each with a memo. An empty list means every row
        // was stored or no file was given.
        List<SalaryBills> listSalaryBills = new ArrayList<>();
        if (batchImportFile != null && batchImportFile.getSize() > 0) {
            // The plan's existing bills are removed first so that a re-upload replaces them rather
            // than adding to them. Without a file, the old bills stay.
            salaryBillsDao.deleteSalaryBillsByPlan(salaryPlanId);
            InputStream inputStream = batchImportFile.getInputStream();
            // HSSFWorkbook reads only the binary .xls format, and only the first sheet is used.
            Workbook wb = new HSSFWorkbook(inputStream);
            Sheet sheet = wb.getSheetAt(0);
            int lastRowIndex = sheet.getLastRowNum();
            // Starts at row 1, which skips the header at index 0. getLastRowNum is an index, hence
            // the <=. Rows that don't exist come back null and are skipped.
            for (int rIndex = 1; rIndex <= lastRowIndex; rIndex++) {
                Row row = sheet.getRow(rIndex);
                if (row != null) {
                    SalaryBills salaryBills = new SalaryBills();
                    // Column 0 holds the real name, column 1 the account number and column 2 the
                    // salary. Any missing cell makes a failure entry, with "--" standing for
                    // missing text.
                    if (row.getCell(0) == null || row.getCell(1) == null || row.getCell(2) == null) {
                        salaryBills.setAccountNo(row.getCell(1) == null ? "--" : row.getCell(1).toString());
                        salaryBills.setRealName(row.getCell(0) == null ? "--" : row.getCell(0).toString());
                        String memo = "资金账户，或者真实姓名为空。";
                        if (row.getCell(2) == null) {
                            memo += " 薪资为空！";
                            salaryBills.setSalaryAmount(BigDecimal.ZERO);
                        } else {
                            //判断工资格式，只保留两位小数
                            Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
                            // The amount is tested against the cell's toString text, so what
                            // counts is how the cell renders.
                            Matcher match = pattern.matcher(row.getCell(2).toString());
                            if (!match.matches()) {
                                memo += " 薪资数据错误！" + row.getCell(2).toString();
                                salaryBills.setSalaryAmount(BigDecimal.ZERO);
                            } else {
                                salaryBills.setSalaryAmount(new BigDecimal(row.getCell(2).toString()));
                            }
                        }
                        salaryBills.setMemo(memo);
                        salaryBills.setPlanId(salaryPlanId);
                        listSalaryBills.add(salaryBills);
                    } else {
                        String realName = row.getCell(0).toString();
                        String accountNo = row.getCell(1).toString();
                        String amount = row.getCell(2).toString();

                        //判断工资格式，只保留到分
                        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
                        // Accepts zero or a whole number without leading zeros, optionally
                        // followed by a point and up to two digits: "3500", "0.5" and "12.34"
                        // match, while "012", "1.234" and "-5" do not.
                        Matcher match = pattern.matcher(amount);
                        // A bad amount still becomes a failure entry. The try keeps the parsed
                        // value when the text is numeric, so "3500.555" records 3500.555, while
                        // "abc" leaves zero.
                        if (!match.matches()) {
                            salaryBills.setSalaryAmount(BigDecimal.ZERO);
                            salaryBills.setAccountNo(accountNo);
                            salaryBills.setRealName(realName);
                            try {
                                salaryBills.setSalaryAmount(new BigDecimal(amount));
                            } catch (NumberFormatException e) {
                                // 非数字的薪资保留为0，该行仍进入失败列表
                            }
                            salaryBills.setMemo("薪资数据错误！取小数点后2位");
                            salaryBills.setPlanId(salaryPlanId);
                            listSalaryBills.add(salaryBills);
                        } else {
                            // Only rows with all three cells and a well-formed amount reach the
                            // account check; success is judged by the message type alone.
                            Message checkMessage = checkAccountNoByRealName(realName, accountNo);
                            if (checkMessage.getType().compareTo(Message.Type.success) != 0) {
                                salaryBills.setAccountNo(accountNo);
                                salaryBills.setRealName(realName);
                                salaryBills.setSalaryAmount(new BigDecimal(amount));
                                salaryBills.setMemo(checkMessage.getContent());
                                salaryBills.setPlanId(salaryPlanId);
                                listSalaryBills.add(salaryBills);
                            } else {
                                // The check above returned success only after finding this asset,
                                // so it is not null here and supplies the member id.
                                MemberAsset memberAsset = memberAssetDao.getMoneyAssetByAssetNo(accountNo);
                                salaryBills.setAccountNo(accountNo);
                                salaryBills.setCreateDate(new Date());
                                salaryBills.setModifyDate(new Date());
                                salaryBills.setPlanId(salaryPlanId);
                                salaryBills.setRealName(realName);
                                salaryBills.setSalaryAmount(new BigDecimal(amount));
                                salaryBills.setMemberId(memberAsset.getMemberId());
                                // A valid row is stored as soon as it is read and is not added to
                                // the returned list.
                                salaryBillsDao.save(salaryBills);
                            }
                        }
                    }
                }
            }
        }
        return listSalaryBills;
    }

    /**
     * 根据会员真实姓名检查资产账户的正确性
     *
     * @param realName  会员真实姓名
     * @param accountNo 资产账户
     * @return 会员消息
     */
    private Message checkAccountNoByRealName(String realName, String accountNo) {
        // Checks in order that the asset exists, its member exists, a real-name authentication
        // exists and the name matches exactly. The first failure returns an error naming the
        // account; the "pass" content on success is never read by the caller.
        MemberAsset memberAsset = memberAssetDao.getMoneyAssetByAssetNo(accountNo);
        if (memberAsset == null) {
            return Message.error(String.format("资产账户%s错误，查询不到！", accountNo));
        }
        Member member = memberDao.get(memberAsset.getMemberId());
        if (member == null) {
            return Message.error(String.format("资产账户%s对应的会员信息不存在！", accountNo));
        }
        MemberAuth memberAuth = memberAuthDao.getAutonymByMemberId(member.getId());
        if (memberAuth == null) {
            return Message.error(String.format("资产账户%s对应的会员实名认证信息不存在！", accountNo));
        }
        if (!memberAuth.getRealName().equals(realName)) {
            return Message.error(String.format("资产账户%s对应的会员真实姓名错误！", accountNo));
        }
        return Message.success("pass");
    }

    /**
     * 生成工资单，审核工资计划
     *
     * @param id   工资计划ID
     * @param name 审核人
     * @return Message 审核结果
     */
    @Override
    public Message bulidSalaryBills(Long id, String name) {
        // Only a null list stops here; an empty list goes on to the remote call.
        List<SalaryBills> list = salaryBillsDao.findByPlan(id);
        if (list == null) {
            return Message.error("该计划没有对应的工资单！");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("salaryPlanId", id);
        param.put("auditerName", name);
        try {
            // The plan status becomes 1 only after the remote call returns. If anything throws,
            // the exception message comes back as an error, and the plan is left unchanged when
            // the remote call is what threw.
            rechargeRemote.salary(param);
            SalaryPlan salaryPlan = salaryPlanDao.get(id);
            salaryPlan.setModifyDate(new Date());
            salaryPlan.setPlanStatus(1); //更新计划状态
            salaryPlanDao.update(salaryPlan);
            return Message.success("生成成功");
        } catch (Exception e) {
            return Message.error(e.getMessage());
        }
    }

}
