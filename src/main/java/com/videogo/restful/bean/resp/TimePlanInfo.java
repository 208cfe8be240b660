/*
 * Holds one time-plan period as begin and end time strings taken from a response, plus an
 * isSelected flag that has no Serializable name and starts false.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

@Serializable
public class TimePlanInfo{
	
	@Serializable(name = "beginTime")
	public String beginTime;
	@Serializable(name = "endTime")
	public String endTime;
	
	public boolean isSelected = false;
	
	
	public TimePlanInfo() {
		super();
	}
	

	public String getBeginTime() {
		return beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * Passes only the two times to the two-argument constructor, so the copy always starts with
	 * isSelected false, even when this one is selected.
	 */
	public TimePlanInfo newCopy(){
		return new TimePlanInfo(this.beginTime, this.endTime);
	}
	
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public TimePlanInfo(String beginTime, String endTime) {
		super();
		this.beginTime = beginTime;
		this.endTime = endTime;
	}
}
