/*
 * Public fields with plain getters and setters; nothing here checks or changes the values, so the
 * request carries whatever the caller set.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * Old and new password (already digested by the caller).
 */
public class ModifyPwdInfo extends BaseInfo {
	public String oldPassword;
	public String newPassword;

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
