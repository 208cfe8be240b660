/*
 * Presents the rows of one SQLite table as log lines, reading each row on demand through
 * SqliteSource. loadData counts the rows on a worker thread, then posts the ready callback to the
 * main thread; size is 0 until then. getRawLine renders a row as JSON text, and getSharedFile
 * exports the whole table to a new file.
 */
package com.ys7.sdk.devops.log.display.detail.datasource;

import android.os.Handler;
import android.os.Looper;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class LargeDbFileLog extends StreamlizeLineLog {
    public String table;
    public long rowCount;

    public LargeDbFileLog(String table) {
        this.table = table;
    }

    @Override
    public int size() {
        // The long count is cast to int, so counts above Integer.MAX_VALUE wrap.
        return (int) rowCount;
    }

    @Override
    public String getRawLine(int position) {
        // A row that the query cannot return yields an empty string.
        JSONObject jsonObject = SqliteSource.getInstance().querySingle(table, position);
        if (jsonObject == null) {
            return "";
        }
        return jsonObject.toString();
    }

    @Override
    public File getSharedFile() {
        String fileString = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis()) + ".txt";
        File f = new File(DevOps.getContext().getExternalCacheDir() + "/external-cache-ylog/" + fileString);
        f.delete();
        FileUtil.createFile(f);
        SqliteSource.getInstance().export2File(table, f);
        return f;
    }

    @Override
    public void loadData(Callback clickListener) {
        new Thread(() -> loadRowCount(clickListener)).start();
    }

    private void loadRowCount(Callback clickListener) {
        // If counting fails, the exception is only printed, rowCount keeps its previous value, and
        // the callback still fires.
        try {
            rowCount = SqliteSource.getInstance().querySize(table);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(() -> notifyReady(clickListener));
    }

    public static void notifyReady(Callback clickListener) {
        clickListener.onReady(Boolean.TRUE);
    }
}
