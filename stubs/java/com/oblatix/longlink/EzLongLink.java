package com.oblatix.longlink;

/**
 * Stand-in for the push service's long-link SDK (a native library that keeps a connection to the
 * maker's push server). It keeps what the app configures and tells the listener what was asked of
 * it; it opens no connection, so no push message arrives.
 */
public class EzLongLink {

    public interface EzLongLinkCallbackListener {
        void eventCallback(int eventCode);

        void logCallback(String logMsg);

        void dataCallback(String dataMsg);
    }

    private static final EzLongLink INSTANCE = new EzLongLink();

    private EzLongLinkCallbackListener listener;
    private String server;

    public static EzLongLink getInstance() {
        return INSTANCE;
    }

    public void setEzLongLinkCallbackListener(EzLongLinkCallbackListener listener) {
        this.listener = listener;
    }

    public void initliaze(String serverAddress, int serverPort, String configPath, String appType, String phoneId,
                          String userId, String ticket, int closeLog) {
        server = serverAddress + ":" + serverPort;
        log("initialize " + server + " user " + userId);
    }

    public void start() {
        log("start " + server);
    }

    public void stop() {
        log("stop");
    }

    public void fini() {
        server = null;
        log("fini");
    }

    private void log(String msg) {
        if (listener != null) {
            listener.logCallback(msg);
        }
    }
}
