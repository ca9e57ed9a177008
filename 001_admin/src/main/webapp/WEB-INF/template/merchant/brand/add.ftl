<@m.page title="添加品牌">
<form action="save.jhtml" method="post">
<#include "/merchant/brand/fields.ftl">
</form>
</@m.page>
