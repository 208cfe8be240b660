/*
 * Events a card receives around a request: start, end, then either success with the feature and
 * result, or failure.
 */
package com.videogo.ysmp.eib.card;

import com.videogo.ysmp.eib.FeatureItem;

public interface CardAdapter {
    void onStartRequest();
    void onEndRequest();
    void onSuccess(FeatureItem feature, Object result);
    void onFail();
}
