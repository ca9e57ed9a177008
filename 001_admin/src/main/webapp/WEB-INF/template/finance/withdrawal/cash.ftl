<@m.page title="提款码取现">
<form onsubmit="load(this.serialNumber.value); return false;">
提款码 <input name="serialNumber" id="serialNumber"> <button type="submit">查询</button>
</form>
<div id="result"></div>
<p><button type="button" id="checkButton" style="display:none" onclick="act('check.jhtml', {serialNumber: document.getElementById('serialNumber').value}, '确认支付该笔提款?')">确认取现</button></p>
<p><a href="list.jhtml">返回</a></p>
<script>
function load(sn) {
	ajax('POST', 'load.jhtml', {serialNumber: sn}, function (m) {
		var r = m.resultMap || {}, html = '<p>' + m.content + '</p>';
		if (m.type === 'success') {
			html += '<table border="1"><tr><th>提款码</th><td>' + r.plan.serialNumber + '</td></tr><tr><th>会员ID</th><td>' + r.plan.memberId
				+ '</td></tr><tr><th>真实姓名</th><td>' + (r.auth ? r.auth.realName : '') + '</td></tr><tr><th>资产账号</th><td>' + r.plan.assetNo
				+ '</td></tr><tr><th>提现金额</th><td>' + r.plan.drawAmount + '</td></tr></table>';
		}
		document.getElementById('result').innerHTML = html;
		document.getElementById('checkButton').style.display = m.type === 'success' ? '' : 'none';
	});
}
</script>
</@m.page>
