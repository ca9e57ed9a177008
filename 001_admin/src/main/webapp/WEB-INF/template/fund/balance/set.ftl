<@m.page title="余额日利率设置">
<#if balanceRateConfig??>
<table border="1">
<tr><th>最小日利率</th><th>最大日利率</th><th>操作人</th><th>修改时间</th></tr>
<tr><td>${balanceRateConfig.minDailyRate}</td><td>${balanceRateConfig.maxDailyRate}</td><td>${balanceRateConfig.opName}</td><td>${balanceRateConfig.modifyDate}</td></tr>
</table>
<#else>
<p>尚未设置日利率</p>
</#if>
<form action="save.jhtml" method="post">
<p>最小日利率 <input name="minDailyRate" value="${(balanceRateConfig.minDailyRate)!}"> 最大日利率 <input name="maxDailyRate" value="${(balanceRateConfig.maxDailyRate)!}"> (两者相等，不大于0.001)</p>
<p><button type="submit">保存</button></p>
</form>
</@m.page>
