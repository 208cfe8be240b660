package com.videogo.eventbus.jsbridge;

import org.json.JSONObject;

/**
 * 网页或 RN 通过 js 桥发来的事件，param 为其参数
 */
public class BaseJsBridgeEvent {
    public JSONObject param;
}
