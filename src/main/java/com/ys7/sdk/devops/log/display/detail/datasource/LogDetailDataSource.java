/*
 * Contract for the line-based sources behind the log detail view. It covers line access, optional
 * folding, keyword search reported through Callback, asynchronous loading and export to a file.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.log.LogItem;

import java.io.File;

public interface LogDetailDataSource {
    /**
     * Sentinels passed to Callback<Integer> in place of a line index.
     */
    int NO_MATCHED_LINE_FOUND = -1;
    int SEARCH_TASK_CANCELED = -2;
    CharSequence getLine(int position);
    String getRawLine(int position);
    int size();
    /**
     * By default a source offers no folding and has no log item.
     */
    default boolean hasLeftOptionIcon() {
        return false;
    }

    default boolean extendAble(int position) {
        return false;
    }

    default boolean collapseAble(int position) {
        return false;
    }

    void transformLine(int position);

    void findPreLineWithKeyword(Callback<Integer> listener, int fromPosition);

    void findNextLineWithKeyword(Callback<Integer> listener, int fromPosition);

    void setSearchParams(boolean caseSensitive, String keyword);

    void loadData(Callback clickListener);

    default LogItem getLogItem() {
        return null;
    }

    File getSharedFile();

    interface Callback<T> {
        void onReady(T data);
    }

}
