/*
 * Wraps a stored DbLogItem as a LogItem for method-monitor records. The constructor parses the
 * stored content as MethodMonitorInfo JSON. Every identity and metadata getter passes through to
 * the stored item, while getSimpleContent builds a short summary from the parsed info and caches
 * it.
 */
package com.ys7.sdk.devops.log.runtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;

/**
 * 方法监测信息
 */
public class MethodMonitorLogItem implements LogItem {
    public static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public MethodMonitorInfo info = null;
    public final DbLogItem dbItem;

    public String simpleContent;

    public MethodMonitorLogItem(DbLogItem dbItem) {
        this.dbItem = dbItem;
        try {
            // A parse failure is only printed, which leaves info null; getSimpleContent then falls
            // back to the raw content.
            this.info = gson.fromJson(dbItem.content, new TypeToken<MethodMonitorInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSimpleContent() {
        if (info == null) {
            return "解析异常，原始数据：" + dbItem.content;
        }
        // The summary is built once per instance and reused on later calls.
        if (simpleContent != null) {
            return simpleContent;
        }

        StringBuilder content = new StringBuilder();
        // The summary has three lines, for example "com.a.Foo", "bar" and "耗时:12ms".
        content.append(info.clazzName)
                .append(System.lineSeparator())
                .append(info.methodName)
                .append(System.lineSeparator())
                .append("耗时:")
                .append(info.tookMs)
                .append("ms");

        simpleContent = content.toString();
        return simpleContent;
    }

    @Override
    public CharSequence getAbstract(String keyword) {
        // Returns null for every keyword.
        return null;
    }

    @Override
    public long getId() {
        return dbItem.id;
    }

    @Override
    public long getTime() {
        return dbItem.time;
    }

    @Override
    public String getType() {
        return dbItem.type;
    }

    @Override
    public String getProcessName() {
        return dbItem.processName;
    }

    @Override
    public int getLevel() {
        return dbItem.level;
    }

    @Override
    public String getTags() {
        return dbItem.tag;
    }

    @Override
    public String getContent() {
        return dbItem.content;
    }

    @Override
    public String getFormatContent() {
        // The formatted and share texts are the raw stored content, unchanged.
        return dbItem.content;
    }

    @Override
    public String getShareContent() {
        return dbItem.content;
    }
}
