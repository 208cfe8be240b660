/*
 * Log console screen that queries stored log records page by page under filters, lists them
 * through DbLogAdapter and highlights search keywords in red. The user can select rows to share as
 * a text or zip file, view them as a QR code, or delete them. Filters come from a SqlCondition
 * passed in the intent or from FilePreference, and are joined by the keyword box and the date and
 * time pickers. Every filter change ends in queryLogs, which resets the page cursor and drops
 * replies made stale by a newer query. When the config is not debug, log loading first waits until
 * BouncyCastle can be set up, loading or downloading it if needed.
 */
package com.ys7.sdk.devops.log.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DependencyDownloadActivity;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.LogFilterSettingActivity;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.data.SqlCondition;
import com.ys7.sdk.devops.log.data.SqlEngine;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.IYPullToRefresh;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YLoadingLayout;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshBase;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshFooter;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshHeader;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshRecyclerView;
import com.ys7.sdk.devops.log.http.mock.HttpMockListActivity;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.DexUtil;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.util.LoadingDialog;
import com.ys7.sdk.devops.util.TipsDialog;
import com.ys7.sdk.devops.util.xlog.ECDHUtils;
import com.ys7.sdk.devops.widget.MemoryEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class LogConsoleActivity extends Activity {

    public static final String NO_FILTER = "--不过滤--";
    /**
     * Rows now shown, in the order the queries returned them. The adapter reads them by position,
     * and the id of the last row becomes pageCursor.
     */
    public List<LogItem> logItems = new LinkedList<>();
    public RecyclerView  recyclerView;
    public YPullToRefreshRecyclerView refreshLayout;

    /**
     * checkDateRange joins the date and time labels with a space, and the result must match this
     * pattern to parse.
     */
    public final SimpleDateFormat fullDateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss");

    /**
     * Indexed by log level, 0 to 5, for each row's tag color. The dark set puts white in place of
     * black at index 2 so that level stays readable in night mode.
     */
    public  static int[] Colors     = new int[]{Color.GRAY, Color.DKGRAY, Color.BLACK, Color.MAGENTA, Color.RED, Color.MAGENTA};
    public  static int[] ColorsDark = new int[]{Color.GRAY, Color.DKGRAY, Color.WHITE, Color.MAGENTA, Color.RED, Color.MAGENTA};

    public Dialog privateKeyDialog;

    public MemoryEditText keywordEdit;

    /**
     * Terms split from the keyword box at commas. They drive the red highlighting and are also
     * passed as a query filter.
     */
    public List<String> keywords = new ArrayList<>(1);

    public List<String> contentFilters;

    public List<String> processNames;
    public List<String> types;
    public List<String> tags;
    public List<Integer> levels;
    /**
     * Query bounds in epoch milliseconds. initDatePickers sets them to today from midnight to now,
     * and checkDateRange resets them from the labels.
     */
    public long startTime   = 0L;
    public long endTime     = 0L;
    public int  pageSize    = 20;
    /**
     * This is the id of the last row loaded, passed to the next-page query. queryLogs resets it to
     * Long.MAX_VALUE for a first-page query, and each page asks for up to pageSize rows.
     */
    public long pageCursor  = Long.MAX_VALUE;
    /**
     * Ensures the slow-query tip appears at most once per activity instance.
     */
    public boolean queryTipShown;
    /**
     * String form of every filter at the time of the latest queryLogs call. Each query callback
     * compares its own copy with this value and discards its result when they differ.
     */
    public String queryKey;

    public TextView startDateView;
    public TextView startTimeView;
    public TextView endDateView;
    public TextView endTimeView;
    public ImageView moreButton;


    public boolean selectMode = false;
    /**
     * Kept in descending id order, so exports and shares walk the selection from the highest id
     * down. Being a set, it ignores a second add of the same id.
     */
    public TreeSet<Long> selectedIds = new TreeSet<>((lhs, rhs) -> rhs.compareTo(lhs));
    public LinearLayout bottomBar;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper when the debounce delay expires. It records the current keyword text
     * in the edit box history, then puts the list into its refreshing state.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Editable editable = keywordEdit.getText();
            if (editable!=null){
                keywordEdit.addToHistory(editable.toString());
            }
            refreshLayout.setRefreshing();
        }
    };

    public boolean selectAllActive = false;
    public TextView shareCountView;
    public TextView deleteView;

    /**
     * Updates the share count only when the id was new, so rebinding a row that is already ticked
     * leaves the label unchanged.
     */
    public final void addSelected(Long id){
        if (selectedIds.add(id)){
            shareCountView.setText("分享("+selectedIds.size()+")");
        }
    }

    /**
     * Condition read from the launching intent. When present, onCreate empties the list filters so
     * only this condition and the UI filters apply.
     */
    public SqlCondition preDefinedCondition;
    public static final String KEY_PRE_DEFINED_CONDITION = "KEY_PRE_DEFINED_CONDITION";

    /**
     * The same terms serve as tag, type and content keywords. Each role gets its own clone because
     * the three-array overload rewrites its arrays in place.
     */
    public static void open(String... keywords){
        open(keywords == null ? null : keywords.clone(), keywords == null ? null : keywords.clone(), keywords == null ? null : keywords.clone());
    }

    /**
     * Null arrays become empty, and each entry is prefixed in place, for example type "HTTP" →
     * "type=HTTP", tag "net" → "tag=net", content "err" → "content:err". SqlEngine then builds one
     * condition from the three arrays, and the caller's arrays keep the prefixes afterwards.
     */
    public static void open(String[] tagKeywords,String[] typeKeywords,String[] contentKeywords){
        if (tagKeywords == null){
            tagKeywords = new String[0];
        }
        if (typeKeywords == null){
            typeKeywords = new String[0];
        }
        if (contentKeywords == null){
            contentKeywords = new String[0];
        }
        for (int i = 0; i < typeKeywords.length; i++) {
            typeKeywords[i] = "type="+typeKeywords[i];
        }
        for (int i = 0; i < tagKeywords.length; i++) {
            tagKeywords[i] = "tag="+tagKeywords[i];
        }
        for (int i = 0; i < contentKeywords.length; i++) {
            contentKeywords[i] = "content:"+contentKeywords[i];
        }
        SqlCondition condition = SqlEngine.parse(typeKeywords, tagKeywords, contentKeywords);
        open(condition);
    }

    /**
     * Starts from the app-wide context, hence the NEW_TASK flag. The condition travels as a
     * Serializable extra that onCreate reads back.
     */
    public static void open(SqlCondition condition) {
        Intent intent = new Intent(DevOps.getContext(), LogConsoleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_PRE_DEFINED_CONDITION, condition);
        DevOps.getContext().startActivity(intent);
    }

    /**
     * The varargs array itself is passed on, so a caller-supplied array is prefixed in place.
     */
    public static void openWithTags(String... keywords) {
        open(keywords, new String[0], new String[0]);
    }

    public static void openWithTypes(String... keywords) {
        open(new String[0], keywords, new String[0]);
    }

    public static void openWithKeywords(String... keywords) {
        open(new String[0], new String[0], keywords);
    }

    /**
     * Sends no condition extra, so onCreate falls back to the stored preference filters.
     */
    public static void open(){
        Intent intent = new Intent(DevOps.getContext(), LogConsoleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DevOps.getContext().startActivity(intent);
    }

    /**
     * Character cap for row text and for highlight results. onClickShare also uses it as the
     * selection size above which sharing becomes a confirmed file export.
     */
    public static final int FIVE_LINES_CONTENT_CHARACTER_LIMIT = 500;
    /**
     * A single worker thread, so highlight jobs run one at a time in the order they were queued.
     * onDestroy shuts it down.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Colors every case-insensitive hit of each non-empty keyword red and caps the result at 500
     * characters. If the earliest hit lies past index 100, it reruns on "......" plus the text
     * from 50 characters before that hit, which moves the hit to index 56. For example, a first
     * hit at 300 reruns on "......" + content from 250, and the rerun stops there because 56 ≤
     * 100. With no keywords the text is only truncated, and with keywords but no hit the full text
     * comes back unchanged.
     */
    public static CharSequence highlightText(String fullContent, List<String> keywords) {
        if (!keywords.isEmpty()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(fullContent);
            int firstAppearIndex = Integer.MAX_VALUE;
            boolean found = false;
            for (String keyword : keywords) {
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }
                int colorPos = fullContent.toLowerCase().indexOf(keyword.toLowerCase());
                while (colorPos > -1) {
                    found = true;
                    if (firstAppearIndex > colorPos) {
                        firstAppearIndex = colorPos;
                    }
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), colorPos, colorPos + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    colorPos = fullContent.toLowerCase().indexOf(keyword.toLowerCase(), colorPos + keyword.length());
                    // The scan for one keyword ends once its next hit lies more than 500
                    // characters beyond the earliest hit found so far.
                    if (colorPos > firstAppearIndex + FIVE_LINES_CONTENT_CHARACTER_LIMIT) {
                        break;
                    }
                }
            }
            if (found) {
                // 首次命中位置靠后时截掉前面的内容，保证命中部分可见
                if (firstAppearIndex > 100) {
                    return highlightText("......" + fullContent.substring(firstAppearIndex - 50), keywords);
                }
                if (ssb.length() > FIVE_LINES_CONTENT_CHARACTER_LIMIT) {
                    return ssb.subSequence(0, FIVE_LINES_CONTENT_CHARACTER_LIMIT);
                }
                return ssb;
            }
        } else if (fullContent.length() > FIVE_LINES_CONTENT_CHARACTER_LIMIT) {
            return fullContent.substring(0, FIVE_LINES_CONTENT_CHARACTER_LIMIT);
        }
        return fullContent;
    }

    /**
     * Runs on the executor thread, building the spans there and posting only setText to the UI
     * thread. The tag is read when the job runs, so a row rebound in the meantime is highlighted
     * with its newer content.
     */
    public static void setHighlightedText(TextView tv, List<String> keywords) {
        CharSequence sequence = highlightText(tv.getTag().toString(), keywords);
        tv.post(() -> setTextSafely(tv,sequence));
    }

    public static void setTextSafely(TextView v,CharSequence text){
        v.setText(text);
    }


    public void onClickCancel(View view) {
        hideBottomBar();
    }

    /**
     * Request and result code 1 reload the four filter lists and the keyword text from
     * FilePreference, then requery. A successful dependency download retries the BouncyCastle
     * setup, which loads the logs once it succeeds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            processNames = FilePreference.getInstance().getFilterProcessNames();
            types = FilePreference.getInstance().getFilterTypes();
            tags = FilePreference.getInstance().getFilterTags();
            levels = FilePreference.getInstance().getFilterLevels();

            String filterKeyWords = FilePreference.getInstance().getFilterKeyWords();
            // setText also fires the keyword watcher, which rebuilds keywords and schedules
            // another refresh 500 ms later.
            keywordEdit.setText(filterKeyWords);
            keywordEdit.setSelection(keywordEdit.getText().length());

            Toast.makeText(this, "过滤条件更新，刷新数据", Toast.LENGTH_SHORT).show();
            queryLogs();
        }else if (requestCode == DependencyDownloadActivity.REQUEST_CODE && resultCode == DependencyDownloadActivity.RESULT_DOWNLOADED){
            ensureBouncyCastle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode, and only a second press closes the screen.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            hideBottomBar();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing with an empty selection or while an export is running, which it detects by the
     * exporting label. More than 500 selected rows go, after confirmation, to a background file
     * export. Smaller selections are joined in xlog format here on the main thread and offered
     * through the share-mode dialog.
     */
    public void onClickShare(View view) {

        if (selectedIds.size() == 0) {
            return;
        }

        if (shareCountView.getText().toString().equals("导出中...")){
            return;
        }

        if (selectedIds.size() > FIVE_LINES_CONTENT_CHARACTER_LIMIT) {
            new AlertDialog.Builder(this).setTitle("提示").setPositiveButton("分享", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exportSelected();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setMessage("当前分享数据" + selectedIds.size() + "条，导出文件较大，仅支持本地文件导出！（大文件本地分享可能会失败）").show();
        } else {
            StringBuilder share = new StringBuilder();
            for (Long id : selectedIds) {
                share.append(LogDataManager.getLog(id).getXlogFormat());
            }
            showShareModel(share.toString());
        }
    }

    /**
     * The exporting label is set first so that further share taps are ignored. The thread writes
     * each selected record's xlog text in descending id order. A file over 20 × 1024 × 1024 bytes
     * is zipped beside it under the same name with .zip, and if zipping fails the text file is
     * shared instead. UI work goes back through shareCountView.post.
     */
    public final void exportSelected() {
        shareCountView.setText("导出中...");
        LoadingDialog.showWaitingDialog(this);
        final File file = createExportFile();
        final Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    FileUtil.createFile(file);
                    try (OutputStream output = new FileOutputStream(file)) {
                        for (Long id : selectedIds) {
                            final DbLogItem log = LogDataManager.getLog(id);
                            final byte[] xlog = log.getXlogFormat().getBytes();
                            output.write(xlog);
                        }
                        output.flush();
                    }

                    File shared = file;
                    if (file.length() > 20 * 1024 * 1024) {
                        String zipFile = file.getParentFile().getPath() + "/" + file.getName().replace(".txt", ".zip");
                        boolean zip = FileUtil.zipFile(file.getPath(), zipFile);
                        if (zip) {
                            shared = new File(zipFile);
                        }
                    }
                    final File finalShared = shared;
                    shareCountView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissWaitingDialog(LogConsoleActivity.this);
                            hideBottomBar();
                            shareFile(finalShared);
                        }
                    });
                } catch (Exception e) {
                    // On failure the dialog closes and the share label gets its count back, so the
                    // user can try again. Select mode stays on.
                    YLog.e("YLOG", LogConsoleActivity.class.getSimpleName(), e);
                    shareCountView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissWaitingDialog(LogConsoleActivity.this);
                            Toast.makeText(LogConsoleActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                            shareCountView.setText("分享(" + selectedIds.size() + ")");
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Builds the path MDP-<yyyyMMdd-HHmmss-SSS>.txt in the external-cache-ylog folder of the
     * external cache without touching the disk. exportSelected creates the file through FileUtil,
     * and saveToTempFile writes it through CacheFileUtil.
     */
    public final File createExportFile() {
        final String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis());
        String filename = "MDP-" + time + ".txt";
        String path = getExternalCacheDir() + "/" + "external-cache-ylog" + "/" + filename;
        final File file = new File(path);
        return file;
    }

    public void onClickDel(View view) {
        if (selectedIds.size() == 0) {
            return;
        }

        // More than 1000 selected rows need confirmation first, and smaller selections are deleted
        // at once.
        if (selectedIds.size() > 1000) {
            new AlertDialog.Builder(this).setTitle("提示").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteSelected();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setMessage("当前删除数据" + selectedIds.size() + "条，较耗时，确认是否删除？").show();
            return;
        }
        deleteSelected();
    }

    /**
     * The main-thread pass handles the selected rows that are on screen. Each one is deleted and
     * its position looked up before the list removal, so notifyItemRemoved gets the index it had,
     * and then its id leaves selectedIds. The background thread deletes whatever ids are still
     * selected, meaning those picked by select-all but not loaded. On success it leaves select
     * mode, redrawing 400 ms later.
     */
    public final void deleteSelected() {
        deleteView.setText("删除中...");
        Iterator<LogItem> iterator = logItems.iterator();
        while (iterator.hasNext()) {
            final LogItem logItem = iterator.next();
            if (selectedIds.contains(logItem.getId())) {
                LogDataManager.getInstance().delete(logItem.getId());
                int itemPos = logItems.indexOf(logItem);
                if (itemPos>-1){
                    recyclerView.getAdapter().notifyItemRemoved(itemPos);
                }
                iterator.remove();
                selectedIds.remove(logItem.getId());
            }
        }
        LoadingDialog.showWaitingDialog(this);
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    for (Long id : selectedIds) {
                        LogDataManager.getInstance().delete(id);
                    }
                    deleteView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissWaitingDialog(LogConsoleActivity.this);
                            Toast.makeText(LogConsoleActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            deleteView.setText("删除");
                            hideBottomBarDelayed(400L);
                        }
                    });
                } catch (Throwable e) {
                    YLog.e("YLOG", LogConsoleActivity.class.getSimpleName(), e);
                    deleteView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissWaitingDialog(LogConsoleActivity.this);
                            Toast.makeText(LogConsoleActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            deleteView.setText("删除");
                            shareCountView.setText("分享(" + selectedIds.size() + ")");
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Works as a toggle: a second tap clears the selection. Selecting asks LogDataManager, on this
     * thread, for every id matching the current filters and not only the loaded page, so the count
     * can exceed the rows shown. A failure is only logged, which leaves selectAllActive set and
     * the selection empty.
     */
    public void onClickSelectAll(View view) {
        if (selectAllActive) {
            selectedIds.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            shareCountView.setText("分享(" + selectedIds.size() + ")");
            selectAllActive = false;
        } else {
            try {
                TipsDialog.showTipsDialog("全选操作说明", "全选操作不仅选中当前页面内所有的日志，而且包含了数据库中满足当前筛选条件下的所有日志。如果数据量过大会导致分享失败，建议做好更严格的筛选条件配置");
                selectAllActive = true;
                selectedIds.clear();
                final List<Long> logIds = LogDataManager.getLogIds(preDefinedCondition,processNames, levels, types, tags, keywords, startTime, endTime);
                selectedIds.addAll(logIds);

                recyclerView.getAdapter().notifyDataSetChanged();
                shareCountView.setText("分享(" + selectedIds.size() + ")");
            } catch (Throwable throwable) {
                YLog.e("YLOG", LogConsoleActivity.class.getSimpleName(), throwable);
            }
        }
    }

    /**
     * Both choices first write the content to a new export file. Index 0 shares it, any other
     * index opens the QR view on it, and either way select mode ends.
     */
    public void showShareModel(final String content) {
        String[] items = {"txt文本类型分享", "txt文本类型二维码查看"};
        new AlertDialog.Builder(this).setTitle("选择数据查看模式").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    File shareFile = saveToTempFile(content);
                    shareFile(shareFile);
                    hideBottomBar();
                } else {
                    File shareFile = saveToTempFile(content);
                    QcImageActivity.toQcImageActivity(LogConsoleActivity.this, shareFile);
                    hideBottomBar();
                }
            }
        }).show();
    }

    public final File saveToTempFile(String content) {
        File shareFile = createExportFile();
        CacheFileUtil.saveStringToFile(content, shareFile);
        return shareFile;
    }

    /**
     * The MIME type is guessed from the extension, .txt or .zip. FileUtil supplies the shareable
     * URI, and the chooser is started with NEW_TASK.
     */
    public final void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareFileUri(this, file));
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        Intent chooser = Intent.createChooser(intent, "日志文件");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooser);
    }

    /**
     * Does nothing unless the bottom bar is visible. It leaves select mode and clears the
     * selection at once, but a nonzero delay postpones the full redraw by that many milliseconds;
     * deleteSelected passes 400.
     */
    public final void hideBottomBarDelayed(long delay) {
        if (bottomBar.getVisibility() == View.VISIBLE) {
            selectMode = false;
            bottomBar.setVisibility(View.GONE);
            selectedIds.clear();
            if (delay == 0L) {
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                bottomBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, delay);
            }
        }
    }

    public final void hideBottomBar() {
        hideBottomBarDelayed(0L);
    }


    /**
     * The three init calls must run before the filter setup below, which reads keywordEdit, and
     * the bottom bar views must be found before anything updates the share count.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_console);

        initRefreshList();

        initKeywordSearch();

        initDatePickers();

        moreButton = findViewById(R.id.btnMore);

        bottomBar = findViewById(R.id.view_bottom);
        shareCountView = findViewById(R.id.tvShareCount);
        deleteView = findViewById(R.id.tvDelete);


        // A condition from the intent replaces the stored filters, which become empty lists.
        // Otherwise the stored process, type, tag and level filters and the keyword text are
        // restored, and a tip lists them when any list is non-empty.
        preDefinedCondition = (SqlCondition) getIntent().getSerializableExtra(KEY_PRE_DEFINED_CONDITION);
        if (preDefinedCondition == null) {
            processNames = FilePreference.getInstance().getFilterProcessNames();
            types = FilePreference.getInstance().getFilterTypes();
            tags = FilePreference.getInstance().getFilterTags();
            contentFilters = Collections.emptyList();

            String filterKeyWords = FilePreference.getInstance().getFilterKeyWords();
            if (!TextUtils.isEmpty(filterKeyWords)) {
                List<String> keywords = Arrays.asList(keywordEdit.getText().toString().replace("，", ",").split(","));
                this.keywords.addAll(keywords);
                // Setting the text fires the watcher from initKeywordSearch, which rebuilds
                // keywords from this text and schedules a debounced refresh.
                keywordEdit.setText(filterKeyWords);
            }

            levels = FilePreference.getInstance().getFilterLevels();

            final boolean hasFilterConditions = !processNames.isEmpty() ||
                    !types.isEmpty() ||
                    !tags.isEmpty() ||
                    !levels.isEmpty();
            if (hasFilterConditions) {
                TipsDialog.showTipsDialog("过滤条件提示", "请注意当前页面包含上次使用过程中配置的过滤条件:" + buildFilterSummary());
            }
        } else {
            TipsDialog.showTipsDialog("过滤条件提示", "请注意当前页面包含预置的过滤条件:" + preDefinedCondition);
            processNames = types = tags = Collections.emptyList();
            contentFilters = Collections.emptyList();
            levels = Collections.emptyList();
        }

        // A debug config loads the logs directly. Otherwise ensureBouncyCastle must first make
        // BouncyCastle usable, and it loads the logs once that works.
        if (DevOps.getConfig().isDebug()) {
            loadAllLogs();
        } else {
            ensureBouncyCastle();
        }
        // A broadcast with this action opens the private-key dialog. onDestroy unregisters the
        // receiver.
        filterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("INPUT_PRIVATE_KEY_ACTION")) {
                    showPrivateKeyDialog();
                }
            }
        };
        registerReceiver(filterReceiver, new IntentFilter("INPUT_PRIVATE_KEY_ACTION"));
        TipsDialog.showTripleTimesTipsDialog("页面提示", "长按日志可进入选中模式，在选中模式下可进行批量分享操作。");
        TipsDialog.showTripleTimesTipsDialog("页面提示", "请注意当前页面包含预置的时间过滤条件，过滤条件为当天产生的日志");
    }

    public BroadcastReceiver filterReceiver;
    /**
     * Referencing BouncyCastleProvider throws when the class cannot be loaded, and a failing setup
     * throws too; either one leads to the fallback. The fallback loads a previously downloaded dex
     * and retries. If that also fails, it deletes the file and starts a new download, whose result
     * comes back through onActivityResult. Every success path ends in loadAllLogs.
     */
    public final void ensureBouncyCastle() {
        try {
            //引用BouncyCastle类，检查其是否可用
            Class<BouncyCastleProvider> aClass = BouncyCastleProvider.class;
            ECDHUtils.setupBouncyCastle();
            loadAllLogs();
        } catch (Throwable e) {
            //加载依赖
            final DownloadInfoEnum bcprov = DownloadInfoEnum.BCPROV;
            if (bcprov.fileExist()) {
                try {
                    DexUtil.loadDex(LogConsoleActivity.this, bcprov.getLocalFile());
                    ECDHUtils.setupBouncyCastle();
                    loadAllLogs();
                } catch (Throwable e1) {
                    bcprov.getLocalFile().delete();
                    DependencyDownloadActivity.download((this), bcprov);
                }
            } else {
                DependencyDownloadActivity.download((this), bcprov);
            }
        }
    }

    /**
     * Sets the range to today from 00:00 to the current minute by splitting the formatted time at
     * the space into date and time labels, and sets startTime and endTime to match. Each label
     * opens its picker, and every choice goes through checkDateRange.
     */
    public final void initDatePickers() {
        startDateView = findViewById(R.id.btn_start_date);
        startTimeView = findViewById(R.id.btn_start_time);
        endDateView = findViewById(R.id.btn_end_date);
        endTimeView = findViewById(R.id.btn_end_time);

        final Date now = new Date();
        String nowStr = fullDateFormat.format(now);
        final String[] interval = nowStr.split(" ");
        final String date = interval[0];
        startDateView.setText(date);
        endDateView.setText(date);
        startTimeView.setText("00:00");
        endTimeView.setText(interval[1]);

        try {
            startTime = fullDateFormat.parse(date + " 00:00").getTime();
            endTime = now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showStartDatePicker();

            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndDatePicker();
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStartTimePicker();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimePicker();
            }
        });
    }


    /**
     * Runs once the logs are in the database. It starts the debounced first query and the
     * automatic xlog refresh, which onDestroy stops.
     */
    private void scheduleRefresh() {
        scheduleDelayedRefresh();
        LogDataManager.startAutoRefreshXlogs();
    }

    /**
     * The header and footer get their own loading views. A pull on the header reloads the first
     * page through queryLogs, and a pull on the footer loads the page at pageCursor.
     */
    public final void initRefreshList() {
        refreshLayout = findViewById(R.id.pullToRefreshRecyclerView);
        refreshLayout.setLoadingLayoutCreator(new YPullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public YLoadingLayout create(Context context, boolean headerOrFooter, YPullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new YPullToRefreshHeader(LogConsoleActivity.this);
                } else {
                    return new YPullToRefreshFooter(LogConsoleActivity.this);
                }
            }
        });
        refreshLayout.setMode(IYPullToRefresh.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new IYPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(YPullToRefreshBase<RecyclerView> pullToRefreshBase, boolean headerOrFooter) {
                if (headerOrFooter) {
                    queryLogs();
                } else {
                    loadMoreLogsNow();
                }
            }
        });
        recyclerView = refreshLayout.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(new DbLogAdapter(this));
    }

    /**
     * The job is queued on the single-thread executor, so a long highlight never blocks binding on
     * the UI thread.
     */
    public final void highlightAsync(TextView tvContent, List<String> keywords) {
        executor.execute(() -> setHighlightedText(tvContent, keywords));
    }

    public final void removeSelected(Long id) {
        if (selectedIds.remove(id)) {
            shareCountView.setText("分享(" + selectedIds.size() + ")");
        }
    }

    /**
     * Starts with an empty selection and with select-all off. Callers set selectMode themselves
     * and add the first id afterwards.
     */
    public final void enterSelectMode() {
        selectedIds.clear();
        shareCountView.setText("分享(" + selectedIds.size() + ")");
        selectAllActive = false;
        deleteView.setText("删除");
        bottomBar.setVisibility(View.VISIBLE);
    }

    public static void showSearchTip(final View v, boolean hasFocus) {
        TipsDialog.showTripleTimesTipsDialog("搜索建议", "搜索支持关键字且(%)或(,)关系匹配。分别使用对应的符号进行分割。需要注意且(%)匹配有顺序要求，或(,)没有顺序要求");
    }

    public final void initKeywordSearch() {
        keywordEdit = findViewById(R.id.etKeyWords);
        keywordEdit.setKey(LogConsoleActivity.class.getSimpleName());
        keywordEdit.setOnFocusChangeListener((v, hasFocus) -> showSearchTip(v, hasFocus));
        // Each edit rebuilds keywords by splitting on ASCII or full-width commas, for example
        // "timeout，404" gives [timeout, 404], and an empty box clears them. Each edit, like the
        // search key, restarts the 500 ms debounce instead of querying at once.
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    keywords.clear();
                } else {
                    keywords.clear();
                    keywords.addAll(Arrays.asList(keywordEdit.getText().toString().replace("，", ",").split(",")));
                }
                //稍微延迟一下，不然连接输入时太频繁了
                scheduleDelayedRefresh();
            }
        });

        keywordEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //确认已经点击
                    scheduleDelayedRefresh();

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Debounce: it ends any refresh in progress, cancels a pending run and posts a new one 500 ms
     * out. A burst of keystrokes therefore yields one run, 500 ms after the last key.
     */
    public final void scheduleDelayedRefresh() {
        refreshLayout.onRefreshComplete();
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 500);
    }


    /**
     * Opens on the date of startTime. The picker month is 0-based, so the label adds 1 and
     * zero-pads, for example mm 2, dd 5 gives yyyy-03-05, which matches fullDateFormat.
     */
    public final void showStartDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startTime));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(LogConsoleActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yy, int mm, int dd) {
                String date = yy + "-" + ((mm + 1 < 10) ? ("0" + (mm + 1)) : ("" + (mm + 1))) + "-" + ((dd < 10) ? "0" + dd : "" + dd);
                startDateView.setText(date);
                checkDateRange();
            }
        }, year, month, dayOfMonth).show();
    }

    public final void showEndDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(endTime));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(LogConsoleActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yy, int mm, int dd) {
                String date = yy + "-" + ((mm + 1 < 10) ? ("0" + (mm + 1)) : ("" + (mm + 1))) + "-" + ((dd < 10) ? "0" + dd : "" + dd);
                endDateView.setText(date);
                checkDateRange();
            }
        }, year, month, dayOfMonth).show();
    }

    /**
     * Opens on the hour and minute of startTime in 24-hour mode. Values are zero-padded, for
     * example h 7, m 5 gives 07:05.
     */
    public final void showStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startTime));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(LogConsoleActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int h, int m) {
                String hh = h < 10 ? "0" + h : "" + h;
                String mm = m < 10 ? "0" + m : "" + m;
                startTimeView.setText(hh + ":" + mm);
                checkDateRange();
            }
        }, hourOfDay, minute, true).show();
    }

    public final void showEndTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(endTime));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);


        TimePickerDialog timePickerDialog = new TimePickerDialog(LogConsoleActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int h, int m) {
                String hh = h < 10 ? "0" + h : "" + h;
                String mm = m < 10 ? "0" + m : "" + m;
                endTimeView.setText(hh + ":" + mm);
                checkDateRange();
            }
        }, hourOfDay, minute, true);

        timePickerDialog.show();
    }

    /**
     * Rebuilds both bounds from the four labels and queries only when start ≤ end. An inverted
     * range shows a tip, yet the new bounds stay stored and apply to later pulls and keyword
     * queries. A parse failure keeps the old bounds.
     */
    public final void checkDateRange() {
        final String startTimeStr = startDateView.getText().toString() + " " + startTimeView.getText().toString();
        final String endTimeStr = endDateView.getText().toString() + " " + endTimeView.getText().toString();
        try {
            startTime = fullDateFormat.parse(startTimeStr).getTime();
            endTime = fullDateFormat.parse(endTimeStr).getTime();
            if (startTime > endTime) {
                TipsDialog.showTipsDialog("注意⚠️", "开始时间不能大于结束时间");
                return;
            }
            queryLogs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets to the first page and leaves select mode, then stores a key built from every filter
     * value. The callback applies its result only if no newer call has replaced that key; for
     * example, typing another keyword during a slow query makes the older reply be dropped. When
     * applied, the result replaces all rows and scrolls to the top. A tip appears once for queries
     * over 2 s, and another whenever nothing matched.
     */
    public final void queryLogs() {

        pageCursor = Long.MAX_VALUE;
        hideBottomBar();

        final String queryKey = this.queryKey = processNames + levels.toString() + types + tags + this.keywords + startTime + endTime + pageSize;
        this.keywords.addAll(contentFilters);
        final long startTs = System.currentTimeMillis();
        LogDataManager.getLogAsync(preDefinedCondition, processNames, levels, types, tags, keywords, startTime, endTime, pageCursor, pageSize, new LogDataManager.Callback<List<DbLogItem>>() {
            public String initialQueryKey = queryKey;

            @Override
            public void onResult(List<DbLogItem> dbLogs) {

                // 条件已变化时丢弃过期的查询结果
                if (!initialQueryKey.equals(LogConsoleActivity.this.queryKey)) {
                    return;
                }

                logItems.clear();
                for (DbLogItem log : dbLogs) {
                    LogItem logItem = LogItemFactory.get(log);
                    logItems.add(logItem);
                }
                if (logItems.size() > 0) {
                    // The last row's id becomes the cursor that loadMoreLogsNow uses. An empty
                    // result leaves the cursor at Long.MAX_VALUE.
                    pageCursor = logItems.get(logItems.size() - 1).getId();
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.scrollToPosition(0);//刷新之后回到最顶
                refreshLayout.onRefreshComplete();

                final long endTs = System.currentTimeMillis();
                final long durationMs = endTs - startTs;

                if (!queryTipShown && durationMs > 2000) {
                    queryTipShown = true;
                    TipsDialog.showTipsDialog("查询速度优化建议", "1.增加时间、类型、标签、级别等限定条件；" + "2.MDP插件面板中点击删除较早的历史日志数据");
                }

                if (dbLogs.isEmpty()) {
                    TipsDialog.showTipsDialog("未检索到相关日志", "注意当前的时间、类型、标签、级别、进程、关键字等过滤条件是否符合预期:" + buildFilterSummary());
                }


            }
        });
    }

    /**
     * Writes one line per non-empty filter, with values comma-joined and the trailing comma cut,
     * for example tags [net, db] give "\n标签:net,db". It returns an empty string when no list
     * filter is set.
     */
    public final String buildFilterSummary() {
        final StringBuilder builder = new StringBuilder();
        if (!processNames.isEmpty()) {
            builder.append("\n进程:");
            for (String name : processNames) {
                builder.append(name);
                builder.append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        if (!tags.isEmpty()) {
            builder.append("\n标签:");
            for (String tag : tags) {
                builder.append(tag);
                builder.append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        if (!types.isEmpty()) {
            builder.append("\n类型:");
            for (String type : types) {
                builder.append(type);
                builder.append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        if (!levels.isEmpty()) {
            builder.append("\n级别:");
            for (Integer level : levels) {
                builder.append(level);
                builder.append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }

    public final void loadAllLogs() {
        LogDataManager.loadAllLogIntoDatabase(new Runnable() {
            @Override
            public void run() {
                scheduleRefresh();
            }
        });
    }

    /**
     * Uses the same filters with the current pageCursor, and appendLogs adds the results to the
     * end of the list.
     */
    public final void loadMoreLogsNow() {
        LogDataManager.getLogAsync(preDefinedCondition, processNames, levels, types, tags, keywords, startTime, endTime, pageCursor, pageSize, new LogDataManager.Callback<List<DbLogItem>>() {
            @Override
            public void onResult(List<DbLogItem> old) {
                appendLogs(old);
            }
        });
    }

    /**
     * An empty page shows a no-more-data toast and leaves the cursor unchanged. In both cases the
     * footer refresh is ended.
     */
    private void appendLogs(List<DbLogItem> old) {
        if (old.size() > 0) {
            for (DbLogItem o : old) {
                LogItem item = LogItemFactory.get(o);
                logItems.add(item);
            }
            pageCursor = old.get(old.size() - 1).id;
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
        }
        refreshLayout.onRefreshComplete();
    }

    /**
     * Stops the automatic xlog refresh and the receiver started in onCreate. Shutting down the
     * executor lets queued highlight jobs finish but refuses new ones.
     */
    @Override
    public void onDestroy() {
        LogDataManager.stopAutoRefreshXlogs();
        unregisterReceiver(filterReceiver);
        super.onDestroy();
        this.executor.shutdown();
    }

    /**
     * Builds the dialog once and reuses it, and the edit box is prefilled from the stored key only
     * when the dialog is built. Saving commits the text to preferences synchronously and then
     * reruns ensureBouncyCastle, which loads the logs again. A call while the dialog is showing
     * does nothing.
     */
    public final void showPrivateKeyDialog() {
        if (this.privateKeyDialog == null) {
            EditText editText = new EditText(LogConsoleActivity.this);
            editText.setText(FilePreference.getInstance().getPreferences().getString("xlog_priv_key", ""));
            privateKeyDialog = new AlertDialog.Builder(LogConsoleActivity.this).setTitle("输入xlog私钥").setView(editText).setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FilePreference.getInstance().getPreferences().edit().putString("xlog_priv_key", editText.getText().toString()).commit();
                    ensureBouncyCastle();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create();
        }
        if (privateKeyDialog.isShowing()) {
            return;
        }
        privateKeyDialog.show();
        TipsDialog.showTipsDialog("提示", "存在加密文件，需要输入私钥才能解析");

    }

    /**
     * Hands the current keyword text and time range to the filter settings screen.
     */
    public void onClickTypeFilter(View view) {
        LogFilterSettingActivity.logFilterSet(this, keywordEdit.getText().toString(), startTime, endTime);
    }

    public void onClickMore(View view) {
        HttpMockListActivity.toThis(this);
    }
}
