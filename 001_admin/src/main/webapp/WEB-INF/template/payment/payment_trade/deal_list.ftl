<@m.page title="待处理交易">
<#include "/payment/payment_trade/trades.ftl">
</@m.page>
