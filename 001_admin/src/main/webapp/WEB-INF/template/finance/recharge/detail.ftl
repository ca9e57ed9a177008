<#assign statusNames = {"0": "待支付", "1": "已支付", "2": "待处理", "3": "已完成"}>
<@m.page title="充值订单详情">
<#if recharge??>
<table border="1">
<tr><th>订单号</th><td>${recharge.orderSn}</td></tr>
<tr><th>会员ID</th><td>${recharge.memberId}</td></tr>
<tr><th>金额</th><td>${recharge.amount}</td></tr>
<tr><th>状态</th><td>${(statusNames[recharge.orderStatus?string])!}</td></tr>
<tr><th>支付流水号</th><td>${recharge.paymentSn}</td></tr>
<tr><th>创建时间</th><td>${recharge.createDate}</td></tr>
</table>
<#else>
<p>充值订单不存在</p>
</#if>
<h3>支付流水</h3>
<#if payment??>
<table border="1">
<tr><th>流水号</th><td>${payment.streamSn}</td></tr>
<tr><th>金额</th><td>${payment.amount}</td></tr>
<tr><th>创建时间</th><td>${payment.createDate}</td></tr>
</table>
<#else>
<p>未打款</p>
</#if>
<p><a href="list.jhtml<#if memberId??>?memberId=${memberId}</#if>">返回</a></p>
</@m.page>
