<@m.page title="会员信息">
<table border="1">
	<tr><th>ID</th><td>${member.id}</td><th>手机号</th><td>${member.mobile}</td></tr>
	<tr><th>昵称</th><td>${member.nickName}</td><th>注册时间</th><td>${member.createDate}</td></tr>
	<tr><th>启用</th><td><#if member.isEnabled?? && member.isEnabled>是<#else>否</#if></td><th>锁定</th><td><#if member.isLocked?? && member.isLocked>是<#else>否</#if></td></tr>
	<tr><th>注册IP</th><td>${member.registerIp}</td><th>最后登录IP</th><td>${member.loginIp}</td></tr>
	<tr><th>点评数</th><td>${reviewNumber}</td><th>收藏商户数</th><td>${favoriteMerchantCount}</td></tr>
</table>
<h3>实名认证</h3>
<#if memberAuth??>
<table border="1">
	<tr><th>姓名</th><td>${memberAuth.realName}</td><th>身份证号</th><td>${memberAuth.idNo}</td></tr>
	<tr><th>性别</th><td><#if memberAuth.gender?? && memberAuth.gender == 0>男<#elseif memberAuth.gender?? && memberAuth.gender == 1>女</#if></td><th>出生日期</th><td>${memberAuth.birthDate}</td></tr>
	<tr><th>工资卡所属银行</th><td>${memberAuth.bankName}</td><th>工资银行卡号</th><td>${memberAuth.bankCard}</td></tr>
	<tr><th>认证状态</th><td>${{"0": "待审核", "1": "审核未通过", "2": "审核通过"}[memberAuth.status?string]!memberAuth.status}</td><th>认证时间</th><td>${memberAuth.createDate}</td></tr>
</table>
<#else><p>未实名认证</p></#if>
<h3>资金账户</h3>
<#if accountVO??>
<table border="1">
	<tr><th>会员账号</th><td>${accountVO.memberAccount}</td><th>资金账号</th><td>${accountVO.balanceAccount}</td></tr>
	<#if accountVO.balanceVO??><tr><th>余额</th><td>${accountVO.balanceVO.balanceAmount}</td><th>余额累计收益</th><td>${accountVO.balanceVO.totalIncomeAmount}</td></tr>
	<tr><th>累计返现</th><td>${accountVO.balanceVO.totalCashbackAmount}</td><th></th><td></td></tr></#if>
	<#if accountVO.financeVO??><tr><th>理财开通</th><td><#if accountVO.financeVO.isEnabled?? && accountVO.financeVO.isEnabled>是<#else>否</#if></td><th>理财金额</th><td>${accountVO.financeVO.financeAmount}</td></tr>
	<tr><th>冻结金额</th><td>${accountVO.financeVO.freezeAmount}</td><th>可用金额</th><td>${accountVO.financeVO.actualAmount}</td></tr>
	<tr><th>昨日收益</th><td>${accountVO.financeVO.yesterdayIncomeAmount}</td><th>理财累计收益</th><td>${accountVO.financeVO.totalIncomeAmount}</td></tr>
	<tr><th>七日年化</th><td>${accountVO.financeVO.sevenDayRate}</td><th></th><td></td></tr></#if>
</table>
</#if>
<p><a href="consumeList.jhtml?memberId=${member.id}">消费明细</a> <a href="assetList.jhtml?memberId=${member.id}">收益明细</a> <a href="edit.jhtml?id=${member.id}">编辑</a> <a href="list.jhtml">返回</a></p>
</@m.page>
