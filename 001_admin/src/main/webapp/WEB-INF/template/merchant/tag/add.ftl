<@m.page title="添加标签">
<form action="save.jhtml" method="post">
<#include "fields.ftl">
</form>
</@m.page>
