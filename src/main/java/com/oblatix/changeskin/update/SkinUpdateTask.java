/*
 * Fetches a skin plugin APK in the background, from an http(s) URL or by copying a local path, and
 * checks it against an MD5 when one is given. The verified file is moved into a per-version folder
 * under filesDir/langs, and the resulting path is passed to SkinManager.changeSkin. The
 * constructor creates langs and langs/tmp and empties tmp, and doInBackground skips the transfer
 * when the target archive already exists and is non-empty. Each stage posts an integer code to
 * MyHandler, which turns it into an ISkinUpdatingCallback call. After a successful skin change,
 * everything in langs except the new version folder and tmp is deleted.
 */
package com.oblatix.changeskin.update;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.callback.ISkinChangingCallback;
import com.oblatix.changeskin.callback.ISkinUpdatingCallback;
import com.oblatix.changeskin.utils.ByteUtil;
import com.oblatix.changeskin.utils.L;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Random;

public class SkinUpdateTask extends AsyncTask<Void, Void, String> {
    public static String TAG = "SkinUpdateTask";
    public String pluginUrl;
    public String pluginMd5;
    public String pluginVer;
    public String pluginPkg;
    /**
     * Root folder holding one subfolder per plugin version.
     */
    public final File pluginDir;
    /**
     * Staging folder for in-progress transfers; a file reaches its version folder only by rename
     * after checks pass.
     */
    public final File tmpDir;
    public ISkinUpdatingCallback callback;
    public Handler mHandler;
    public Context context;

    public SkinUpdateTask(Context context, String skinPkgName, String ver, String md5, String url, ISkinUpdatingCallback callback) {
        L.i(TAG, "pluginUrl:" + url);
        this.context = context;
        pluginPkg = skinPkgName;
        pluginVer = ver;
        pluginMd5 = md5;
        pluginUrl = url;
        this.callback = callback;

        // Created with no Looper argument, so it is bound to the looper of the thread that builds
        // the task, and codes sent from doInBackground are handled there.
        mHandler = new MyHandler(callback);

        pluginDir = new File(context.getFilesDir(), "langs");
        if (!pluginDir.exists()) {
            if (!pluginDir.mkdir()) {
                L.e(TAG, "plugins mkdir fail");
            }
        }

        tmpDir = new File(pluginDir, "tmp");
        if (!tmpDir.exists()) {
            if (!tmpDir.mkdir()) {
                L.e(TAG, "tmp mkdir fail");
            }
        }

        // Only direct entries are deleted; a subdirectory that is not empty fails to delete and is
        // logged.
        File[] tmps = tmpDir.listFiles();
        if (null != tmps) {
            for (File file : tmps) {
                if (!file.delete()) {
                    L.e(TAG, "tmp delete fail");
                }
            }
        }
    }

