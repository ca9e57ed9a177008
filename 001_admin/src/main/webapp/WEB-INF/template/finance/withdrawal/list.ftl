<#assign statusNames = {"0": "已申请", "1": "提款中", "2": "提款成功", "-1": "提款失败"}>
<@m.page title="提现申请">
<p><a href="drawCash.jhtml">提款码取现</a> | <a href="exportHandle.jhtml">导出待转账申请</a></p>
<form action="handle_result_import.jhtml" method="post" enctype="multipart/form-data">
导入转账处理结果: <input type="file" name="handleImportFile"> <button type="submit">导入</button>
</form>
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
<select name="planStatus"><option value="">全部状态</option>
<#list planStatusEnum as s><option value="${s.code}"<#if planStatus?? && planStatus == s.code> selected</#if>>${s.typeName}</option></#list>
</select>
<select name="searchProperty"><option value="serial_number">提款码</option><option value="asset_no"<#if (pageable.searchProperty!) == "asset_no"> selected</#if>>资产账号</option></select>
<input name="searchValue" value="${pageable.searchValue!}">
<button type="submit">查询</button>
</form>
<table border="1">
<tr><th>ID</th><th>提款方式</th><th>资产账号</th><th>提现金额</th><th>开户行</th><th>银行账号</th><th>账户名</th><th>状态</th><th>申请时间</th><th>操作</th></tr>
<#list page.content as p>
<tr>
<td>${p.id}</td><td><#if p.withType == 1>银行转账<#else>提款码</#if></td><td>${p.assetNo}</td><td>${p.drawAmount}</td>
<td>${p.bankName}</td><td>${p.accountNo}</td><td>${p.accountName}</td><td>${(statusNames[p.planStatus?string])!}</td><td>${p.createDate}</td>
<td><a href="detail.jhtml?planId=${p.id}">详情</a>
<#if p.withType == 1 && p.planStatus == 0><button type="button" onclick="act('audit.jhtml', {planId: ${p.id}}, '确定审核通过?')">审核</button></#if>
<#if p.withType == 1 && p.planStatus == 1><button type="button" onclick="handleSuccess(${p.id})">转账成功</button> <button type="button" onclick="handleFail(${p.id})">转账失败</button></#if></td>
</tr>
</#list>
</table>
<@m.pager page/>
<script>
function handleSuccess(id) {
	var sn = prompt('转账操作流水号');
	if (sn === null) { return; }
	act('handle_success.jhtml', {transferPlanId: id, transferAccountSn: sn, successMsg: prompt('备注') || ''});
}
function handleFail(id) {
	var msg = prompt('转账失败的原因');
	if (msg !== null) { act('handle_fail.jhtml', {transferPlanId: id, failMsg: msg}); }
}
</script>
</@m.page>
