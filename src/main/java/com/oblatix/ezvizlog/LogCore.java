/*
 * Collects analytics events from the app and its activity lifecycle, stores them in a local
 * database and uploads them on a timer. init builds the instance and hands it to HttpHelper. start
 * must then be called to log the startup event, begin the CoreHandler timer and register the
 * connectivity receiver. Each log and group method checks OblatixLog.enable and the LogOptions
 * filters, then does its database work on a shared thread pool, passing each event through
 * insertCommonParams before it is stored or sent. CoreHandler reads the stored rows on its own
 * single thread, submits them, and deletes them once the server answers with an accepted or
 * rejected status.
 */
package com.oblatix.ezvizlog;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogCore implements Application.ActivityLifecycleCallbacks {

    /**
     * Drives the periodic upload. Each message hands one upload pass to a single-thread executor,
     * so passes never overlap, then queues the next message. The implicit no-arg Handler
     * constructor binds it to the Looper of the thread that builds LogCore, so that thread must
     * have one.
     */
    public static class CoreHandler extends Handler {
        public Executor mExecutor;
        public LogCore logCore;

        private CoreHandler(LogCore logCore) {
            this.logCore = logCore;
            mExecutor = Executors.newSingleThreadExecutor();
        }

        @Override
        public void handleMessage(Message msg) {
            // When logging is disabled no pass runs, but the timer still re-arms, so uploads
            // resume on the first tick after enable turns true.
            if (OblatixLog.enable) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // With no network the rows stay in the database for a later tick.
                        if (!Utils.isNetworkAvailable(logCore.mContext)) {
                            return;
                        }
                        try {
                            DbHelper.DbSession dbSession = new DbHelper.DbSession(logCore.mContext,
                                    logCore.mOptions.dbNamePrefix);
                            try {
                                List<DbHelper.EventModel> events = dbSession.selectAll();
                                int retCode;
                                if (events.size() > 0) {
                                    List<String> jsons = new ArrayList<>();
                                    Iterator<DbHelper.EventModel> it = events.listIterator();
                                    while (it.hasNext()) {
                                        DbHelper.EventModel event = it.next();
                                        // Rows written by group hold a JSON array of event
                                        // strings, and each element is sent as its own entry. A
                                        // group of three events therefore adds three strings to
                                        // jsons.
                                        if ("group".equals(event.systemName)) {
                                            JSONArray array = new JSONArray(event.content);
                                            for (int i = 0; i < array.length(); i++) {
                                                jsons.add(array.getString(i));
                                            }
                                        } else {
                                            jsons.add(event.content);
                                        }
                                    }

                                    retCode = HttpHelper.submit(jsons);
                                    // 2xx statuses (for example 204 / 100 == 2), 400 and 403 all
                                    // delete exactly the rows just read, so rejected rows are not
                                    // resent. Any other status leaves the rows for the next tick.
                                    if (retCode / 100 == 2 || retCode == 400 || retCode
                                            == 403) {
                                        dbSession.detele(events);
                                    } else if (retCode == 503) {
                                        // server unavailable: postpone the next upload
                                        CoreHandler.this.removeCallbacksAndMessages(null);
                                        CoreHandler.this.sendEmptyMessageDelayed(0, 300000L);
                                    }
                                }
                            } finally {
                                // release runs even when parsing or submit throws; the outer catch
                                // then only logs the exception.
                                dbSession.release();
                            }
                        } catch (Exception e) {
                            LogHelper.w(e);
                        }
                    }
                });
            }
            // Re-arms the timer on every message. timerInterval is at least 60000 ms because
            // LogOptions clamps it.
            this.sendEmptyMessageDelayed(0, logCore.mOptions.timerInterval);
        }
    }

    /**
     * Copied into an event's appId field when the event has none; changed through setAppId.
     */
    public String appId = "";
    public Context mContext;
    /**
     * Shared pool for all event writes, sized min(5, cores): 8 cores give 5 threads and 2 cores
     * give 2. Writes from separate calls can therefore run concurrently and finish in any order.
     */
    public Executor mExecutor;

    public CoreHandler mHandler;
    public LogOptions mOptions;
    /**
     * Set by login and cleared by logout. mUserId fills uid in insertCommonParams, and mSessionId
     * is passed to system events.
     */
    public String mUserId;
    public String mSessionId;
    public String mDeviceId;
    /**
     * A fresh random UUID per LogCore instance, used as lid for events that carry none.
     */
    public String mLifecycleId;

    /**
     * Counts started minus stopped activities. The transitions from 0 to 1 and from 1 to 0 mark
     * foreground and background.
     */
    public AtomicInteger mActivePageCount = new AtomicInteger();
    /**
     * Resume timestamps keyed by activity local class name, consumed on pause to compute stay
     * time.
     */
    public Map<String, Long> mPageResumedTime = new HashMap<>();

    public LogCore(Application application, String deviceId, LogOptions options) {
        application.registerActivityLifecycleCallbacks(this);
        mExecutor = Executors.newFixedThreadPool(Math.min(5, Runtime
                .getRuntime().availableProcessors()));
        mHandler = new CoreHandler(this);
        mContext = application;
        mOptions = options;
        mDeviceId = deviceId;
        mLifecycleId = UUID.randomUUID().toString();
    }

    public Context getContext() {
        return mContext;
    }

    public String getLifecycleId() {
        return mLifecycleId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // getAndIncrement returns the count before the increment, so only the first started
        // activity logs app_wakeup.
        if (mActivePageCount.getAndIncrement() == 0) {
            logSystem("app_wakeup");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Action 1 is logged on resume. The timestamp stored next is read back on pause.
        logPageAction(activity.getLocalClassName(), 1);
        mPageResumedTime.put(activity.getLocalClassName(), System.currentTimeMillis());
        LogHelper.d("onActivityResumed " + activity.getLocalClassName() + ", size " + mPageResumedTime.size());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // remove both reads and clears the entry. No entry means no matching resume was seen, so
        // no pause event is logged. Two live instances of the same activity class share one key.
        Long inTime = mPageResumedTime.remove(activity.getLocalClassName());
        if (inTime == null) {
            return;
        }
        long stayTime = System.currentTimeMillis() - inTime;
        LogHelper.d("onActivityPaused " + activity.getLocalClassName() + ", stayTime " + stayTime + ", size " + mPageResumedTime.size());
        // Math.max keeps stay time non-negative if the wall clock moved backward. Resumed at 10000
        // and paused at 15000, the page logs action 2 with 5000.
        logPageAction(activity.getLocalClassName(), 2, Math.max(stayTime, 0));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // decrementAndGet returns the new count, so app_background fires when the last started
        // activity stops.
        if (mActivePageCount.decrementAndGet() == 0) {
            logSystem("app_background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Rate limit per systemName. With a positive interval, the event passes only when strictly
     * more than that many ms have passed since the stored last report time. For interval 60000,
     * last 100000 and time 160000 the gap is exactly 60000, so the event is dropped; at 160001 it
     * passes. A zero or unset interval always passes.
     */
    private boolean checkReportTime(DbHelper.DbSession dbSession, String systemName, long time) {
        long reportInterval = mOptions.getReportInterval(systemName);
        if (reportInterval > 0) {
            long lastTime = dbSession.selectLastReportTime(systemName);
            return time - lastTime > reportInterval;
        }
        return true;
    }

    private JSONObject insertCommonParams(String eventJson) throws JSONException {
        return insertCommonParams(new JSONObject(eventJson));
    }

    /**
     * Adds the shared fields to the event in place and returns the same object. g_uuid, g_db and
     * g_patch are always overwritten. The rest are filled only when absent or empty, except
     * clientType, which is replaced when it is zero or negative.
     */
    private JSONObject insertCommonParams(JSONObject jsonObject) throws JSONException {
        jsonObject.put("g_uuid", UUID.randomUUID().toString());
        if (!jsonObject.has("lt")) {
            jsonObject.put("lt", System.currentTimeMillis());
        }
        if (TextUtils.isEmpty(jsonObject.optString("lid"))) {
            jsonObject.put("lid", mLifecycleId);
        }
        if (TextUtils.isEmpty(jsonObject.optString("uid"))) {
            // After logout mUserId is null, and org.json's put with a null value removes the key,
            // so such events carry no uid.
            jsonObject.put("uid", mUserId);
        }
        if (jsonObject.optInt("clientType", 0) <= 0) {
            jsonObject.put("clientType", OblatixLog.getClientType());
        }
        if (!jsonObject.has("osVer")) {
            jsonObject.put("osVer", "Android " + Build.VERSION.RELEASE);
        }
        if (!jsonObject.has("clientVer")) {
            jsonObject.put("clientVer", Utils.getVersionName(OblatixLog.getContext()));
        }
        // Adds the prefix once: "login" becomes "iot_login", while "iot_login" is left as is.
        // Callers read the name for filtering and storage before this runs, so those steps use the
        // unprefixed value.
        if (jsonObject.has("systemName") && !jsonObject.getString("systemName")
                .startsWith("iot_")) {
            jsonObject.put("systemName", "iot_" + jsonObject.getString("systemName"));
        }
        if (!jsonObject.has("appId")) {
            jsonObject.put("appId", appId);
        }
        // g_db records which database the event was written to, or "main" when no prefix is set.
        if (!TextUtils.isEmpty(mOptions.dbNamePrefix)){
            jsonObject.put("g_db", mOptions.dbNamePrefix);
        } else {
            jsonObject.put("g_db", "main");
        }
        if (!TextUtils.isEmpty(mOptions.patchVersion)) {
            jsonObject.put("g_patch", mOptions.patchVersion);
        } else {
            jsonObject.put("g_patch", "");
        }

        return jsonObject;
    }

    /**
     * isHC selects the event class. Both classes are built with the device id and whatever
     * mSessionId holds at this moment.
     */
    private void logSystem(String event) {
        if (this.mOptions.isHC) {
            log(new HCSystemEvent(mContext, this.mOptions.clientType, event, mDeviceId,
                    mSessionId));
        } else {
            log(new SystemEvent(mContext, event, mDeviceId, mSessionId));
        }
    }

    private void logPageAction(String page, int action) {
        // Activities whose local class name contains EZReactBizActivity are never logged, on
        // resume or on pause.
        if (page != null && page.contains("EZReactBizActivity")) {
            return;
        }
        log(new PageActionEvent(page, action));
    }

    private void logPageAction(String page, int action, long stayTime) {
        if (page != null && page.contains("EZReactBizActivity")) {
            return;
        }
        log(new PageActionEvent(page, action, stayTime));
    }

    /**
     * Each call registers a new CoreReceiver on the application context; nothing here unregisters
     * it.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        mContext.registerReceiver(new CoreReceiver(), intentFilter);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The instance is created first because HttpHelper.init receives it. Callers still need to
     * call start.
     */
    public static LogCore init(Application context, String deviceId, LogOptions options) {
        LogCore logCore = new LogCore(context, deviceId, options);
        HttpHelper.init(context, logCore);
        return logCore;
    }

    /**
     * The ids are set before logging, so the user_login event is built with them.
     */
    public void login(String userId, String sessionId) {
        this.mUserId = userId;
        this.mSessionId = sessionId;

        logSystem("user_login");
    }

    /**
     * The event is logged before the ids are cleared, so user_logout still carries the user being
     * logged out.
     */
    public void logout() {
        logSystem("user_logout");

        this.mUserId = null;
        this.mSessionId = null;
    }

    /**
     * Queues an immediate tick, so the first upload pass runs now rather than after timerInterval.
     * A second call adds another receiver and another self-renewing tick chain, which doubles the
     * net_switch events and the upload passes.
     */
    public void start() {
        logSystem("app_startup");
        mHandler.sendEmptyMessage(0);
        registerReceiver();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext, mOptions
                            .dbNamePrefix);
                    try {
                        // Runs off the caller's thread; any failure is only logged.
                        dbSession.clearDirty();
                    } finally {
                        dbSession.release();
                    }
                } catch (Exception e) {
                    LogHelper.w(e);
                }
            }
        });
    }

    public void setOptions(LogOptions options) {
        this.mOptions = options;
    }


    /**
     * Stores the events as one database row named "group", which the upload pass expands back into
     * separate entries. Each event must be non-null, reportable and past its report interval. An
     * event's time is its own getTime for a CommonEvent and the current time otherwise.
     */
    public void group(final BaseEvent[] events) {
        if (OblatixLog.enable && events != null) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext,
                                mOptions.dbNamePrefix);
                        try {
                            dbSession.beginTransaction();

                            List<String> eventJsons = new ArrayList<>();
                            for (BaseEvent event : events) {
                                // a missing or filtered event discards the whole group
                                if (event == null) {
                                    return;
                                }
                                long time = event instanceof CommonEvent ? ((CommonEvent) event)
                                        .getTime() : System.currentTimeMillis();
                                if (!mOptions.reportable(event.getSystemName())
                                        || !checkReportTime(dbSession, event.getSystemName(), time)) {
                                    return;
                                }
                                eventJsons.add(insertCommonParams(event.toJson()).toString());
                            }

                            // commit is reached only when every event passed and toGroupJson
                            // returned non-null. An early return or an exception goes straight to
                            // endTransaction without it.
                            String groupJson = Utils.toGroupJson(eventJsons);
                            if (groupJson != null) {
                                long id = dbSession.insert("group", groupJson);
                                LogHelper.d("log > id=" + id + " | type= Group");
                                dbSession.commit();
                            }
                        } finally {
                            dbSession.endTransaction();
                            dbSession.release();
                        }
                    } catch (Exception e) {
                        LogHelper.w(e);
                    }
                }
            });
        }
    }


    /**
     * Takes raw JSON strings instead of event objects. Each string must parse and contain
     * systemName: getString throws when the key is missing, and that exception ends the group
     * through the outer catch. The interval check uses the current time for each string.
     */
    public void group(final String[] groups) {
        if (OblatixLog.enable && groups != null) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext,
                                mOptions.dbNamePrefix);
                        try {
                            dbSession.beginTransaction();

                            List<String> events = new ArrayList<>();
                            for (String event : groups) {
                                LogHelper.d("group goto > json=" + event);
                                // a missing or filtered event discards the whole group
                                if (TextUtils.isEmpty(event)) {
                                    return;
                                }
                                JSONObject jsonObject = new JSONObject(event);
                                String systemName = jsonObject.getString("systemName");
                                if (TextUtils.isEmpty(systemName) || !mOptions.reportable(systemName)
                                        || !checkReportTime(dbSession, systemName, System
                                        .currentTimeMillis())) {
                                    return;
                                }
                                insertCommonParams(jsonObject);
                                events.add(jsonObject.toString());
                            }

                            String groupJson = Utils.toGroupJson(events);
                            if (groupJson != null) {
                                long id = dbSession.insert("group", groupJson);
                                LogHelper.d("log > id=" + id + " | type= Group");
                                dbSession.commit();
                            }
                        } finally {
                            dbSession.endTransaction();
                            dbSession.release();
                        }
                    } catch (Exception e) {
                        LogHelper.w(e);
                    }
                }
            });
        }
    }

    /**
     * reportable is checked on the caller's thread and the report interval on the pool thread.
     * Content entries are added after systemName, so an entry with that key replaces it in the
     * JSON, while storage and the interval check still use the parameter.
     */
    public void log(String systemName, Map<String, String> content, LogType type) {
        if (OblatixLog.enable && !TextUtils.isEmpty(systemName)) {
            if (this.mOptions.reportable(systemName)) {
                this.mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext,
                                    mOptions.dbNamePrefix);
                            try {
                                if (!checkReportTime(dbSession, systemName, System.currentTimeMillis())) {
                                    return;
                                }

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("systemName", systemName);
                                if (content != null) {
                                    for (Map.Entry<String, String> e : content.entrySet()) {
                                        jsonObject.put(e.getKey(), e.getValue());
                                    }
                                }
                                String contentParam = insertCommonParams(jsonObject).toString();
                                // INSTANT tries one immediate submit. Any status other than 2xx,
                                // 400 or 403, or an exception from submit, falls through to
                                // insert, so the timer pass uploads the event later. Only the
                                // instant path calls updateLastReportTime here.
                                if (type == LogType.INSTANT) {
                                    try {
                                        int retCode = HttpHelper.submit(Collections.singletonList(contentParam), systemName);
                                        // accepted or rejected by the server: do not store the event
                                        if (retCode / 100 == 2 || retCode == 400 || retCode
                                                == 403) {
                                            dbSession.updateLastReportTime(systemName, System.currentTimeMillis());
                                            return;
                                        }
                                    } catch (Exception e) {
                                        LogHelper.w(e);
                                    }
                                }

                                long id = dbSession.insert(systemName, contentParam);
                                LogHelper.d("log > id=" + id + " | type=" + type.name());
                            } finally {
                                dbSession.release();
                            }
                        } catch (Exception e) {
                            LogHelper.w(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Lifecycle and system events always use NORMAL, so they wait for the timer upload.
     */
    private void log(BaseEvent event) {
        log(event, LogType.NORMAL);
    }

    /**
     * For a CommonEvent the rate limit uses the event's own time. The debug line prints
     * event.getId() rather than the row id that insert returns.
     */
    public void log(final BaseEvent event, final LogType type) {
        if (OblatixLog.enable && event != null) {
            if (mOptions.reportable(event.getSystemName())) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext,
                                    mOptions.dbNamePrefix);
                            try {
                                long time = event instanceof CommonEvent ? ((CommonEvent) event)
                                        .getTime() : System.currentTimeMillis();
                                if (!checkReportTime(dbSession, event.getSystemName(), time)) {
                                    return;
                                }
                                JSONObject jsonObject = insertCommonParams(event.toJson());
                                if (type == LogType.INSTANT) {
                                    try {
                                        int retCode = HttpHelper.submit(Collections.singletonList
                                                        (jsonObject.toString()),
                                                event.getSystemName());
                                        // accepted or rejected by the server: do not store the event
                                        if (retCode / 100 == 2 || retCode == 400 || retCode
                                                == 403) {
                                            dbSession.updateLastReportTime(event.getSystemName(),
                                                    System.currentTimeMillis());
                                            return;
                                        }
                                    } catch (Exception e) {
                                        LogHelper.w(e);
                                    }
                                }
                                dbSession.insert(event.getSystemName(), jsonObject.toString());
                                LogHelper.d("log > id=" + event.getId() + " | type=" + type.name());
                            } finally {
                                dbSession.release();
                            }
                        } catch (Exception e) {
                            LogHelper.w(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * Processes each JSON string on its own inside one transaction. Empty strings, unreportable
     * names and rate-limited names are skipped without aborting. A string that fails to parse or
     * lacks systemName throws, and the commit is skipped for the whole batch.
     */
    public void log(final String[] logJsonList, final LogType type) {
        if (OblatixLog.enable && logJsonList != null) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext,
                                mOptions.dbNamePrefix);
                        try {
                            dbSession.beginTransaction();

                            for (String logJson : logJsonList) {
                                LogHelper.d("log goto > json=" + logJson);
                                if (TextUtils.isEmpty(logJson)) {
                                    continue;
                                }
                                JSONObject jsonObject = new JSONObject(logJson);
                                String systemName = jsonObject.getString("systemName");
                                if (!TextUtils.isEmpty(systemName) && mOptions.reportable(systemName)
                                        && checkReportTime(dbSession, systemName, System
                                        .currentTimeMillis())) {
                                    String content = insertCommonParams(jsonObject).toString();
                                    // Instant submits happen inside the open transaction, one
                                    // request per string, so a batch of n instant strings makes up
                                    // to n network calls before commit.
                                    if (type == LogType.INSTANT) {
                                        try {
                                            int retCode = HttpHelper.submit(Collections
                                                            .singletonList(content),
                                                    systemName);
                                            // accepted or rejected by the server: do not store the event
                                            if (retCode / 100 == 2 || retCode == 400 || retCode
                                                    == 403) {
                                                dbSession.updateLastReportTime(systemName,
                                                        System.currentTimeMillis());
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            LogHelper.w(e);
                                        }
                                    }
                                    long id = dbSession.insert(systemName, content);
                                    LogHelper.d("log > id=" + id + " | type= Multi");
                                }
                            }
                            dbSession.commit();
                        } finally {
                            dbSession.endTransaction();
                            dbSession.release();
                        }
                    } catch (Exception e) {
                        LogHelper.w(e);
                    }

                }
            });
        }
    }

    /**
     * Batch variant for event objects with no INSTANT path. Null, unreportable and rate-limited
     * events are skipped, and the rest are committed together.
     */
    public void log(final BaseEvent[] eventArray) {
        if (OblatixLog.enable && eventArray != null) {
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DbHelper.DbSession dbSession = new DbHelper.DbSession(mContext,
                                mOptions.dbNamePrefix);
                        try {
                            dbSession.beginTransaction();

                            for (BaseEvent event : eventArray) {
                                if (event != null && mOptions.reportable(event.getSystemName())) {
                                    long time = event instanceof CommonEvent ? ((CommonEvent) event)
                                            .getTime() : System.currentTimeMillis();
                                    if (!checkReportTime(dbSession, event.getSystemName(), time)) {
                                        continue;
                                    }
                                    JSONObject jsonObject = insertCommonParams(event.toJson());
                                    dbSession.insert(event.getSystemName(), jsonObject
                                            .toString());
                                    LogHelper.d("log > id=" + event.getId() + " | type= Multi");
                                }
                            }

                            dbSession.commit();
                        } finally {
                            dbSession.endTransaction();
                            dbSession.release();
                        }
                    } catch (Exception e) {
                        LogHelper.w(e);
                    }

                }
            });
        }
    }

    /**
     * Non-static so it can call the enclosing LogCore's logSystem. Each connectivity broadcast it
     * receives logs one net_switch event.
     */
    public class CoreReceiver extends BroadcastReceiver {
        private CoreReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                logSystem("net_switch");
            }
        }
    }
}
