/*
 * Public parameters for the mini-program layer, adding the OpenAPI host and extra React
 * parameters.
 */
package com.videogo.ysmp.api;

import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

public interface MpPubParams extends PubParamsInterface {
    String getOpenApiHost();
    WritableNativeMap getExtraPubPrams();
}
