<@m.page title="理财日利率设置">
<#if financeRateConfig??>
<table border="1">
<tr><th>最小日利率</th><th>最大日利率</th><th>操作人</th><th>修改时间</th></tr>
<tr><td>${financeRateConfig.minDailyRate}</td><td>${financeRateConfig.maxDailyRate}</td><td>${financeRateConfig.opName}</td><td>${financeRateConfig.modifyDate}</td></tr>
</table>
<#else>
<p>尚未设置日利率</p>
</#if>
<form action="save.jhtml" method="post">
<p>最小日利率 <input name="minDailyRate" value="${(financeRateConfig.minDailyRate)!}"> 最大日利率 <input name="maxDailyRate" value="${(financeRateConfig.maxDailyRate)!}"> (最小日利率不大于0.001，且少于最大日利率)</p>
<p><button type="submit">保存</button></p>
</form>
</@m.page>
