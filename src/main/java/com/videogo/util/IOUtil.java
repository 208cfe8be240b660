/*
 * Small stream and text-file helpers that read and write text as UTF-8; closeQuietly is the shared
 * cleanup used by the file methods.
 */
package com.videogo.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 流与文本文件的读写（UTF-8）
 */
public class IOUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Close errors are swallowed so cleanup in a finally block cannot replace an
                // earlier exception.
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /** 复制到流结束，返回字节数；不关闭两个流 */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        // Reads until -1; total is a long so streams over 2 GiB are counted correctly.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        // Flushes so buffered output is written before returning, since the stream is left open.
        out.flush();
        return total;
    }

    /** 读出全部文本 */
    public static String inputStreamToChars(InputStream in) {
        // The stream is not closed here. InputStreamReader replaces malformed UTF-8 with U+FFFD
        // instead of failing.
        Reader reader = new InputStreamReader(in, UTF8);
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        try {
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        } catch (IOException e) {
            // 读取出错时返回已读到的部分
            e.printStackTrace();
        }
        return sb.toString();
    }

    /** 文件的各行；文件不存在时为空数组 */
    public static String[] readLines(File file) throws IOException {
        if (file == null || !file.exists()) {
            return new String[0];
        }
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips \n, \r or \r\n terminators, so lines come back without them.
                lines.add(line);
            }
        } finally {
            closeQuietly(reader);
        }
        return lines.toArray(new String[0]);
    }

    /** 逐行追加到文件末尾 */
    public static void appendLines(File file, String[] lines) throws IOException {
        // true opens the file in append mode; a missing file is created, but its parent directory
        // must already exist.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), UTF8);
        try {
            for (String line : lines) {
                writer.write(line == null ? "" : line);
                // Always writes \n, not the platform separator, and a null entry becomes an empty
                // line.
                writer.write('\n');
            }
        } finally {
            closeQuietly(writer);
        }
    }
}
