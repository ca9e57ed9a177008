<#-- Filter form, table and pager of the payment trade pages, filled from listAjax; "status" is fixed when the page model holds it. -->
<form id="listForm" onsubmit="load(1); return false;">
开始时间 <input name="beginDate" placeholder="yyyy-MM-dd HH:mm:ss"> 结束时间 <input name="endDate" placeholder="yyyy-MM-dd HH:mm:ss">
订单号 <input name="orderSn"> 支付流水号 <input name="sn">
<#if status?? && status?has_content><input type="hidden" name="status" value="${status}"><#else>状态 <input name="status" size="4"></#if>
<input type="hidden" name="pageSize" value="10"><input type="hidden" name="currentPage" value="1">
<button type="submit">查询</button>
</form>
<table border="1">
<thead><tr><th>支付流水号</th><th>订单号</th><th>商户</th><th>订单标题</th><th>金额</th><th>状态</th><th>交易类型</th><th>创建时间</th><th>完成时间</th><th>操作</th></tr></thead>
<tbody id="rows"></tbody>
</table>
<p id="pager"></p>
<pre id="payment"></pre>
<script>
function time(t) { return t == null ? '' : new Date(t).toLocaleString('zh-CN', {hour12: false}); }
/* Loads page n of the trades matching the filter form. */
function load(n) {
	var f = document.getElementById('listForm');
	f.currentPage.value = n;
	var p = {};
	['beginDate', 'endDate', 'orderSn', 'status', 'sn', 'pageSize', 'currentPage'].forEach(function (k) { p[k] = f.elements[k].value; });
	ajax('GET', 'listAjax.jhtml', p, function (r) {
		r = r || {content: [], total: 0, currentPage: 1, totalPage: 0};
		fillTable('rows', r.content, ['sn', 'orderSn', 'partner', 'subject', 'amount', 'status', 'tradeType',
			function (t) { return time(t.createDate); }, function (t) { return time(t.finishDate); },
			function (t) { return t.sn ? '<a href="javascript:queryPayment(\'' + t.sn + '\')">查询</a>' : ''; }]);
		document.getElementById('pager').innerHTML = '共 ' + r.total + ' 条, 第 ' + r.currentPage + '/' + r.totalPage + ' 页 '
			+ (r.currentPage > 1 ? '<a href="javascript:load(' + (r.currentPage - 1) + ')">上一页</a> ' : '')
			+ (r.currentPage < r.totalPage ? '<a href="javascript:load(' + (r.currentPage + 1) + ')">下一页</a>' : '');
	});
}
/* Shows what the payment platform reports for one payment. */
function queryPayment(sn) {
	ajax('GET', 'queryPayment.jhtml', {sn: sn}, function (r) {
		document.getElementById('payment').textContent = JSON.stringify(r, null, 1);
	});
}
load(1);
</script>
