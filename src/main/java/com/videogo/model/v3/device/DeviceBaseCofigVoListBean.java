package com.videogo.model.v3.device;

import org.parceler.Parcel;

/**
 * One entry of a device base configuration list: a file (by URL) for a serial, with its description
 * and whether it is hidden.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DeviceBaseCofigVoListBean {

    public int hidden;
    public String fileUrl;
    public String sn;
    public String desc;

    public int getHidden() {
        return hidden;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getSn() {
        return sn;
    }

    public String getDesc() {
        return desc;
    }
}
