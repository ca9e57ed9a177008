<@m.page title="发送消息">
<form action="send.jhtml" method="post">
	<input type="hidden" name="isAdd" value="true">
	<#include "form.ftl">
</form>
</@m.page>
