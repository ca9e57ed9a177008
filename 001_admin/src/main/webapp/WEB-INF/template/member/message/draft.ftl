<@m.page title="编辑草稿">
<form action="send.jhtml" method="post">
	<input type="hidden" name="id" value="${message.id}">
	<input type="hidden" name="isAdd" value="false">
	<#include "/member/message/form.ftl">
</form>
</@m.page>
