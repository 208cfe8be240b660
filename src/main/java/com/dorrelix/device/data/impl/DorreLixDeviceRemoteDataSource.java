/*
 * Fetches devices from the cloud device API, enriches each one with resources, connection, Wi-Fi,
 * status, P2P, secret key, TTS, feature and product data, and writes the result to the local store
 * through DorreLixDeviceRepository. getDeviceList and getDevice share one path: join the filters
 * into a field string, run the request, then fill in resources, extra filter data and per-device
 * fields, and finally save locally. These steps all read and write the same DeviceListResp, so
 * their order matters. processFilterStatus may also remove entries from the caller's filter list
 * before that list is used for saving. deleteDevice and the two rename methods call the API
 * directly.
 */
package com.dorrelix.device.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.dorrelix.device.data.ConnectionInfoRepository;
import com.dorrelix.device.data.DeviceSecretRepository;
import com.dorrelix.device.data.DeviceTtsRepository;
import com.dorrelix.device.data.DorreLixDeviceDataSource;
import com.dorrelix.device.data.DorreLixDeviceRepository;
import com.dorrelix.device.data.P2PInfoRepository;
import com.dorrelix.device.data.StatusExtInfoRepository;
import com.dorrelix.device.data.WifiInfoRepository;
import com.dorrelix.device.http.api.DeviceApi;
import com.dorrelix.device.http.bean.DeviceListResp;
import com.dorrelix.device.http.bean.ModifyResourceReq;
import com.dorrelix.device.model.DorreLixDeviceConnectionInfo;
import com.dorrelix.device.model.DorreLixDeviceFilter;
import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.DorreLixDeviceSecretKeyInfo;
import com.dorrelix.device.model.DorreLixDeviceStatusExtInfo;
import com.dorrelix.device.model.DorreLixDeviceTtsInfo;
import com.dorrelix.device.model.DorreLixDeviceWifiInfo;
import com.dorrelix.device.model.EZIoTP2PServerInfo;
import com.dorrelix.device.model.DorreLixProductInfo;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.dorrelix.device.model.GetDeviceListResp;
import com.dorrelix.device.utils.DeviceResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DorreLixDeviceRemoteDataSource extends BaseDataSource implements DorreLixDeviceDataSource {
    private static final String TAG = "DeviceRemoteDataSource";
    /**
     * One API proxy built from the V3 Retrofit factory when the object is created; every remote
     * call in this class goes through it.
     */
    public DeviceApi mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);

    public DorreLixDeviceRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public void saveDevice(long familyId, DorreLixDeviceInfo deviceInfo, List<DorreLixDeviceFilter> filter) {

    }


    @Override
    public void saveDevice(long familyId, List<DorreLixDeviceInfo> infoList, int groupId, boolean refreshGroup, List<DorreLixDeviceFilter> filter) {

    }

    @Override
    public void saveDevice(long familyId, List<DorreLixDeviceInfo> devices, List<DorreLixDeviceFilter> filter) {

    }

    @Override
    public void saveResource(long familyId, DorreLixResourceInfo resourceInfo) {

    }

    @Override
    public void saveResources(long familyId, int groupId, List<DorreLixResourceInfo> resourceInfos, boolean refreshGroup) {

    }

    @Override
    public void saveResources(long familyId, List<DorreLixResourceInfo> resourceInfos) {

    }

    @Override
    public void updateResourceGroupId(long familyId, int groupId, String resourceId) {

    }

    @Override
    public void deleteResource(long familyId, String deviceSerial) {

    }

    @Override
    public void deleteResources(long familyId, List<DorreLixResourceInfo> resources) {

    }



    // region QUERY LOCAL

    @Override
    public List<DorreLixResourceInfo> getAllResourceByDeviceSerial(long familyId, String deviceSerial) {
        return null;
    }

    @Override
    public DorreLixResourceInfo getGlobalResourceByDeviceSerial(long familyId, String deviceSerial) {
        return null;
    }

    @Override
    public List<DorreLixResourceInfo> getGlobalResources(int groupId, Long deviceSerial) {
        return null;
    }

    @Override
    public List<DorreLixResourceInfo> getGlobalResources(long familyId) {
        return null;
    }

    @Override
    public DorreLixResourceInfo getResource(long familyId, String deviceSerial, int resourceId) {
        return null;
    }

    @Override
    public DorreLixResourceInfo getResource(long familyId, String deviceSerial, String resourceName) {
        return null;
    }

    @Override
    public DorreLixResourceInfo getResource(long familyId, String deviceSerial, String resourceCode, String uniqueInId) {
        return null;
    }

    @Override
    public DorreLixResourceInfo getResourceById(long familyId, String resourceId) {
        return null;
    }

    @Override
    public List<DorreLixResourceInfo> getResourceList(long familyId, String deviceSerial) {
        return null;
    }

    @Override
    public List<DorreLixResourceInfo> getResources(long familyId) {
        return null;

    }

    @Override
    public List<DorreLixResourceInfo> getResources(long familyId, int groupId) {
        return null;
    }

    // endregion

    // region QUERY REMOTE

    @Override
    public GetDeviceListResp getDeviceList(long familyId, int pageSize, int pageNo, int containsPinned, List<DorreLixDeviceFilter> filter) throws DorreLixException {
        // Builds the field selector from the filter names, for example [STATUS_EXT, WIFI] becomes
        // "STATUS_EXT,WIFI". A null or empty list gives "".
        final String filterStr = assembleFilter(filter);
        // Runs synchronously. The raw JSON kept in response.body is logged below and parsed again
        // by processResource to recover each resource's extInfos.
        DeviceListResp response = mDeviceApi
            .getDeviceInfoList(pageSize, pageNo, containsPinned, filterStr)
            .execute();
        LogUtil.i(TAG, "getDeviceList: " + response.body);

        // Must run before processDeviceStatusInfo, which splits response.resources by device
        // serial. processResource replaces that list with the merged resources and attaches their
        // extInfo strings.
        processResource(response);
        // Fills the extra enrichment maps that processDeviceStatusInfo reads next. It throws
        // DorreLixException for a filter whose flag is 1, which ends the call before anything is
        // saved. It can also drop filters from the caller's list, so the save below uses the
        // trimmed list.
        processFilterStatus(familyId, response, filter);
        processDeviceStatusInfo(familyId, response);


        // 更新本地设备和资源
        saveDeviceAndResource(familyId, pageSize, filter, containsPinned, response);

        GetDeviceListResp resp = new GetDeviceListResp();
        resp.setDeviceInfos(response.deviceInfos);
        // The page section of the response tells the caller whether to ask for the next pageNo.
        resp.setHasNext(response.page.hasNext);

        return resp;
    }

    @Override
    public DorreLixDeviceInfo getDevice(long familyId, String deviceSerial) throws DorreLixException {
        // The filters are copied into an ArrayList because processFilterStatus may call
        // iterator.remove() on the list. The fixed-size list from Arrays.asList would throw
        // UnsupportedOperationException on that call.
        return getDevice(familyId, deviceSerial, new ArrayList<>(Arrays.asList(ALL_FILTER)));
    }

    @Override
    public DorreLixDeviceInfo getDevice(long familyId, String deviceSerial, List<DorreLixDeviceFilter> list) throws DorreLixException {
        String filter = assembleFilter(list);
        // Asks the single-device endpoint with the same comma-joined filter string used for lists.
        DeviceListResp deviceListResp = mDeviceApi.getDeviceInfo(deviceSerial, filter).execute();

        // When the server returns no device, nothing is processed or stored locally and null is
        // returned.
        if (deviceListResp.deviceInfos.size() > 0) {
            // processFilterStatus touches only the enrichment maps and processResource touches
            // only resources, so running them in this order still gives processDeviceStatusInfo
            // complete data.
            processFilterStatus(familyId, deviceListResp, list);
            processResource(deviceListResp);
            processDeviceStatusInfo(familyId, deviceListResp);
            saveDevice(familyId, deviceListResp.deviceInfos, list);
            // Only the first returned device is written locally, with the filter list as left by
            // processFilterStatus.
            DorreLixDeviceRepository.saveDevice(familyId, deviceListResp.deviceInfos.get(0), list).local();
            // 更新本地资源
            DorreLixDeviceRepository.saveResources(familyId, deviceListResp.resources).local();

            // Only the first device is returned, even if the response holds more than one.
            return deviceListResp.deviceInfos.get(0);
        }
        return null;
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, int groupId, int index, List<DorreLixDeviceFilter> filter) throws DorreLixException {
        return null;
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, int groupId, List<DorreLixDeviceFilter> filter) throws DorreLixException {
        return null;
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, int groupId, List<String> devices, List<DorreLixDeviceFilter> filter) throws DorreLixException {
        return null;
    }

    @Override
    public List<DorreLixDeviceInfo> getDeviceListLocal(long familyId, List<DorreLixDeviceFilter> filter) throws DorreLixException {
        return null;
    }

    // endregion

    // region MODIFY

    @Override
    public void deleteDevice(long familyId, String deviceSerial) throws DorreLixException {
        // The stored record is removed only after the remote call returns. If the call throws, the
        // local record stays.
        mDeviceApi.deleteDevice(deviceSerial, LocalInfo.getInstance().getHardwareCode()).execute();
        DorreLixDeviceRepository.deleteDevice(familyId, deviceSerial).local();
    }

    @Override
    public void modifyResourceName(long familyId, String resourceId, String name) throws DorreLixException {
        ModifyResourceReq req = new ModifyResourceReq();
        // The rename request is sent with isCamera false. The local resource copy is not changed
        // here.
        req.isCamera = false;
        req.name = name;
        mDeviceApi.modifyResourceName(resourceId, req).execute();
    }

    @Override
    public void modifyDeviceName(long familyId, String deviceSerial, String name) throws DorreLixException {
        // Only the server copy is renamed; the stored device keeps its old name until it is
        // fetched again.
        mDeviceApi.modifyDeviceName(deviceSerial, name).execute();
    }

    // endregion

    // region ASSIST METHOD

    private void processFilterStatus(long familyId, DeviceListResp response, List<DorreLixDeviceFilter> filters) throws DorreLixException {
        // Serials are collected in response order and passed to every follow-up fetch below.
        List<String> deviceSerials = new ArrayList<>();
        for (DorreLixDeviceInfo info : response.deviceInfos) {
            deviceSerials.add(info.getDeviceSerial());
        }
        Iterator<DorreLixDeviceFilter> iterator;
        // Without a moreInfo section the method returns at once and leaves the filter list
        // unchanged.
        if (response.meta.moreInfo != null) {
            iterator = filters.iterator();
            // The inner loop skips filters whose name is not a key in moreInfo and returns once
            // the iterator is used up, so only listed filters reach the switch.
            while (true) {
                DorreLixDeviceFilter filter;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    filter = iterator.next();
                } while (!response.meta.moreInfo.containsKey(filter.name()));

                // The flag comes from the filter constant itself. For flag 1 the whole call fails
                // with code 99991. For flag 2 the data is fetched again from the matching
                // repository's remote source. For any other flag the filter is dropped from the
                // list. Example: filters [WIFI] with a moreInfo key "WIFI" and WIFI's flag 2 leads
                // to WifiInfoRepository being queried for every serial.
                switch (filter.getFlag()) {
                    case 1:
                        throw new DorreLixException("filter timeout", 99991);
                    case 2:
                        try {
                            // A flag-2 filter outside these six cases changes nothing and stays in
                            // the list.
                            switch (filter) {
                                case STATUS_EXT:
                                    response.statusExtInfos = StatusExtInfoRepository.getStatusExtInfo(familyId, deviceSerials).remote();
                                    break;
                                case SECRET_KEY:
                                    response.secretKeyInfos = DeviceSecretRepository.getSecretKeyInfo(deviceSerials).remote();
                                    break;
                                case WIFI:
                                    Map<String, DorreLixDeviceWifiInfo> wifiInfos = WifiInfoRepository.getWifiInfo(deviceSerials).remote();
                                    List<DorreLixDeviceWifiInfo> wifiInfosList = new ArrayList<>();

                                    // The serial-keyed map is flattened to a list in key iteration
                                    // order. processDeviceStatusInfo matches Wi-Fi entries by each
                                    // entry's own device serial, not by the map key.
                                    for(String subSerial:wifiInfos.keySet()){
                                        wifiInfosList.add(wifiInfos.get(subSerial));
                                    }
                                    response.wifiInfos = wifiInfosList;
                                    break;
                                case CONNECTION:
                                    response.connectionInfos = ConnectionInfoRepository.getConnectionInfo(familyId, deviceSerials).remote();
                                    break;
                                case P2P_V2:
                                    response.p2pInfos = P2PInfoRepository.getP2PInfo(familyId, deviceSerials).remote();
                                    break;
                                case TTS:
                                    response.ttsServers = DeviceTtsRepository.getTtsInfo(deviceSerials).remote();
                                    break;
                            }
                        } catch (Exception ex) {
                            // When a fetch fails, the error is logged and the filter is removed
                            // from the caller's list, so that field is saved without it.
                            LogUtil.errorLog(TAG, ex.getMessage(), ex);
                            iterator.remove();
                        }
                        break;
                    default:
                        try {
                            // Unflagged filters found in moreInfo are removed from the caller's
                            // list.
                            iterator.remove();
                        } catch (Exception ex) {
                            LogUtil.errorLog(TAG, ex.getMessage(), ex);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Stamps each device with the family id and attaches the entries from each enrichment map
     * whose key or serial matches the device serial.
     */
    private void processDeviceStatusInfo(long familyId, DeviceListResp response) {
        for (DorreLixDeviceInfo deviceInfo : response.deviceInfos) {
            deviceInfo.setFamilyId(familyId);
            List<DorreLixResourceInfo> resources = response.resources;
            // When the response has no resources, the device's resource list is left as it was.
            // Otherwise every resource is scanned once for each device.
            if (resources != null) {
                List<DorreLixResourceInfo> resourceForDevice = new ArrayList<>();
                for (DorreLixResourceInfo resourceInfo : resources) {
                    if (resourceInfo.getDeviceSerial().equals(deviceInfo.getDeviceSerial())) {
                        resourceForDevice.add(resourceInfo);
                    }
                }
                deviceInfo.setResourceInfos(resourceForDevice);
            }

            Map<String, DorreLixDeviceConnectionInfo> connectionInfos = response.connectionInfos;
            if (connectionInfos != null) {
                // A present but empty connection map sets null. When an entry is found, the device
                // serial is copied onto it.
                deviceInfo.setConnectionInfo(connectionInfos.get(deviceInfo.getDeviceSerial()));
                if (deviceInfo.getConnectionInfo() != null) {
                    deviceInfo.getConnectionInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                }
            }
            List<DorreLixDeviceWifiInfo> wifiInfoList = response.wifiInfos;
            if (wifiInfoList != null) {
                // The first Wi-Fi entry with a matching serial is used; any later match is
                // ignored.
                Iterator<DorreLixDeviceWifiInfo> iterator = wifiInfoList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    DorreLixDeviceWifiInfo wifiInfo = (iterator.next());
                    if (wifiInfo.getDeviceSerial().equals(deviceInfo.getDeviceSerial())) {
                        deviceInfo.setWifiInfo(wifiInfo);
                        break;
                    }
                }

            }
            Map<String, DorreLixDeviceStatusExtInfo> statusExtInfos = response.statusExtInfos;
            if (statusExtInfos != null) {
                deviceInfo.setStatusExtInfo(statusExtInfos.get(deviceInfo.getDeviceSerial()));
                if (deviceInfo.getStatusExtInfo() != null) {
                    deviceInfo.getStatusExtInfo().setDeviceSerial(deviceInfo.getDeviceSerial());
                }
            }
            Map<String, List<EZIoTP2PServerInfo>> p2pInfoMap = response.p2pInfos;
            // P2P, secret key and TTS data are applied only when their map is non-empty. A serial
            // missing from a non-empty map sets the field to null.
            if (p2pInfoMap != null && p2pInfoMap.size() > 0) {
                deviceInfo.setP2PServerInfo(response.p2pInfos.get(deviceInfo.getDeviceSerial()));
            }
            Map<String, DorreLixDeviceSecretKeyInfo> dorreLixDeviceSecretKeyInfos = response.secretKeyInfos;
            if (dorreLixDeviceSecretKeyInfos != null && dorreLixDeviceSecretKeyInfos.size() > 0) {
                deviceInfo.setDeviceSecretKeyInfo(response.secretKeyInfos.get(deviceInfo.getDeviceSerial()));
            }
            Map<String, DorreLixDeviceTtsInfo> dorreLixDeviceTtsInfos = response.ttsServers;
            if (dorreLixDeviceTtsInfos != null && dorreLixDeviceTtsInfos.size() > 0) {
                deviceInfo.setDorreLixDeviceTtsInfo(response.ttsServers.get(deviceInfo.getDeviceSerial()));
            }

            // 蓝牙属性更新
            List<DorreLixDeviceFilter> emptyFilters = new ArrayList<>();
            // Reads the stored copy with an empty filter list. For BLE devices its bleOnline value
            // is copied onto the fresh device, so the later save keeps it.
            DorreLixDeviceInfo device = DorreLixDeviceRepository.getDevice(familyId, deviceInfo.getDeviceSerial(), emptyFilters).local();
            if (device != null && deviceInfo.isBleDevice()) {
                deviceInfo.setBleOnline(device.isBleOnline());
            }
        }

        // V3 device
        updateFeatureRelatedFields(response);
    }

    /**
     * Writes the page of devices and resources together, passing the page size and the pinned flag
     * to both saves.
     */
    private void saveDeviceAndResource(long familyId, int pageSize, List<DorreLixDeviceFilter> filter, int containsPinned, DeviceListResp response) {
        // The boolean passed on is true only when containsPinned is 0.
        DorreLixDeviceRepository.saveDevice(familyId, response.deviceInfos, pageSize, containsPinned == 0, filter).local();
        DorreLixDeviceRepository.saveResources(familyId, pageSize, response.resources, containsPinned == 0).local();
    }

    /**
     * First merges the plain, global and other resource lists through DeviceResourceUtils. Then it
     * attaches each resource's extInfos, taken from the raw response body.
     */
    private void processResource(DeviceListResp response) {
        try {
            // Null lists become empty and non-null lists are copied before merging. If the merge
            // throws, the error is printed and response.resources stays as received.
            List<DorreLixResourceInfo> _resources = response.resources == null ? new ArrayList<>() : new ArrayList<>(response.resources);
            List<DorreLixResourceInfo> _globalResources = response.globalResources == null ? new ArrayList<>() : new ArrayList<>(response.globalResources);
            List<DorreLixResourceInfo> _otherResources = response.otherResources == null ? new ArrayList<>() : new ArrayList<>(response.otherResources);
            response.resources = DeviceResourceUtils.INSTANCE.handleDeviceResourceList(_resources, _globalResources, _otherResources);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        // Parses the raw body again to map resourceId to the extInfos JSON text. For example,
        // {"resources":[{"resourceId":"r1","extInfos":{"a":1}}]} gives r1 -> {"a":1}. A parse
        // failure is printed and leaves the map empty.
        Map<String, String> extInfoMap = new HashMap<>();
        try {
            String body = response.body;
            JSONObject jsonObject = new JSONObject(body);

            JSONArray resourcesArray = jsonObject.optJSONArray("resources");
            if (resourcesArray != null) {
                for (int i = 0; i < resourcesArray.length(); i++) {
                    JSONObject resourceObject = resourcesArray.getJSONObject(i);
                    JSONObject extInfos = resourceObject.optJSONObject("extInfos");
                    if (extInfos != null) {
                        extInfoMap.put(resourceObject.optString("resourceId"), extInfos.toString());
                    }
                }
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        // Every resource has its extInfo set, to null when its id has no entry in the map.
        for (DorreLixResourceInfo resource : response.resources) {
            resource.setExtInfo(extInfoMap.get(resource.getResourceId()));
        }
    }

    /**
     * Joins the filter enum names with commas and no spaces, without a leading or trailing comma.
     */
    private String assembleFilter(List<DorreLixDeviceFilter> filter) {
        final StringBuilder fieldBuilder = new StringBuilder();
        if (filter != null) {
            boolean isFirst = true;
            for (DorreLixDeviceFilter f : filter) {
                if (!isFirst) {
                    fieldBuilder.append(",");
                }
                fieldBuilder.append(f.name());
                isFirst = false;
            }
        }

        return fieldBuilder.toString();
    }

    /**
     * Copies per-device feature JSON and product info from the response onto each device. Any
     * exception is printed, and devices handled before it keep their changes.
     */
    private void updateFeatureRelatedFields(DeviceListResp deviceListResp) {
        try {
            List<DorreLixDeviceInfo> deviceInfoList = deviceListResp.deviceInfos;
            if (deviceInfoList == null) {
                return;
            }
            for (DorreLixDeviceInfo deviceInfo : deviceInfoList) {
                // 找到对应的featureInfo
                JSONObject featureInfo = deviceListResp.featureInfos;
                // isNull is true both for a missing serial and for a JSON null, so only present
                // objects are stored, as JSON text.
                if (featureInfo != null && !featureInfo.isNull(deviceInfo.getDeviceSerial())) {
                    deviceInfo.setFeatureValues(featureInfo.optJSONObject(deviceInfo.getDeviceSerial()).toString());
                }
                // 找到对应的productInfo, 为防出错，全部抛异常然后捕获打印
                if (deviceListResp.productInfos == null) {
                    // Without product infos, devices still get their feature values but no product
                    // fields.
                    continue;
                }
                // Product infos are keyed by DorreLixProductInfo.getPrimaryKey for the device, not
                // by the serial.
                String key = DorreLixProductInfo.getPrimaryKey(deviceInfo);
                if (deviceListResp.productInfos.containsKey(key)) {
                    DorreLixProductInfo productInfo = deviceListResp.productInfos.get(key);
                    deviceInfo.setProductInfo(productInfo);

                    // A device with matching product info is marked V3. It is also marked MP when
                    // the product's rnPackage contains "isMiniProgram". The product info's id is
                    // then set to the lookup key.
                    deviceInfo.setV3(true);
                    deviceInfo.setMP(productInfo.getRnPackage() != null && productInfo.getRnPackage().contains("isMiniProgram"));
                    productInfo.setId(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

}
