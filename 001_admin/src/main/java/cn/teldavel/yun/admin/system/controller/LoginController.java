/*
 * Admin sign-in and sign-out over the HTTP session: a successful POST to /login stores the Admin
 * under AdminService.CURRENT_ADMIN_ATTRIBUTE_NAME, which LoginInterceptor and AdminServiceImpl
 * read later, and /logout discards the whole session.
 */
package cn.teldavel.yun.admin.system.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.core.admin.dao.AdminDao;
import cn.teldavel.yun.core.admin.entity.Admin;

import javax.annotation.Resource;
import javax.servlet.http.HttpSession;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 登录, 退出 and the index page of the signed-in admin.
 */
@Controller("adminLoginController")
public class LoginController {

	@Resource(name = "adminDaoImpl")
	private AdminDao adminDao;

	/**
	 * 登录页面
	 */
	@RequestMapping(value = "/login", method = RequestMethod.GET)
	public String login() {
		return "/common/login";
	}

	/**
	 * 登录: the username and the MD5 of the password must match an admin, who is then kept in the session.
	 */
	@RequestMapping(value = "/login", method = RequestMethod.POST)
	public String login(String username, String password, HttpSession session, ModelMap model) {
		// A blank username skips the lookup and then fails exactly like an unknown name.
		Admin admin = StringUtils.isBlank(username) ? null : adminDao.findByUsername(username);
		// The stored value is compared, ignoring case, with the hex MD5 of the input; an unknown
		// user, a null password and a mismatch all give the same message, and the username is put
		// back into the form.
		if (admin == null || password == null || !DigestUtils.md5Hex(password).equalsIgnoreCase(admin.getPassword())) {
			model.addAttribute("username", username);
			model.addAttribute("flashMessage", Message.error("用户名或密码错误"));
			return "/common/login";
		}
		session.setAttribute(AdminService.CURRENT_ADMIN_ATTRIBUTE_NAME, admin);
		return "redirect:index.jhtml";
	}

	/**
	 * 退出
	 */
	@RequestMapping("/logout")
	public String logout(HttpSession session) {
		// Invalidating drops the stored admin with every other session attribute, so
		// LoginInterceptor finds no admin on the next request.
		session.invalidate();
		return "redirect:login.jhtml";
	}

	/**
	 * 首页
	 */
	@RequestMapping(value = "/index", method = RequestMethod.GET)
	public String index() {
		return "/common/index";
	}

}
