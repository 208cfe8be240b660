/*
 * Parses the terminal list reply into BindTerminal objects filled by reflection, through
 * optBindTerminalList, after paserCode accepts the result code.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.BindTerminal;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserTerminalListResp extends BaseResponse {
    public static final String TERMINAL_LIST = "terminalList";

    /**
     * Accepts null and returns an empty list for it. Each element must be a JSON object, or
     * getJSONObject throws JSONException.
     */
    public List<BindTerminal> optBindTerminalList(JSONArray items) throws JSONException {
        List<BindTerminal> list = new ArrayList<BindTerminal>();
        if (items != null) {
            for (int i = 0; i < items.length(); ++i) {
                BindTerminal item = new BindTerminal();
                ReflectionUtils.convJSONToObject(items.getJSONObject(i), item);
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException,
            JSONException {
        if (paserCode(reponse)) {
            JSONObject jsonObj = new JSONObject(reponse);
            // getJSONArray throws when "terminalList" is absent, so items is never null here. Null
            // is returned only when paserCode gives false.
            JSONArray items = jsonObj.getJSONArray(TERMINAL_LIST);
            return optBindTerminalList(items);
        }
        return null;
    }
}
