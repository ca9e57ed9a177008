<#assign tradeWays = {"0": "APP支付", "1": "扫码支付", "2": "买单支付"}>
<#assign assetTypes = {"0": "消费余额", "1": "理财通", "2": "一卡通"}>
<@m.page title="结算单明细">
<p><a href="list.jhtml">返回结算单</a> | <a href="export_orderList.jhtml?settlementId=${settlementId}">导出明细</a></p>
<form id="listForm" action="orderList.jhtml" method="get">
<input type="hidden" name="settlementId" value="${settlementId}">
<@m.pageFields pageable/>
订单流水号 <input name="orderSn" value="${(RequestParameters.orderSn)!}">
交易途径 <select name="tradeWay"><option value="">全部</option><#list tradeWays?keys as k><option value="${k}"<#if ((RequestParameters.tradeWay)!) == k> selected</#if>>${tradeWays[k]}</option></#list></select>
资产类型 <select name="assetType"><option value="">全部</option><#list assetTypes?keys as k><option value="${k}"<#if ((RequestParameters.assetType)!) == k> selected</#if>>${assetTypes[k]}</option></#list></select>
<button type="submit">查询</button>
</form>
<table border="1">
<tr><th>结算单号</th><th>订单流水号</th><th>交易金额</th><th>退款金额</th><th>交易途径</th><th>资产类型</th><th>资产编号</th><th>交易状态</th><th>交易时间</th><th>交易描述</th><th>商户订单号</th><th>预支付订单号</th><th>交易发起</th><th>操作</th></tr>
<#list page.content as d>
<tr>
<td>${d.settlementId}</td><td>${d.orderSn}</td><td>${d.tradeAmount}</td><td>${d.refundAmount}</td><td>${d.tradeWayName}</td><td>${d.assetTypeName}</td>
<td>${d.assetNo}</td><td>${d.tradeStateName}</td><td>${(d.tradeTime?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${d.tradeSubject}</td>
<td>${d.outTradeNo}</td><td>${d.paymentOrderNo}</td><td>${d.initiatorName}</td><td><a href="orderDetail.jhtml?orderId=${d.orderId}">订单详情</a></td>
</tr>
</#list>
</table>
<@m.pager page/>
</@m.page>
