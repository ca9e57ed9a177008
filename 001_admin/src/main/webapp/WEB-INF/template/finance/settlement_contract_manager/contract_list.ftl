<@m.page title="结算合同">
<p><a href="add.jhtml">添加合同</a></p>
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
商家 <select name="merchantCode"><option value="">全部商家</option>
<#list merchantList as mt><option value="${mt.code}"<#if merchantCode?? && merchantCode == mt.code> selected</#if>>${mt.name}</option></#list>
</select>
结算周期 <select name="settlementPeriod"><option value="">全部</option>
<#list periodEnum as p><option value="${p.code}"<#if settlementPeriod?? && settlementPeriod == p.code> selected</#if>>${p.typeName}</option></#list>
</select>
<button type="submit">查询</button>
</form>
<table border="1">
<tr><th>ID</th><th>商家编码</th><th>商家名称</th><th>结算周期</th><th>具体时间</th><th>延迟周期</th><th>合同有效期</th><th>上次结算周期结束日期</th><th>付款周期</th><th>定额</th><th>手续费</th><th>创建时间</th><th>操作</th></tr>
<#list page.content as c>
<tr>
<td>${c.id}</td><td>${c.merchantCode}</td><td>${c.merchantName}</td><td><#if c.settlementPeriod??>${c.settlementPeriodName}</#if></td>
<td>${c.specificPeriod}</td><td>${c.delayPeriod}</td><td>${(c.periodOfValidity?string("yyyy-MM-dd"))!}</td>
<td>${(c.lastSettlementPeriodEndTime?string("yyyy-MM-dd HH:mm:ss"))!}</td><td><#if c.paymentDaysFlag??>${c.paymentDaysFlagName}</#if></td>
<td>${c.amount}</td><td>${c.fee}</td><td>${(c.createDate?string("yyyy-MM-dd HH:mm:ss"))!}</td>
<td><a href="edit.jhtml?contractId=${c.id}">编辑</a> <button type="button" onclick="settle('${c.merchantCode?js_string}')">生成结算单</button></td>
</tr>
</#list>
</table>
<@m.pager page/>
<script>
function settle(merchantCode) {
	ajax('GET', 'settlement.jhtml', {merchantCode: merchantCode}, function (r) {
		if (r.content.indexOf('不能') >= 0) { alert(r.content); return; }
		if (!confirm(r.content)) { return; }
		ajax('GET', 'executeSettlement.jhtml', {merchantCode: merchantCode}, function (d) {
			alert(d.data1);
			location.reload();
		});
	});
}
</script>
</@m.page>
