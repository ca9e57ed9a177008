<@m.page title="编辑会员">
<form action="update.jhtml" method="post">
	<input type="hidden" name="id" value="${member.id}">
	<p>手机号: ${member.mobile} 昵称: ${member.nickName}</p>
	<p>登录密码: <input type="password" name="loginPassword"> (不填则不修改)</p>
	<p><label><input type="checkbox" name="isEnabled" value="true"<#if member.isEnabled?? && member.isEnabled> checked</#if>> 启用</label><input type="hidden" name="_isEnabled" value="on"></p>
	<p><label><input type="checkbox" name="setPwd"> 重置登录密码为888888</label></p>
	<p><label><input type="checkbox" name="removeLoginLock"> 解除登录锁定</label> (锁定: <#if member.isLocked?? && member.isLocked>是<#else>否</#if>, 登录失败次数: ${member.loginFailureCount})</p>
	<#if memberAsset??><p><label><input type="checkbox" name="removeAssetLock"> 解除资金账户锁定</label> (资金账号: ${memberAsset.assetNo}, 锁定: <#if memberAsset.isLocked?? && memberAsset.isLocked>是<#else>否</#if>, 支付失败次数: ${memberAsset.payFailureCount})</p></#if>
	<p><input type="submit" value="保存"> <a href="list.jhtml">返回</a></p>
</form>
</@m.page>
