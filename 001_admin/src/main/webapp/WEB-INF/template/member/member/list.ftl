<@m.page title="会员列表">
<p><a href="add.jhtml">添加会员</a></p>
<form action="member_import.jhtml" method="post" enctype="multipart/form-data">
	批量导入(.xls: 姓名, 手机号, 身份证号, 工资卡所属银行, 工资银行卡号; 首行为表头): <input type="file" name="batchImportFile" accept=".xls">
	<input type="submit" value="导入">
</form>
<form id="listForm" action="list.jhtml" method="get">
	<select name="searchProperty">
		<#list ["mobile", "nickName", "realName", "idNo", "assetNo"] as p><option value="${p}"<#if pageable.searchProperty == p> selected</#if>>${{"mobile":"手机号","nickName":"昵称","realName":"姓名","idNo":"身份证号","assetNo":"资金账号"}[p]}</option></#list>
	</select>
	<input type="text" name="searchValue" value="${pageable.searchValue}">
	排序 <select name="orderProperty">
		<option value="">创建时间</option>
		<#list ["mobile", "nickName", "realName"] as p><option value="${p}"<#if pageable.orderProperty == p> selected</#if>>${{"mobile":"手机号","nickName":"昵称","realName":"姓名"}[p]}</option></#list>
	</select>
	<select name="orderDirection">
		<option value="DESC">降序</option>
		<option value="ASC"<#if pageable.orderDirection == "ASC"> selected</#if>>升序</option>
	</select>
	<input type="hidden" name="pageNumber" value="1">
	<input type="hidden" name="pageSize" value="${pageable.pageSize}">
	<input type="submit" value="查询">
</form>
<table border="1">
	<tr><th>ID</th><th>手机号</th><th>昵称</th><th>姓名</th><th>身份证号</th><th>资金账号</th><th>启用</th><th>锁定</th><th>创建时间</th><th>操作</th></tr>
	<#list page.content as member>
	<tr>
		<td>${member.id}</td><td>${member.mobile}</td><td>${member.nickName}</td><td>${member.realName}</td><td>${member.idNo}</td><td>${member.assetNo}</td>
		<td><#if member.isEnabled?? && member.isEnabled>是<#else>否</#if></td>
		<td><#if member.isLocked?? && member.isLocked>是<#else>否</#if></td>
		<td>${member.createDate}</td>
		<td>
			<a href="view.jhtml?id=${member.id}">查看</a>
			<a href="edit.jhtml?id=${member.id}">编辑</a>
			<a href="consumeList.jhtml?memberId=${member.id}">消费明细</a>
			<a href="assetList.jhtml?memberId=${member.id}">收益明细</a>
			<a href="javascript:act('setpwd.jhtml', {id: ${member.id}}, '确定将密码重置为888888?')">重置密码</a>
		</td>
	</tr>
	</#list>
</table>
<@m.pager page/>
</@m.page>
