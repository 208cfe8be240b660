/*
 * Backs a per-mini-program key/value store for JavaScript under the module name "Storage". Each
 * call derives an app identifier from the request through ParamUtil and passes it, along with the
 * key, to the YsmpKevValueDbHelper singleton, so entries of different apps stay apart in one
 * store. setStorage checks sizes against the three limits below before it writes. Reads and
 * deletes go straight through, and every result returns through CallHelper.
 */
package com.videogo.ysmp.core.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.data.YsmpKevValueDbHelper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

import java.util.Set;

public class YsmpStorageModule extends BaseJavaModule {


    public ReactApplicationContext reactContext;

    /**
     * KEY_LENGTH and VALUE_LENGTH are compared with String.length(), so they count string
     * characters. MAX_LENGTH is compared with the dataSize that the helper reports.
     */
    public final int KEY_LENGTH = 500;//key长度限制
    public final int VALUE_LENGTH = 1 * 1024 * 1024;//值大小，单位byte
    public final int MAX_LENGTH = 10 * 1024 * 1024;//总长度限制


    public YsmpStorageModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "Storage";
    }

    public void getStorage(ReadableMap data, Callback callback) {
        String appId = ParamUtil.getAppIdentify(data);
        String key = data.getMap("params").getString("key");
        String value = YsmpKevValueDbHelper.getInstance().getValue(appId, key);
        WritableMap wm = Arguments.createMap();
        // A key with no stored value answers "" rather than null, so the script sees the same
        // reply as for an empty stored string.
        wm.putString("value", value == null ? "" : value);
        CallHelper.callSucceed(wm, callback);
    }


    public void getStorageInfo(ReadableMap data, Callback callback) {
        String appId = ParamUtil.getAppIdentify(data);
        YsmpKevValueDbHelper.StorageInfo storageInfo = YsmpKevValueDbHelper.getInstance().getStorageInfo(appId);
        WritableMap wmParams = Arguments.createMap();
        wmParams.putDouble("currentSize", storageInfo.dataSize);
        // limitSize is always MAX_LENGTH, which is 10 * 1024 * 1024 = 10,485,760.
        wmParams.putInt("limitSize", MAX_LENGTH);
        Set<String> keySet = storageInfo.keys;
        // The key set is copied into a String array so Arguments.fromArray can build the
        // JavaScript array.
        WritableArray wa = Arguments.fromArray(keySet.toArray(new String[keySet.size()]));
        wmParams.putArray("keys", wa);
        CallHelper.callSucceed(wmParams, callback);
    }


    public void removeStorage(ReadableMap data, Callback callback) {
        String appId = ParamUtil.getAppIdentify(data);
        String key = data.getMap("params").getString("key");
        YsmpKevValueDbHelper.getInstance().remove(appId,key);
        // Replies true without inspecting what remove did, so a key that never existed also
        // reports success.
        CallHelper.callSucceed(true, callback);
    }

    public void setStorage(ReadableMap data, Callback callback) {
        String appId = ParamUtil.getAppIdentify(data);
        String key = data.getMap("params").getString("key");
        String value = data.getMap("params").getString("value");
        YsmpKevValueDbHelper.StorageInfo storageInfo = YsmpKevValueDbHelper.getInstance().getStorageInfo(appId);
        long currSize = storageInfo.dataSize;
        // The write is refused when the key is longer than 500 characters, the value is null or
        // longer than 1,048,576 characters, or stored usage has already reached 10,485,760. Only
        // the usage before this write is compared. For example, at 10,000,000 used, a
        // 1,000,000-character value is still accepted.
        if (key.length() > KEY_LENGTH || value==null ||value.length() > VALUE_LENGTH || currSize >= MAX_LENGTH) {
            String errMsg = "Data Cache Storage Exceed Limit:Current data used " + currSize;
            CallHelper.exceedLimit(errMsg,callback);
            return;
        }
        YsmpKevValueDbHelper.getInstance().put(appId, key, value);
        CallHelper.callSucceed(callback);
    }


}
