<@m.page title="添加结算合同">
<form action="create.jhtml" method="post">
<#include "/finance/settlement_contract_manager/fields.ftl">
</form>
</@m.page>
