/*
 * Highlights keyword hits in lines read by position and steps from one match to the next.
 * setSearchParams stores the keyword trimmed, and lowercased when the search ignores case, clears
 * the current match and cancels any running search. getLine and lineMatches bring each raw line to
 * the same case before comparing. The find methods scan from the current match on the search
 * thread and post the result to the main thread, which updates matchLine, so the next getLine of
 * that line marks it as the match.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A source too large to hold: lines are read one by one through getRawLine. Searches run on a
 * worker thread, line by line; a newer search or new search parameters cancel the running one,
 * whose listener then gets SEARCH_TASK_CANCELED. Lines neither extend nor collapse.
 */
public abstract class StreamlizeLineLog implements LogDetailDataSource {
    /**
     * Null or empty turns highlighting and searching off.
     */
    public boolean caseSensitive;
    public String keyword;
    /**
     * Current match, -1 when none; set only in post, on the main thread.
     */
    public int matchLine;
    /** Counts searches; a search whose number is no longer current stops. */
    public volatile int searchVersion;
    /**
     * A single thread, so searches run in turn; an older search still queued finds its version
     * outdated and stops before testing a line.
     */
    public final ExecutorService searchExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public CharSequence getLine(int position) {
        String line = getRawLine(position);
        if (TextUtils.isEmpty(keyword)) {
            return line;
        }
        String searchLine = caseSensitive ? line : line.toLowerCase();
        int index = searchLine.indexOf(keyword);
        if (index == -1) {
            return line;
        }
        // Example, case-insensitive keyword "ab" and line "xAbyab": searchLine is "xabyab", spans
        // cover 1..3 and then, searching on from 3, 4..6; the next indexOf returns -1, so hits
        // never overlap.
        SpannableStringBuilder ssb = new SpannableStringBuilder(line);
        if (matchLine == position) {
            ssb.setSpan(new ForegroundColorSpan(0xFFff0000), 0, line.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        while (index > -1) {
            ssb.setSpan(new BackgroundColorSpan(0xffffff00), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            index = searchLine.indexOf(keyword, index + keyword.length());
        }
        return ssb;
    }

    @Override
    public void transformLine(int position) {
    }

    @Override
    public void setSearchParams(boolean caseSensitive, String keyword) {
        this.caseSensitive = caseSensitive;
        if (keyword != null) {
            keyword = keyword.trim();
            if (!caseSensitive) {
                keyword = keyword.toLowerCase();
            }
        }
        this.keyword = keyword;
        this.matchLine = -1;
        // Any running search now sees a changed version and ends with SEARCH_TASK_CANCELED.
        searchVersion++;
    }

    public final boolean lineMatches(int position) {
        String line = getRawLine(position);
        String key = keyword;
        // A null line or a null keyword counts as no match.
        return line != null && key != null && (caseSensitive ? line : line.toLowerCase()).contains(key);
    }

    @Override
    public void findNextLineWithKeyword(Callback<Integer> listener, int fromPosition) {
        if (TextUtils.isEmpty(keyword)) {
            listener.onReady(NO_MATCHED_LINE_FOUND);
            return;
        }
        final int version = ++searchVersion;
        // Resumes after the current match unless fromPosition lies further on: matchLine 5 and
        // fromPosition 2 start at 6; no match (-1) and fromPosition 0 start at 0.
        final int start = Math.max(matchLine + 1, fromPosition);
        searchExecutor.execute(() -> {
            int found = NO_MATCHED_LINE_FOUND;
            for (int index = start; index < size(); index++) {
                if (version != searchVersion) {
                    found = SEARCH_TASK_CANCELED;
                    break;
                }
                if (lineMatches(index)) {
                    found = index;
                    break;
                }
            }
            post(listener, found);
        });
    }

    @Override
    public void findPreLineWithKeyword(Callback<Integer> listener, int fromPosition) {
        if (TextUtils.isEmpty(keyword) || matchLine <= 0) {
            listener.onReady(NO_MATCHED_LINE_FOUND);
            return;
        }
        final int version = ++searchVersion;
        // Starts before the current match unless fromPosition is earlier; a start at or past
        // size() skips the loop and reports NO_MATCHED_LINE_FOUND.
        final int start = Math.min(matchLine - 1, fromPosition);
        searchExecutor.execute(() -> {
            int found = NO_MATCHED_LINE_FOUND;
            for (int index = start; index >= 0 && index < size(); index--) {
                if (version != searchVersion) {
                    found = SEARCH_TASK_CANCELED;
                    break;
                }
                if (lineMatches(index)) {
                    found = index;
                    break;
                }
            }
            post(listener, found);
        });
    }

    /**
     * Only a non-negative result moves matchLine; the listener gets every result, cancellations
     * included.
     */
    private void post(Callback<Integer> listener, int found) {
        mainHandler.post(() -> {
            if (found >= 0) {
                matchLine = found;
            }
            listener.onReady(found);
        });
    }
}
