<@m.page title="薪资计划">
<p><a href="add.jhtml">添加</a> <button type="button" onclick="act('delete.jhtml', {ids: checkedIds()}, '确定删除选中的薪资计划?')">删除</button></p>
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
<input type="hidden" name="searchProperty" value="subject">
主题 <input name="searchValue" value="${(pageable.searchValue)!}">
<button type="submit">查询</button>
</form>
<table border="1">
<tr><th></th><th>ID</th><th>主题</th><th>创建人</th><th>创建时间</th><th>审核状态</th><th>审核人</th><th>审核时间</th><th>计划状态</th><th>操作</th></tr>
<#list page.content as s>
<tr>
<td><input type="checkbox" name="ids" value="${s.id}"></td><td>${s.id}</td><td>${s.subject}</td><td>${s.builderName}</td><td>${s.createDate}</td>
<td><#if s.auditStatus == 1>已审核<#else>未审核</#if></td><td>${s.auditerName}</td><td>${s.auditDate}</td><td><#if s.planStatus == 1>已发放<#else>未发放</#if></td>
<td><a href="view.jhtml?id=${s.id}">查看</a>
<button type="button" onclick="bills(${s.id})">工资单</button>
<#if s.auditStatus != 1><button type="button" onclick="act('checkSalary.jhtml', {id: ${s.id}}, '确定审核该薪资计划?')">审核</button></#if>
<#if s.auditStatus == 1 && s.planStatus != 1><button type="button" onclick="act('bulidSalaryBills.jhtml', {id: ${s.id}}, '确定发放该计划的工资?')">发放工资</button></#if></td>
</tr>
</#list>
</table>
<@m.pager page/>
<h3>工资单</h3>
<table border="1">
<thead><tr><th>真实姓名</th><th>资产账号</th><th>金额</th><th>会员ID</th></tr></thead>
<tbody id="bills"></tbody>
</table>
<script>
function bills(id) {
	ajax('POST', 'getSalaryBillsInfo.jhtml', {id: id}, function (r) {
		if (r.message.type !== 'success') { alert(r.message.content); return; }
		fillTable('bills', r.billsList, ['realName', 'accountNo', 'salaryAmount', 'memberId']);
	});
}
</script>
</@m.page>
