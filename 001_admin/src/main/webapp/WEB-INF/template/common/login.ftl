<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>登录 - 管理后台</title>
</head>
<body>
<h2>管理后台登录</h2>
<#if flashMessage??><p id="flash" class="${flashMessage.type}">${flashMessage.content}</p></#if>
<form action="${base}/login.jhtml" method="post">
<p>用户名: <input type="text" name="username" value="${username!}"></p>
<p>密码: <input type="password" name="password"></p>
<p><input type="submit" value="登录"></p>
</form>
</body>
</html>
