<@m.page title="标签列表">
<form id="listForm" onsubmit="load(1); return false;">
名称 <input name="name"> 标识 <input name="key">
类型 <select name="typeClassId"><option value="">全部</option><option value="0">搜索标签</option><option value="1">评价标签</option><option value="2">服务标签</option></select>
<input type="hidden" name="pageNumber" value="1"><input type="hidden" name="pageSize" value="20">
<button type="submit">查询</button>
</form>
<p><a href="add.jhtml">添加</a> <button onclick="act('delete.jhtml', {ids: checkedIds()}, '确定删除选中的标签?')">删除</button></p>
<table border="1">
<thead><tr><th></th><th>名称</th><th>标识</th><th>类型</th><th>排序</th><th>创建时间</th><th>操作</th></tr></thead>
<tbody id="rows"></tbody>
</table>
<p id="pager"></p>
<script>
var types = ['搜索标签', '评价标签', '服务标签'];
/* Loads page n of the tags matching the filter form. */
function load(n) {
	var f = document.getElementById('listForm');
	f.pageNumber.value = n;
	ajax('POST', 'list.jhtml', f, function (r) {
		fillTable('rows', r.items, [
			function (t) { return '<input type="checkbox" name="ids" value="' + t.id + '">'; },
			'name', 'tagKey', function (t) { return types[t.type] || ''; }, 'orders',
			function (t) { return t.createDate == null ? '' : new Date(t.createDate).toLocaleString('zh-CN', {hour12: false}); },
			function (t) { return '<a href="edit.jhtml?id=' + t.id + '">编辑</a>'; }]);
		document.getElementById('pager').innerHTML = '共 ' + r.count + ' 条, 第 ' + r.currentPage + '/' + r.pageCount + ' 页 '
			+ (r.currentPage > 1 ? '<a href="javascript:load(' + (r.currentPage - 1) + ')">上一页</a> ' : '')
			+ (r.currentPage < r.pageCount ? '<a href="javascript:load(' + (r.currentPage + 1) + ')">下一页</a>' : '');
	});
}
load(1);
</script>
</@m.page>
