<#assign statusNames = {"0": "待审核", "1": "审核未通过", "2": "审核通过"}>
<@m.page title="实名认证查看">
<#if autonym??>
<table border="1">
	<tr><th>会员ID</th><td>${autonym.memberId}</td><th>姓名</th><td>${autonym.realName}</td></tr>
	<tr><th>身份证号</th><td>${autonym.idNo}</td><th>性别</th><td><#if autonym.gender?? && autonym.gender == 0>男<#elseif autonym.gender?? && autonym.gender == 1>女</#if></td></tr>
	<tr><th>出生日期</th><td>${autonym.birthDate}</td><th>状态</th><td>${statusNames[autonym.status?string]!autonym.status}</td></tr>
	<tr><th>工资卡所属银行</th><td>${autonym.bankName}</td><th>工资银行卡号</th><td>${autonym.bankCard}</td></tr>
	<tr><th>身份证正面</th><td><#if autonym.positivePath?has_content><img src="${autonym.positivePath}" height="120"></#if></td><th>身份证背面</th><td><#if autonym.backPath?has_content><img src="${autonym.backPath}" height="120"></#if></td></tr>
</table>
<form action="view.jhtml" method="post">
	<input type="hidden" name="memberId" value="${autonym.memberId}">
	审核: <select name="status"><option value="2">审核通过</option><option value="1">审核未通过</option></select>
	<input type="submit" value="提交">
</form>
<#else><p>没有实名认证信息</p></#if>
<p><a href="list.jhtml">返回</a></p>
</@m.page>
