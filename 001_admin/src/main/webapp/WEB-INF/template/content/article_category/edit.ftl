<@m.page title="编辑文章分类">
<form action="update.jhtml" method="post">
<input type="hidden" name="id" value="${articleCategory.id}">
<#include "/content/article_category/fields.ftl">
</form>
<#if children?has_content><p>下级分类: <#list children as c>${c.name}<#sep>, </#list></p></#if>
</@m.page>
