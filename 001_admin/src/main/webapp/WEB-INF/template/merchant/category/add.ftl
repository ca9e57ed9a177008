<@m.page title="添加分类">
<form action="save.jhtml" method="post">
<#include "/merchant/category/fields.ftl">
</form>
</@m.page>
