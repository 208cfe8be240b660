package com.videogo.ysmp.api;

public abstract class DcLogger {

    public void log(String content){

    }

    public void onEvent(int id){

    }

    /**
     * Level-tagged line for the app's xlog (level, type and tag as the caller names them).
     */
    public void xlog(int level, String type, String tag, String content){

    }

    /**
     * Default logger: both hooks end in empty bodies, so logs and events are dropped.
     */
    public static DcLogger DEFAULT = new DcLogger() {
        @Override
        public void onEvent(int id) {
            super.onEvent(id);

        }
    };
}
