/*
 * A reply that adds one string, encryptKey, to the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class EncryptKeyResp extends BaseRespV3 {
    public String encryptKey;
}
