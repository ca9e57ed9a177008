<#-- Reply of saveUpload/updateUpload: offers the rejected bills as a download through load. -->
<script>
function uploaded(r) {
	if (r.errorList && confirm(r.message.content)) {
		location.href = 'load.jhtml?date=' + encodeURIComponent(JSON.stringify(r.errorList));
	} else {
		alert(r.message.content);
		if (r.message.type !== 'error') { location.href = 'list.jhtml'; }
	}
}
</script>
