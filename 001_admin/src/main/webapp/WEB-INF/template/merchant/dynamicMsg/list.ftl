<@m.page title="商家动态">
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
<input type="hidden" name="merchantId" value="${merchantId}">
</form>
<p><#if !mid><a href="add.jhtml?merchantId=${merchantId}">添加</a> <button onclick="act('delete.jhtml', {ids: checkedIds()}, '确定删除选中的动态?')">删除</button></#if> <a href="${base}/admin/merchant/list.jhtml">返回商家列表</a></p>
<table border="1">
<tr><th></th><th>名称</th><th>类型</th><th>开始时间</th><th>结束时间</th><th>内容</th><th>创建时间</th><th>操作</th></tr>
<#list page.content as d>
<tr><td><input type="checkbox" name="ids" value="${d.id}"></td><td>${d.dynamicMsgName}</td><td>${d.dynamicMsgType}</td>
<td>${(d.startTime?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${(d.endTime?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${d.msg}</td>
<td>${(d.createDate?string("yyyy-MM-dd HH:mm:ss"))!}</td><td><a href="edit.jhtml?id=${d.id}">编辑</a></td></tr>
</#list>
</table>
<@m.pager page/>
</@m.page>
