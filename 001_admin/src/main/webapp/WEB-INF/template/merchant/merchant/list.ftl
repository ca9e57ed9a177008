<#-- A flag left at "全部" has no name, so neither the form nor the pager sends it. -->
<#macro flag name v=""><select<#if v?has_content> name="${name}"</#if> onchange="this.name = this.value ? '${name}' : ''"><option value="">全部</option><option value="true"<#if v?string == "true"> selected</#if>>是</option><option value="false"<#if v?string == "false"> selected</#if>>否</option></select></#macro>
<@m.page title="商家列表">
<form id="listForm" action="list.jhtml" method="get">
<@m.pageFields pageable/>
类目 <select name="categoryId"><option value="">全部</option><#list categoryTree?eval_json as c><option value="${c.id}"<#if c.checked??> selected</#if>>${c.name}</option></#list></select>
品牌 <select name="brandId"><option value="">全部</option><#list brands as b><option value="${b.id}"<#if brandId?? && brandId == b.id> selected</#if>>${b.name}</option></#list></select>
标签 <input type="hidden" name="searchProperty" value="tagId"><select name="searchValue"><option value="">全部</option><#list tags as t><option value="${t.id}"<#if pageable.searchValue == t.id?c> selected</#if>>${t.name}</option></#list></select>
置顶 <@flag "isTop" isTop/> 开通支付 <@flag "isOpenPaymen" isOpenPaymen/> 联盟店 <@flag "isAllianceStore" isAllianceStore/>
编码 <input name="code" value="${code}"> 名称 <input name="name" value="${name}">
<button type="submit" onclick="this.form.pageNumber.value=1">查询</button>
</form>
<p><#if !mid><a href="add.jhtml">添加</a> <button onclick="act('delete.jhtml', {ids: checkedIds()}, '确定删除选中的商家?')">删除</button></#if></p>
<table border="1">
<tr><th></th><th>编码</th><th>名称</th><th>类目</th><th>品牌</th><th>电话</th><th>地址</th><th>置顶</th><th>开通支付</th><th>联盟店</th><th>状态</th><th>创建时间</th><th>操作</th></tr>
<#list page.content as x>
<tr><td><input type="checkbox" name="ids" value="${x.id}"></td><td>${x.code}</td><td>${x.name}</td><td>${x.categoryName}</td><td>${x.brandName}</td><td>${x.phone}</td><td>${x.address}</td>
<td>${(x.isTop!false)?string("是", "否")}</td><td>${(x.isOpenPaymen!false)?string("是", "否")}</td><td>${(x.isAllianceStore!false)?string("是", "否")}</td><td><#if x.status?? && x.status == 1>营业<#else>停业</#if></td>
<td>${(x.createDate?string("yyyy-MM-dd HH:mm:ss"))!}</td>
<td><a href="edit.jhtml?id=${x.id}">编辑</a> <a href="${base}/merchant/dynamicMsg/list.jhtml?merchantId=${x.id}">动态</a> <a href="${base}/finance/settlement_contract_manager/merchant_contract.jhtml?merchantId=${x.id}">结算合同</a> <a href="${base}/merchant/tradeorder/list.jhtml?merchantCode=${x.code}">交易订单</a></td></tr>
</#list>
</table>
<@m.pager page/>
</@m.page>
