<#-- Fields shared by the contract add and edit forms; "settlementContract" is absent on add. -->
<#if settlementContract??><#assign c = settlementContract><input type="hidden" name="id" value="${c.id}"></#if>
<p>商家 <select name="merchantCode" onchange="this.form.merchantName.value = this.selectedIndex < 0 ? '' : this.options[this.selectedIndex].text"><#list merchantList as mt><option value="${mt.code}"<#if c?? && c.merchantCode == mt.code> selected</#if>>${mt.name}</option></#list></select>
<input type="hidden" name="merchantName"></p>
<p>结算周期 <select name="settlementPeriod"><#list periodEnum as p><option value="${p.code}"<#if c?? && c.settlementPeriod?? && c.settlementPeriod == p.code> selected</#if>>${p.typeName}</option></#list></select>
具体时间 <input name="specificPeriod" size="4" value="${(c.specificPeriod)!0}"> 延迟周期(天) <input name="delayPeriod" size="4" value="${(c.delayPeriod)!0}"></p>
<p>合同有效期 <input name="periodOfValidity" value="${(c.periodOfValidity?string("yyyy-MM-dd"))!}"> 上次结算周期结束日期 <input name="lastSettlementPeriodEnddate" value="${(c.lastSettlementPeriodEndTime?string("yyyy-MM-dd"))!}"> (yyyy-MM-dd)</p>
<p>付款周期 <select name="paymentDaysFlag"><#list paymentDaysFlag as f><option value="${f.code}"<#if c?? && c.paymentDaysFlag?? && c.paymentDaysFlag == f.code> selected</#if>>${f.typeName}</option></#list></select></p>
<p><label><input type="checkbox" ${checkFullAmount!} onclick="this.form.amount.disabled = !this.checked"> 定额</label> 金额 <input name="amount" value="${(c.amount)!}"<#if !checkFullAmount??> disabled</#if>>
手续费(费率) <input name="fee" value="${(c.fee)!}"></p>
<p><button type="submit">保存</button> <a href="list.jhtml">返回</a></p>
<script>document.querySelector('select[name=merchantCode]').onchange();</script>
