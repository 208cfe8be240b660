/*
 * Keeps the list of frequently used mini programs in memory and shares it within and across
 * processes. update fetches the list through EntryApi. When the fetched list differs from the
 * cached one, the cache is replaced and each registered Listener is called. The list is then
 * broadcast to this package, so other processes that called registerIpcBroadcastReceiver replace
 * their own copy and notify their own listeners. getMiniAppInfo looks an entry up by biz in that
 * cache and otherwise builds one from an intent Bundle. memoryCachedList and listenersSet are
 * static and shared by all callers in a process.
 */
package com.videogo.ysmp.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.EntryApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.MiniAppInfo;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 小程序数据获取数据仓库
 */
public class MiniAppInfoDataRepository {

    /**
     * Sender and receiver use this same action string. The receiver's IntentFilter matches only
     * this exact value.
     */
    public static final String ACTION_COM_VIDEGGO_UPDATE_MINIPROGRAM_DATA = "com.videggo:update miniprogram data";
    public static final String INTENT_KEY_DATA_LIST = "INTENT_KEY_DATA_LIST";
    /**
     * Replaced, not mutated, on each change, so a listener keeps whatever list object it was last
     * given.
     */
    public static ArrayList<MiniAppInfo> memoryCachedList = new ArrayList<>();
    public static HashSet listenersSet = new HashSet<>();

    public static synchronized void addListener(Listener listener) {
        // A new listener receives the current list at once, before it is added, so it does not
        // wait for the next change.
        listener.onFrequentlyUsedMiniAppInfoChanged(memoryCachedList);
        listenersSet.add(listener);
    }

    @Nullable
    public static MiniAppInfo getByBizFromCache(String biz) {

        // Linear scan in which the first entry with an equal biz wins. An empty cache or an
        // unknown biz returns null.
        for (MiniAppInfo miniAppInfo : memoryCachedList) {
            if (biz.equals(miniAppInfo.biz)) {
                return miniAppInfo;
            }
        }

        return null;
    }

    /**
     * 获取小程序元数据，缓存中没有时从Bundle构建
     */
    public static MiniAppInfo getMiniAppInfo(Bundle dataFromIntent) {
        MiniAppInfo miniAppInfo = getByBizFromCache(dataFromIntent.getString("biz"));
        // Bundle fields are used only when the biz is not cached. A missing "common" defaults to
        // 0, and missing strings stay null.
        if (miniAppInfo == null) {
            miniAppInfo = new MiniAppInfo();
            miniAppInfo.biz = dataFromIntent.getString("biz");
            miniAppInfo.appId = dataFromIntent.getString("appId");
            miniAppInfo.pic = dataFromIntent.getString("pic");
            miniAppInfo.entry = dataFromIntent.getString("entry");
            miniAppInfo.desc = dataFromIntent.getString("desc");
            miniAppInfo.version = dataFromIntent.getString("version");
            miniAppInfo.common = dataFromIntent.getInt("common", 0);
            miniAppInfo.name = dataFromIntent.getString("name");
        }
        return miniAppInfo;
    }

    /**
     * IPC调用别的进程数据更新
     */
    public static void ipcNotifyListeners(Context context) {
        Intent broadcast = new Intent(ACTION_COM_VIDEGGO_UPDATE_MINIPROGRAM_DATA);
        // setPackage limits delivery to this app's own package. The ArrayList travels as a
        // Serializable extra.
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtra(INTENT_KEY_DATA_LIST, memoryCachedList);
        context.sendBroadcast(broadcast);
    }

    public static synchronized void notifyListeners() {
        for (Iterator iter = listenersSet.iterator(); iter.hasNext(); ) {
            Listener listener = (Listener) iter.next();
            listener.onFrequentlyUsedMiniAppInfoChanged(memoryCachedList);
        }
    }

    /**
     * 接收别的进程发来的数据更新
     */
    public static void registerIpcBroadcastReceiver(Context context) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ArrayList<MiniAppInfo> data = (ArrayList) intent.getSerializableExtra(INTENT_KEY_DATA_LIST);
                // Replaces and notifies only when the received list differs by equals. A process
                // that sent the broadcast and is also registered already holds that list, so it
                // does not notify twice.
                if (!data.equals(memoryCachedList)) {
                    memoryCachedList = data;
                    notifyListeners();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter(ACTION_COM_VIDEGGO_UPDATE_MINIPROGRAM_DATA);

        // From Android 13 (TIRAMISU) the receiver is registered as not exported, so only
        // broadcasts from within the app reach it. Older versions use the two-argument form.
        // Registration goes through the application context, and each call adds another receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public static synchronized void removeListener(Listener listener) {
        listenersSet.remove(listener);
    }

    public static void update(Context context) {
        EntryApi.getFrequentlyUsedMiniProgramList(new Callback<DataWrapper<ArrayList<MiniAppInfo>>>() {
            @Override
            public void onFail(DataWrapper<ArrayList<MiniAppInfo>> failResult) {
                LogUtil.e("获取首页常用小程序列表失败");
            }

            @Override
            public void onSuccess(DataWrapper<ArrayList<MiniAppInfo>> successResult) {
                // A null payload is treated as an empty list. For example, if the cache held three
                // entries, it becomes empty and listeners are notified.
                if (successResult.data == null) {
                    successResult.data = new ArrayList<>();
                }

                if (!memoryCachedList.equals(successResult.data)) {
                    memoryCachedList = successResult.data;
                    //如果更新了列表数据，则通知listener
                    notifyListeners();
                }
                // Broadcasts after every successful fetch, even when nothing changed. Receivers
                // skip lists that equal their own.
                ipcNotifyListeners(context);
            }
        });
    }

    /**
     * Receives the current cached list on registration and after every change.
     */
    public interface Listener {
        void onFrequentlyUsedMiniAppInfoChanged(List<MiniAppInfo> list);
    }
}
