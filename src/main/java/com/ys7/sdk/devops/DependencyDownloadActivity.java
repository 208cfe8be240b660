package com.ys7.sdk.devops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ys7.sdk.devops.hot.DownloadInfoEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a library that a tool needs (DownloadInfoEnum) into its local file, showing the
 * progress. A ".zip" download is unpacked: its entry of the same name becomes the local file.
 * Started for result with request code 2; answers result code 2 once the file is there.
 */
public class DependencyDownloadActivity extends Activity {

    public static final int REQUEST_CODE = 2;
    public static final int RESULT_DOWNLOADED = 2;
    private static final String EXTRA_INFO = "download_info";

    public static void download(Activity activity, DownloadInfoEnum info) {
        activity.startActivityForResult(intent(activity, info), REQUEST_CODE);
    }

    public static void download(Fragment fragment, DownloadInfoEnum info) {
        fragment.startActivityForResult(intent(fragment.requireContext(), info), REQUEST_CODE);
    }

    private static Intent intent(android.content.Context context, DownloadInfoEnum info) {
        return new Intent(context, DependencyDownloadActivity.class).putExtra(EXTRA_INFO, info.name());
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView statusView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("下载依赖");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        statusView = new TextView(this);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(statusView);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        final DownloadInfoEnum info = DownloadInfoEnum.valueOf(getIntent().getStringExtra(EXTRA_INFO));
        statusView.setText("正在下载 " + info.fileName);
        new Thread("DependencyDownload") {
            @Override
            public void run() {
                final String error = fetch(info);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            setResult(RESULT_DOWNLOADED);
                            finish();
                        } else {
                            statusView.setText("下载失败：" + error);
                        }
                    }
                });
            }
        }.start();
    }

    /** Null on success, else the reason. */
    private String fetch(DownloadInfoEnum info) {
        File target = info.getLocalFile();
        File part = new File(target.getPath() + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(info.url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != 200) {
                return "HTTP " + conn.getResponseCode();
            }
            final long total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(percent);
                            }
                        });
                    }
                }
            }
            if (info.url.endsWith(".zip")) {
                if (!unzipEntry(part, info.fileName, target)) {
                    return info.fileName + " not in the download";
                }
                part.delete();
            } else if (!part.renameTo(target)) {
                return "cannot write " + target;
            }
            return null;
        } catch (Exception e) {
            return e.toString();
        } finally {
            part.delete();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static boolean unzipEntry(File zip, String name, File target) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (new File(entry.getName()).getName().equals(name)) {
                    try (OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
