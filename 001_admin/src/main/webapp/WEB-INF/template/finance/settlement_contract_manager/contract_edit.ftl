<@m.page title="编辑结算合同">
<form action="update.jhtml" method="post">
<#include "/finance/settlement_contract_manager/fields.ftl">
</form>
</@m.page>
