/*
 * Holds one page of square search results: paging counters, a time value and a list of
 * SquareVideoInfo, with plain getters and setters and no logic.
 */
package com.videogo.restful.bean.resp.square;

import java.util.List;

public class SearchResultInfo {
    public int totalProperty;
    public int pageSize;
    public int pageIndex;
    public long currentTime;
	public List<SquareVideoInfo> mSquareVideoInfoList;
	public long getCurrentTime() {
		return currentTime;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public int getPageSize() {
		return pageSize;
	}
	public int getTotalProperty() {
		return totalProperty;
	}
	public List<SquareVideoInfo> getmSquareVideoInfoList() {
		return mSquareVideoInfoList;
	}
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setTotalProperty(int totalProperty) {
		this.totalProperty = totalProperty;
	}
	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getmSquareVideoInfoList.
	 */
	public void setmSquareVideoInfoList(List<SquareVideoInfo> squareVideoInfoList) {
		this.mSquareVideoInfoList = squareVideoInfoList;
	}
	
}
