<@m.page title="站内信">
<p><a href="send.jhtml">发送消息</a> <a href="javascript:act('delete.jhtml', {ids: checkedIds()}, '确定删除选中的消息?')">删除</a></p>
<form id="listForm" action="list.jhtml" method="get">
	<select name="searchProperty">
		<option value="title">标题</option>
		<option value="mobile"<#if pageable.searchProperty == "mobile"> selected</#if>>接收人手机号</option>
	</select>
	<input type="text" name="searchValue" value="${pageable.searchValue}">
	<input type="submit" value="查询">
	<@m.pageFields pageable/>
</form>
<table border="1">
	<tr><th></th><th>标题</th><th>类型</th><th>接收人</th><th>发送人</th><th>状态</th><th>创建时间</th><th>操作</th></tr>
	<#list page.content as message>
	<tr><td><input type="checkbox" name="ids" value="${message.id}"></td><td>${message.title}</td>
		<td><#if message.messageType?? && message.messageType == 1>理财消息<#else>系统消息</#if></td>
		<td><#if message.receiver??>${message.mobile} ${message.nickName}<#else>全部会员</#if></td><td>${message.senderName}</td>
		<td><#if message.isDraft?? && message.isDraft>草稿<#else>已发送</#if></td><td>${message.createDate}</td>
		<td><a href="view.jhtml?id=${message.id}">查看</a><#if message.isDraft?? && message.isDraft> <a href="edit.jhtml?id=${message.id}&mobile=${message.mobile}">编辑</a></#if></td></tr>
	</#list>
</table>
<@m.pager page/>
</@m.page>
