<#assign statusNames = {"0": "已申请", "1": "提款中", "2": "提款成功", "-1": "提款失败"}>
<@m.page title="提现申请详情">
<#if plan??>
<table border="1">
<tr><th>ID</th><td>${plan.id}</td></tr>
<tr><th>提款码</th><td>${plan.serialNumber}</td></tr>
<tr><th>会员ID</th><td>${plan.memberId}</td></tr>
<tr><th>资产账号</th><td>${plan.assetNo}</td></tr>
<tr><th>提现金额</th><td>${plan.drawAmount}</td></tr>
<tr><th>提款方式</th><td><#if plan.withType == 1>银行转账<#else>提款码</#if></td></tr>
<tr><th>开户行</th><td>${plan.bankName}</td></tr>
<tr><th>银行账号</th><td>${plan.accountNo}</td></tr>
<tr><th>账户名</th><td>${plan.accountName}</td></tr>
<tr><th>状态</th><td>${(statusNames[plan.planStatus?string])!}</td></tr>
<tr><th>申请时间</th><td>${plan.createDate}</td></tr>
<tr><th>修改时间</th><td>${plan.modifyDate}</td></tr>
</table>
<#if plan.withType == 1 && plan.planStatus == 0>
<p><button type="button" onclick="act('audit.jhtml', {planId: ${plan.id}}, '确定审核通过?')">审核</button></p>
</#if>
<#if plan.withType == 1 && plan.planStatus == 1>
<form onsubmit="act('handle_success.jhtml', this); return false;">
<input type="hidden" name="transferPlanId" value="${plan.id}">
转账流水号 <input name="transferAccountSn"> 备注 <input name="successMsg"> <button type="submit">转账成功</button>
</form>
<form onsubmit="act('handle_fail.jhtml', this); return false;">
<input type="hidden" name="transferPlanId" value="${plan.id}">
失败原因 <input name="failMsg"> <button type="submit">转账失败</button>
</form>
</#if>
<#else>
<p>该提款申请不存在</p>
</#if>
<p><a href="list.jhtml">返回</a></p>
</@m.page>
