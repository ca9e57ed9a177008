<@m.page title="待处理交易">
<#include "trades.ftl">
</@m.page>
