<@m.page title="添加品牌">
<form action="save.jhtml" method="post">
<#include "fields.ftl">
</form>
</@m.page>
