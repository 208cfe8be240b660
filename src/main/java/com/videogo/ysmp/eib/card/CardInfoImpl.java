/*
 * Plain holder that implements CardInfo by returning public fields that callers set directly. It
 * also carries the resource the card belongs to, the feature behind the action button, a
 * write-only value and a JSON map of button values. None of these extra fields are read by the
 * getters here.
 */
package com.videogo.ysmp.eib.card;

import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.ResourceInfo;

import org.json.JSONObject;

public class CardInfoImpl implements CardInfo {
    public String iconLink;
    public String btnIconLink;
    public String statusText;
    public int statusColor;
    public boolean showActionBtn;

    public ResourceInfo resourceInfo;
    public FeatureItem btnFeatureItemDto;
    public Object writeOnlyValue;
    public JSONObject btnValueMap;


    @Override
    public String getBtnIconLink() {
        return btnIconLink;
    }

    @Override
    public String getIconLink() {
        return iconLink;
    }


    @Override
    public int getStatusColor() {
        return statusColor;
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    @Override
    public boolean showActionBtn() {
        return showActionBtn;
    }
}
