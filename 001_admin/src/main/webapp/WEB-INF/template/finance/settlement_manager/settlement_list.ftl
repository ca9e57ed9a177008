<#assign filters = "settlementStatus=${settlementStatus}&merchantCode=${(merchantCode!)?url('UTF-8')}&beginDate=${(beginDate!)?url('UTF-8')}&endDate=${(endDate!)?url('UTF-8')}">
<@m.page title="商户结算单">
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
状态 <select name="settlementStatus"><option value="">全部</option>
<#list settlementStatusEnum as s><option value="${s.code}"<#if settlementStatus?? && settlementStatus == s.code> selected</#if>>${s.typeName}</option></#list>
</select>
商家 <select name="merchantCode"><option value="">全部商家</option>
<#list merchantList as mt><option value="${mt.code}"<#if merchantCode?? && merchantCode == mt.code> selected</#if>>${mt.name}</option></#list>
</select>
交易日期 <input name="beginDate" value="${beginDate}"> 至 <input name="endDate" value="${endDate}"> (yyyy-MM-dd)
<button type="submit">查询</button>
</form>
<table border="1">
<tr><th>ID</th><th>商家名称</th><th>划账日期</th><th>交易开始日期</th><th>交易结束日期</th><th>支付金额</th><th>退款金额</th><th>支付净额</th><th>手续费</th><th>划账金额</th><th>状态</th><th>操作</th></tr>
<#list page.content as s>
<#assign st = s.settlementStatus!-1>
<tr>
<td>${s.id}</td><td>${s.merchantName}</td><td>${(s.createDate?string("yyyy-MM-dd HH:mm:ss"))!}</td>
<td>${(s.startDate?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${(s.endDate?string("yyyy-MM-dd HH:mm:ss"))!}</td>
<td>${s.paymentAmount}</td><td>${s.refundAmount}</td><td>${s.onlyPaymentAmount}</td><td>${s.feeAmount}</td><td>${s.amount}</td>
<td><#list settlementStatusEnum as e><#if st == e.code>${e.typeName}</#if></#list></td>
<td><a href="orderList.jhtml?settlementId=${s.id}">明细</a> <a href="export.jhtml?settlementId=${s.id}&${filters}">导出</a>
<#if st == 1><a href="check.jhtml?settlementId=${s.id}" onclick="return confirm('确定审核通过?')">审核</a></#if>
<#if st == 2><a href="loan.jhtml?settlementId=${s.id}" onclick="return confirm('确定已打款?')">打款</a></#if></td>
</tr>
</#list>
</table>
<@m.pager page/>
</@m.page>
