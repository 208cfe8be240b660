/*
 * Carries a keyword search over square items together with paging. No bounds are checked, so a
 * page number or page size of 0, or a null keyword, is passed on exactly as set.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class SquareSearchInfo extends BaseInfo {
    public String keyWord; // 关键词
    public int pageNo;     // 第几页
    public int pageSize;   // 每页分

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
