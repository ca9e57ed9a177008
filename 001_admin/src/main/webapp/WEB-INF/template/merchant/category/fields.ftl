<#-- Fields shared by the category add and edit forms; "category" is absent on add. -->
<p>名称 <input name="name" value="${category.name}"></p>
<p>上级分类 <select name="parent"><option value="">顶级分类</option><#list categoryTree?eval_json as c><option value="${c.id}"<#if c.checked??> selected</#if>>${c.name}</option></#list></select></p>
<p>排序 <input name="orders" size="4" value="${category.orders}"></p>
<p><button type="submit">保存</button> <a href="list.jhtml">返回</a></p>
