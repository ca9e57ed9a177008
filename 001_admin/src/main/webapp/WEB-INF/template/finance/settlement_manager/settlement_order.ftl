<@m.page title="结算单订单详情">
<#if tradeOrder??>
<#assign t = tradeOrder>
<table border="1">
<tr><th>ID</th><td>${t.id}</td></tr>
<tr><th>交易号</th><td>${t.tradeNo}</td></tr>
<tr><th>流水号</th><td>${t.serialNumber}</td></tr>
<tr><th>会员ID</th><td>${t.memberId}</td></tr>
<tr><th>商家ID</th><td>${t.merchantId}</td></tr>
<tr><th>交易状态</th><td>${t.tradeState}</td></tr>
<tr><th>交易途径</th><td>${t.tradeWay}</td></tr>
<tr><th>资产类型</th><td>${t.assetType}</td></tr>
<tr><th>资产编号</th><td>${t.assetNo}</td></tr>
<tr><th>交易金额</th><td>${t.tradeAmount}</td></tr>
<tr><th>退款金额</th><td>${t.refundAmount}</td></tr>
<tr><th>交易时间</th><td>${(t.tradeTime?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
<tr><th>交易描述</th><td>${t.tradeSubject}</td></tr>
<tr><th>商户订单号</th><td>${t.outTradeNo}</td></tr>
<tr><th>预支付订单号</th><td>${t.paymentOrderNo}</td></tr>
</table>
<#else>
<p>订单不存在</p>
</#if>
<p><a href="javascript:history.back()">返回</a></p>
</@m.page>
