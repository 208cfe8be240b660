/*
 * Carries the Information payload of a news-style reply in data.
 */
package com.videogo.http.bean.v3.mall;

import com.videogo.http.bean.v3.BaseNewsResp;
import com.videogo.model.v3.mall.Information;

public class InformationResp extends BaseNewsResp {
    public Information data;
}
