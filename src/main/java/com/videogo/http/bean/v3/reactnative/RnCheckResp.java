/*
 * Response body pairing an integer maxage with a list of BidInfo entries under the base V3 fields.
 */
package com.videogo.http.bean.v3.reactnative;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.reactnative.BidInfo;

import java.util.List;

public class RnCheckResp extends BaseRespV3 {

    public int maxage;

    public List<BidInfo> data;
}
