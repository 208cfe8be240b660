package com.oblatix.httpdns;

/**
 * The resolver's entry point for the app: whether it is on, its log address, and the settings
 * that HttpDNSCore reads from GlobalVariable (server, black list, log report, user) once the
 * resolver's preferences are open.
 */
public class HttpDNS {

    public static Configuration sConfig = new Configuration();

    public static boolean sEnable = false;

    public static void enable(boolean enable) {
        sEnable = enable;
    }

    public static void setDclogUrl(String dclogUrl) {
        sConfig.dclogUrl(dclogUrl);
    }

    public static void dclogEnable(boolean enable) {
        if (GlobalVariable.values != null) {
            GlobalVariable.DCLOG_ENABLE.set(enable);
        }
    }

    public static void setHttpDNSServer(String server) {
        if (GlobalVariable.values != null) {
            GlobalVariable.SERVER_IP.set(server);
        }
    }

    public static void setBlackList(String[] blackList) {
        if (GlobalVariable.values != null) {
            GlobalVariable.BLACK_LIST.set(blackList);
        }
    }

    public static void setUserId(String userId) {
        if (GlobalVariable.values != null) {
            GlobalVariable.USER_ID.set(userId);
        }
    }
}
