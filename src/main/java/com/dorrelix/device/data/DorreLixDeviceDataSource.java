/*
 * Declares the device and resource operations for accounts and devices, identified by user or
 * record ids, device serials, channel numbers and resource ids. The @DataSource annotation pairs a
 * remote implementation class with a Realm-backed local one, and each operation carries @Method.
 * The three saveDevice overloads are marked WRITE, and the two by-serial resource lookups are
 * marked READ. ALL_FILTER lists every device filter so callers can request the full set of device
 * details in one list.
 */
package com.dorrelix.device.data;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.device.data.impl.DorreLixDeviceRealmDataSource;
import com.dorrelix.device.data.impl.DorreLixDeviceRemoteDataSource;
import com.dorrelix.device.model.DorreLixDeviceFilter;
import com.dorrelix.device.model.DorreLixDeviceInfo;
import com.dorrelix.device.model.DorreLixResourceInfo;
import com.dorrelix.device.model.GetDeviceListResp;

import java.util.List;

/**
 * Binds this interface to DorreLixDeviceRemoteDataSource as the remote side and
 * DorreLixDeviceRealmDataSource as the local side.
 */
@DataSource(remote = DorreLixDeviceRemoteDataSource.class, local = DorreLixDeviceRealmDataSource.class)
public interface DorreLixDeviceDataSource {

    /**
     * Interface fields are implicitly public static final: the array reference is fixed, and it
     * holds ten filters, one per category of extra device detail.
     */
    DorreLixDeviceFilter[] ALL_FILTER = {
            DorreLixDeviceFilter.WIFI,
            DorreLixDeviceFilter.P2P_V2,
            DorreLixDeviceFilter.SECRET_KEY,
            DorreLixDeviceFilter.TTS,
            DorreLixDeviceFilter.VTM_INFO,
            DorreLixDeviceFilter.CONNECTION,
            DorreLixDeviceFilter.STATUS_EXT,
            DorreLixDeviceFilter.CLOUD_INFO,
            DorreLixDeviceFilter.PRODUCTS_INFO,
            DorreLixDeviceFilter.FEATURE_INFO,
    };

    @Method
    void deleteResource(long id, String deviceSerial);
    @Method
    void deleteResources(long id, List<DorreLixResourceInfo> deviceInfos);

    @Method
    DorreLixResourceInfo getResourceById(long id, String resourceSerial);
    /**
     * The single-argument-list overload below narrows which details are fetched through filter;
     * this one takes no filter argument.
     */
    @Method
    DorreLixDeviceInfo getDevice(long id, String deviceSerial) throws DorreLixException;
    @Method
    DorreLixDeviceInfo getDevice(long id, String deviceSerial, List<DorreLixDeviceFilter> filter) throws DorreLixException;
    @Method
    void deleteDevice(long id, String deviceSerial) throws DorreLixException;
    @Method
    void modifyDeviceName(long id, String deviceSerial, String name) throws DorreLixException;
    @Method
    void modifyResourceName(long id, String resourceId, String resourceName) throws DorreLixException;

    @Method
    List<DorreLixResourceInfo> getResources(long userId);
    @Method
    List<DorreLixResourceInfo> getResources(long id, int channelNo);
    @Method
    List<DorreLixResourceInfo> getResourceList(long id, String deviceSerial);
    @Method
    DorreLixResourceInfo getResource(long id, String deviceSerial, String deviceType);
    @Method
    DorreLixResourceInfo getResource(long id, String deviceSerial, String deviceType, String resourceName);
    @Method
    DorreLixResourceInfo getResource(long id, String deviceSerial, int channelNo);
    @Method
    void saveResource(long id, DorreLixResourceInfo resource);
    @Method
    void saveResources(long id, List<DorreLixResourceInfo> resources);
    /**
     * clearExistedResource decides whether resources already stored for the channel are dropped
     * before the given list is saved.
     */
    @Method
    void saveResources(long id, int channelNo, List<DorreLixResourceInfo> resources, boolean clearExistedResource);
    @Method
    void updateResourceGroupId(long userId, int resourceGroupId, String deviceSerial);

    /**
     * Paged device list: pageIndex and pageSize select the page, type selects the list kind, and
     * filter picks which details each device carries; the result is a response object rather than
     * a bare list.
     */
    @Method
    GetDeviceListResp getDeviceList(long id, int pageIndex, int pageSize, int type, List<DorreLixDeviceFilter> filter) throws DorreLixException;

    /**
     * These local list overloads differ only in how results are narrowed: page index and size,
     * size alone, page plus camera states, or the filter list only.
     */
    @Method
    List<DorreLixDeviceInfo> getDeviceListLocal(long userId, int pageIndex, int pageSize, List<DorreLixDeviceFilter> filterList) throws DorreLixException;
    @Method
    List<DorreLixDeviceInfo> getDeviceListLocal(long userId, int pageSize, List<DorreLixDeviceFilter> filterList) throws DorreLixException;
    @Method
    List<DorreLixDeviceInfo> getDeviceListLocal(long userId, int pageIndex, List<String> cameraState, List<DorreLixDeviceFilter> filterList) throws DorreLixException;
    @Method
    List<DorreLixDeviceInfo> getDeviceListLocal(long userId, List<DorreLixDeviceFilter> filterList) throws DorreLixException;

    /**
     * pageNo and isReload appear alongside the filter list so a save can be tied to a page of a
     * larger device list.
     */
    @Method(MethodType.WRITE)
    void saveDevice(long userId, List<DorreLixDeviceInfo> deviceInfos, int pageNo, boolean isReload, List<DorreLixDeviceFilter> filterList);
    @Method(MethodType.WRITE)
    void saveDevice(long userId, List<DorreLixDeviceInfo> deviceInfos, List<DorreLixDeviceFilter> filterList);
    @Method(MethodType.WRITE)
    void saveDevice(long userId, DorreLixDeviceInfo deviceInfo, List<DorreLixDeviceFilter> filterList);

    /**
     * READ marks this and the next lookup as read operations, while saveDevice uses WRITE.
     */
    @Method(MethodType.READ)
    List<DorreLixResourceInfo> getAllResourceByDeviceSerial(long userId, String deviceSerial);
    @Method(MethodType.READ)
    DorreLixResourceInfo getGlobalResourceByDeviceSerial(long userId, String deviceSerial);

    @Method
    List<DorreLixResourceInfo> getGlobalResources(long userId);
    /**
     * Unlike the other overload, this one is keyed by device type and a boxed Long device id, not
     * by user id.
     */
    @Method
    List<DorreLixResourceInfo> getGlobalResources(int deviceType, Long deviceId);

}
