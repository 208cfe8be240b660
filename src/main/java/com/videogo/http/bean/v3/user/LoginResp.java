/*
 * Response body of a login call, parsed by Gson into nested plain holders: session identifiers,
 * terminal data with its list of terminals and a limits value, extension info, login area,
 * redirect details and a user config string.
 */
package com.videogo.http.bean.v3.user;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.user.LoginArea;
import com.videogo.model.v3.user.RedirectInfo;
import com.videogo.model.v3.user.Terminal;
import com.videogo.model.v3.user.TerminalStatus;

import java.util.List;

public class LoginResp extends BaseRespV3 {
    public String phone;
    public String tempId;
    public TerminalStatus terminalStatus;
    public TerminalData terminalData;
    public Session sessionInfo;
    public LoginArea loginArea;
    public ExtInfo extInfo;
    public String userConfig;
    public RedirectInfo redirectInfos;

    /**
     * Extension fields, used both at the top level and inside TerminalData.
     */
    public static class ExtInfo {
        public String echostr;
        public String bizType;
    }

    /**
     * Carries its own phone, tempId and extInfo alongside the terminals list and an integer
     * limits.
     */
    public static class TerminalData {
        public String phone;
        public String tempId;
        public int limits;
        public List<Terminal> terminals;
        public ExtInfo extInfo;
    }

    /**
     * Session identifiers, including a separate rfSessionId, with the user's id, name and auth
     * type.
     */
    public static class Session {
        public String sessionId;
        public String rfSessionId;
        public String userId;
        public String userName;
        public String authType;
    }
}
