<#-- Fields of the send and draft forms; "message" and "mobile" are set when a draft is edited. -->
<p>类型: <select name="messageType" onchange="document.getElementById('receiver').style.display = this.value == '1' ? '' : 'none'">
	<option value="0">系统消息(全部会员)</option>
	<option value="1"<#if message?? && message.messageType?? && message.messageType == 1> selected</#if>>理财消息</option>
</select></p>
<p id="receiver"<#if !(message?? && message.messageType?? && message.messageType == 1)> style="display:none"</#if>>接收人手机号: <input type="text" name="mobile" value="${mobile}"
	onblur="var tip = document.getElementById('mobileTip'); ajax('GET', 'check_mobile.jhtml', {mobile: this.value}, function (ok) { tip.textContent = ok === true ? '' : '会员不存在'; })"> <span id="mobileTip"></span></p>
<p>标题: <input type="text" name="title" value="<#if message??>${message.title}</#if>" size="60"></p>
<p>内容:<br><textarea name="content" rows="8" cols="60"><#if message??>${message.content}</#if></textarea></p>
<p><button type="submit" name="isDraft" value="false">发送</button> <button type="submit" name="isDraft" value="true">存为草稿</button> <a href="list.jhtml">返回</a></p>
