package com.dorrelix.message.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.message.model.DorreLixMsgCategoryInfo;

import java.util.List;

/**
 * Same three lists as DorreLixGetMsgCategoriesResp, on top of BaseRespV3.
 */
public class MsgTypesResp extends BaseRespV3 {
    public List<Integer> messageAblityTypes;
    public List<String> summaryUrls;
    public List<DorreLixMsgCategoryInfo> card;

}
