/*
 * A BaseResp reply that adds one TerminalStatus object, terminalStatus.
 */
package com.videogo.http.bean.user;

import com.videogo.http.bean.BaseResp;
import com.videogo.restful.bean.resp.TerminalStatus;

public class TerminalStatusResp extends BaseResp {
    public TerminalStatus terminalStatus;
}
