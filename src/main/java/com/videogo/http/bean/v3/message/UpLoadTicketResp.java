/*
 * Carries the write ticket string that a v3 reply returns for an upload.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;

public class UpLoadTicketResp extends BaseRespV3 {
    public String writeTicket;
}
