/*
 * A reply listing SubDeviceVo entries in subDeviceVos.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.SubDeviceVo;
import java.util.List;

public class SubDeviceListRsp extends BaseRespV3 {
    public List<SubDeviceVo> subDeviceVos;
}
