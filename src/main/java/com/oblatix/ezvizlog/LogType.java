package com.oblatix.ezvizlog;

/**
 * Whether a log is sent right away (INSTANT, real-time) or later (NORMAL, not real-time).
 */
public enum LogType {
    INSTANT, //即时（实时）
    NORMAL   //非实时
}
