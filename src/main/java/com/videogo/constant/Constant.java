/*
 * Process names and a broadcast action string.
 */
package com.videogo.constant;

/**
 * 进程名及广播常量
 */
public class Constant {
    /** 主进程名，CustomApplication 启动时设定 */
    public static String PROCESS_NAME_MAIN = "com.oblatix.smart";

    /**
     * The suffixed names are built once, when the class loads, from the main name plus a suffix
     * such as :push; assigning PROCESS_NAME_MAIN afterwards does not change them.
     */
    public static String PROCESS_NAME_PUSH = PROCESS_NAME_MAIN + ":push";

    public static String PROCESS_NAME_HYBRID = PROCESS_NAME_MAIN + ":hybrid";

    public static String PROCESS_NAME_YSMP = PROCESS_NAME_MAIN + ":ysmp";

    public static String PROCESS_NAME_AUTOMOBILE = PROCESS_NAME_MAIN + ":automobile";

    public static String PROCESS_NAME_HIKISTOR = PROCESS_NAME_MAIN + ":hikistor";

    public static String PROCESS_NAME_MSENSOR = PROCESS_NAME_MAIN + ":msensor";

    public static String PROCESS_NAME_MSLAYER = PROCESS_NAME_MAIN + ":mslayer";

    /** 使用移动网络提醒通知的点击广播 */
    public static final String NOTIFICATION_USELTE_ACTION = "com.videogo.action.NOTIFICATION_USELTE";
}
