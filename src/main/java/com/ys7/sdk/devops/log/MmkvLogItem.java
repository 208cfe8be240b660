/*
 * Log item holding a single text snapshot of everything the MMKV source loads, taken in the
 * constructor. All content getters return that text, and the metadata getters return zero or null.
 */
package com.ys7.sdk.devops.log;

import android.util.Log;

import com.ys7.sdk.devops.files.browser.source.MmkvSource;

public class MmkvLogItem implements LogItem {
    public String content;

    public MmkvLogItem() {
        // Any throwable is caught, logged under the YLOG tag, and its stack trace is stored as the
        // content, so a load failure does not propagate.
        try {
            content = MmkvSource.getInstance().loadAll().toString();
        } catch (Throwable e) {
            YLog.e("YLOG", "MmkvLogItem", e);
            content = ("打开文件异常：\n" + Log.getStackTraceString(e));
        }
    }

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
