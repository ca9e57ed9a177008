<#-- Fields shared by the article category add and edit forms; "articleCategory" is absent on add. -->
<p>名称 <input name="name" value="${articleCategory.name}"></p>
<p>位置 <select name="position"><option value="">无</option><#list positions as p><option value="${p.code}"<#if articleCategory?? && articleCategory.position?? && articleCategory.position == p.code> selected</#if>>${p.typeName}</option></#list></select></p>
<p>上级分类 <select name="parent"><option value="">顶级分类</option><#list articleCategoryTree?eval_json as c><option value="${c.id}"<#if c.checked??> selected</#if>>${c.name}</option></#list></select></p>
<p><button type="submit">保存</button> <a href="list.jhtml">返回</a></p>
