/*
 * Holds the body of a device resource query: device entries, three resource lists, and
 * string-keyed maps of product, cloud, P2P, status, TTS, connection and secret key details, plus
 * raw feature data.
 */
package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.http.bean.adapter.GsonToJsonAdapter;
import com.dorrelix.device.model.DorreLixDeviceCloudInfo;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;
import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;
import com.dorrelix.device.model.DorreLixProductInfo;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gson assigns these public fields by reflection, so any part missing from the reply leaves its
 * field null, and readers must check before use.
 */
public class DeviceListResp extends BaseRespV3 {

    public List<DorreLixDeviceInfo> deviceInfos;
    public Map<String, DorreLixProductInfo> productInfos;
    public Map<String, DorreLixDeviceCloudInfo> cloudInfos;
    public List<DorreLixDeviceWifiInfo> wifiInfos;
    /**
     * Unlike the other maps, each key here maps to a list of P2P server entries rather than a
     * single object.
     */
    public Map<String, List<EZIoTP2PServerInfo>> p2pInfos;
    public Map<String, DorreLixDeviceStatusExtInfo> statusExtInfos;
    public Map<String, DorreLixDeviceTtsInfo> ttsServers;
    public Map<String, DorreLixDeviceConnectionInfo> connectionInfos;
    public Map<String, DorreLixDeviceSecretKeyInfo> secretKeyInfos;
    public List<DorreLixResourceInfo> resources;
    public List<DorreLixResourceInfo> otherResources;
    public List<DorreLixResourceInfo> globalResources;
    /**
     * Gson uses GsonToJsonAdapter for this field only, so the feature data stays an org.json
     * JSONObject instead of being mapped onto a model class.
     */
    @JsonAdapter(GsonToJsonAdapter.class)
    public JSONObject featureInfos;
}
