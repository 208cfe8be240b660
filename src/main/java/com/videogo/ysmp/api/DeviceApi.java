/*
 * Static facade over FeatureApi for reading and writing device features and invoking actions
 * through an OpenAPI host. Every method forwards its arguments unchanged to the FeatureApi method
 * of the same name, and results come back through the supplied Callback wrapped in DataWrapper.
 * Reads are typed DataWrapper<Object>, while writes and actions use a raw DataWrapper. getFeature
 * has three overloads of decreasing precision: by service and feature name, by an action string,
 * and by device serial alone.
 */
package com.videogo.ysmp.api;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.FeatureApi;
import com.videogo.ysmp.data.http.model.DataWrapper;

public class DeviceApi {

    public static void getFeature(String openApiHost, String deviceSerial, String channelNo, String serviceName, String featureName, Callback<DataWrapper<Object>> callback) {
        FeatureApi.getFeature(openApiHost, deviceSerial, channelNo, serviceName, featureName, callback);
    }

    public static void putFeature(String openApiHost, String deviceSerial, String channelNo, String serviceName, String featureName, Object value, Callback<DataWrapper> callback) {
        FeatureApi.putFeature(openApiHost, deviceSerial, channelNo, serviceName, featureName, value, callback);
    }

    @Deprecated
    public static void putFeatures(String openApiHost, String deviceSerial, Callback<DataWrapper> callback) {
        FeatureApi.putFeatures(openApiHost, deviceSerial, callback);
    }

    public static void setAction(String openApiHost, String deviceSerial, String channelNo, String serviceName, String actionName, Object input, Callback<DataWrapper> callback) {
        FeatureApi.setAction(openApiHost, deviceSerial, channelNo, serviceName, actionName, input, callback);
    }

    @Deprecated
    public static void getFeature(String openApiHost, String deviceSerial, String action, Callback<DataWrapper<Object>> callback){
        FeatureApi.getFeature(openApiHost, deviceSerial, action, callback);
    }

    /**
     * Broadest read: only the host and serial reach FeatureApi, with no channel, service or
     * feature name.
     */
    public static void getFeature(String openApiHost, String deviceSerial, Callback<DataWrapper<Object>> callback){
        FeatureApi.getFeature(openApiHost, deviceSerial, callback);
    }
}
