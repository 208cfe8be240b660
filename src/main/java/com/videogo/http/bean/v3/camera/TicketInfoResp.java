/*
 * Response wrapping one TicketInfo object alongside the inherited result code and description.
 */
package com.videogo.http.bean.v3.camera;

import com.videogo.http.bean.BaseResp;
import com.videogo.model.v3.device.TicketInfo;

public class TicketInfoResp extends BaseResp {
    public TicketInfo ticketInfo;
}
