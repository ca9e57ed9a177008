<#-- Fields shared by the merchant add and edit forms; "merchant" is absent on add. -->
<#macro yesNo name v=false><select name="${name}"><option value="false">否</option><option value="true"<#if v> selected</#if>>是</option></select></#macro>
<p>编码 <input name="code" value="${merchant.code}"> <button type="button" onclick="ajax('GET', 'createMerchantCode.jhtml', {}, function (r) { document.forms[0].code.value = r.code; })">生成编码</button></p>
<p>名称 <input name="name" value="${merchant.name}"> 全称 <input name="fullName" value="${merchant.fullName}"></p>
<p>类目 <select name="category"><option value="">请选择</option><#list categoryTree?eval_json as c><option value="${c.id}"<#if c.checked??> selected</#if>>${c.name}</option></#list></select>
品牌 <select name="brandId"><option value="">无</option><#list brands as b><option value="${b.id}"<#if merchant?? && merchant.brandId?? && merchant.brandId == b.id> selected</#if>>${b.name}</option></#list></select></p>
<p>电话 <input name="phone" value="${merchant.phone}"> 地址 <input name="address" size="40" value="${merchant.address}"> 营业时间 <input name="businessTime" value="${merchant.businessTime}"></p>
<p>置顶 <@yesNo name="isTop" v=(merchant.isTop)!false/> 开通支付 <@yesNo name="isOpenPaymen" v=(merchant.isOpenPaymen)!false/> 联盟店 <@yesNo name="isAllianceStore" v=(merchant.isAllianceStore)!false/>
状态 <select name="status"><option value="1">营业</option><option value="0"<#if merchant?? && merchant.status?? && merchant.status == 0> selected</#if>>停业</option></select></p>
<p>描述 <textarea name="description" rows="3" cols="60">${merchant.description}</textarea></p>
<p>标签 <#list tags as t><label><input type="checkbox" name="${["searchTagNames", "evaluateTagNames", "serveTagNames"][t.type!0]}" value="${t.name}"<#if merchantTags?? && merchantTags?filter(mt -> mt.tagId == t.id)?has_content> checked</#if>>${t.name}</label> </#list></p>
