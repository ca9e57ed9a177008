<@m.page title="支付交易">
<#include "/payment/payment_trade/trades.ftl">
</@m.page>
