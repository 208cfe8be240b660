/*
 * Shows one log source in a detail screen. The static open helpers put a single extra (a log id,
 * an item, a table name or a file) into an intent and start this activity from the DevOps context.
 * onCreate passes that intent to LogDetailFragment, which loads and renders the content. The
 * activity owns the search bar: typing schedules a delayed search that the fragment runs, and the
 * case toggle and the next and previous buttons forward to the fragment. Sharing either asks the
 * fragment's data source for a file or, for HTTP items, builds a Postman JSON file, then sends it
 * through a chooser or opens it in QcImageActivity.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.display.QcImageActivity;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpEditActivity;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.widget.MemoryEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

public class LogDetailActivity extends FragmentActivity {

    /**
     * Intent extra keys. Each open helper puts exactly one of them, and onCreate passes the whole
     * intent to LogDetailFragment.newInstance.
     */
    public static final String KEY_SQLITE_TABLE = "KEY_SQLITE_TABLE";
    public static final String KEY_REALM_TABLE = "KEY_REALM_TABLE";
    public static final String KEY_XLOG_FILE = "KEY_XLOG_FILE";
    public static final String KEY_MMKV_FILE = "KEY_MMKV_FILE";
    public static final String KEY_TEXT_FILE = "KEY_TEXT_FILE";
    public static final String KEY_LOG_ID = "KEY_LOG_ID";
    public static final String KEY_HTTP_ITEM = "KEY_HTTP_ITEM";

    /**
     * Set in onCreate. searchRunnable and every click handler dereference it, so they rely on
     * onCreate having run first.
     */
    public LogDetailFragment fragment;
    public MemoryEditText keywordEdit;
    public ImageView caseIcon;
    /**
     * Starts false and is flipped only by onClickCase, which also pushes the new value into the
     * fragment.
     */
    public boolean caseSensitive;
    /**
     * Created without a looper, so it binds to the thread that builds the activity, the main
     * thread, and searchRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * Runs when the typing delay ends. It searches for the current text, then records that text in
     * the edit's history under the key set in onCreate.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            Editable keyword = keywordEdit.getText();
            fragment.searchKeyword(keyword.toString());
            keywordEdit.addToHistory(keyword.toString());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_detail);
        keywordEdit = findViewById(R.id.etKeyWords);
        // The history key is the class's simple name, so every instance of this screen shares one
        // keyword history.
        keywordEdit.setKey(LogDetailActivity.class.getSimpleName());
        caseIcon = findViewById(R.id.ivCaseSensitive);
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // debounce the keyword search
                handler.removeCallbacks(searchRunnable);
                // Each change cancels the pending search and posts it again. Typing "error"
                // quickly therefore triggers one search 500 ms after the last keystroke, not five.
                handler.postDelayed(searchRunnable, 500);
            }
        });

        // The fragment is built from the launching intent, so the extra chosen by the open helper
        // decides what is shown.
        fragment = createFragment(getIntent());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    public final LogDetailFragment createFragment(Intent intent) {
        return LogDetailFragment.newInstance(intent);
    }

    public static void open(Long itemId) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        // DevOps.getContext() need not be an activity, and Android requires this flag to start an
        // activity from a non-activity context; every helper below sets it for the same reason.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_LOG_ID, itemId);
        DevOps.getContext().startActivity(intent);
    }

    public static void openDbLogItem(DbLogItem item) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The database item travels under KEY_HTTP_ITEM, so the fragment finds it by that key.
        intent.putExtra(KEY_HTTP_ITEM, item);
        DevOps.getContext().startActivity(intent);
    }

    public static void openMmkv(File logFile) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_MMKV_FILE, logFile);
        DevOps.getContext().startActivity(intent);
    }

    public static void openRealmTable(String table) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_REALM_TABLE, table);
        DevOps.getContext().startActivity(intent);
    }


    public static void openSqliteTable(String table) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_SQLITE_TABLE, table);
        DevOps.getContext().startActivity(intent);
    }

    public static void openText(String text) {
        // The cache file is named from text.hashCode(). The same text always maps to the same
        // file, and different texts with equal hash codes share one.
        File cacheFile = new File(DevOps.getContext().getCacheDir(),text.hashCode()+".cache");
        if(cacheFile.exists()){
            cacheFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            try {
                // getBytes uses the platform default charset.
                fileOutputStream.write(text.getBytes());
            } finally {
                fileOutputStream.close();
            }
            // The screen opens only after the write and close succeed. Any exception is printed
            // and nothing is opened.
            openTextLog(cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openTextLog(File logFile) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TEXT_FILE, logFile);
        DevOps.getContext().startActivity(intent);
    }

    public static void openXlog(File logFile) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_XLOG_FILE, logFile);
        DevOps.getContext().startActivity(intent);
    }

    /**
     * Makes the edit icon visible. Nothing in this class calls it.
     */
    public void showEditIcon(){
        this.findViewById(R.id.ivEdit).setVisibility(View.VISIBLE);
    }

    /**
     * The data source's item is cast to HttpLogItem, so this is only valid for HTTP items.
     * onClickShare offers the Postman options only when the item's type is "HTTP".
     */
    public final File exportPostmanJson(){
        String postmanV210 = ((HttpLogItem) fragment.getLogDetailDataSource().getLogItem()).getPostmanV210();
        // The millisecond timestamp keeps repeated exports from reusing a file name.
        String fileTimeSuffix = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis());
        String shareFileName = "MDP-" + fileTimeSuffix +".json";
        File shareLogFile = new File(getExternalCacheDir() + "/external-cache-ylog/" + shareFileName);
        // Clears any file already at that path before CacheFileUtil writes the JSON.
        shareLogFile.delete();
        CacheFileUtil.saveStringToFile(postmanV210,shareLogFile);
        return shareLogFile;
    }

    public final void sendShareIntent(File shareFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type is guessed from the file name's extension.
        shareIntent.setType(URLConnection.guessContentTypeFromName(shareFile.getName()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareFileUri(this, shareFile));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        // The chooser wraps the send intent, so the user picks a target app each time.
        shareIntent = Intent.createChooser(shareIntent, "日志文件");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }

    public final void startQcImage(File qcFile) {
        QcImageActivity.toQcImageActivity(this,qcFile);
    }

    @Override
    public void onBackPressed() {
        // The first back press with a keyword clears it and shows a toast; the next press with an
        // empty field exits. Clearing fires the text watcher, which schedules a search for the
        // empty keyword.
        if (keywordEdit.getText().length() == 0) {
            super.onBackPressed();
        } else {
            keywordEdit.setText(null);
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickCase(View view) {
        this.caseSensitive = !this.caseSensitive;
        fragment.setCaseSensitive(this.caseSensitive);
        caseIcon.setImageResource(caseSensitive ? R.drawable.mdp_case_sensitive_on : R.drawable.mdp_case_sensitive_off);
        // Switching to case-insensitive lowercases the keyword, so "Error" becomes "error". The
        // setText fires the watcher, which schedules a new search.
        if (!caseSensitive && keywordEdit.getText() != null) {
            keywordEdit.setText(keywordEdit.getText().toString().toLowerCase());
        }
    }

    public void onClickEdit(View view) {
        LogItem logItem = fragment.getLogDetailDataSource().getLogItem();
        // Only HTTP items that carry an XHttpInfo open the editor. Any other tap does nothing.
        if(logItem instanceof HttpLogItem){
            XHttpInfo httpInfo = ((HttpLogItem) logItem).getHttpInfo();
            if(httpInfo != null){
                HttpEditActivity.toThis(this,httpInfo);
            }
        }
    }

    public void onClickNext(View view) {
        fragment.findNextMatch(false);
    }

    public void onClickPre(View view) {
        fragment.findPreviousMatch();
    }

    public void onClickShare(View view) {
        // Returns early while the fragment has no data source yet.
        if (fragment.getLogDetailDataSource() == null) {
            return;
        }
        String[] items = null;
        if (fragment.getLogDetailDataSource().getLogItem() != null
                && "HTTP".equals(fragment.getLogDetailDataSource().getLogItem().getType())) {
            items = new String[]{
                    "txt文本类型分享"
                    ,"txt文本类型二维码查看"
                    ,"Postman类型分享"
                    ,"Postman类型二维码查看"
            };
        } else {
            items = new String[]{"txt文本类型分享","txt文本类型二维码查看"};
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("选择数据查看模式")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items. Indexes 2 and 3 exist only in the
                        // four-entry HTTP list, so the Postman branches run only for HTTP items.
                        if(which == 0){
                            File shareFile = fragment.getLogDetailDataSource().getSharedFile();
                            sendShareIntent(shareFile);
                        }else if(which == 1){
                            File shareFile = fragment.getLogDetailDataSource().getSharedFile();
                            startQcImage(shareFile);
                        }else if(which == 2){
                            File file = exportPostmanJson();
                            sendShareIntent(file);
                        }else if(which == 3){
                            File file = exportPostmanJson();
                            startQcImage(file);
                        }

                    }
                });
        dialog.show();
    }

    public void onClickWrapText(View view) {
        fragment.wrapText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending search so the runnable cannot run against this screen's views after
        // it is destroyed.
        handler.removeCallbacks(searchRunnable);
    }
}
