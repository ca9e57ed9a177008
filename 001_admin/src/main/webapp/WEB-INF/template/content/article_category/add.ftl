<@m.page title="添加文章分类">
<form action="save.jhtml" method="post">
<#include "/content/article_category/fields.ftl">
</form>
</@m.page>
