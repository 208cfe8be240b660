/*
 * Response type extending BaseRespV3 whose data field is a list of network-configuration entries,
 * each held in the nested Data class.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceBaseCofigVoListBean;

import java.util.List;

public class IotCfgResp extends BaseRespV3{
    /**
     * Stays null when the response has no data key; an empty list means the key was present but
     * held no entries.
     */
    public List<Data> data;

    /**
     * Static nested class, so it can be created without an IotCfgResp instance; netCfg and
     * supportWired are kept as raw Strings and are not parsed here.
     */
    public static class Data {
        public String netCfg;
        public List<DeviceBaseCofigVoListBean> netDesc;
        public String supportWired;

        public String getNetCfg() {
            return netCfg;
        }

        public List<DeviceBaseCofigVoListBean> getNetDesc() {
            return netDesc;
        }

        public String getSupportWired() {
            return supportWired;
        }

        public void setNetCfg(String netCfg) {
            this.netCfg = netCfg;
        }

        public void setNetDesc(List<DeviceBaseCofigVoListBean> netDesc) {
            this.netDesc = netDesc;
        }

        public void setSupportWired(String supportWired) {
            this.supportWired = supportWired;
        }
    }
}
