<@m.page title="编辑动态">
<form action="update.jhtml" method="post">
<input type="hidden" name="id" value="${dynamicMsg.id}"><input type="hidden" name="merchantId" value="${dynamicMsg.merchantId}">
<p>名称 <input name="dynamicMsgName" value="${dynamicMsg.dynamicMsgName}"> 类型 ${dynamicMsg.dynamicMsgType}</p>
<p>开始时间 <input name="startTime" value="${(dynamicMsg.startTime?string("yyyy-MM-dd HH:mm:ss"))!}"> 结束时间 <input name="endTime" value="${(dynamicMsg.endTime?string("yyyy-MM-dd HH:mm:ss"))!}"> (yyyy-MM-dd HH:mm:ss)</p>
<p>内容 <textarea name="msg" rows="3" cols="60">${dynamicMsg.msg}</textarea></p>
<p><button type="submit">保存</button> <a href="list.jhtml?merchantId=${dynamicMsg.merchantId}">返回</a></p>
</form>
</@m.page>
