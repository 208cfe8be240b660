/*
 * Reads a page of alarm music from the reply. The reply is checked with paserCode first, and each
 * element of the "musicList" array is then filled into a MusicFile by reflection.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.MusicFile;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the alarm music list ("musicList"), or null when the reply is rejected.
 */
public class GetMusicFileListResp extends BaseResponse {
    public static final String MUSIC_LIST = "musicList";

    @Override
    public Object paser(String reponse) throws VideoGoNetSDKException, JSONException {
        // A rejected code stops here, before the text is parsed again as a JSONObject.
        if (!paserCode(reponse)) {
            return null;
        }
        List<MusicFile> files = new ArrayList<MusicFile>();
        // optJSONArray gives null for a missing or non-array "musicList", and the loop condition
        // then yields an empty list rather than null.
        JSONArray array = new JSONObject(reponse).optJSONArray(MUSIC_LIST);
        for (int i = 0; array != null && i < array.length(); i++) {
            MusicFile file = new MusicFile();
            // getJSONObject throws JSONException if an element is not an object, so one bad
            // element fails the whole page.
            ReflectionUtils.convJSONToObject(array.getJSONObject(i), file);
            files.add(file);
        }
        return files;
    }
}
