<@m.page title="添加商家">
<form action="save.jhtml" method="post" enctype="multipart/form-data">
<#include "/merchant/merchant/fields.ftl">
<table border="1">
<tr><th>图片</th><th>标题</th><th>排序</th><th>默认</th></tr>
<#list 0..2 as i>
<tr><td><input type="file" name="merchantImages[${i}].file"></td><td><input name="merchantImages[${i}].title"></td><td><input name="merchantImages[${i}].orders" size="4"></td><td><input type="checkbox" name="merchantImages[${i}].isDefault" value="true"></td></tr>
</#list>
</table>
<p><button type="submit">保存</button> <a href="list.jhtml">返回</a></p>
</form>
</@m.page>
