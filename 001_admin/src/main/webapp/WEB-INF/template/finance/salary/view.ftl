<@m.page title="薪资计划详情">
<#if salaryPlan??>
<table border="1">
<tr><th>ID</th><td>${salaryPlan.id}</td></tr>
<tr><th>主题</th><td>${salaryPlan.subject}</td></tr>
<tr><th>创建人</th><td>${salaryPlan.builderName}</td></tr>
<tr><th>创建时间</th><td>${salaryPlan.createDate}</td></tr>
<tr><th>审核状态</th><td><#if salaryPlan.auditStatus == 1>已审核<#else>未审核</#if></td></tr>
<tr><th>审核人</th><td>${salaryPlan.auditerName}</td></tr>
<tr><th>审核时间</th><td>${salaryPlan.auditDate}</td></tr>
<tr><th>计划状态</th><td><#if salaryPlan.planStatus == 1>已发放<#else>未发放</#if></td></tr>
</table>
<h3>工资单</h3>
<table border="1">
<tr><th>真实姓名</th><th>资产账号</th><th>金额</th><th>会员ID</th><th>创建时间</th></tr>
<#list salaryBills as b>
<tr><td>${b.realName}</td><td>${b.accountNo}</td><td>${b.salaryAmount}</td><td>${b.memberId}</td><td>${b.createDate}</td></tr>
</#list>
</table>
<#if salaryPlan.planStatus != 1>
<h3>修改</h3>
<form onsubmit="ajax('POST', 'updateUpload.jhtml', this, uploaded); return false;">
<input type="hidden" name="id" value="${salaryPlan.id}">
主题 <input name="subject" value="${salaryPlan.subject}"> 工资单 <input type="file" name="filepositive"> <button type="submit">保存修改</button>
</form>
<#include "/finance/salary/upload.ftl">
</#if>
<#else>
<p>薪资计划不存在</p>
</#if>
<p><a href="list.jhtml">返回</a></p>
</@m.page>
