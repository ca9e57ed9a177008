<#-- Fields shared by the brand add and edit forms; "brand" is absent on add. -->
<p>名称 <input name="name" value="${brand.name}" onchange="var n = this.value; ajax('POST', 'checkName.jhtml', {name: n}, function (taken) { if (taken === true && n !== '${((brand.name)!"")?js_string}') { alert('品牌名称已存在'); } })"></p>
<p>类型 <select name="type"><#list types as t><option value="${t.code}"<#if brand?? && brand.type?? && brand.type == t.code> selected</#if>>${t.typeName}</option></#list></select>
Logo <input name="logo" size="40" value="${brand.logo}"> (文字品牌可不填)</p>
<p>网址 <input name="url" size="40" value="${brand.url}"> 排序 <input name="orders" size="4" value="${brand.orders}"></p>
<p>介绍 <textarea name="introduction" rows="3" cols="60">${brand.introduction}</textarea></p>
<p><button type="submit">保存</button> <a href="list.jhtml">返回</a></p>
