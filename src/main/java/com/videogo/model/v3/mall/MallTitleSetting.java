/*
 * Loads title-bar button settings from the mall_title asset as JSON into a MallTitleSetting, whose
 * data map links a string key to a Title holding left and right Button arrays.
 */
package com.videogo.model.v3.mall;

import android.content.Context;

import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;

public class MallTitleSetting {


    public static MallTitleSetting initialize(Context context) {
        Reader reader = null;
        try {
            // An IOException from opening or reading the asset is logged under TAG and turns into
            // a null result, so callers must check for null.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("mall_title")));
            return JsonUtils.fromJson(reader, MallTitleSetting.class);
        } catch (IOException e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
            return null;
        } finally {
            // The reader is closed on every path, and a failure while closing is ignored so it
            // cannot replace the result.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static final String TAG = "MallTitleSetting";

    public int version;
    public Map<String, Title> data;

    public static class Title {
        public Button[] left;
        public Button[] right;
    }

    public static class Button {
        public String name;
        public String icon;
        public String func;
        public String stats_id;
    }
}
