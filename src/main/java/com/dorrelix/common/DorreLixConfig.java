package com.dorrelix.common;

import okhttp3.Interceptor;

/**
 * Settings of the DorreLix SDK pieces: the interceptors that every OblatixHttpClient adds after
 * its common-parameter interceptor (none unless configured).
 */
public class DorreLixConfig {

    private static volatile DorreLixConfig mInstance;

    private Interceptor[] interceptors;

    private DorreLixConfig() {
    }

    public static DorreLixConfig getInstance() {
        if (mInstance == null) {
            synchronized (DorreLixConfig.class) {
                if (mInstance == null) {
                    mInstance = new DorreLixConfig();
                }
            }
        }
        return mInstance;
    }

    public Interceptor[] getInterceptors() {
        return interceptors;
    }
}
