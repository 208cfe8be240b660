/*
 * Response type extending BaseRespV3 that holds one ProductConfig object in the field data.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.ProductConfig;

public class ProductConfigResp extends BaseRespV3 {

    public ProductConfig data;
}
