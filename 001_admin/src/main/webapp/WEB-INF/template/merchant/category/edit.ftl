<@m.page title="编辑分类">
<form action="update.jhtml" method="post">
<input type="hidden" name="id" value="${category.id}">
<#include "/merchant/category/fields.ftl">
</form>
</@m.page>
