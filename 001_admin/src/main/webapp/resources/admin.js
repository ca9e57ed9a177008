/* Page script of the admin: pager, AJAX actions and JSON lists. */
function goPage(formId, n) {
	var f = document.getElementById(formId);
	f.elements['pageNumber'].value = n;
	f.submit();
}
function query(params) {
	var q = [];
	for (var k in params) {
		var v = params[k];
		if (v instanceof Array) { v.forEach(function (x) { q.push(encodeURIComponent(k) + '=' + encodeURIComponent(x)); }); }
		else if (v !== null && v !== undefined) { q.push(encodeURIComponent(k) + '=' + encodeURIComponent(v)); }
	}
	return q.join('&');
}
/* Sends params (or a form element) to url and hands the parsed JSON reply to done. */
function ajax(method, url, params, done) {
	var x = new XMLHttpRequest();
	var body = null;
	if (params instanceof HTMLFormElement) { body = new FormData(params); }
	else if (method === 'GET') { url += (url.indexOf('?') < 0 ? '?' : '&') + query(params || {}); }
	else { body = query(params || {}); }
	x.open(method, url);
	if (typeof body === 'string') { x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); }
	x.onload = function () {
		var r = x.responseText;
		try { r = JSON.parse(r); } catch (e) {}
		if (done) { done(r); }
	};
	x.send(body);
}
/* Posts an action that answers a Message, shows it and reloads the page on success. */
function act(url, params, confirmText) {
	if (confirmText && !confirm(confirmText)) { return; }
	ajax('POST', url, params, function (m) {
		alert(m && m.content ? m.content : JSON.stringify(m));
		if (m && m.type === 'success') { location.reload(); }
	});
}
/* Ids of the checked boxes named "ids" in the page. */
function checkedIds() {
	var ids = [];
	document.querySelectorAll('input[name=ids]:checked').forEach(function (c) { ids.push(c.value); });
	return ids;
}
/* Fills tbody#id with one row per item; cols are property names or functions of the item. */
function fillTable(id, items, cols) {
	var tb = document.getElementById(id);
	tb.innerHTML = '';
	(items || []).forEach(function (it) {
		var tr = document.createElement('tr');
		cols.forEach(function (c) {
			var td = document.createElement('td');
			var v = typeof c === 'function' ? c(it) : it[c];
			if (typeof c === 'function') { td.innerHTML = v; } else { td.textContent = v === null || v === undefined ? '' : v; }
			tr.appendChild(td);
		});
		tb.appendChild(tr);
	});
}
