package com.videogo.http.bean.user;

import com.videogo.http.bean.BaseResp;
import com.videogo.model.v3.user.TerminalStatus;

public class TerminalStatusResp extends BaseResp {
    public TerminalStatus terminalStatus;
}
