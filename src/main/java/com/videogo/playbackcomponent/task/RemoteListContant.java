/*
 * Holds shared constants for the playback list: playback status codes, local-recording
 * availability flags, list page types with their count, query result codes, calendar search
 * results, intent extra keys and a progress scale ceiling. Nothing here is computed. Numbers are
 * distinct within each group but repeat across groups, so a code only has meaning next to the
 * group it came from.
 */
package com.videogo.playbackcomponent.task;

public class RemoteListContant {

    /**
     * Playback states run from 0 to 6 with no gaps.
     */
    public static final int STATUS_INIT = 0;
    public static final int STATUS_STOP = 1;
    public static final int STATUS_PLAY = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_EXIT_PAGE = 4; // 退出界面
    public static final int STATUS_PLAYING = 5;
    public static final int STATUS_DECRYPT = 6;

    public static final int HAS_LOCAL = 0; // 有本地视频
    public static final int NO_LOCAL = 1; // 无本地视频
    public static final int EXCEPTION_LOCAL = 2; // 读取本地视频失败

    public static final int TYPE_CLOUD = 0; // 云视频
    public static final int TYPE_LOCAL = 1; // 本地视频
    public static final int TYPE_MORE = 2;
    /**
     * Matches the three TYPE_ values, which span 0 to 2 without gaps.
     */
    public static final int UI_TYPE_COUNT = 3; // UIType的总个数

    /**
     * Query result codes are not sequential (1, 2, 3, 4, 11, 12 and 10000), so compare them by
     * name rather than by range.
     */
    public static final int QUERY_CLOUD_SUCCESSFUL_HASLOCAL = 11;   // 查询云视频成功,并且有本地录像文件

    public static final int QUERY_LOCAL_SUCCESSFUL = 4; // 查询本地视频成功

    public static final int QUERY_CLOUD_SUCCESSFUL_NOLOACL = 1; // 查询云视频成功,并且无本地录像文件

    public static final int QUERY_ONLY_LOCAL = 3; // 只查本地

    public static final int QUERY_NO_DATA = 2; // 无数据

    public static final int QUERY_CLOUD_SUCCESSFUL_LOCAL_EX = 12; // 查询本地文件失败

    public static final int QUERY_EXCEPTION = 10000; // 异常


    public static final String VIDEO_DUAR_BEGIN_INIT = "00:00:00";

    public static final String CHANNELNO_INTENT_KEY = "channelNo";
    public static final String DEVICESERIAL_INTENT_KEY = "deviceSerial";
    public static final String QUERY_DATE_INTENT_KEY = "queryDate";

    public static final int CALENDAR_SEARCH_SUCCESS = 0;
    public static final int CALENDAR_SEARCH_FAILURE = 1;

    public static final int PROGRESS_MAX_VALUE = 1000;

}
