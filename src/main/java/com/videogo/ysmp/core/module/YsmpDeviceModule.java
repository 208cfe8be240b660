/*
 * Bridges requests from the React side to the device layer. Each public method reads keys such as
 * the device serial, localIndex and itemKey from the map returned by ParamUtil.getParam. It then
 * either queries the device interface held by the YsmpConfig singleton, or calls FeatureApi,
 * ShareApi or Ysmp.getConfig over HTTP. Results go back through CallHelper to the Callback passed
 * in: synchronously for local lookups, or later from the HTTP callbacks. Feature writes update the
 * local cache only after the server accepts them, and a remote feature read replaces the cached
 * value when it differs.
 */
package com.videogo.ysmp.core.module;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.api.FeatureApi;
import com.videogo.ysmp.data.http.api.ShareApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YsmpDeviceModule extends BaseJavaModule {

    /**
     * Kept for openAddSharePage, which is the only method here that hands the context on to the
     * device interface.
     */
    public ReactApplicationContext reactContext;

    public YsmpDeviceModule(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    @Override
    public String getName() {
        // Name under which this module is registered with the React bridge; changing it changes
        // the name the script side must use.
        return "Device";
    }

    @Keep
    public void getLocalDeviceInfo(ReadableMap params, Callback callback) {
        // Every method reads its keys from the map returned by ParamUtil.getParam rather than from
        // the raw params.
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        String deviceInfoJsonStr = YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromLocal(deviceSerial);

        // A null or empty string from the local store counts as missing and is reported as an
        // internal error, not as a success with empty data.
        if (!TextUtils.isEmpty(deviceInfoJsonStr)) {
            CallHelper.callSucceed(deviceInfoJsonStr, callback);
        } else {
            CallHelper.internalError(new RuntimeException("No deviceinfo "), callback);
        }
    }

    @Keep
    public void getDeviceInfo(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        // The reply is sent later from the HTTP callback: the server string is forwarded
        // unchanged, and on failure the response body becomes the error message.
        YsmpConfig.getInstance().getDeviceInterface().getDeviceInfoFromServer(deviceSerial, new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onFail(String responseBody) {
                CallHelper.internalError(responseBody, callback);
            }

            @Override
            public void onSuccess(String s) {
                CallHelper.callSucceed(s, callback);
            }
        });
    }

    @Keep
    public void saveLocalDeviceInfo(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        // The deviceInfo string is handed to the store as is, and success is reported as soon as
        // the call returns, without checking any result.
        String deviceInfoJsonStr = param.getString("deviceInfo");

        YsmpConfig.getInstance().getDeviceInterface().saveDeviceInfoToLocal(deviceInfoJsonStr);

        CallHelper.callSucceed(callback);
    }

    @Keep
    public void getResourceInfoList(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        String deviceSerial = ParamUtil.getDeviceSerial(param);

        YsmpConfig.getInstance().getDeviceInterface().getResourceInfoList(deviceSerial, new com.videogo.ysmp.data.http.Callback<String>() {

            @Override
            public void onFail(String messge) {
                CallHelper.internalError(messge, callback);
            }

            @Override
            public void onSuccess(String data) {
                // An empty server payload is turned into an error here, so this call never answers
                // with an empty success.
                if (!TextUtils.isEmpty(data)) {
                    CallHelper.callSucceed(data, callback);
                } else {
                    CallHelper.internalError(new RuntimeException("No resourceInfo "), callback);
                }
            }
        });

    }

    @Keep
    public void getResourceInfo(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        // localIndex falls back to an empty string when absent, unlike the methods that read it
        // with getString.
        String localIndex = ParamUtil.getStringWithEmptyDefault(param, "localIndex");

        String resourceInfoListJsonStr = YsmpConfig.getInstance().getDeviceInterface().getResourceInfoFromLocal(deviceSerial, localIndex);

        if (!TextUtils.isEmpty(resourceInfoListJsonStr)) {
            CallHelper.callSucceed(resourceInfoListJsonStr, callback);
        } else {
            CallHelper.internalError(new RuntimeException("No resourceInfo "), callback);
        }
    }


    @Keep
    public void getLocalActions(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        String localIndex = param.getString("localIndex");

        JSONObject jsonObject = YsmpConfig.getInstance().getDeviceInterface().getActions(deviceSerial, localIndex);

        // A null result and a JSON object with no keys both succeed with an empty string rather
        // than an error, so callers must test for an empty payload; for example {} gives "", while
        // {"a":1} gives its text.
        if (jsonObject == null || !jsonObject.keys().hasNext()) {
            CallHelper.callSucceed("", callback);
        } else {
            CallHelper.callSucceed(jsonObject.toString(), callback);
        }

    }

    @Keep
    public void getLocalAction(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        String itemKey = param.getString("itemKey");
        String localIndex = param.getString("localIndex");

        // Same empty-object rule as getLocalActions, narrowed to one entry by itemKey.
        JSONObject jsonObject = YsmpConfig.getInstance().getDeviceInterface().getAction(deviceSerial, itemKey, localIndex);

        if (jsonObject == null || !jsonObject.keys().hasNext()) {
            CallHelper.callSucceed("", callback);
        } else {
            CallHelper.callSucceed(jsonObject.toString(), callback);
        }

    }

    @Keep
    public void getLocalFeatures(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        String localIndex = param.getString("localIndex");

        JSONObject jsonObject = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, localIndex);

        // The condition is written the other way round from getLocalActions, but the outcome is
        // the same: only a non-empty object is sent as text, and anything else succeeds with "".
        if (jsonObject != null && jsonObject.keys().hasNext()) {
            CallHelper.callSucceed(jsonObject.toString(), callback);
        } else {
            CallHelper.callSucceed("", callback);
        }

    }

    @Keep
    public void getLocalFeature(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        String itemKey = param.getString("itemKey");
        String localIndex = param.getString("localIndex");

        // Three-argument overload; updateFeatureValueIfNecessary reads this same entry to compare
        // it with server data.
        JSONObject jsonObject = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, itemKey, localIndex);

        if (jsonObject != null && jsonObject.keys().hasNext()) {
            CallHelper.callSucceed(jsonObject.toString(), callback);
        } else {
            CallHelper.callSucceed("", callback);
        }

    }

    @Keep
    public void getEIBConfig(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        final String deviceType = param.getString("deviceType");
        final String version = param.getString("version");
        final String localIndex = ParamUtil.getStringWithEmptyDefault(param, "localIndex");

        // Fetches the config for this device type and version under the EIB tag; localIndex
        // decides whether the whole response or one entry of it is returned.
        Ysmp.getConfig(deviceType, version, "EIB", new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // With no localIndex the full response text is forwarded. Otherwise the response
                // must parse as a JSON object whose key localIndex holds an object; for example,
                // localIndex "2" against {"2":{...}} returns just the inner object.
                if (TextUtils.isEmpty(localIndex)) {
                    CallHelper.callSucceed(s, callback);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject config = jsonObject.optJSONObject(localIndex);
                        if (config != null) {
                            CallHelper.callSucceed(config.toString(), callback);
                        } else {
                            // A missing key, or a value under it that is not an object, makes
                            // optJSONObject return null, and that is reported as an error.
                            CallHelper.internalError(new RuntimeException("No EIB config "), callback);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Response text that is not a JSON object lands here, and the parse
                        // message becomes the error.
                        CallHelper.internalError(e.getMessage(), callback);
                    }
                }
            }

            @Override
            public void onFail(String responseBody) {
                CallHelper.internalError(responseBody, callback);
            }
        });
    }

    @Keep
    public void getLanguageConfig(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceType = param.getString("deviceType");
        String version = param.getString("version");

        // Same config fetch as getEIBConfig, but with the LANG tag, and the response is forwarded
        // whole.
        Ysmp.getConfig(deviceType, version, "LANG", new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                CallHelper.callSucceed(s, callback);
            }

            @Override
            public void onFail(String responseBody) {
                CallHelper.internalError(responseBody, callback);
            }
        });
    }

    @Keep
    public void getSubDevicesList(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        String deviceSerial = ParamUtil.getDeviceSerial(param);

        YsmpConfig.getInstance().getDeviceInterface().getSubDevicesList(deviceSerial, new com.videogo.ysmp.data.http.Callback<String>() {
            @Override
            public void onFail(String messge) {
                CallHelper.internalError(messge, callback);
            }

            @Override
            public void onSuccess(String data) {
                CallHelper.callSucceed(data, callback);
            }
        });

    }

    @Keep
    public void getGroups(ReadableMap params, Callback callback) {
        // Read synchronously from the device interface; params is not consulted.
        CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroups(), callback);
    }

    @Keep
    public void getGroupInfo(ReadableMap params, Callback callback) {

        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);
        // localIndex doubles as the group id here.
        String groupId = ParamUtil.getStringWithEmptyDefault(param, "localIndex");

        // With no group id, the lookup switches to the integer overload, using the channel number
        // read from the params.
        if (TextUtils.isEmpty(groupId)) {
            int groupNo = ParamUtil.getChannelNo(param);
            CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroupInfo(deviceSerial, groupNo), callback);
        } else {
            CallHelper.callSucceed(YsmpConfig.getInstance().getDeviceInterface().getGroupInfo(deviceSerial, groupId), callback);
        }
    }

    @Keep
    public void getFeature(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String localIndex = param.getString("localIndex");
        String itemKey = param.getString("itemKey");

        // itemKey packs parts separated by '#'; "[#]" is a regex class matching that character, so
        // "a#b#c" yields ["a","b","c"]. Parts 0, 1 and 2 are passed around localIndex in that
        // order, so the key needs at least three parts.
        String[] args = itemKey.split("[#]");

        final String deviceSerial = ParamUtil.getDeviceSerial(param);

        FeatureApi.getFeature(deviceSerial, args[0], localIndex, args[1], args[2], new com.videogo.ysmp.data.http.Callback<DataWrapper<Object>>() {
            @Override
            public void onFail(DataWrapper dataWrapper) {
                CallHelper.error(dataWrapper, callback);
            }

            @Override
            public void onSuccess(DataWrapper dataWrapper) {
                try {
                    // The raw response body is parsed and its meta entry removed, so the script
                    // side receives the remaining fields as converted by ParamUtil.fromJson.
                    JSONObject result = new JSONObject(dataWrapper.raw);
                    result.remove("meta");
                    CallHelper.callSucceed(ParamUtil.fromJson(result), callback);
                    // Runs after the reply has already been sent, so nothing in the cache update
                    // can change what the script side receives; exceptions here are only printed.
                    updateFeatureValueIfNecessary(result, deviceSerial, itemKey, localIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Compares the server's data entry with the cached value entry for the same serial, itemKey
     * and localIndex, and writes through only when they differ. For example, cached 1 and server 2
     * triggers updateFeatureValue, while cached 2 and server 2 does nothing. With no cached entry,
     * localValue is null and any server value is stored. result.get throws JSONException when data
     * is absent.
     */
    private void updateFeatureValueIfNecessary(JSONObject result, String deviceSerial, String itemKey, String localIndex) throws JSONException {
        JSONObject localFeature = YsmpConfig.getInstance().getDeviceInterface().getFeatureValue(deviceSerial, itemKey, localIndex);
        Object localValue = localFeature == null ? null : localFeature.opt("value");
        Object serverValue = result.get("data");
        if (serverValue != null) {
            if (!serverValue.equals(localValue)) {
                YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial, itemKey, localIndex, serverValue);
            }
        }
    }

    @Keep
    public void cancelShare(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");

        ShareApi.cancelShare(deviceSerial, localIndex, new com.videogo.ysmp.data.http.Callback<DataWrapper<Object>>() {
            @Override
            public void onFail(DataWrapper<Object> dataWrapper) {
                // The failure message comes from the wrapper's meta, unlike getFeature, which
                // passes the whole wrapper to CallHelper.error.
                CallHelper.internalError(dataWrapper.meta.message, callback);
            }

            @Override
            public void onSuccess(DataWrapper<Object> dataWrapper) {
                CallHelper.callSucceed(callback);
            }
        });
    }

    @Keep
    public void quitShare(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");

        // Same handling as cancelShare, through ShareApi.quitShare.
        ShareApi.quitShare(deviceSerial, localIndex, new com.videogo.ysmp.data.http.Callback<DataWrapper<Object>>() {
            @Override
            public void onFail(DataWrapper<Object> dataWrapper) {
                CallHelper.internalError(dataWrapper.meta.message, callback);
            }

            @Override
            public void onSuccess(DataWrapper<Object> dataWrapper) {
                CallHelper.callSucceed(callback);
            }
        });
    }

    @Keep
    public void reloadGroup(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);
        // The whole param map is handed over, and success is reported without waiting for any
        // result.
        YsmpConfig.getInstance().getDeviceInterface().reloadGroup(param);
        CallHelper.callSucceed(callback);
    }

    @Keep
    public void setFeatureValue(ReadableMap params, Callback callback) {
        try {
            final ReadableMap param = ParamUtil.getParam(params);

            String deviceSerial = ParamUtil.getDeviceSerial(param);
            // The params are converted to JSON so that value can be read whatever its type.
            // getString and get throw JSONException when a key is missing; the catch below turns
            // that into an internal error.
            JSONObject args = ParamUtil.convertMapToJson(param);

            final String localIndex = args.getString("localIndex");
            final Object value = args.get("value");
            final String itemKey = args.getString("itemKey");
            String[] keyItems = itemKey.split("[#]");

            // Same three-part itemKey split as getFeature.
            FeatureApi.putFeature(deviceSerial, keyItems[0], localIndex, keyItems[1], keyItems[2], value, new com.videogo.ysmp.data.http.Callback<DataWrapper>() {
                @Override
                public void onSuccess(DataWrapper data) {
                    // The cache is written only after the server accepts the change, using the
                    // value that was sent rather than anything from the response.
                    YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial, itemKey, localIndex, value);
                    CallHelper.callSucceed(callback);
                }

                @Override
                public void onFail(DataWrapper data) {
                    CallHelper.error(data, callback);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            CallHelper.internalError(e.getMessage(), callback);
        }
    }

    @Keep
    public void setFeatureAction(ReadableMap params, final Callback callback) {
        try {
            final ReadableMap param = ParamUtil.getParam(params);

            String deviceSerial = ParamUtil.getDeviceSerial(param);
            JSONObject args = ParamUtil.convertMapToJson(param);

            final String localIndex = args.getString("localIndex");
            final Object value = args.get("value");
            final String itemKey = args.getString("itemKey");
            String[] keyItems = itemKey.split("[#]");

            // Unlike setFeatureValue, success forwards the raw response body; the sent value is
            // still written to the cache first.
            FeatureApi.setAction(deviceSerial, keyItems[0], localIndex, keyItems[1], keyItems[2], value, new com.videogo.ysmp.data.http.Callback<DataWrapper>() {
                @Override
                public void onSuccess(DataWrapper data) {
                    YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial, itemKey, localIndex, value);
                    CallHelper.callSucceed(data.raw, callback);
                }

                @Override
                public void onFail(DataWrapper data) {
                    CallHelper.error(data, callback);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            CallHelper.internalError(e.getMessage(), callback);
        }

    }

    @Keep
    public void addDevice(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        // Success follows immediately; nothing returned by addDevice is checked.
        YsmpConfig.getInstance().getDeviceInterface().addDevice(deviceSerial);

        CallHelper.callSucceed(callback);
    }

    @Keep
    public void openAddSharePage(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);

        // The setting interface is obtained for the stored React context before the share page is
        // opened, and success is reported right after the call.
        YsmpConfig.getInstance().getDeviceInterface().getSettingInterface(reactContext).openAddShareVC(deviceSerial);

        CallHelper.callSucceed(callback);
    }

    @Keep
    public void editResourceName(ReadableMap params, final Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = ParamUtil.getStringWithEmptyDefault(param, "localIndex");
        String name = param.getString("name");

        // The Boolean result decides the reply: true succeeds, while false or a failure both give
        // an internal error with an empty message.
        YsmpConfig.getInstance().getDeviceInterface().editResourceName(deviceSerial, localIndex, name, new com.videogo.ysmp.data.http.Callback<Boolean>() {
            @Override
            public void onFail(Boolean responseBody) {
                CallHelper.internalError("", callback);
            }

            @Override
            public void onSuccess(Boolean s) {
                if (s) {
                    CallHelper.callSucceed(callback);
                } else {
                    CallHelper.internalError("", callback);
                }
            }
        });
    }

    @Keep
    public void shareDevice(ReadableMap params, Callback callback) {
        final ReadableMap param = ParamUtil.getParam(params);

        String deviceSerial = ParamUtil.getDeviceSerial(param);
        String localIndex = param.getString("localIndex");

        // Like addDevice, success is reported as soon as shareDevice returns.
        YsmpConfig.getInstance().getDeviceInterface().shareDevice(deviceSerial, localIndex);

        CallHelper.callSucceed(callback);
    }
}
