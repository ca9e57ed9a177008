<@m.page title="支付交易">
<#include "trades.ftl">
</@m.page>
