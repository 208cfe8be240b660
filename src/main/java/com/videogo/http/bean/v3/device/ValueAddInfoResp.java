/*
 * Value-added-service response with null-tolerant accessors: the list getter and the two "show
 * all" getters return fallbacks instead of null, so callers can use their results directly.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.model.v3.device.ValueAddClickAction;
import com.videogo.model.v3.device.ValueAddInfo;

import java.util.ArrayList;
import java.util.List;

public class ValueAddInfoResp {

    public int                  collapseSize;//折叠项数量
    public ValueAddMoreInfo     showAllBtn;//查看更多配置,空表示不需要
    public List<ValueAddInfo>   valueAddedInfoList;//增值服务信息列表

    public int getCollapseSize() {
        return collapseSize;
    }

    public void setCollapseSize(int collapseSize) {
        this.collapseSize = collapseSize;
    }

    public List<ValueAddInfo> getValueAddedInfoList() {
        // When the field is null, a new empty ArrayList is returned on each call and never stored,
        // so anything added to that returned list is lost.
        return valueAddedInfoList == null ? new ArrayList<>() : valueAddedInfoList;
    }

    public void setValueAddedInfoList(List<ValueAddInfo> valueAddedInfoList) {
        this.valueAddedInfoList = valueAddedInfoList;
    }

    public ValueAddClickAction getMoreClickAction() {
        // Returns null when showAllBtn is absent; otherwise it returns that button's action, which
        // may itself be null.
        return showAllBtn != null ? showAllBtn.action : null;
    }

    public String getAllServiceText() {
        // Falls back to an empty string, not null, when showAllBtn is absent, so the text can be
        // shown without a null check.
        return showAllBtn != null ? showAllBtn.showText : "";
    }

    /**
     * 查看更多配置信息
     */
    public class ValueAddMoreInfo {
        public String showText;
        public ValueAddClickAction action;
    }

}
