<@m.page title="错误">
<p>操作失败，请检查输入后重试。</p>
<p><a href="javascript:history.back()">返回</a></p>
</@m.page>
