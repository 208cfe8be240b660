/*
 * Tracks which server notices are unread. A background task fetches a JSON document, keeps the
 * object under the requested key in mServerData, and posts a WebNotifyEvent. isNotifyShow compares
 * that server version with the version saved by setNotifyRead, so a notice shows until it is
 * marked read or its server version rises. mTask allows only one request at a time.
 */
package com.videogo.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.common.HikAsyncTask;
import com.videogo.constant.UrlManager;
import com.videogo.eventbus.videogosdkevent.WebNotifyEvent;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NotifyCtrl {
    public static final String TAG = NotifyCtrl.class.getSimpleName();

    public static final String NOTIFY_PREFERENCES = "NotifyPreferences";

    public SharedPreferences mPreferences;

    public static final String NOTIFY_KEY = "oblatix";

    public UrlManager mUrlManager;

    /**
     * Synchronized because the background task writes it while the main thread reads it.
     */
    public Map<String, JSONObject> mServerData = Collections.synchronizedMap(new HashMap<String, JSONObject>());

    public static NotifyCtrl mInstance = null;

    public RequestNotifyTask mTask;

    public Context mContext;

    /**
     * Lazily creates one shared instance that keeps only the application context.
     */
    public static NotifyCtrl getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotifyCtrl(context);
        }
        return mInstance;
    }

    public NotifyCtrl(Context context) {
        mContext = context.getApplicationContext();
        mUrlManager = UrlManager.getInstance();
        mPreferences = context.getSharedPreferences(NOTIFY_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Example: stored 3, server 5, status 1 gives true; once setNotifyRead stores 5 it gives
     * false. A key never fetched reads as version 0 and status 0, so false.
     */
    public boolean isNotifyShow(String key) {
        long versionLocal = mPreferences.getLong(key, 0);
        JSONObject json = mServerData.get(key);
        long versionServer = 0;
        int status = 0;
        if (json != null) {
            versionServer = json.optLong("version");
            status = json.optInt("status");
        }
        if (versionServer > versionLocal && status == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 请求后台
     */
    public void requestNotify(String param) {
        requestNotify(param, null);
    }

    /**
     * 记录已读的版本号
     */
    public void setNotifyRead(String key) {
        // Does nothing for a key with no fetched data, so marking read before a fetch completes
        // has no effect.
        JSONObject json = mServerData.get(key);
        if (json != null) {
            long versionServer = json.optLong("version");
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putLong(key, versionServer);
            editor.apply();
        }
    }

    public interface RequestCallback {
        void onResult();
    }

    public class RequestNotifyTask extends HikAsyncTask<String, Void, Boolean> {
        public String mParam;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Set here and cleared in onPostExecute, marking a request in flight for
            // requestNotify.
            mTask = this;
        }

        @Override
        public Boolean doInBackground(String... param) {
            mParam = param[0];
            try {
                URL reqAddr = new URL(mUrlManager.getUrl(UrlManager.URL_DISCOVERY)+
                        "/news/api/notify.html?token=oblatix-app_notify");
                HttpURLConnection httpUrlConnection = (HttpURLConnection) reqAddr.openConnection();
                InputStream is = httpUrlConnection.getInputStream();
                String result = CommonUtils.inputStreamToString(is);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonData = new JSONObject(result);
                    // Only the object under the requested key is kept; if the response lacks it,
                    // null is stored, isNotifyShow returns false, and the task still reports
                    // success.
                    mServerData.put(mParam, jsonData.optJSONObject(mParam));
                    return true;
                }
            } catch (Exception e) {
                LogUtil.errorLog(TAG, e.getMessage(), e);
            }

            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mTask = null;
            // A failed fetch posts no event.
            if (result) {
                EventBus.getDefault().post(new WebNotifyEvent(mParam));
            }
        }
    }

    /**
     * @param callback 非空时在请求结束后回调调用者
     */
    public void requestNotify(String param, final RequestCallback callback) {
        // A call made while a request is running is dropped along with its callback; a started
        // request's callback runs after success or failure.
        if (mTask == null) {
            RequestNotifyTask task = new RequestNotifyTask() {
                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    if (callback != null) {
                        callback.onResult();
                    }
                }
            };
            task.execute(param);
        }
    }
}
