<#-- Fields shared by the tag add and edit forms; "tag" is absent on add. -->
<p>名称 <input name="name" value="${tag.name}"> 标识 <input name="tagKey" value="${tag.tagKey}"></p>
<p>类型 <select name="type"><#list ["搜索标签", "评价标签", "服务标签"] as n><option value="${n?index}"<#if tag?? && tag.type?? && tag.type == n?index> selected</#if>>${n}</option></#list></select>
排序 <input name="orders" size="4" value="${tag.orders}"></p>
<p><button type="submit">保存</button> <a href="tagList.jhtml">返回</a></p>
