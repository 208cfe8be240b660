/*
 * Request listing firmware modules, each with a module name and firmware version, plus an overall
 * version string.
 */
package com.videogo.http.bean.device;

import java.util.List;

public class MultiFirmWareModuleReq {
    public List<MultiFirmWareModule> modules;
    public String ver;
    public static class MultiFirmWareModule{
        public String module;
        public String fw_ver;
    }
}
