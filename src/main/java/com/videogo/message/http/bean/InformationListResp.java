package com.videogo.message.http.bean;

import com.videogo.http.bean.v3.BaseNewsResp;
import com.videogo.model.v3.mall.Information;

import java.util.List;

/**
 * One page of the news service's articles.
 */
public class InformationListResp extends BaseNewsResp {
    public List<Information> data;
}
