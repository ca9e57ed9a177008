<@m.page title="添加动态">
<form action="save.jhtml" method="post">
<input type="hidden" name="merchantId" value="${merchantId}">
<p>名称 <input name="dynamicMsgName"> 类型 <input name="dynamicMsgType" size="4"></p>
<p>开始时间 <input name="startTime"> 结束时间 <input name="endTime"> (yyyy-MM-dd HH:mm:ss)</p>
<p>内容 <textarea name="msg" rows="3" cols="60"></textarea></p>
<p><button type="submit">保存</button> <a href="list.jhtml?merchantId=${merchantId}">返回</a></p>
</form>
</@m.page>
