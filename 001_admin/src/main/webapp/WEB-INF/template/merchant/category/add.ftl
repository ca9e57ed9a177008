<@m.page title="添加分类">
<form action="save.jhtml" method="post">
<#include "fields.ftl">
</form>
</@m.page>
