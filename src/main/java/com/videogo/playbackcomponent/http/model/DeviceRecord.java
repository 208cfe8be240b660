package com.videogo.playbackcomponent.http.model;

//数据对象
public class DeviceRecord {
    /**
     * Gson matches these field names exactly as JSON keys.
     */
    public String B;           //录像片段开始时间
    public String E;           //录像片段结束时间
    public String Res;                //录像片段分辨率
    public int Type;                //录像片段类型
}
