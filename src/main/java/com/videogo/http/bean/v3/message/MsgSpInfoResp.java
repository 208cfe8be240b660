/*
 * Carries a service code, whether to display it, and a link with its tip text.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;

public class MsgSpInfoResp extends BaseRespV3 {
    public String serviceCode;
    public boolean display;
    public String link;
    public String linkTip;
}
