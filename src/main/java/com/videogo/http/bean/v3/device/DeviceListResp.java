/*
 * Batch device response extending BaseRespV3. Each category of device information sits in its own
 * field, mostly maps keyed by String, with two lists and a JSONObject. Callers look up each
 * category separately, and any field whose key is absent in the response stays null.
 */
package com.videogo.http.bean.v3.device;

import com.google.gson.annotations.JsonAdapter;
import com.videogo.http.bean.adapter.GsonToJsonAdapter;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;
import com.videogo.model.v3.device.CameraShareInfo;
import com.videogo.model.v3.device.DeviceCloudInfo;
import com.videogo.model.v3.device.DeviceConnectionInfo;
import com.videogo.model.v3.device.DeviceDefenceScheduleV2;
import com.videogo.model.v3.device.DeviceDormancyInfo;
import com.videogo.model.v3.device.DeviceFaceInfo;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceNoremindInfo;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;
import com.videogo.model.v3.device.DeviceStatusExtInfo;
import com.videogo.model.v3.device.DeviceStatusInfo;
import com.videogo.model.v3.device.DeviceSwitchStatusInfo;
import com.videogo.model.v3.device.DeviceTtsInfo;
import com.videogo.model.v3.device.DeviceWeixinInfo;
import com.videogo.model.v3.device.DeviceWifiInfo;
import com.videogo.model.v3.device.OfflinePlanInfo;
import com.videogo.model.v3.device.P2PServerInfo;
import com.videogo.model.v3.device.ProductInfo;
import com.videogo.model.v3.device.ResourceInfo;
import com.videogo.model.v3.device.SensitivityInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DeviceListResp extends BaseRespV3 {

    /**
     * Like the other map fields in this class, this is keyed by a String; the value type differs
     * per field.
     */
    public Map<String, ProductInfo> productInfos;
    public List<ResourceInfo> resources;//批量设备列表,设备不全查询设备信息
    public List<DeviceInfo> deviceInfos;// 批量设备列表 添加全设备信息查询支持
    public List<DeviceWifiInfo> wifiInfos;
    public Map<String, DeviceWifiInfo> tempWifiInfos;//临时wifi
    public Map<String, DeviceConnectionInfo> connectionInfos;//连接模式
    public Map<String, CameraShareInfo> shareInfos;//分享信息
    public Map<String, DeviceStatusInfo> statusInfos;//设备状态信息
    public Map<String, DeviceStatusExtInfo> statusExtInfos;//设备状态信息,硬件相关
    public Map<String, AlarmNoDisturbInfo> alarmNodisturbInfos;//布防时间段
    public Map<String, DeviceFaceInfo> faceInfos;
    public Map<String, DeviceNoremindInfo> unRemindInfos;//免打扰信息
    public Map<String, DeviceTtsInfo> ttsServers;//当值事tts内容，返回data是json数组，未来可能返回更多信息
    public Map<String, DeviceDefenceScheduleV2> defenceScheduleInfos;//设备布防计划列表
    /**
     * This map and the two other list-valued maps below hold several entries per key instead of
     * one object.
     */
    public Map<String, List<P2PServerInfo>> p2pInfos;// P2P服务器信息列表
    public Map<String, List<SensitivityInfo>> sensitivityInfos;//设备灵敏度
    public Map<String, DeviceCloudInfo> cloudInfos;//设备网络带宽
    public Map<String, List<DeviceSwitchStatusInfo>> switchStatusInfos;//设备开关状态信息
    public Map<String, DeviceSecretKeyInfo> secretKeyInfos;//设备加密信息
    /**
     * The field is a JSONObject rather than a typed model, so GsonToJsonAdapter handles its
     * conversion instead of Gson's default reflection-based mapping.
     */
    @JsonAdapter(GsonToJsonAdapter.class)
    public JSONObject featureInfos;//功能集json字符串,app不透传
    public Map<String, DeviceWeixinInfo> weixinInfos;//设备微思接口
    public Map<String, OfflinePlanInfo> offlinePlanInfos;
    public Map<String, DeviceDormancyInfo> dormancyInfos;//设备休眠信息响应
}
