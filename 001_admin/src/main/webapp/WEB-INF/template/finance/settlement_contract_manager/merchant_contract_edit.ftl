<@m.page title="商家结算合同">
<form action="<#if settlementContract??>update<#else>create</#if>.jhtml" method="post">
<#include "/finance/settlement_contract_manager/fields.ftl">
</form>
</@m.page>
