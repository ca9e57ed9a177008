package cn.teldavel.yun.admin.system.service;

import cn.teldavel.yun.core.admin.entity.Admin;

/**
 * 管理员
 */
public interface AdminService {

	/** 会话属性名称 of the signed-in admin */
	String CURRENT_ADMIN_ATTRIBUTE_NAME = "currentAdmin";

	/**
	 * 当前登录的管理员, null when nobody is signed in
	 */
	Admin getCurrent();

	/**
	 * 当前登录的管理员用户名, null when nobody is signed in
	 */
	String getCurrentUsername();

}
