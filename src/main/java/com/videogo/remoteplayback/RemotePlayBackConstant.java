/*
 * Holds fetch-type codes for where playback data comes from, converts a network-type number into
 * one of them, and maps each code to a readable Chinese label.
 */
package com.videogo.remoteplayback;

public class RemotePlayBackConstant {

    public static final String SEND_DEVICE_CMD_POOL = "SEND_DEVICE_CMD_POOL";

    //pisa模式/内网
    public static final int FETCH_TYPE_PISA_INSIDE = 1;
    //pisa模式/外网
    public static final int FETCH_TYPE_PISA_OUTSIDE = 2;
    //RTSP
    public static final int FETCH_TYPE_RTSP = 3;
    //云存储
    public static final int FETCH_TYPE_CLOUD = 4;
    //私有流媒体
    public static final int FETCH_TYPE_STREAM = 5;
    //NET/内网
    public static final int FETCH_TYPE_NET_INSIDE = 6;
    //NET/外网
    public static final int FETCH_TYPE_NET_OUTSIDE = 7;
    //P2P
    public static final int FETCH_TYPE_P2P = 8;

    /**
     * Only inputs 0 to 4 map, to STREAM, P2P, PISA_INSIDE, PISA_OUTSIDE and CLOUD in that order,
     * so RTSP and the NET types are never produced here. Any other input returns 0, which no fetch
     * type uses.
     */
    public static int covertPlayBackType(int netType) {
        switch (netType) {
            case 0:
                return FETCH_TYPE_STREAM;
            case 1:
                return FETCH_TYPE_P2P;
            case 2:
                return FETCH_TYPE_PISA_INSIDE;
            case 3:
                return FETCH_TYPE_PISA_OUTSIDE;
            case 4:
                return FETCH_TYPE_CLOUD;
        }
        return 0;
    }

    /**
     * Example: covertPlayBackType(1) gives 8, which labels as "p2p"; 0 or any other unlisted code
     * falls to the default label.
     */
    public static String getPlayBackType(int type) {
        switch (type) {
            case RemotePlayBackConstant.FETCH_TYPE_STREAM:
                return "私有流媒体";
            case RemotePlayBackConstant.FETCH_TYPE_CLOUD:
                return "云存储";
            case RemotePlayBackConstant.FETCH_TYPE_RTSP:
                return "RTSP转发";
            case RemotePlayBackConstant.FETCH_TYPE_PISA_INSIDE:
                return  "内网直连";
            case RemotePlayBackConstant.FETCH_TYPE_PISA_OUTSIDE:
                return  "外网直连";
            case RemotePlayBackConstant.FETCH_TYPE_NET_INSIDE:
                return  "NET内网直连";
            case RemotePlayBackConstant.FETCH_TYPE_NET_OUTSIDE:
                return  "NET外网直连";
            case RemotePlayBackConstant.FETCH_TYPE_P2P:
                return  "p2p";
            default:
                return  "未知";
        }
    }
}
