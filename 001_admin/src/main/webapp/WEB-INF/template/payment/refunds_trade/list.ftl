<@m.page title="退款交易">
<form id="listForm" onsubmit="load(1); return false;">
开始时间 <input name="beginDate" placeholder="yyyy-MM-dd HH:mm:ss"> 结束时间 <input name="endDate" placeholder="yyyy-MM-dd HH:mm:ss">
退款单号 <input name="orderSn"> 退款流水号 <input name="sn"> 状态 <input name="status" size="4">
<input type="hidden" name="pageSize" value="10"><input type="hidden" name="currentPage" value="1">
<button type="submit">查询</button>
</form>
<table border="1">
<thead><tr><th>退款流水号</th><th>退款单号</th><th>支付单ID</th><th>商户</th><th>退款金额</th><th>状态</th><th>创建时间</th><th>修改时间</th></tr></thead>
<tbody id="rows"></tbody>
</table>
<p id="pager"></p>
<script>
function time(t) { return t == null ? '' : new Date(t).toLocaleString('zh-CN', {hour12: false}); }
/* Loads page n of the refunds matching the filter form. */
function load(n) {
	var f = document.getElementById('listForm');
	f.currentPage.value = n;
	var p = {};
	['beginDate', 'endDate', 'orderSn', 'status', 'sn', 'pageSize', 'currentPage'].forEach(function (k) { p[k] = f.elements[k].value; });
	ajax('GET', 'listRefundAjax.jhtml', p, function (r) {
		r = r || {content: [], total: 0, currentPage: 1, totalPage: 0};
		fillTable('rows', r.content, ['sn', 'orderSn', 'paymentId', 'partner', 'amount', 'status',
			function (t) { return time(t.createDate); }, function (t) { return time(t.modifyDate); }]);
		document.getElementById('pager').innerHTML = '共 ' + r.total + ' 条, 第 ' + r.currentPage + '/' + r.totalPage + ' 页 '
			+ (r.currentPage > 1 ? '<a href="javascript:load(' + (r.currentPage - 1) + ')">上一页</a> ' : '')
			+ (r.currentPage < r.totalPage ? '<a href="javascript:load(' + (r.currentPage + 1) + ')">下一页</a>' : '');
	});
}
load(1);
</script>
</@m.page>
