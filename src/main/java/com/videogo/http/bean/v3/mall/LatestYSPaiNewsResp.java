/*
 * Carries the latest YSPai news entry of a store reply in data.
 */
package com.videogo.http.bean.v3.mall;

import com.videogo.http.bean.v3.BaseStoreResp;
import com.videogo.model.v3.mall.YSPaiNewsInfo;

public class LatestYSPaiNewsResp extends BaseStoreResp {
    public YSPaiNewsInfo data;
}
