<#assign statusNames = {"0": "待支付", "1": "已支付", "2": "待处理", "3": "已完成"}>
<@m.page title="充值订单">
<form id="listForm" action="list.jhtml" method="get">
<#if memberId??><input type="hidden" name="memberId" value="${memberId}"></#if>
<@m.pageFields pageable/>
<select name="searchProperty"><option value="order_sn">订单号</option><option value="payment_sn"<#if (pageable.searchProperty!) == "payment_sn"> selected</#if>>支付流水号</option></select>
<input name="searchValue" value="${pageable.searchValue!}">
<button type="submit">查询</button>
</form>
<table border="1">
<tr><th>订单号</th><th>会员ID</th><th>金额</th><th>状态</th><th>支付流水号</th><th>创建时间</th><th>操作</th></tr>
<#list page.content as o>
<tr>
<td>${o.orderSn}</td><td>${o.memberId}</td><td>${o.amount}</td>
<td>${(statusNames[o.orderStatus?string])!}</td><td>${o.paymentSn}</td><td>${o.createDate}</td>
<td><a href="detail.jhtml?orderId=${o.id}<#if findAll??>&findAll=${findAll}</#if>">详情</a>
<#if o.orderStatus == 2><button type="button" onclick="act('rehandle.jhtml', {orderSn: '${o.orderSn}'}, '确定重新处理该充值单?')">重新处理</button></#if></td>
</tr>
</#list>
</table>
<@m.pager page/>
</@m.page>
