/*
 * Keeps three lists of React bundles (shipped in the assets, downloaded, trial), reads each
 * folder's list file into a map keyed by bundle name, and merges them into bundleInfoMap, the one
 * copy per name that getBundlePath and loadBizModule use. loadBundleLists, or the first
 * getBundleInfo, fills the maps. After that, download and a failed load of a downloaded copy
 * change the work or trial map, rewrite its list file and choose the copies again, all under the
 * class lock. A main-thread Handler repeats checkBundleInfo, which posts the versions in use to
 * the update server on a single-thread executor and downloads any newer bundles. addLog keeps a
 * timestamped history per name next to Logcat.
 */
package com.videogo.ezhybridnativesdk.nativemodules;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Knows which React bundles the app has and which copy of each one is used: the one shipped in
 * the assets (from 0), a downloaded one (from 1) or a trial one (from 2). See {@link #chooseBundle}.
 * It checks the update server for newer bundles and loads business bundles into a running React
 * context.
 */
public class BundleManager {

    /**
     * Logcat tag, and also the addLog key for messages that belong to no bundle (check failures,
     * unreadable lists).
     */
    public static final String TAG = "BundleManager";

    /** The bundle that every page starts with; the business bundles are loaded on top of it. */
    public static final String BASE_BUNDLE_NAME = "base";

    /** A downloaded bundle that failed to load this often is passed over for the shipped one. */
    public static final int MAX_ERR_COUNT = 3;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, so 30 minutes pass between one scheduled check and the next.
     */
    public static final long CHECK_INTERVAL = 30 * 60 * 1000L;

    /**
     * SharedPreferences file that holds one boolean hide flag per bundle name, read by getBizHide
     * and written by setBizHide.
     */
    public static final String HIDE_PREFERENCE_NAME = "ez_bundle_hide";

    /**
     * The entries are the same BundleInfo objects as in the three source maps, so changing
     * errCount or status on a chosen entry also changes the entry that writeList saves. The map
     * itself is replaced, not edited, each time chooseBundles runs.
     */
    public static Map<String, BundleInfo> bundleInfoMap = new LinkedHashMap<>();
    /**
     * Copy of each map kind per folder: entries get from 0 here, 1 in bundleWorkMap and 2 in
     * bundleTestMap, set by toMap or download.
     */
    public static Map<String, BundleInfo> bundleAssetsMap = new LinkedHashMap<>();
    /**
     * Only this map and bundleTestMap are written back to disk, by writeList.
     */
    public static Map<String, BundleInfo> bundleWorkMap = new LinkedHashMap<>();
    public static Map<String, BundleInfo> bundleTestMap = new LinkedHashMap<>();
    /**
     * Keyed by bundle name or TAG; each list holds its lines in the order addLog was called.
     */
    public static Map<String, List<String>> bundleLogsMap = new LinkedHashMap<>();

    /**
     * Stored statically and used later from background threads, so the application context is kept
     * when there is one.
     */
    public static Context sContext;
    public static ReactNativeHost sReactNativeHost;
    public static String sCheckUrl;
    /**
     * Set by the first loadBundleLists, even when every list is empty, so getBundleInfo does not
     * read the lists again.
     */
    public static boolean sLoaded;

    /**
     * Runs only the timer of the periodic check; the network work itself goes to sExecutor.
     */
    public static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so update checks and the downloads started by BundleModule run one at a time, in
     * the order they were submitted.
     */
    public static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    /**
     * Not null while a periodic check is scheduled; startCheckBundleInfo and stopCheckBundleInfo
     * use it to schedule at most one chain.
     */
    public static Runnable sCheckRunnable;

    /**
     * Main app: reads the bundle lists; checkUrl is a path under the host of the public params
     * (or a whole URL).
     */
    public static void initBundleInfo(Context context, String checkUrl) {
        // No ReactNativeHost is given and no periodic check starts; checkBundleInfo must be called
        // separately.
        initBundleInfo(context, null, checkUrl, false);
    }

    /**
     * Reads the bundle lists of the three folders and chooses one copy of each bundle. With
     * startCheck the periodic update check starts at once.
     */
    public static void initBundleInfo(Context context, ReactNativeHost host, String checkUrl, boolean startCheck) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sReactNativeHost = host;
        sCheckUrl = checkUrl;
        // The lists are read before any check starts, so the first request already reports the
        // versions in use.
        loadBundleLists(sContext);
        if (startCheck) {
            startCheckBundleInfo(sContext);
        }
    }

    /**
     * A list that is missing or cannot be parsed gives null, which toMap turns into an empty map,
     * so a folder without a list simply adds no copies.
     */
    public static synchronized void loadBundleLists(Context context) {
        BundlePathInterfaceDef path = EZReactContextManager.getBundlePath();
        bundleAssetsMap = toMap(readAssetsList(context, path.getAssetsDir() + "/" + BundlePathInterfaceDef.LIST_FILE), 0);
        bundleWorkMap = toMap(readFileList(new File(path.getWorkDir(context), BundlePathInterfaceDef.LIST_FILE)), 1);
        bundleTestMap = toMap(readFileList(new File(path.getTestDir(context), BundlePathInterfaceDef.LIST_FILE)), 2);
        bundleInfoMap = chooseBundles(bundleAssetsMap, bundleWorkMap, bundleTestMap);
        sLoaded = true;
        for (BundleInfo info : bundleInfoMap.values()) {
            addLog(info.name, "use " + info.version + " from " + BundleInfo.fromInfo(info.from));
        }
    }

    /**
     * Names are taken in the order assets, then work, then test. putAll keeps the first position
     * of a name already present. A name whose only copy is unusable is dropped: for example, only
     * a downloaded copy with errCount 3, and nothing shipped.
     */
    public static synchronized Map<String, BundleInfo> chooseBundles(Map<String, BundleInfo> assets,
                                                                     Map<String, BundleInfo> work,
                                                                     Map<String, BundleInfo> test) {
        Map<String, BundleInfo> names = new LinkedHashMap<>();
        names.putAll(assets);
        names.putAll(work);
        names.putAll(test);
        Map<String, BundleInfo> chosen = new LinkedHashMap<>();
        for (String name : names.keySet()) {
            BundleInfo info = chooseBundle(assets.get(name), work.get(name), test.get(name));
            if (info != null) {
                chosen.put(name, info);
            }
        }
        return chosen;
    }

    /**
     * A trial bundle is always used. Otherwise the downloaded copy is used when its version is at
     * least the shipped one's and it has not failed to load MAX_ERR_COUNT times; else the shipped
     * copy. Gives null when no usable copy exists.
     */
    public static BundleInfo chooseBundle(BundleInfo assets, BundleInfo work, BundleInfo test) {
        if (test != null) {
            return test;
        }
        // With MAX_ERR_COUNT 3, a downloaded copy with errCount 2 can still be chosen; at 3 it is
        // passed over.
        boolean workUsable = work != null && work.errCount < MAX_ERR_COUNT;
        if (!workUsable) {
            return assets;
        }
        // Equal versions favour the downloaded copy. For example, work "1.2.0" against assets
        // "1.2" compares as 0 because the missing part counts as "0", so work is used.
        if (assets == null || compareVersion(work.version, assets.version) >= 0) {
            return work;
        }
        return assets;
    }

    /**
     * Compares dotted versions part by part, numerically where both parts are numbers:
     * "1.10.0" is newer than "1.9.2". A null version is older than any other.
     */
    public static int compareVersion(String v1, String v2) {
        // TextUtils.equals is true when both are null, so two null versions compare as equal.
        if (TextUtils.equals(v1, v2)) {
            return 0;
        }
        if (v1 == null) {
            return -1;
        }
        if (v2 == null) {
            return 1;
        }
        String[] p1 = v1.split("\\.");
        String[] p2 = v2.split("\\.");
        // The shorter version is padded with "0" parts, so "1.2" and "1.2.0" are equal.
        for (int i = 0; i < Math.max(p1.length, p2.length); i++) {
            String a = i < p1.length ? p1[i] : "0";
            String b = i < p2.length ? p2[i] : "0";
            int c;
            try {
                // Numeric when both parts parse, so "10" beats "9". Otherwise it compares the
                // text: "2a" against "10" is positive because '2' sorts after '1'. Callers use
                // only the sign of the result.
                c = Long.compare(Long.parseLong(a), Long.parseLong(b));
            } catch (NumberFormatException e) {
                c = a.compareTo(b);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Gives the live map; a later chooseBundles puts a new map in the field, so a caller holding
     * this one keeps the older choice.
     */
    public static Map<String, BundleInfo> getBundleInfoMap() {
        return bundleInfoMap;
    }

    public static Map<String, BundleInfo> getBundlAssetsMap() {
        return bundleAssetsMap;
    }

    public static Map<String, List<String>> getBundleLogsMap() {
        return bundleLogsMap;
    }

    /**
     * The lists are loaded lazily on the first call. With a null context before any load, the
     * lookup runs on the initial empty map and gives null.
     */
    public static BundleInfo getBundleInfo(Context context, String biz) {
        if (!sLoaded && context != null) {
            loadBundleLists(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return biz == null ? null : bundleInfoMap.get(biz);
    }

    /**
     * The JS bundle that React starts from: a file path for a downloaded or trial copy,
     * "assets://..." for the shipped one, null when the app has no base bundle.
     */
    public static String getBaseBundleFile(Context context) {
        BundleInfo info = getBundleInfo(context, BASE_BUNDLE_NAME);
        if (info == null) {
            return null;
        }
        return getBundlePath(context, info);
    }

    public static String getBundlePath(Context context, BundleInfo info) {
        BundlePathInterfaceDef path = EZReactContextManager.getBundlePath();
        String folder = TextUtils.isEmpty(info.folderName) ? info.name : info.folderName;
        if (info.from == 0) {
            return "assets://" + path.getAssetsDir() + "/" + folder + "/" + info.fileName;
        }
        // Any from other than 0 or 1 resolves into the trial folder.
        File dir = info.from == 1 ? path.getWorkDir(context) : path.getTestDir(context);
        return new File(new File(dir, folder), info.fileName).getAbsolutePath();
    }

    public static boolean getBizHide(Context context, String biz) {
        // A name never set reads as false, so a bundle is shown by default.
        return context.getSharedPreferences(HIDE_PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(biz, false);
    }

    public static void setBizHide(Context context, String biz, boolean hide) {
        context.getSharedPreferences(HIDE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(biz, hide).apply();
    }

    /**
     * Loads the chosen copy of biz into the running React context and resolves with its name,
     * version and entry; rejects when the app has no such bundle or the load fails (which counts
     * against a downloaded copy).
     */
    public static void loadBizModule(ReactApplicationContext context, String biz, Promise promise) {
        BundleInfo info = getBundleInfo(context, biz);
        if (info == null) {
            addLog(biz, "load failed: no bundle");
            promise.reject("-1", "no bundle for " + biz);
            return;
        }
        try {
            CatalystInstance catalystInstance = context.getCatalystInstance();
            String bundlePath = getBundlePath(context, info);
            if (info.from == 0) {
                catalystInstance.loadScriptFromAssets(context.getAssets(), bundlePath, false);
            } else {
                catalystInstance.loadScriptFromFile(bundlePath, bundlePath, false);
            }
            addLog(biz, "load " + info.version + " from " + BundleInfo.fromInfo(info.from));
            WritableMap result = Arguments.createMap();
            result.putString("name", info.name);
            result.putString("version", info.version);
            result.putString("entryName", info.entryName);
            promise.resolve(result);
        } catch (Throwable e) {
            // Counts against the chosen object itself. Only for a downloaded copy is the count
            // saved and the choice redone, so after the third failure the shipped copy takes over.
            // A trial copy is still chosen whatever its count.
            info.errCount++;
            if (info.from == 1) {
                // Takes the class lock because download on the executor thread also changes
                // bundleWorkMap, rewrites its list and chooses again.
                synchronized (BundleManager.class) {
                    try {
                        writeList(context, 1);
                    } catch (IOException ioe) {
                        addLog(biz, "cannot save list: " + ioe.getMessage());
                    }
                    bundleInfoMap = chooseBundles(bundleAssetsMap, bundleWorkMap, bundleTestMap);
                }
            }
            addLog(biz, "load failed: " + e.getMessage());
            promise.reject("-1", e.getMessage(), e);
        }
    }

    /**
     * JS reports that the bundle of entryModule (its name or entry name) runs: it counts as loaded
     * and its failures are forgotten.
     */
    public static void loadBundleSuccess(ReactApplicationContext context, String entryModule) {
        // Every entry whose name or entry name matches is reset, so more than one bundle can be
        // marked at once.
        for (BundleInfo info : bundleInfoMap.values()) {
            if (TextUtils.equals(info.name, entryModule) || TextUtils.equals(info.entryName, entryModule)) {
                info.status = 1;
                info.errCount = 0;
                addLog(info.name, "loaded " + info.version);
            }
        }
    }

    /**
     * Checks for updates now and then every CHECK_INTERVAL until stopCheckBundleInfo.
     */
    public static synchronized void startCheckBundleInfo(final Context context) {
        // A second start while a chain is scheduled does nothing.
        if (sCheckRunnable != null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // checkBundleInfo only queues the work, so the next run is set 30 minutes after
                // the queueing, not after the request finishes.
                checkBundleInfo(appContext);
                sHandler.postDelayed(this, CHECK_INTERVAL);
            }
        };
        sHandler.post(sCheckRunnable);
    }

    public static synchronized void stopCheckBundleInfo() {
        if (sCheckRunnable != null) {
            sHandler.removeCallbacks(sCheckRunnable);
            sCheckRunnable = null;
        }
    }

    /**
     * Sends the versions in use to the update server, off the main thread, and downloads each
     * newer bundle that it names (name, version, url, fileMD5, fileName) into the work folder.
     */
    public static void checkBundleInfo(final Context context) {
        final PubParamsInterface pubParams = EZReactContextManager.getPubParamsInterface();
        // Without pub params or a check URL nothing is sent, but the periodic runnable still
        // schedules itself again.
        if (pubParams == null || TextUtils.isEmpty(sCheckUrl)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doCheck(appContext, pubParams);
                } catch (Exception e) {
                    addLog(TAG, "check failed: " + e);
                }
            }
        });
    }

    public static void doCheck(Context context, PubParamsInterface pubParams) throws Exception {
        String url = sCheckUrl.startsWith("http") ? sCheckUrl : pubParams.getHost() + "/" + sCheckUrl;
        JSONArray versions = new JSONArray();
        // Copies the values first, because the main thread may put a new map in bundleInfoMap
        // while the request is being built.
        for (BundleInfo info : new ArrayList<>(bundleInfoMap.values())) {
            versions.put(new JSONObject().put("name", info.name).put("version", info.version));
        }
        // "bundles" carries a JSON array such as [{"name":"base","version":"1.0"}].
        FormBody body = new FormBody.Builder()
                .add("bundles", versions.toString())
                .add("clientType", String.valueOf(pubParams.getClientType()))
                .add("clientVersion", String.valueOf(pubParams.getClientVersion()))
                .build();
        OkHttpClient client = getClient(pubParams);
        Request request = new Request.Builder().url(url)
                .header("sessionId", String.valueOf(pubParams.getSessionId()))
                .post(body).build();
        String text;
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                addLog(TAG, "check failed: HTTP " + response.code());
                return;
            }
            text = response.body().string();
        }
        JSONObject json = new JSONObject(text);
        // The reply may list the bundles under "bundles" or under "data"; with neither, nothing is
        // downloaded.
        JSONArray bundles = json.optJSONArray("bundles");
        if (bundles == null) {
            bundles = json.optJSONArray("data");
        }
        if (bundles == null) {
            return;
        }
        for (int i = 0; i < bundles.length(); i++) {
            JSONObject item = bundles.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // Gson fills only the BundleInfo fields; the download URL is read from the raw JSON
            // item.
            BundleInfo remote = new Gson().fromJson(item.toString(), BundleInfo.class);
            BundleInfo current = bundleInfoMap.get(remote.name);
            // Skips entries with no name, and entries whose version is not strictly newer than the
            // copy in use (which may be a trial copy). Unknown names are downloaded.
            if (remote.name == null || (current != null && compareVersion(remote.version, current.version) <= 0)) {
                continue;
            }
            // Downloads run one after another on this executor thread, into the work folder.
            download(context, client, remote, item.optString("url"), 1);
        }
    }

    public static OkHttpClient getClient(PubParamsInterface pubParams) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (pubParams.getHostnameVerifier() != null) {
            builder.hostnameVerifier(pubParams.getHostnameVerifier());
        }
        return builder.build();
    }

    /**
     * Downloads a bundle into the work folder (from 1) or the trial folder (from 2), checks its
     * MD5 when one is given and chooses the copies again. Gives whether the bundle came in.
     */
    public static boolean download(Context context, OkHttpClient client, BundleInfo remote, String url, int from) {
        // Both a URL and a file name are needed, because the target path ends in fileName.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(remote.fileName)) {
            addLog(remote.name, "update " + remote.version + " skipped: no file");
            return false;
        }
        // These fields are set before the path is computed, because getBundlePath depends on from
        // and folderName.
        remote.from = from;
        remote.status = 0;
        remote.errCount = 0;
        if (TextUtils.isEmpty(remote.folderName)) {
            remote.folderName = remote.name;
        }
        File target = new File(getBundlePath(context, remote));
        // The download goes into ".tmp" next to the target, so a partial or corrupt file never
        // replaces the copy in use.
        File temp = new File(target.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                addLog(remote.name, "download " + remote.version + " failed: HTTP " + response.code());
                return false;
            }
            temp.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                copy(in, out);
            }
            // md5 gives lowercase hex and the check ignores case. An empty fileMD5 skips the
            // check.
            if (!TextUtils.isEmpty(remote.fileMD5) && !remote.fileMD5.equalsIgnoreCase(md5(temp))) {
                temp.delete();
                addLog(remote.name, "download " + remote.version + " failed: MD5 mismatch");
                return false;
            }
            // The old copy is removed and then the checked temp file is moved into its place.
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                addLog(remote.name, "download " + remote.version + " failed: cannot move file");
                return false;
            }
            // The new entry replaces any older one under the same name, so its errCount starts at
            // 0. Saving and choosing again happen under the lock that loadBizModule's failure path
            // also takes.
            synchronized (BundleManager.class) {
                Map<String, BundleInfo> map = from == 2 ? bundleTestMap : bundleWorkMap;
                map.put(remote.name, remote);
                writeList(context, from);
                bundleInfoMap = chooseBundles(bundleAssetsMap, bundleWorkMap, bundleTestMap);
            }
            addLog(remote.name, "downloaded " + remote.version);
            return true;
        } catch (IOException e) {
            temp.delete();
            addLog(remote.name, "download " + remote.version + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Overwrites the whole list of one folder with its map as a JSON array. Any from other than 2
     * writes the work folder. The callers shown hold the class lock while calling.
     */
    public static void writeList(Context context, int from) throws IOException {
        BundlePathInterfaceDef path = EZReactContextManager.getBundlePath();
        File dir = from == 2 ? path.getTestDir(context) : path.getWorkDir(context);
        Map<String, BundleInfo> map = from == 2 ? bundleTestMap : bundleWorkMap;
        File file = new File(dir, BundlePathInterfaceDef.LIST_FILE);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new Gson().toJson(new ArrayList<>(map.values())).getBytes("UTF-8"));
        }
    }

    /**
     * Synchronized because it is called from the main thread and the executor thread.
     */
    public static synchronized void addLog(String name, String message) {
        Log.i(TAG, name + ": " + message);
        List<String> logs = bundleLogsMap.get(name);
        if (logs == null) {
            logs = new ArrayList<>();
            bundleLogsMap.put(name, logs);
        }
        // A new formatter is made on each call; the time stamp is in the device's local time.
        logs.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + message);
    }

    /**
     * Entries that are null or have no name are skipped. A later duplicate name replaces the
     * earlier entry but keeps its position. from is always set from the folder, whatever the JSON
     * held.
     */
    public static Map<String, BundleInfo> toMap(List<BundleInfo> list, int from) {
        Map<String, BundleInfo> map = new LinkedHashMap<>();
        if (list != null) {
            for (BundleInfo info : list) {
                if (info != null && info.name != null) {
                    info.from = from;
                    map.put(info.name, info);
                }
            }
        }
        return map;
    }

    /**
     * A missing asset list gives null, which toMap turns into an empty map.
     */
    public static List<BundleInfo> readAssetsList(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return parseList(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A missing file gives null without a log line; only read errors are logged.
     */
    public static List<BundleInfo> readFileList(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return parseList(in);
        } catch (IOException e) {
            addLog(TAG, "cannot read " + file + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Gson's parse errors are RuntimeExceptions, so a malformed list is logged and gives null
     * instead of failing the whole load.
     */
    public static List<BundleInfo> parseList(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        try {
            return new Gson().fromJson(out.toString("UTF-8"), new TypeToken<List<BundleInfo>>() {
            }.getType());
        } catch (RuntimeException e) {
            addLog(TAG, "bad bundle list: " + e.getMessage());
            return null;
        }
    }

    /**
     * Neither stream is closed here; the callers close both with try-with-resources.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    public static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two lowercase hex digits per byte give the 32 characters compared in download.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Wrapped so that callers handle a single exception type.
            throw new IOException(e);
        }
    }
}
