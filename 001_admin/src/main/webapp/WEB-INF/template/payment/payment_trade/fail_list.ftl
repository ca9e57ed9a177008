<@m.page title="失败交易">
<#include "trades.ftl">
</@m.page>
