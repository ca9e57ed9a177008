<#-- Shared page frame, flash message and pager; auto-imported into every view as "m". -->
<#global base = (rc.contextPath)!"">
<#macro page title>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${title} - 管理后台</title>
<script src="${base}/resources/admin.js"></script>
</head>
<body>
<div><a href="${base}/index.jhtml">首页</a> | <a href="${base}/logout.jhtml">退出</a></div>
<h2>${title}</h2>
<#if flashMessage??><p id="flash" class="${flashMessage.type}">${flashMessage.content}</p></#if>
<#nested>
</body>
</html>
</#macro>

<#-- Pager for a Page: keeps the form's other fields; "form" is the id of the list's filter form. -->
<#macro pager page form="listForm">
<#if page??>
<p>共 ${page.total} 条, 第 ${page.currentPage}/${page.totalPage} 页
<#if (page.currentPage > 1)><a href="javascript:goPage('${form}', ${page.currentPage - 1})">上一页</a></#if>
<#if (page.currentPage < page.totalPage)><a href="javascript:goPage('${form}', ${page.currentPage + 1})">下一页</a></#if>
</p>
</#if>
</#macro>

<#-- Pager fields of a Pageable list form. -->
<#macro pageFields pageable>
<input type="hidden" name="pageNumber" value="${(pageable.pageNumber)!1}">
<input type="hidden" name="pageSize" value="${(pageable.pageSize)!20}">
<input type="hidden" name="orderProperty" value="${(pageable.orderProperty)!}">
<input type="hidden" name="orderDirection" value="${(pageable.orderDirection)!}">
</#macro>
