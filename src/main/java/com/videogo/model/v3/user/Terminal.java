/*
 * Describes a terminal bound to a user account. With BEAN serialization, Parceler reaches it
 * through getters and setters, so only the six properties that have both are carried. userId, ip
 * and location have neither.
 */
package com.videogo.model.v3.user;

import com.videogo.restful.bean.resp.BindTerminal;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class Terminal {
	public String sign;
	public String name;
	public String type;
	public String addTime;
	public String lastModifytime;
	public String signType;
	public String userId;
	public String ip;
	public String location;
	
	/**
	 * The no-argument constructor is what the Parcelable reader uses to create an empty instance
	 * before calling the setters.
	 */
	public Terminal(){}
	
	/**
	 * Copies six values from the response bean. userId, ip and location stay null, and a null
	 * bindTerminal would throw.
	 */
	public Terminal(BindTerminal bindTerminal) {
		this.sign = bindTerminal.getSign();
		this.name = bindTerminal.getName();
		this.type = bindTerminal.getType();
		this.addTime = bindTerminal.getAddTime();
		this.lastModifytime = bindTerminal.getLastModifytime();
		this.signType = bindTerminal.getSignType();
	}
	public String getAddTime() {
		return addTime;
	}
	public String getLastModifytime() {
		return lastModifytime;
	}

	public String getName() {
		return name;
	}

	public String getSign() {
		return sign;
	}

	public String getSignType() {
		return signType;
	}

	public String getType() {
		return type;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setLastModifytime(String lastModifytime) {
		this.lastModifytime = lastModifytime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	
}
