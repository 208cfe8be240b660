// Stand-in for the stream SDK's EZStreamCallback: data, message and statistics callbacks of a stream client.
package com.ez.stream;

public interface EZStreamCallback {

    void onDataCallBack(int dataType, byte[] data, int len);

    void onMessageCallBack(int what, int code);

    void onStatisticsCallBack(int type, String value);
}
