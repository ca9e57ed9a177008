<@m.page title="文章分类">
<#assign positionNames = ["购物指南", "关于我们", "小贴士"]>
<p><a href="add.jhtml">添加</a></p>
<table border="1">
<thead><tr><th>名称</th><th>位置</th><th>操作</th></tr></thead>
<tbody>
<#list page as c>
<tr id="c${c.id}"><td><a href="javascript:expand(${c.id})">+</a> ${c.name}</td><td><#if c.position??>${positionNames[c.position]!}</#if></td>
<td><a href="edit.jhtml?id=${c.id}">编辑</a> <a href="javascript:act('delete.jhtml', {id: ${c.id}}, '确定删除?')">删除</a></td></tr>
</#list>
</tbody>
</table>
<script>
var positionNames = ["购物指南", "关于我们", "小贴士"];
/* Shows the direct children of a category below its row. */
function expand(id) {
	ajax('GET', 'zllist.jhtml', {id: id}, function (r) {
		var after = document.getElementById('c' + id);
		(r.articleCategorys || []).forEach(function (c) {
			if (document.getElementById('c' + c.id)) { return; }
			var tr = document.createElement('tr');
			tr.id = 'c' + c.id;
			tr.innerHTML = '<td>' + '&nbsp;&nbsp;&nbsp;&nbsp;'.repeat(c.grade) + '<a href="javascript:expand(' + c.id + ')">+</a> ' + c.name
				+ '</td><td>' + (positionNames[c.position] || '') + '</td><td><a href="edit.jhtml?id=' + c.id + '">编辑</a> '
				+ '<a href="javascript:act(\'delete.jhtml\', {id: ' + c.id + '}, \'确定删除?\')">删除</a></td>';
			after.parentNode.insertBefore(tr, after.nextSibling);
			after = tr;
		});
	});
}
</script>
</@m.page>
