/*
 * Host-implemented contract for device data used by the mini-program layer. Local lookups return
 * cached device or resource info as strings, thing-model actions and feature values as JSONObject,
 * and group data as strings. Server-backed queries and renames answer through the data-layer
 * Callback. Ysmp calls getEntryConfigInfo with a device serial, then getDeviceInfoFromLocal and
 * getResourceInfoFromLocal with a localIndex, to fill launch bundles.
 */
package com.videogo.ysmp.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.model.EntryConfigInfo;

import org.json.JSONObject;

public interface DeviceInterface {

    void  addDevice(String deviceSerial);

    EntryConfigInfo getEntryConfigInfo(String biz);

    String getDeviceInfoFromLocal(String deviceSerial);

    void saveDeviceInfoToLocal(String deviceInfo);

    String getResourceInfoFromLocal(String deviceSerial,String resourceIdentifier);

    JSONObject getActions(String deviceSerial, String resourceIdentifier);

    JSONObject getAction(String deviceSerial, String resourceIdentifier, String id);

    JSONObject getFeatureValue(String deviceSerial, String resourceIdentifier);

    JSONObject getFeatureValue(String deviceSerial, String resourceIdentifier, String id);

    void updateFeatureValue(String deviceSerial, String resourceIdentifier, String id, Object input);


    void getResourceInfoList(String deviceSerial, Callback<String> callback);
    void getDeviceInfoFromServer(String deviceSerial, Callback<String> callback);
    void getSubDevicesList(String deviceSerial, Callback<String> callback);
    void editResourceName(String deviceSerial, String resourceIdentifier, String name, Callback<Boolean> callback);

    void reloadGroup(ReadableMap param);

    String getGroups();

    String getGroupInfo(String groupName, int type);

    String getGroupInfo(String groupName, String type);

    void shareDevice(String deviceSerial, String channelNo);

    /**
     * Hands out the settings bridge bound to the given React context.
     */
    DeviceSettingsInterface getSettingInterface(ReactApplicationContext context);

}
