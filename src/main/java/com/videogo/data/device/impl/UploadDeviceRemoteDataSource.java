/*
 * Reports a device's firmware versions for up to two modules to the v3 device API. The constructor
 * creates the Retrofit-backed DeviceApi once. updateMultiFirmwareVersion then fills a request
 * whose childId and resourceType are fixed to "global", attaches the module list and executes the
 * call on the calling thread.
 */
package com.videogo.data.device.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.device.UploadDeviceDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.device.MultiFirmWareModuleReq;
import com.videogo.http.bean.device.UploadDeviceMultiVersionReq;
import com.videogo.http.core.RetrofitFactory;

import java.util.ArrayList;

public class UploadDeviceRemoteDataSource extends BaseDataSource implements UploadDeviceDataSource {

    /**
     * Created once in the constructor and reused for every update call.
     */
    private DeviceApi mDeviceApi;

    public UploadDeviceRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        this.mDeviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
    }

    @Override
    public void updateMultiFirmwareVersion(String deviceId, String alarmGuard, String module, String fw_ver, String module_c, String fw_ver_c) throws VideoGoNetSDKException {
        UploadDeviceMultiVersionReq req = new UploadDeviceMultiVersionReq();
        req.deviceId = deviceId;
        req.childId = "global";
        // The alarmGuard argument is sent as the request's localIndex.
        req.localIndex = alarmGuard;
        req.resourceType = "global";
        MultiFirmWareModuleReq body = new MultiFirmWareModuleReq();
        body.ver = "V3";

        // The list starts empty, so when neither pair is complete the request still goes out with
        // no modules.
        body.modules = new ArrayList<>();
        // A pair is added only when both module name and version are non-empty; TextUtils.isEmpty
        // treats null as empty.
        if (!TextUtils.isEmpty(fw_ver) && !TextUtils.isEmpty(module)) {
            MultiFirmWareModuleReq.MultiFirmWareModule m1 = new MultiFirmWareModuleReq.MultiFirmWareModule();
            m1.module = module;
            m1.fw_ver = fw_ver;
            body.modules.add(m1);
        }

        // The second pair follows the same rule and, when present, comes after the first in the
        // list.
        if (! TextUtils.isEmpty(fw_ver_c) && ! TextUtils.isEmpty(module_c)) {
            MultiFirmWareModuleReq.MultiFirmWareModule m2 = new MultiFirmWareModuleReq.MultiFirmWareModule();
            m2.module = module_c;
            m2.fw_ver = fw_ver_c;
            body.modules.add(m2);
        }
        req.body = body;
        mDeviceApi.updateMultiFirmwareVersion(req).execute();
    }

}
