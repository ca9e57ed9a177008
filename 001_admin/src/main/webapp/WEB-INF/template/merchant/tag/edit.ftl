<@m.page title="编辑标签">
<form action="update.jhtml" method="post">
<input type="hidden" name="id" value="${tag.id}">
<input type="hidden" name="createDate" value="${(tag.createDate?string("yyyy-MM-dd HH:mm:ss"))!}">
<#include "/merchant/tag/fields.ftl">
</form>
</@m.page>
