<@m.page title="收益明细">
<p><a href="assetList.jhtml?memberId=${memberId}&position=0"><#if position == 0><b>余额收益</b><#else>余额收益</#if></a> | <a href="assetList.jhtml?memberId=${memberId}&position=1"><#if position == 1><b>理财收益</b><#else>理财收益</#if></a></p>
<form id="listForm" action="assetList.jhtml" method="get">
	<input type="hidden" name="memberId" value="${memberId}">
	<input type="hidden" name="position" value="${position}">
	<@m.pageFields pageable/>
</form>
<#if position == 1>
<table border="1">
	<tr><th>收益日期</th><th>理财金额</th><th>日利率</th><th>收益金额</th><th>说明</th><th>交易号</th></tr>
	<#list finance.content as i><tr><td>${i.incomeDate}</td><td>${i.financeAmount}</td><td>${i.dailyRate}</td><td>${i.incomeAmount}</td><td>${i.content}</td><td>${i.tradeNo}</td></tr></#list>
</table>
<@m.pager finance/>
<#else>
<table border="1">
	<tr><th>收益日期</th><th>余额</th><th>日利率</th><th>收益金额</th><th>说明</th><th>交易号</th></tr>
	<#list balance.content as i><tr><td>${i.incomeDate}</td><td>${i.balacneAmount}</td><td>${i.dailyRate}</td><td>${i.incomeAmount}</td><td>${i.content}</td><td>${i.tradeNo}</td></tr></#list>
</table>
<@m.pager balance/>
</#if>
<p><a href="view.jhtml?id=${memberId}">返回会员信息</a></p>
</@m.page>
