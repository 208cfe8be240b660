// Stand-in for the CAS client library (CASClient): keeps the P2P punch limit it is given.
package com.hc.CASClient;

public class CASClient {

    private static final CASClient INSTANCE = new CASClient();

    private int max43PunchDevices;

    public static CASClient getInstance() {
        return INSTANCE;
    }

    public void setMax43PunchDevices(int count) {
        max43PunchDevices = count;
    }
}
