<@m.page title="查看消息">
<table border="1">
	<tr><th>标题</th><td>${adminMessage.title}</td></tr>
	<tr><th>类型</th><td><#if adminMessage.messageType?? && adminMessage.messageType == 1>理财消息<#else>系统消息</#if></td></tr>
	<tr><th>接收人</th><td><#if adminMessage.receiver??>会员ID ${adminMessage.receiver}<#else>全部会员</#if></td></tr>
	<tr><th>发送人</th><td>${adminMessage.senderName}</td></tr>
	<tr><th>状态</th><td><#if adminMessage.isDraft?? && adminMessage.isDraft>草稿<#else>已发送</#if></td></tr>
	<tr><th>创建时间</th><td>${adminMessage.createDate}</td></tr>
	<tr><th>内容</th><td>${adminMessage.content}</td></tr>
</table>
<p><a href="list.jhtml">返回</a></p>
</@m.page>
