/*
 * The reply of the recorder list call, carrying CarDvrInfo entries in carDvrs.
 */
package com.videogo.http.bean.v3.cardvr;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import java.util.List;

public class CarDvrListResp extends BaseRespV3 {
    public List<CarDvrInfo> carDvrs;
}
