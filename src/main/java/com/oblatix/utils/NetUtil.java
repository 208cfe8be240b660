package com.oblatix.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Network checks against one host and port (the add module's network detection): the delay of
 * TCP connections (ping) and the download speed of a seed stream that the host sends (seed test).
 */
public class NetUtil {
    private static final int TIMEOUT_MS = 3000;

    private final String ip;
    private final int port;

    public NetUtil(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /** Told the speed (KB/s) of each second of a seed test, then its average, or that no connection came up. */
    public interface onSpeedListener {
        void onSpeed(int speed, int k);

        void onFinish(int speed);

        void onConnectFail();
    }

    /** Result of a ping: average connection time in ms of the connections that came up; -1 when none did. */
    public static class NetStatus {
        public double avg = -1;
    }

    /** Opens count TCP connections to the host one after another and averages their connection times. */
    public NetStatus ping(int count) {
        NetStatus status = new NetStatus();
        long total = 0;
        int ok = 0;
        for (int i = 0; i < count; i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), TIMEOUT_MS);
                total += (System.nanoTime() - start) / 1000000L;
                ok++;
            } catch (IOException e) {
                // a lost connection counts as none
            }
        }
        if (ok > 0) {
            status.avg = (double) total / ok;
        }
        return status;
    }

    /**
     * Reads the seed stream of the host for seconds seconds, telling the listener the speed of each
     * second (k: the second, from 1) and the average at the end; onConnectFail when the host cannot
     * be reached.
     */
    public void startSeedTest(int seconds, onSpeedListener listener) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT_MS);
            socket.setSoTimeout(1000);
        } catch (IOException e) {
            closeQuietly(socket);
            listener.onConnectFail();
            return;
        }
        long totalBytes = 0;
        byte[] buffer = new byte[16 * 1024];
        try {
            InputStream in = socket.getInputStream();
            for (int k = 1; k <= seconds; k++) {
                long end = System.currentTimeMillis() + 1000;
                long bytes = 0;
                while (System.currentTimeMillis() < end) {
                    int n;
                    try {
                        n = in.read(buffer);
                    } catch (java.net.SocketTimeoutException timeout) {
                        continue;
                    }
                    if (n < 0) {
                        k = seconds;
                        break;
                    }
                    bytes += n;
                }
                totalBytes += bytes;
                listener.onSpeed((int) (bytes / 1024), k);
            }
        } catch (IOException e) {
            // the stream ended early: the average covers what was read
        } finally {
            closeQuietly(socket);
        }
        listener.onFinish(seconds > 0 ? (int) (totalBytes / 1024 / seconds) : 0);
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