    /**
     * keepPath is the folder holding the applied archive: for a path langs/2.1/abc.apk, langs/2.1
     * and tmp survive and every other entry is removed, with paths compared case-insensitively.
     */
    private void cleanPluginFolder(Context context, String path) {
        File root = new File(context.getFilesDir(), "langs");
        String keepPath = new File(path).getParent();
        File[] files = root.listFiles();
        if (null != files) {
            for (File file : files) {
                if (!file.getPath().equalsIgnoreCase(keepPath) && !file.equals(tmpDir)) {
                    if (!deleteRecursive(file)) {
                        L.e(TAG, "tmp delete fail");
                    }
                }
            }
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; only the top-level
     * delete result is returned.
     */
    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (null != children) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    private static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    private String downloadPlugin(File archiveFile) {
        L.i(TAG, "start download " + pluginVer + " from " + pluginUrl);
        long downloadStartTime = SystemClock.elapsedRealtime();

        // nextInt(0xf000) yields 0 to 0xefff, and adding 0x1000 gives 0x1000 to 0xffff, so the
        // suffix always has four hex digits.
        String randomSuffix = Integer.toHexString(new Random(System.currentTimeMillis()).nextInt(0xf000) + 0x1000);
        File tmpData = new File(tmpDir, pluginVer + "." + randomSuffix);

        boolean isDownloadOK;

        try {
            String url = pluginUrl;

            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                InputStream is = null;
                FileOutputStream os = null;
                try {
                    // Only the connect timeout is set, at 15000 ms.
                    conn.setConnectTimeout(15000);
                    is = conn.getInputStream();
                    os = new FileOutputStream(tmpData);
                    byte[] buffer = new byte[4096];
                    int readed;
                    while ((readed = is.read(buffer, 0, buffer.length)) != -1) {
                        os.write(buffer, 0, readed);
                    }
                    os.flush();
                    // The explicit closes surface write errors as exceptions; the later
                    // closeQuietly calls then act on already closed streams, which Closeable
                    // treats as a no-op.
                    os.close();
                    is.close();
                } finally {
                    closeQuietly(os);
                    closeQuietly(is);
                    conn.disconnect();
                }
            } else {
                // Not a web address: copy from a local file
                File source = new File(url);
                InputStream is = null;
                FileOutputStream os = null;
                try {
                    is = new FileInputStream(source);
                    os = new FileOutputStream(tmpData);
                    byte[] buffer = new byte[4096];
                    int readed;
                    while ((readed = is.read(buffer, 0, buffer.length)) != -1) {
                        os.write(buffer, 0, readed);
                    }
                    os.close();
                    is.close();
                } finally {
                    closeQuietly(os);
                    closeQuietly(is);
                }
            }
            // Code 1 is handled as onDownloadSuccess.
            isDownloadOK = true;
            // download success
            mHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            // download failed
            mHandler.sendEmptyMessage(-1);
            e.printStackTrace();
            L.e(TAG, "fail to download " + pluginVer + " from " + pluginUrl);
            // Code -1 has already been posted, and the null result makes onPostExecute report an
            // updating error.
            return null;
        }

        // With an MD5 present, success is reset to false and only a matching digest restores it;
        // without one the file goes straight to the rename step.
        if (!TextUtils.isEmpty(pluginMd5)) {
            isDownloadOK = false;
            FileInputStream fis = null;
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                fis = new FileInputStream(tmpData);
                byte[] buffer = new byte[4096];
                int readed;
                while ((readed = fis.read(buffer, 0, buffer.length)) != -1) {
                    digest.update(buffer, 0, readed);
                }
                fis.close();
                String md5 = ByteUtil.byteArrayToHexString(digest.digest());
                // Exact string comparison, so pluginMd5 must use the same letter case as
                // ByteUtil's hex output.
                isDownloadOK = pluginMd5.equals(md5);
                if (!isDownloadOK) {
                    // md5 mismatch
                    mHandler.sendEmptyMessage(-2);
                    L.e(TAG, "fail to match " + pluginVer + " md5, " + md5 + " / " + pluginMd5);
                } else {
                    // md5 match
                    mHandler.sendEmptyMessage(2);
                }
            } catch (Exception e) {
                // A read or digest failure leaves isDownloadOK false with no code posted, so the
                // temp file is deleted below.
                e.printStackTrace();
                L.e(TAG, "fail to verify file " + tmpData.getAbsolutePath());
            } finally {
                closeQuietly(fis);
            }
        }

        if (isDownloadOK) {
            // langs already exists, so a single-level mkdir is enough for the version folder.
            archiveFile.getParentFile().mkdir();
            isDownloadOK = tmpData.renameTo(archiveFile);
            if (!isDownloadOK) {
                // file replace failed
                mHandler.sendEmptyMessage(-3);
                L.e(TAG, "fail to move " + pluginVer + " from " + tmpData.getAbsolutePath() + " to " + archiveFile.getAbsolutePath());
                return null;
            } else {
                // file replace success
                mHandler.sendEmptyMessage(3);
            }
        }
        // Cleans up the temp file after an MD5 mismatch or verification error.
        if (!isDownloadOK) {
            if (!tmpData.delete()) {
                L.e(TAG, "delete tmp patch fail");
            }
        }

        // After a mismatch the archive usually does not exist, because doInBackground returned
        // early if it had, so null is returned.
        if (archiveFile.isFile()) {
            long downloadEndTime = SystemClock.elapsedRealtime();
            long downloadTimeMs = downloadEndTime - downloadStartTime;
            long fileSize = archiveFile.length();
            L.i(TAG, pluginVer + " (" + fileSize + " bytes) finished in " + downloadTimeMs + "ms");
            return archiveFile.getAbsolutePath();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (null != callback) {
            callback.onUpdatingStart();
        }
    }

    @Override
    public String doInBackground(Void... arg0) {
        // An empty version or URL yields null, which onPostExecute reports as an updating error.
        if (TextUtils.isEmpty(pluginVer) || TextUtils.isEmpty(pluginUrl)) {
            return null;
        }
        File pluginVerDir = new File(pluginDir, pluginVer);
        // The file is named after the MD5 when given, else the version: version "2.1" with no MD5
        // gives langs/2.1/2.1.apk.
        String archiveName = TextUtils.isEmpty(pluginMd5) ? pluginVer : pluginMd5;
        archiveName += ".apk";
        File archiveFile = new File(pluginVerDir, archiveName);
        // A cached archive is returned without posting any handler codes, so only the updating and
        // changing callbacks fire.
        if (archiveFile.exists() && archiveFile.length() > 0) {
            return archiveFile.getAbsolutePath();
        }
        String filePath = downloadPlugin(archiveFile);
        return filePath;
    }

    @Override
    public void onPostExecute(final String path) {
        super.onPostExecute(path);
        // Both a null and an empty path count as failure.
        if (TextUtils.isEmpty(path)) {
            if (null != callback) {
                callback.onUpdatingError(new RuntimeException("downloadPlugin occur error"));
            }

        } else {
            if (null != callback) {
                callback.onUpdatingComplete();
            }

            SkinManager.getInstance().changeSkin(path, pluginPkg, pluginVer, new ISkinChangingCallback() {

                @Override
                public void onChangingComplete() {
                    // Old plugin folders are removed only after the change succeeds, so a failed
                    // change leaves earlier skins on disk.
                    cleanPluginFolder(context, path);
                    if (null != callback) {
                        callback.onChangingComplete();
                    }
                }

                @Override
                public void onChangingError(Exception e) {
                    if (null != callback) {
                        callback.onChangingError(e);
                    }
                }

                @Override
                public void onChangingStart() {
                    if (null != callback) {
                        callback.onChangingStart();
                    }
                }
            });
        }
    }

    public static class MyHandler extends Handler {
        public ISkinUpdatingCallback callback;

        public MyHandler(ISkinUpdatingCallback callback) {

            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Positive codes mean success and negative ones failure, for download (1), MD5 check
            // (2) and file move (3); any other code is ignored.
            switch (msg.what) {
                case 1:
                    if (null != callback) {
                        callback.onDownloadSuccess();
                    }
                    break;
                case -1:
                    if (null != callback) {
                        callback.onDownloadError(new Exception("Skin Plugs download failed."));
                    }
                    break;
                case 2:
                    if (null != callback) {
                        callback.onMD5CheckSuccess();
                    }
                    break;
                case -2:
                    if (null != callback) {
                        callback.onMD5CheckError(new Exception("The MD5 of Skin Plugs file is wrong."));
                    }
                    break;
                case 3:
                    if (null != callback) {
                        callback.onFileReplaceSuccess();
                    }
                    break;
                case -3:
                    if (null != callback) {
                        callback.onFileReplaceError(new Exception("Found an Exception when the Skin Plugs file was replacing."));
                    }
                    break;
            }
        }
    }
}
