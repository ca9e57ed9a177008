<@m.page title="添加薪资计划">
<p>工资单为 .xls 文件: 第一行为标题, 各列依次为 真实姓名, 资产账号, 金额.</p>
<form action="save.jhtml" method="post" enctype="multipart/form-data">
主题 <input name="subject"> 工资单 <input type="file" name="batchImportFile"> <button type="submit">保存</button>
</form>
<h3>上传保存</h3>
<form onsubmit="ajax('POST', 'saveUpload.jhtml', this, uploaded); return false;">
主题 <input name="subject"> 工资单 <input type="file" name="filepositive"> <button type="submit">上传保存</button>
</form>
<p><a href="list.jhtml">返回</a></p>
<#include "/finance/salary/upload.ftl">
</@m.page>
