/*
 * Parses an alarm-music reply into a MusicFile. After paserCode accepts the response, the music
 * object is mapped onto a new MusicFile; a rejected code gives null.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.MusicFile;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAlarmMusicResp extends BaseResponse {
    public static final String MUSIC = "music";

    @Override
    public MusicFile paser(String response) throws VideoGoNetSDKException, JSONException {
        if (paserCode(response)) {
            JSONObject responseJO = new JSONObject(response);
            MusicFile file = new MusicFile();
            // A missing or non-object music field throws JSONException here. It is caught, and the
            // file is still returned, with musicId set to an empty string.
            try {
                JSONObject musicJO = responseJO.getJSONObject(MUSIC);
                ReflectionUtils.convJSONToObject(musicJO, file);
            } catch (JSONException e) {
                file.setMusicId("");
            }
            return file;
        }
        return null;
    }

}
