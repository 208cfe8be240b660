package com.videogo.ysmp.api;

public abstract class DcLogger {

    public void log(String content){

    }

    public void onEvent(int id){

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
