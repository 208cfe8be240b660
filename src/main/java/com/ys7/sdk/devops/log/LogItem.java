/*
 * Contract for log entries: identifying and classifying metadata, plus several text renderings of
 * the content, one of them shaped by a search keyword.
 */
package com.ys7.sdk.devops.log;

/**
 * 日志项接口，用于给自定义日志项提供规范
 */
public interface LogItem {
    long getId();

    long getTime();

    int getLevel();

    String getType();

    String getTags();

    String getProcessName();

    String getContent();

    String getFormatContent();

    CharSequence getAbstract(String keyword);

    String getShareContent();

    String getSimpleContent();
}
