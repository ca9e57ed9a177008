<@m.page title="编辑商家">
<form action="update.jhtml" method="post" enctype="multipart/form-data">
<input type="hidden" name="id" value="${merchant.id}">
<#include "/merchant/merchant/fields.ftl">
<table border="1">
<tr><th>图片</th><th>标题</th><th>排序</th><th>默认</th><th></th></tr>
<#assign images = merchantImages![]>
<#list images as img>
<tr><td>${img.thumbnail}<#list ["source", "large", "medium", "thumbnail"] as s><input type="hidden" name="merchantImages[${img?index}].${s}" value="${img[s]}"></#list></td>
<td><input name="merchantImages[${img?index}].title" value="${img.title}"></td><td><input name="merchantImages[${img?index}].orders" size="4" value="${img.orders}"></td>
<td><input type="checkbox" name="merchantImages[${img?index}].isDefault" value="true"<#if img.isDefault!false> checked</#if>></td><td><button type="button" onclick="this.parentNode.parentNode.remove()">移除</button></td></tr>
</#list>
<#list images?size..images?size + 1 as i>
<tr><td><input type="file" name="merchantImages[${i}].file"></td><td><input name="merchantImages[${i}].title"></td><td><input name="merchantImages[${i}].orders" size="4"></td><td><input type="checkbox" name="merchantImages[${i}].isDefault" value="true"></td><td></td></tr>
</#list>
</table>
<p><button type="submit">保存</button> <a href="list.jhtml">返回</a></p>
</form>
</@m.page>
