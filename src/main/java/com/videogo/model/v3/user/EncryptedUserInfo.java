/*
 * Plain bean carrying two username strings that are already encrypted. It does no encryption
 * itself and only exposes the fields through getters and setters.
 */
package com.videogo.model.v3.user;

public class EncryptedUserInfo {
	public String encryptedUserName;
	public String encryptedReverseUserName;
	
	public String getEncryptedUserName() {
		return encryptedUserName;
	}
	public void setEncryptedUserName(String encryptedUserName) {
		this.encryptedUserName = encryptedUserName;
	}
	public String getEncryptedReverseUserName() {
		return encryptedReverseUserName;
	}
	public void setEncryptedReverseUserName(String encryptedReverseUserName) {
		this.encryptedReverseUserName = encryptedReverseUserName;
	}
}
