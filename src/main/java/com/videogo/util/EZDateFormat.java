package com.videogo.util;

/**
 * 与 com.dorrelix.common.utils.EZDateFormat 为同一套日期格式化
 */
public class EZDateFormat extends com.dorrelix.common.utils.EZDateFormat {
}
