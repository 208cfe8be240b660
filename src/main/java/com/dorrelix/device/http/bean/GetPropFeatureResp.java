package com.dorrelix.device.http.bean;

import com.dorrelix.common.http.bean.BaseRespV3;

/**
 * Value of one feature property; its shape depends on the property, so it is kept as Object.
 */
public class GetPropFeatureResp extends BaseRespV3 {
    public Object data;
}
