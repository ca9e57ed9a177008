<@m.page title="发送消息">
<form action="send.jhtml" method="post">
	<input type="hidden" name="isAdd" value="true">
	<#include "/member/message/form.ftl">
</form>
</@m.page>
