/*
 * A reply listing SensitivityInfo entries in sensitivityInfos, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.SensitivityInfo;
import java.util.List;

public class SensitivityInfoResp extends BaseRespV3 {
    public List<SensitivityInfo> sensitivityInfos;
}
