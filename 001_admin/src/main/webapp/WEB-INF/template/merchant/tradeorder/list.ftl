<@m.page title="交易订单">
<form id="listForm" onsubmit="load(1); return false;">
商家编码 <input name="merchantCode" value="${merchantCode}"> 交易号 <input name="tradeNo"> 手机号 <input name="mobile"> 昵称 <input name="nickName">
支付方式 <select name="assetType"><option value="">全部</option><option value="0">消费余额</option><option value="1">理财通</option><option value="2">一卡通</option></select>
状态 <select name="tradeState"><option value="">全部</option><option value="0">待支付</option><option value="1">交易完成</option></select>
退款 <select name="hasRefund"><option value="">全部</option><option value="true">有</option><option value="false">无</option></select>
创建时间 <input name="createTime"> 至 <input name="endTime"> (yyyy-MM-dd HH:mm:ss)
<input type="hidden" name="pageNumber" value="1"><input type="hidden" name="pageSize" value="20">
<button type="submit">查询</button>
</form>
<table border="1">
<thead><tr><th>交易号</th><th>金额</th><th>商家</th><th>昵称</th><th>手机号</th><th>支付方式</th><th>状态</th><th>创建时间</th><th>交易时间</th><th>退款</th><th>操作</th></tr></thead>
<tbody id="rows"></tbody>
</table>
<p id="pager"></p>
<script>
var assetTypes = ['消费余额', '理财通', '一卡通'], states = ['待支付', '交易完成'];
function dt(v) { return v == null ? '' : new Date(v).toLocaleString('zh-CN', {hour12: false}); }
/* Loads page n of the orders matching the filter form. */
function load(n) {
	var f = document.getElementById('listForm');
	f.pageNumber.value = n;
	ajax('GET', 'tradeList.jhtml', Object.fromEntries(new FormData(f)), function (r) {
		fillTable('rows', r.items, ['tradeNo', 'tradeAmount', 'merchantName', 'nickName', 'mobile',
			function (o) { return assetTypes[o.assetType] || ''; }, function (o) { return states[o.tradeState] || ''; },
			function (o) { return dt(o.createTime); }, function (o) { return dt(o.tradeTime); },
			function (o) { return o.hasRefund ? '有' : '无'; },
			function (o) { return '<a href="tradeView.jhtml?tradeNo=' + encodeURIComponent(o.tradeNo) + '">查看</a>'; }]);
		document.getElementById('pager').innerHTML = '共 ' + r.count + ' 条, 第 ' + r.currentPage + '/' + r.pageCount + ' 页 '
			+ (r.currentPage > 1 ? '<a href="javascript:load(' + (r.currentPage - 1) + ')">上一页</a> ' : '')
			+ (r.currentPage < r.pageCount ? '<a href="javascript:load(' + (r.currentPage + 1) + ')">下一页</a>' : '');
	});
}
load(1);
</script>
</@m.page>
