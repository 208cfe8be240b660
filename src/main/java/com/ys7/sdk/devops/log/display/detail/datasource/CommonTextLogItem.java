/*
 * Turns an in-memory text into display lines for the log detail view and serves them with
 * highlighting and keyword search. loadData parses on a worker thread. JSON or XML content is
 * handed to a Formatter that supplies foldable lines; any other text is split on newlines. The
 * ready callback is then posted to the main thread. getLine, getSearchLine and the find methods
 * all read the shared lines list and lowerCaseCache, and transformLine replaces the list and
 * clears the cache after a node is expanded or collapsed. Searching needs setSearchParams first,
 * which normalizes the keyword and resets matchLine to -1.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.SparseArray;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.JsonHelper;
import com.ys7.sdk.devops.log.display.detail.LogDetailFragment;
import com.ys7.sdk.devops.log.display.detail.XmlHelper;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.TipsDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonTextLogItem implements LogDetailDataSource {
    /**
     * Lines longer than this are shown as their first 10000 characters, then the marker below,
     * then their last CONTENT_TAIL_LENGTH characters.
     */
    public static final int TEXTVIEW_LENGTH_LIMIT = 10000;
    public static final String FORCE_BREAK_LINES_TO_SEE_MORE = " ............ ";
    public boolean caseSensitive;
    public String keyword;
    /**
     * Null when the text is neither JSON nor XML; every fold-related method checks for null except
     * transformLine.
     */
    public Formatter formatter;
    public List<String> lines;
    public String data;
    public File file;
    /**
     * Lower-cased copies of lines keyed by position and filled lazily by getSearchLine; positions
     * go stale when lines changes, so the cache is rebuilt or cleared whenever lines is replaced.
     */
    public SparseArray<String> lowerCaseCache;
    /**
     * Index of the line the last search landed on, or -1 after setSearchParams; the find methods
     * step from it, and getLine paints that line red.
     */
    public int matchLine;
    public static final int CONTENT_TAIL_LENGTH = 10;
    public static final String SPLITTER = "\n";

    public CommonTextLogItem(String content) {
        lines = new ArrayList<>(0);
        data = content;
    }

    /**
     * Runs on the thread started by loadData. JSON is tried before XML, and a tip dialog is shown
     * for whichever format matched. Without a formatter the text is split on newlines, and
     * String.split drops trailing empty strings, so "a\nb\n\n" gives two lines while an empty text
     * gives one empty line.
     */
    private void parseContent(final Callback listener) {
        lines.clear();
        formatter = JsonHelper.obtain(data);
        if (formatter == null) {
            formatter = XmlHelper.obtain(data);
            if (formatter != null) {
                TipsDialog.showTripleTimesTipsDialog("Xml折叠展开","点击左侧加减号可以实现Xml的折叠及展开功能");
            }
        } else {
            TipsDialog.showTripleTimesTipsDialog("JSON折叠展开","点击左侧加减号可以实现JSON的折叠及展开功能");
        }
        if (formatter != null) {
            // A formatter starts fully expanded, so every node is visible at first.
            lines = formatter.extendAll();
        } else {
            String[] temp = data.split(SPLITTER);
            lines.addAll(Arrays.asList(temp));
        }
        // The cache is replaced rather than cleared because the line count may have changed.
        lowerCaseCache = new SparseArray<>(lines.size());
        // Posting to the main looper makes the listener run on the UI thread even though parsing
        // ran on this worker thread.
        new Handler(Looper.getMainLooper()).post(() -> notifyReady(listener));
    }

    /**
     * Builds the styled text for the row at position. With no keyword it returns one of three
     * things: the formatter's own rendering, the line with an embedded JSON or XML fragment
     * colored, or the line with only the truncation marked. With a keyword it highlights every
     * occurrence instead. Any exception during styling is logged, and the plain, possibly
     * truncated line is returned.
     */
    @Override
    public CharSequence getLine(int position) {
        boolean isTruncatingLongLine = false;
        String line = lines.get(position);
        if (line.length() > TEXTVIEW_LENGTH_LIMIT) {
            isTruncatingLongLine = true;
        }
        if (isTruncatingLongLine) {
            // For example, a 12000-character line becomes its first 10000 characters, the marker,
            // and its last 10 characters.
            line = line.substring(0, TEXTVIEW_LENGTH_LIMIT) + FORCE_BREAK_LINES_TO_SEE_MORE + line.substring(line.length() - CONTENT_TAIL_LENGTH);
        }
        try {
            if (TextUtils.isEmpty(keyword)) {
                if (formatter != null) {
                    return formatter.getDisplayLine(position);
                } else {
                    // Detection runs on the stored line, and a JSON match takes precedence over an
                    // XML one.
                    JsonHelper.JsonInfo jsonInfo = JsonHelper.extractJsonInfo(lines.get(position));
                    if (jsonInfo.hasJson || jsonInfo.hasJsonStr) {
                        TipsDialog.showOneTimeTipsDialog("JSON格式化建议","当前页面包含有JSON字符串，点击JSON字符串可进行格式化展示");
                        SpannableStringBuilder ssb = new SpannableStringBuilder(line);
                        int length = line.length();
                        int jsonEndPlus = jsonInfo.end;
                        // On a truncated line the color runs to the end of the shortened text,
                        // minus one trailing comma, instead of stopping at the detected end.
                        if (isTruncatingLongLine) {
                            length = line.endsWith(",") ? length - 1 : length;
                            jsonEndPlus = length;
                        }
                        // Arrays and objects get different colors.
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(jsonInfo.isArray ? 0xff008800 : 0xff008888);
                        ssb.setSpan(colorSpan, jsonInfo.start, jsonEndPlus, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (isTruncatingLongLine) {
                            highlightTruncationMark(ssb);
                        }
                        return ssb;
                    }
                    XmlHelper.XmlInfo xmlInfo = XmlHelper.extractXmlInfo(lines.get(position));
                    if (xmlInfo.hasXml) {
                        TipsDialog.showOneTimeTipsDialog("Xml格式化建议","当前页面包含有Xml字符串，点击JSON字符串可进行格式化展示");
                        SpannableStringBuilder ssb = new SpannableStringBuilder(line);
                        int length = line.length();
                        int xmlEndPlus = xmlInfo.end;
                        if (isTruncatingLongLine) {
                            length = line.endsWith(",") ? length - 1 : length;
                            xmlEndPlus = length;
                        }
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff008888);
                        ssb.setSpan(colorSpan, xmlInfo.start, xmlEndPlus, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (isTruncatingLongLine) {
                            highlightTruncationMark(ssb);
                        }
                        return ssb;
                    }
                    // Lines with no fragment and no truncation fall through to the final return
                    // with no spans.
                    if (isTruncatingLongLine) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(line);
                        highlightTruncationMark(ssb);
                        return ssb;
                    }
                }
            } else {
                // When the search is case-insensitive, searchLine is the lower-cased copy,
                // matching the keyword lower-cased in setSearchParams; its match offsets are
                // applied to the displayed line.
                String searchLine = getSearchLine(position);
                // Only the head and the marker are searched, so occurrences inside the kept tail
                // are not highlighted.
                if (isTruncatingLongLine) {
                    searchLine = searchLine.substring(0, TEXTVIEW_LENGTH_LIMIT) + FORCE_BREAK_LINES_TO_SEE_MORE;
                }
                int index = searchLine.indexOf(keyword);
                if (index != -1) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(line);
                    // The current match gets red text across the whole line, and every matching
                    // line is underlined.
                    if (matchLine == position) {
                        ssb.setSpan(new ForegroundColorSpan(0xFFff0000), 0, line.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    ssb.setSpan(new UnderlineSpan(), 0, line.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    while (index > -1) {
                        ssb.setSpan(new BackgroundColorSpan(0xffffff00), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new ForegroundColorSpan(0xff000000), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Scanning resumes after the end of the previous hit, so hits never
                        // overlap: keyword "aa" in "aaaa" is marked at 0 and 2.
                        index = searchLine.indexOf(keyword, index + keyword.length());
                    }
                    if (isTruncatingLongLine) {
                        highlightTruncationMark(ssb);
                    }
                    return ssb;
                }
                return line;
            }
        } catch (Exception e) {
            YLog.e(LogDetailFragment.class.getSimpleName(), Log.getStackTraceString(e));
        }
        return line;
    }

    /**
     * Expects the builder to end with the marker followed by a CONTENT_TAIL_LENGTH tail, as
     * getLine builds it. end is where the tail starts, and the span begins one marker length
     * earlier, so exactly the marker turns red.
     */
    public final void highlightTruncationMark(SpannableStringBuilder ssb) {
        int end = ssb.length() - CONTENT_TAIL_LENGTH;
        ssb.setSpan(new ForegroundColorSpan(Color.RED), end - FORCE_BREAK_LINES_TO_SEE_MORE.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Writes the original text, not the expanded lines, to a new timestamped .txt file under the
     * external cache directory, deleting any file with the same name first.
     */
    @Override
    public File getSharedFile() {
        String content = data;
        String fileString = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File f = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileString);
        f.delete();
        CacheFileUtil.saveStringToFile(content, f);
        return f;
    }

    @Override
    public int size() {
        return lines.size();
    }

    @Override
    public boolean hasLeftOptionIcon() {
        return formatter != null;
    }

    /**
     * Folding is offered only when a formatter exists, and the formatter then decides for each
     * position.
     */
    @Override
    public boolean extendAble(int position) {
        return formatter != null && formatter.extendAble(position);
    }

    @Override
    public boolean collapseAble(int position) {
        return formatter != null && formatter.collapseAble(position);
    }

    /**
     * Expands the node at position if it can be expanded, otherwise collapses it. formatter must
     * be non-null, so callers check extendAble or collapseAble first. The cache is cleared because
     * the positions after the node shift.
     */
    @Override
    public void transformLine(int position) {
        if (formatter.extendAble(position)) {
            lines = formatter.extendLine(position);
        } else {
            lines = formatter.collapseLine(position);
        }
        lowerCaseCache.clear();
    }

    /**
     * Steps backward from the line before the current match, or from fromPosition if that is
     * earlier, and reports the first line containing the keyword, storing it as the new match. The
     * listener is called synchronously on the caller's thread. If there is no keyword, or
     * matchLine is 0 or -1, it reports NO_MATCHED_LINE_FOUND. Example: matchLine 5 with
     * fromPosition 3 starts the scan at 3.
     */
    @Override
    public void findPreLineWithKeyword(Callback<Integer> listener, int fromPosition) {
        if (TextUtils.isEmpty(keyword)) {
            listener.onReady(NO_MATCHED_LINE_FOUND);
            return;
        }
        if (matchLine <= 0) {
            listener.onReady(NO_MATCHED_LINE_FOUND);
            return;
        }
        int position = matchLine - 1;

        // The size check ends the loop at once when fromPosition lies beyond the last line.
        for (int index = Math.min(position, fromPosition); index < lines.size() && index >= 0; index--) {
            String searchLine = getSearchLine(index);
            if (searchLine.contains(keyword)) {
                matchLine = index;
                listener.onReady(index);
                return;
            }
        }

        listener.onReady(NO_MATCHED_LINE_FOUND);
    }

    @Override
    public void findNextLineWithKeyword(Callback<Integer> listener, int fromPosition) {
        if (TextUtils.isEmpty(keyword)) {
            listener.onReady(NO_MATCHED_LINE_FOUND);
            return;
        }

        if (matchLine >= lines.size() - 1) {
            listener.onReady(NO_MATCHED_LINE_FOUND);
            return;
        }

        for (int index = Math.max(matchLine + 1, fromPosition); index < lines.size(); index++) {
            String searchLine = getSearchLine(index);
            if (searchLine.contains(keyword)) {
                matchLine = index;
                listener.onReady(index);
                return;
            }
        }

        listener.onReady(NO_MATCHED_LINE_FOUND);
    }

    /**
     * Case-sensitive searches read lines directly; otherwise each position is lower-cased once and
     * cached until lines changes.
     */
    public final String getSearchLine(int position) {
        if (caseSensitive) {
            return lines.get(position);
        }
        String searchLine = lowerCaseCache.get(position);
        if (searchLine == null) {
            searchLine = lines.get(position).toLowerCase();
            lowerCaseCache.put(position, searchLine);
        }
        return searchLine;

    }

    /**
     * Trims the keyword, and lower-cases it for a case-insensitive search so it compares against
     * getSearchLine's copies. A null keyword stays null, which getLine and the find methods treat
     * as no search. Resetting matchLine makes the next search start from fromPosition.
     */
    @Override
    public void setSearchParams(boolean caseSensitive, String keyword) {
        this.caseSensitive = caseSensitive;
        if (keyword != null) {
            keyword = keyword.trim();
            if (!this.caseSensitive) {
                keyword = keyword.toLowerCase();
            }
        }
        this.keyword = keyword;
        this.matchLine = -1;
    }

    /**
     * Parsing runs on a new thread, and the callback arrives later on the main thread with TRUE.
     * Until then lines is empty, so size is 0.
     */
    @Override
    public void loadData(Callback clickListener) {
        new Thread(() -> parseContent(clickListener)).start();
    }

    /**
     * Returns the current line text, reflecting the expand/collapse state, without truncation or
     * spans.
     */
    @Override
    public String getRawLine(int position) {
        return lines.get(position);
    }

    public static void notifyReady(final Callback clickListener) {
        clickListener.onReady(Boolean.TRUE);
    }

}
