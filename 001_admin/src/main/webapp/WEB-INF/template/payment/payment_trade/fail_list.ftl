<@m.page title="失败交易">
<#include "/payment/payment_trade/trades.ftl">
</@m.page>
