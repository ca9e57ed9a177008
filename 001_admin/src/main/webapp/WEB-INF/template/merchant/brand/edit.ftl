<@m.page title="编辑品牌">
<form action="update.jhtml" method="post">
<input type="hidden" name="id" value="${brand.id}">
<#include "/merchant/brand/fields.ftl">
</form>
</@m.page>
