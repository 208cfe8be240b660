/*
 * Sends one file to the server's /uploadDump endpoint as a hand-built multipart/form-data POST and
 * returns the outcome as a string. The body holds a file part with the given name and content
 * type, copied from disk in 1 KB chunks. A second part carries the auth type and a fixed value,
 * then the closing delimiter. A 200 reply returns the response body with its lines joined. Any
 * other status returns the code as text, a null file returns "file not found", and a URL or I/O
 * error returns "failed".
 */
package com.videogo.log.xlog;

import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class LogUpload {
    public static final String TAG = "LogUpload";
    public static final int TIME_OUT = 20000;// 设置超时时间
    public static final String CHARSET = "utf-8";// 设置编码
    public static final String PREFIX = "--";// 必须存在
    public static final String LINE_END = "\r\n";
    public static final String CONTENT_TYPE = "multipart/form-data"; // 内容类型
    /**
     * This value must match in the Content-Type header and in each delimiter line, where PREFIX
     * comes before it.
     */
    public static final String BOUNDARY = "com.ys7";

    /**
     * The log upload address on the app's server (LocalInfo's server address).
     */
    public static String getUploadUrl() {
        return LocalInfo.getInstance().getServAddr() + "/uploadDump";
    }

    public static String uploadDump(String fileName,String fileType,File logFile,String authType) {
        try {
            // authType is sent twice: once in the query string and once as its own form part.
            URL url = new URL(getUploadUrl()+"?authType="+authType);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);
            // Output has to be enabled before getOutputStream can return a stream for the POST
            // body.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", CHARSET);
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE
                    + ";boundary=" + BOUNDARY);
            if (logFile != null) {
                // Getting the stream connects, so all request properties must already be set
                // above.
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                try {
                StringBuffer sb0 = new StringBuffer();
                sb0.append(PREFIX).append(BOUNDARY).append(LINE_END)
                        .append("Content-Disposition: form-data; name=\"file\";"
                                + "filename=\""
                                + fileName + "\""
                                + LINE_END);
                sb0.append("Content-Type: " + fileType
                        + LINE_END).append(LINE_END);
                dos.write(sb0.toString().getBytes());
                InputStream is = new FileInputStream(logFile);
                try {
                    byte[] bytes = new byte[1024];
                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        dos.write(bytes, 0, len);
                    }
                } finally {
                    is.close();
                }

                // The leading CRLF ends the file part before the next delimiter. The final
                // delimiter's trailing PREFIX marks the end of the multipart body.
                StringBuffer sb2 = new StringBuffer();
                sb2.append(LINE_END)
                        .append(PREFIX).append(BOUNDARY).append(LINE_END)
                        .append("Content-Disposition: form-data; "+ "authType=\""
                                + authType
                                + "\""
                                + LINE_END).append(LINE_END)
                        .append("ys7")
                        .append(LINE_END)
                        .append(PREFIX).append(BOUNDARY).append(PREFIX)
                        .append(LINE_END);
                dos.write(sb2.toString().getBytes());
                dos.flush();
                // This sends the request and blocks until a response arrives, for up to TIME_OUT
                // (20 seconds) of read inactivity.
                int res = conn.getResponseCode();
                LogUtil.e(TAG, "response code:" + res);
                if (res == 200) {
                    StringBuffer sb = new StringBuffer();
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    String inputLine;
                    // readLine drops line endings, so a multi-line body comes back as one run of
                    // text.
                    while ((inputLine = in.readLine()) != null)
                        sb.append(inputLine);
                    return sb.toString();
                }
                return Integer.toString(res);
                } finally {
                    // Runs on both the 200 and non-200 return paths, after any response body has
                    // been read.
                    dos.close();
                    conn.disconnect();
                }
            } else {
                return "file not found";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a caught URL or I/O exception.
        return last_error;
    }



    private static final String last_error = "failed";

}
