/*
 * Event handing the web page's parameters on as an org.json JSONObject, stored as given.
 */
package com.videogo.eventbus.hybridevent;

import org.json.JSONObject;

/**
 * 切换到商城首页，param 为网页传来的参数
 */
public class GoToMallHomePageEvent {
    public JSONObject param;

    public GoToMallHomePageEvent(JSONObject param) {
        this.param = param;
    }
}
