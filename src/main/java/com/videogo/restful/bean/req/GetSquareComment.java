/*
 * Request bean paging through the comments of one square: squareId, an addTime long, a page start
 * and a page size, with the BaseInfo fields.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class GetSquareComment extends BaseInfo {

	public String squareId;
	public long addTime;
	/**
	 * Both paging ints default to 0 and are stored unchecked.
	 */
	public int pageStart;
	public int pageSize;

	public long getAddTime() {
		return addTime;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageStart() {
		return pageStart;
	}

	public String getSquareId() {
		return squareId;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageStart(int pageStart) {
		this.pageStart = pageStart;
	}

	public void setSquareId(String squareId) {
		this.squareId = squareId;
	}

}
