<@m.page title="添加标签">
<form action="save.jhtml" method="post">
<#include "/merchant/tag/fields.ftl">
</form>
</@m.page>
