<@m.page title="交易订单详情">
<p>当前时间: ${currentTime}</p>
<#if tradeorder??>
<#assign o = tradeorder>
<table border="1">
<tr><th>交易号</th><td>${o.tradeNo}</td><th>流水号</th><td>${o.serialNumber}</td></tr>
<tr><th>交易标题</th><td>${o.tradeSubject}</td><th>商户订单号</th><td>${o.outTradeNo}</td></tr>
<tr><th>交易金额</th><td>${o.tradeAmount}</td><th>退款金额</th><td>${o.refundAmount}</td></tr>
<tr><th>支付渠道</th><td><#if o.assetType??>${(["消费余额", "理财通", "一卡通"][o.assetType])!}</#if></td><th>账户号码</th><td>${o.assetNo}</td></tr>
<tr><th>交易状态</th><td><#if o.tradeState??>${(["待支付", "交易完成"][o.tradeState])!}</#if></td><th>是否有退款</th><td>${(o.hasRefund!false)?string("是", "否")}</td></tr>
<tr><th>会员ID</th><td>${o.memberId}</td><th>商家ID</th><td>${o.merchantId}</td></tr>
<tr><th>创建时间</th><td>${(o.createTime?string("yyyy-MM-dd HH:mm:ss"))!}</td><th>交易时间</th><td>${(o.tradeTime?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
<tr><th>过期时间</th><td>${(o.expireTime?string("yyyy-MM-dd HH:mm:ss"))!}</td><th>支付单号</th><td>${o.paymentOrderNo}</td></tr>
</table>
<#else>
<p>订单不存在</p>
</#if>
<h3>支付流水</h3>
<table border="1">
<tr><th>ID</th><th>交易号</th></tr>
<#list paymentLog![] as l><tr><td>${l.id}</td><td>${l.tradeNo}</td></tr></#list>
</table>
<p><a href="javascript:history.back()">返回</a></p>
</@m.page>
