<@m.page title="添加会员">
<form action="save.jhtml" method="post">
	<p>手机号: <input type="text" name="mobile" onblur="check('check_mobile.jhtml', {mobile: this.value}, 'mobileTip', '手机号已存在')"> <span id="mobileTip"></span></p>
	<p>昵称: <input type="text" name="nickName"></p>
	<p>姓名: <input type="text" name="realname"></p>
	<p>身份证号: <input type="text" name="idCard" onblur="check('check_idCard.jhtml', {idCard: this.value}, 'idCardTip', '身份证号无效或已存在')"> <span id="idCardTip"></span></p>
	<p><input type="submit" value="保存"> <a href="list.jhtml">返回</a></p>
</form>
<script>
function check(url, params, tipId, text) {
	ajax('GET', url, params, function (ok) { document.getElementById(tipId).textContent = ok === true ? '' : text; });
}
</script>
</@m.page>
