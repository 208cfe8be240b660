/*
 * Turns the raw picture paths carried in a push into download URLs and stores them on the alarm's
 * AlarmMessage. Each path is rewritten according to its form. A "/p/" path gets the name and the
 * current session id appended, and a "/c/" path becomes a cloud download request on the host
 * before "/c/". getAlarmPicUrlFromPush handles the main picture and also sets the encryption and
 * video flags. getAlarmPicUrlGroupFromPush converts a ';'-separated list placed after the picture
 * URL already stored, so running it after the single-URL call puts the converted main picture
 * first.
 */
package com.videogo.alarm;

import android.text.TextUtils;

import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlarmPicUrlManager {
    public static final String TAG = "AlarmPicUrlManager";

    /**
     * This value is URL-encoded and placed before the session id in the session parameter of cloud
     * download URLs.
     */
    public static final String URL_ENCODE_PREFIX = "hik$shipin7#1#USK#";

    public static void getAlarmPicUrlFromPush(String name, String picurl, AlarmLogInfoEx alarmLogInfoEx) {
        if(TextUtils.isEmpty(picurl)) {
            return;
        }

        LogUtil.infoLog(TAG,picurl);
        String session = VideoGoNetSDK.getInstance().getSessionID();

        boolean pwdEncyClound = false;

        int EncryLen = 2;
        String url = null;
        // A trailing "_e" marks an encrypted picture: it is cut off and the flag is set, so
        // "host/p/abc_e" becomes "host/p/abc". The length check leaves a bare "_e" untouched.
        if (picurl.length() > EncryLen && picurl.endsWith("_e")) {
            picurl = picurl.substring(0, picurl.length() - EncryLen);
            pwdEncyClound = true;
        }

        if (picurl.contains("/p/")) {
            if(picurl.contains("://")){
                url = picurl + "_" + name + "_" + session;
            }
            else {
                url = "http://" + picurl + "_" + name + "_" + session;
            }
        }
        else {
            String prefix = null;
            String key = null;

            int pos = picurl.indexOf("/c/");
            // pos > 1 requires at least two characters before "/c/". For "ab/c/xyz" the prefix is
            // "ab" and the key is "xyz".
            if (pos > 1) {
                prefix = picurl.substring(0, pos);
                key = picurl.substring(pos + 3);
            }
            if (prefix != null && key != null) {
                try {
                    url = URLEncoder.encode(URL_ENCODE_PREFIX, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The session parameter is the encoded URL_ENCODE_PREFIX followed directly by the
                // raw session id. https is added only when no scheme is present.
                url = prefix + "/api/cloud?method=susdownload&sus=" + key + "_" + name + "_" + session + "&session="
                        + url + session;

                if(!url.contains("://")){
                    url = "https://"+url;
                }
            }
        }

        // url stays null when the path matches neither form. The original path is then kept, and
        // its own isEncrypted=1 parameter can still set the encryption flag.
        if(url == null)
        {
            if(picurl.contains("isEncrypted=1"))
            {
                pwdEncyClound = true;
            }
        }
        else
        {
            picurl = url;
        }

        //区分为 视频图片
        if(alarmLogInfoEx.getAlarmVideoFlag() == 1){
            picurl = picurl+(picurl.contains("?") ? "&":"?") + "isDevVideo=1";
        }

        alarmLogInfoEx.getAlarmMessage().setPicUrl(picurl);
        // Overwrites any earlier encryption flag, including setting it back to 0.
        alarmLogInfoEx.setAlarmIsEncyption(pwdEncyClound);
        // the session id is masked so it does not end up in the log
        String loggedUrl = TextUtils.isEmpty(session) ? picurl : picurl.replace(session, "***");
        LogUtil.infoLog(TAG, "AlarmPicUrl=" + loggedUrl);
    }

    public static void getAlarmPicUrlGroupFromPush(String name, String urlGroup, AlarmLogInfoEx alarmLogInfoEx) {
        if(TextUtils.isEmpty(urlGroup)) {
            return;
        }

        LogUtil.infoLog(TAG,urlGroup);
        String tmpUrlGroup[] = urlGroup.split(";");
        String url = null;
        // Slot 0 holds the picture URL already on the message, so the list has one more entry than
        // the split.
        String resultUrlGroup[] = new String[tmpUrlGroup.length + 1];
        String picurl = alarmLogInfoEx.getAlarmMessage().getPicUrl();
        resultUrlGroup[0] = picurl;
        String session = VideoGoNetSDK.getInstance().getSessionID();

        for (int i = 0; i < tmpUrlGroup.length; i++) {
            String picurlInfo = tmpUrlGroup[i];
            int EncryLen = 2;
            // Unlike the single-URL method, this removes the "_e" suffix without recording
            // encryption. Entries that match neither form are kept unchanged, and no isDevVideo
            // marker is added.
            if (picurlInfo.length() > EncryLen && picurlInfo.endsWith("_e")) {
                picurlInfo = picurlInfo.substring(0, picurlInfo.length() - EncryLen);
            }

            url = picurlInfo;
            if (picurlInfo.contains("/p/")) {
                if(picurlInfo.contains("://")){
                    url = picurlInfo + "_" + name + "_" + session;
                }
                else {
                    url = "http://" + picurlInfo + "_" + name + "_" + session;
                }
            }
            else {
                String prefix = null;
                String key = null;

                int pos = picurlInfo.indexOf("/c/");
                if (pos > 1) {
                    prefix = picurlInfo.substring(0, pos);
                    key = picurlInfo.substring(pos + 3);
                }
                if (prefix != null && key != null) {
                    String UrlEncryValue = null;
                    try {
                        UrlEncryValue = URLEncoder.encode(URL_ENCODE_PREFIX, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    url = prefix + "/api/cloud?method=susdownload&sus=" + key + "_" + name + "_" + session + "&session="
                            + UrlEncryValue + session;

                    if(!url.contains("://")){
                        url = "https://"+url;
                    }
                }


            }
            resultUrlGroup[i + 1] = url;
        }

        StringBuilder Builder = new StringBuilder();
        if (resultUrlGroup.length > 0) {
            for (int i = 0; i < resultUrlGroup.length; i++) {
                Builder.append(resultUrlGroup[i]);
                if (i < resultUrlGroup.length - 1) {
                    Builder.append(",");
                }
            }
        }
        // Stored joined with commas, although the input was split on semicolons.
        alarmLogInfoEx.getAlarmMessage().setPicUrlGroup(Builder.toString());
    }
}
