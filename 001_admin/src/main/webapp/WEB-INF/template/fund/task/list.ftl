<@m.page title="收益任务">
<p>按顺序执行：先生成昨日利率，再生成昨日余额，最后生成昨日收益。</p>
<h3>理财</h3>
<p><button onclick="act('produceYesterdayFinanceRate.jhtml', {}, '确定生成昨日理财余额利率?')">生成昨日理财余额利率</button>
<button onclick="act('produceYesterdayFinance.jhtml', {}, '确定生成昨日理财余额?')">生成昨日理财余额</button>
<button onclick="act('produceYesterdayFinanceIncome.jhtml', {}, '确定生成昨日理财余额收益?')">生成昨日理财余额收益</button></p>
<h3>消费余额</h3>
<p><button onclick="act('produceYesterdayBalanceRate.jhtml', {}, '确定生成昨日消费余额利率?')">生成昨日消费余额利率</button>
<button onclick="act('produceYesterdayBalance.jhtml', {}, '确定生成昨日消费余额?')">生成昨日消费余额</button>
<button onclick="act('produceYesterdayBalanceIncome.jhtml', {}, '确定生成昨日消费余额收益?')">生成昨日消费余额收益</button></p>
</@m.page>
