<@m.page title="品牌门店">
<form id="listForm" action="${base}/admin/merchant/merchantBySubbranchList.jhtml" method="get">
<@m.pageFields pageable/>
<input type="hidden" name="brandId" value="${brandId}">
编码 <input name="merchantCode" value="${merchantCode}"> 名称 <input name="merchantName" value="${merchantName}">
创建时间 <input name="createTime" value="${createTime}"> 至 <input name="endTime" value="${endTime}"> (yyyy-MM-dd HH:mm:ss)
<button type="submit" onclick="this.form.pageNumber.value=1">查询</button>
</form>
<table border="1">
<tr><th>编码</th><th>名称</th><th>电话</th><th>地址</th><th>创建时间</th></tr>
<#list page.content as x>
<tr><td>${x.code}</td><td><a href="${base}/admin/merchant/edit.jhtml?id=${x.id}">${x.name}</a></td><td>${x.phone}</td><td>${x.address}</td><td>${(x.createDate?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
</#list>
</table>
<@m.pager page/>
<p><a href="${base}/merchant/brand/list.jhtml">返回品牌列表</a></p>
</@m.page>
