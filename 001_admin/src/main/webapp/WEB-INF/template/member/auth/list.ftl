<#assign statusNames = {"0": "待审核", "1": "审核未通过", "2": "审核通过"}>
<@m.page title="实名认证列表">
<form id="listForm" action="list.jhtml" method="get">
	<select name="searchProperty">
		<option value="realName">姓名</option>
		<option value="idNo"<#if pageable.searchProperty == "idNo"> selected</#if>>身份证号</option>
	</select>
	<input type="text" name="searchValue" value="${pageable.searchValue}">
	<input type="submit" value="查询">
	<@m.pageFields pageable/>
</form>
<table border="1">
	<tr><th>会员ID</th><th>姓名</th><th>身份证号</th><th>出生日期</th><th>工资卡所属银行</th><th>工资银行卡号</th><th>状态</th><th>创建时间</th><th>操作</th></tr>
	<#list page.content as auth>
	<tr><td>${auth.memberId}</td><td>${auth.realName}</td><td>${auth.idNo}</td><td>${auth.birthDate}</td><td>${auth.bankName}</td><td>${auth.bankCard}</td>
		<td>${statusNames[auth.status?string]!auth.status}</td><td>${auth.createDate}</td><td><a href="view.jhtml?memberId=${auth.memberId}">查看</a></td></tr>
	</#list>
</table>
<@m.pager page/>
</@m.page>
