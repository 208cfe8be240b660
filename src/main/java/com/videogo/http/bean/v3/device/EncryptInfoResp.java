/*
 * A reply whose only payload is encryptInfo.encryptPwd, a string.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class EncryptInfoResp extends BaseRespV3 {
    public EncryptInfo encryptInfo;
    
    public static class EncryptInfo {
    public String encryptPwd;
    }
}
