<@m.page title="消费明细">
<#if member??>
<p>会员: ${member.mobile} ${member.nickName}</p>
<form id="listForm" action="consumeList.jhtml" method="get">
	<input type="hidden" name="memberId" value="${member.id}">
	<@m.pageFields pageable/>
</form>
<table border="1">
	<tr><th>交易号</th><th>交易标题</th><th>交易金额</th><th>退款金额</th><th>交易状态</th><th>交易方式</th><th>资产类型</th><th>交易时间</th><th>创建时间</th></tr>
	<#list page.content as order>
	<tr><td>${order.tradeNo}</td><td>${order.tradeSubject}</td><td>${order.tradeAmount}</td><td>${order.refundAmount}</td><td>${order.tradeState}</td><td>${order.tradeWay}</td><td>${order.assetType}</td><td>${order.tradeTime}</td><td>${order.createTime}</td></tr>
	</#list>
</table>
<@m.pager page/>
<#else><p>会员不存在</p></#if>
<p><a href="list.jhtml">返回</a></p>
</@m.page>
