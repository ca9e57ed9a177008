<@m.page title="品牌列表">
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
<input type="hidden" name="searchProperty" value="name">名称 <input name="searchValue" value="${pageable.searchValue}">
<button type="submit" onclick="this.form.pageNumber.value=1">查询</button>
</form>
<p><a href="add.jhtml">添加</a> <button onclick="act('delete.jhtml', {ids: checkedIds()}, '确定删除选中的品牌?')">删除</button></p>
<table border="1">
<tr><th></th><th>名称</th><th>类型</th><th>Logo</th><th>网址</th><th>排序</th><th>创建时间</th><th>操作</th></tr>
<#list page.content as b>
<tr><td><input type="checkbox" name="ids" value="${b.id}"></td><td>${b.name}</td><td><#list brandTypes as t><#if b.type?? && t.code == b.type>${t.typeName}</#if></#list></td><td>${b.logo}</td><td>${b.url}</td><td>${b.orders}</td>
<td>${(b.createDate?string("yyyy-MM-dd HH:mm:ss"))!}</td><td><a href="edit.jhtml?id=${b.id}">编辑</a> <a href="${base}/admin/merchant/merchantBySubbranchList.jhtml?brandId=${b.id}">门店</a></td></tr>
</#list>
</table>
<@m.pager page/>
</@m.page>
