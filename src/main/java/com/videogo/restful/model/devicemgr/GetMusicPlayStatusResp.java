/*
 * Parses a music-play-status reply. When paserCode accepts it, the music object is mapped onto a
 * new MusicPlayStatus. The result is null if the code is rejected or if music is absent.
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.ReflectionUtils;
import com.videogo.restful.bean.resp.MusicPlayStatus;
import com.videogo.restful.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMusicPlayStatusResp extends BaseResponse {
    public static final String MUSIC = "music";

    @Override
    public MusicPlayStatus paser(String response) throws VideoGoNetSDKException,
            JSONException {
        if (paserCode(response)) {
            JSONObject responseJO = new JSONObject(response);
            // optJSONObject returns null for a missing or non-object field, so no exception is
            // thrown here and the method gives null.
            JSONObject musicJO = responseJO.optJSONObject(MUSIC);
            MusicPlayStatus musicPlayStatus = null;
            if(musicJO != null){
                musicPlayStatus = new MusicPlayStatus();
                ReflectionUtils.convJSONToObject(musicJO,musicPlayStatus);
            }
            return musicPlayStatus;
        }
        return null;
    }

}
