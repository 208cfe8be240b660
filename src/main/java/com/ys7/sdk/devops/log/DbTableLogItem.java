/*
 * Wraps a dump of one database table as a log item. The constructor queries every row once,
 * through either the Realm source or the SQLite source, and stores the rows as text. Every content
 * getter returns that text unchanged.
 */
package com.ys7.sdk.devops.log;

import android.util.Log;

import com.ys7.sdk.devops.files.browser.source.RealmSource;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;

import java.util.List;

import org.json.JSONObject;

public class DbTableLogItem implements LogItem {
    public String content;

    public DbTableLogItem(String tableName, boolean isRealm) {
        try {
            // 查询数据库
            List<JSONObject> list = isRealm ? RealmSource.getInstance().queryAll(tableName) : SqliteSource.getInstance().queryAll(tableName);
            // A null or empty result gives a message naming the table instead of an empty string.
            if (list == null || list.isEmpty()) {
                content = (tableName + "表无数据");
            } else {
                StringBuilder builder = new StringBuilder();
                // Each row becomes its JSON text on its own line, so two rows give two
                // newline-terminated lines.
                for (JSONObject item : list) {
                    builder.append(item.toString());
                    builder.append("\n");
                }
                content = builder.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            content = ("查询出错:\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * Id, time and level are zero and the text metadata is null; the item carries only content.
     */
    @Override
    public long getId() {
        return 0;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getTags() {
        return null;
    }

    @Override
    public String getProcessName() {
        return null;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getFormatContent() {
        return content;
    }

    @Override
    public CharSequence getAbstract(String keyword) {
        return content;
    }

    @Override
    public String getShareContent() {
        return content;
    }

    @Override
    public String getSimpleContent() {
        return content;
    }
}
