/*
 * Parses the area list reply into AreaItem objects once paserCode accepts the result code, and
 * returns null when it gives false. The "areas" value is read as a string, passed through
 * RestfulUtils.JSONTokener and then parsed as a JSON array.
 */
package com.videogo.restful.model.accountmgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.RestfulUtils;
import com.videogo.restful.bean.resp.AreaItem;
import com.videogo.restful.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAreaListResp extends BaseResponse {
    public static final String AREAS = "areas";
    public static final String TELEPHONE_CODE = "telephoneCode";
    public static final String ID = "id";
    public static final String NAME = "name";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException,
            JSONException {
        if (paserCode(reponse)) {
            JSONObject jsonObj = new JSONObject(reponse);
            // getString throws JSONException when "areas" is absent, so a success reply without it
            // fails instead of giving an empty list.
            String areas = RestfulUtils.JSONTokener(jsonObj.getString(AREAS));

            JSONArray jsonArray = new JSONArray(areas);

            List<AreaItem> areaItemList = new ArrayList<AreaItem>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject obj = jsonArray.getJSONObject(i);
                AreaItem areaItem = new AreaItem();

                // Missing keys fall back instead of failing: id becomes 0, and name and telephone
                // code become "". The name is also trimmed of surrounding whitespace.
                areaItem.setId(obj.optInt(ID));
                areaItem.setName(obj.optString(NAME).trim());
                areaItem.setTelephoneCode(obj.optString(TELEPHONE_CODE));
                areaItemList.add(areaItem);
            }
            return areaItemList;
        }
        return null;
    }
}
