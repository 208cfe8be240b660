/*
 * Copies a file from an http(s) URL or a local path to a destination. It writes first into a
 * sibling temporary file with a random hex suffix, then renames that file onto the destination.
 * Failures are logged, not thrown, and the temporary file is deleted on any failure. The result is
 * the destination's absolute path if a regular file exists there at the end, otherwise an empty
 * string.
 */
package com.videogo.util;

import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;

public class FileDownloader {
  public static final String TAG = "FileDownloader";

  /**
   *
   * @param uri 文件下载路径
   * @param dest 本地保存路径
   * @return 文件的结尾完整路径，若为空，则代表文件下载异常或失败
   */
  public static String downloadFile(String uri, File dest) {
    LogUtil.d(TAG, "start download " + uri);
    long start = SystemClock.elapsedRealtime();

    // nextInt(0xf000) gives 0..0xefff, and adding 0x1000 gives 0x1000..0xffff, so the suffix is
    // always four hex digits: 0 becomes "1000" and 0xefff becomes "ffff".
    String randStr = Integer.toHexString(new SecureRandom().nextInt(0xf000) + 0x1000);
    // 临时文件，下载完成后再重命名为目标文件
    File destTmp = new File(dest.getAbsolutePath() + "." + randStr);

    InputStream inputStream = null;
    OutputStream outputStream = null;
    boolean success = false;
    try {
      destTmp.getParentFile().mkdirs();
      // Any uri starting with "http", including "https", is fetched over the network; everything
      // else is opened as a local file path.
      if (uri.startsWith("http")) {
        URL url = new URL(uri);
        HttpURLConnection urlConnection;
        if (url.getProtocol().toLowerCase().equals("https")) { //https
          urlConnection = (HttpsURLConnection) url.openConnection();
        } else { //http
          urlConnection = (HttpURLConnection) url.openConnection();
        }
        // Both limits are 15 seconds. A timeout throws into the catch below, leaving success
        // false.
        urlConnection.setConnectTimeout(15000);
        urlConnection.setReadTimeout(15000);
        inputStream = urlConnection.getInputStream();
        outputStream = new FileOutputStream(destTmp);
        byte[] bytes = new byte[4096];
        int count = 0;
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream, writing only
        // the count actually read.
        while ((count = inputStream.read(bytes, 0, bytes.length)) != -1) {
          outputStream.write(bytes, 0, count);
        }
        urlConnection.disconnect();
      } else {
        File file = new File(uri);
        inputStream = new FileInputStream(file);
        outputStream = new FileOutputStream(destTmp);
        byte[] bytes = new byte[4096];
        int count = 0;
        while ((count = inputStream.read(bytes, 0, bytes.length)) != -1) {
          outputStream.write(bytes, 0, count);
        }
      }
      // Reached only when the whole copy finished without any exception.
      success = true;
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.d(TAG, "fail to download from " + uri + ", " + e.getMessage());
    } finally {
      // A failure while closing is only printed and does not change success.
      try {
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    if (!success) {
      LogUtil.d(TAG, uri + " download fail");
    }

    if (success) {
      dest.getParentFile().mkdir();
      // renameTo signals failure through its boolean result rather than an exception, so success
      // is reassigned here.
      success = destTmp.renameTo(dest);
      if (!success) {
        LogUtil.d(TAG, "fail to move " + uri + " from " + destTmp.getAbsolutePath() + " to " +
          dest.getAbsolutePath());
      }
    }

    // Covers both a failed copy and a failed rename, so no temporary file remains unless the
    // delete itself fails.
    if (!success) { //删除临时包
      if (!destTmp.delete()) {
        LogUtil.d(TAG, "delete tmp bundle fail");
      }
    }

    if (dest.isFile()) {
      // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock changes.
      long interval = SystemClock.elapsedRealtime() - start;
      LogUtil.d(TAG, uri + " (" + dest.length() + " bytes) finished in " + interval + "ms");
      return dest.getAbsolutePath();
    }
    return "";
  }
}
