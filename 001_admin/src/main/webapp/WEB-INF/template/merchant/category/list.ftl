<@m.page title="商家分类">
<p><a href="add.jhtml">添加</a></p>
<table border="1">
<thead><tr><th>名称</th><th>排序</th><th>操作</th></tr></thead>
<tbody id="rows">
<#list categoryList as c>
<tr id="c${c.id}"><td><#list 0..<(c.grade!0) as i>&nbsp;&nbsp;&nbsp;&nbsp;</#list><a href="javascript:expand(${c.id})">+</a> ${c.name}</td><td>${c.orders}</td>
<td><a href="edit.jhtml?id=${c.id}">编辑</a> <a href="javascript:act('delete.jhtml', {id: ${c.id}}, '确定删除?')">删除</a></td></tr>
</#list>
</tbody>
</table>
<script>
/* Shows the direct children of a category below its row. */
function expand(id) {
	ajax('GET', 'zllist.jhtml', {id: id}, function (r) {
		var after = document.getElementById('c' + id);
		(r.categorys || []).forEach(function (c) {
			if (c.parent !== id || document.getElementById('c' + c.id)) { return; }
			var tr = document.createElement('tr');
			tr.id = 'c' + c.id;
			tr.innerHTML = '<td>' + '&nbsp;&nbsp;&nbsp;&nbsp;'.repeat(c.grade) + '<a href="javascript:expand(' + c.id + ')">+</a> ' + c.name + '</td><td>' + (c.orders == null ? '' : c.orders)
				+ '</td><td><a href="edit.jhtml?id=' + c.id + '">编辑</a> <a href="javascript:act(\'delete.jhtml\', {id: ' + c.id + '}, \'确定删除?\')">删除</a></td>';
			after.parentNode.insertBefore(tr, after.nextSibling);
			after = tr;
		});
	});
}
</script>
</@m.page>
