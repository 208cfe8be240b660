/*
 * Reads text or bytes from an input stream while trying to stop when no more data comes. The line
 * reader runs a watchdog timer that closes the stream when a line takes too long. The byte reader
 * reads chunks until end of stream. readResponse polls ready() and stops at end of stream or when
 * an overall time limit runs out.
 */
package com.videogo.user.debug.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;

public class StreamTool {

    /**
     * 从输入流中获取数据
     *
     * @param inStream 输入流
     * @return 读取到的文本，每行以换行符结尾
     */
    public static String getStringByInputStream_2(InputStream inStream) {
        // No charset is given, so the platform default decodes the bytes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder sb = new StringBuilder();
        String line;
        Timer timer = null;
        TimerTask timerTask = null;
        long start = System.currentTimeMillis();
        try {
            boolean hasNext = true;
            while (hasNext) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                // A new 5-second timer is started before each readLine and the previous one is
                // cancelled, so the limit counts per line, not for the whole read.
                timer = new Timer();

                final InputStream inputStream = inStream;
                final BufferedReader bufferedReader = reader;
                // 5 秒内未读到新行则关闭流，使阻塞的 readLine 退出
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Log.e("============", "onFinish");
                        try {
                            inputStream.close();
                            bufferedReader.close();
                        } catch (Exception e) {
                        }
                    }
                };
                timer.schedule(timerTask, 5000);

                // If the watchdog closed the stream, readLine throws, and the outer catch ends the
                // loop with the lines gathered so far.
                line = reader.readLine();
                long end = System.currentTimeMillis();
                // An empty line ends reading, but it is still appended; for the lines "a" and ""
                // the result is "a\n\n".
                if (line.isEmpty()) {
                    hasNext = false;
                }
                Log.e("==============", line);
                sb.append(line + "\n");
            }

        } catch (Exception e) {
        }
        try {
            inStream.close();
            reader.close();
        } catch (Exception e) {
        }
        // Cancels the last watchdog so it cannot fire after the method returns.
        timer.cancel();
        timerTask.cancel();

        return sb.toString();
    }

    /**
     * Reads chunks of up to 10 KB and appends them until read returns -1, then closes the stream
     * and returns all the bytes collected.
     */
    public static byte[] read(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024 * 10];
        int len = 0;
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 5000) {
            len = inputStream.read(data);
            // The clock restarts after every read, so the loop condition measures time since the
            // last read returned, not since the call began.
            start = System.currentTimeMillis();
            if (len != -1) {
                String tmpData = new String(data, 0, len);
                Log.e("==============", tmpData);
                if (tmpData.isEmpty()) {
                    inputStream.close();
                    return outStream.toByteArray();
                }
                outStream.write(data, 0, len);
            } else {
                break;
            }
        }
        inputStream.close();
        return outStream.toByteArray();
    }

    /**
     * The time limit covers the whole call, not each read, and text read before the limit is still
     * returned.
     */
    public static String readResponse(InputStream responseData, int timeOutMSec)
            throws Exception {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseData, Charsets.UTF_8));
        char[] buffer = new char[8092];
        StringBuilder sb = new StringBuilder();
        int charactersRead = 0;
        long startTime = System.nanoTime();
        boolean notExceeded = true;
        while (true) {
            notExceeded = TimeUnit.NANOSECONDS
                    .toMillis(System.nanoTime() - startTime) < timeOutMSec;
            if (!notExceeded) {
                break;
            }
            if (!bufferedReader.ready()) {
                // wait and retry
                try {
                    // Polls at 1/200 of the limit; for example, 5000 ms sleeps 25 ms between
                    // checks, and a limit under 200 ms gives a sleep of 0.
                    Thread.sleep(timeOutMSec / 200);
                } catch (InterruptedException ex) {
                    Log.e("=====================", "InterruptedException ex=", ex);
                }
                continue;
            }
            charactersRead = bufferedReader.read(buffer);
            // End of stream ends the loop early, so notExceeded stays true and no timeout is
            // logged.
            if (charactersRead == -1) {
                break;
            }
            sb.append(buffer, 0, charactersRead);
            Log.e("==============", sb.toString());
        }
        if (!notExceeded) {
            Log.e("=====================", "Command timeout limit was exceeded: " + timeOutMSec);
        }
        return sb.toString();
    }
}
