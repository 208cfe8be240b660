/*
 * Downloads one file from an FTP server to a local path, resuming from the end of any partial
 * local copy, and reports progress and outcome as Android Handler messages. download stores the
 * remote and local paths, connects if needed and queues mRunnable on the download pool. The
 * runnable lists the remote file, checks its size, appends the missing bytes and posts a status
 * code to mHandler. mHandler forwards results to the parent handler, and on DOWN_BREAK or
 * DOWN_INTERNET_ERROR it reconnects and reruns the runnable up to three times before reporting
 * failure. ftpClient, interceptFlag, process, downBreakCount, remote and local are shared between
 * the caller, the pool thread and the handler thread.
 */
package com.videogo.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FTPContinue {
    public static final String TAG = "FTPContinue";

    /**
     * Milliseconds, used as the connect, data and socket timeout of ftpClient.
     */
    public static final int TIMEOUT = 90000;

    /**
     * Status codes used as the what of messages posted to mHandler; most are forwarded to the
     * parent handler under the same value.
     */
    public static final int DOWN_UPDATE = 1;
    public static final int DOWN_OVER = 2;
    public static final int DOWN_BREAK = 3;
    public static final int DOWN_FILE_NOEXIST = 4;
    public static final int DOWN_FILE_EMPTY = 5;
    public static final int DOWN_FILE_CREATE_ERROR = 6;
    public static final int DOWN_INTERNET_ERROR = 7;
    public static final int DOWN_FAIL = 8;
    public static final int DOWN_FINISHED = 9;
    public static final int DOWN_TIME_OUT = 10;

    public FTPClient ftpClient = new FTPClient();
    /**
     * Default connection settings, replaced by setConnectInfo before connect is called.
     */
    public String ftpHost = "ftp.vendor.example";
    public int ftpPort = 21;
    public String ftpUserName = "YOUR_FTP_USER";
    public String ftpPassword = "YOUR_FTP_PASSWORD";

    public Handler mParentHandler = null;
    /**
     * Set by stopDownload to end the copy loop and retry waits and to make mHandler drop further
     * messages; cleared again by connect.
     */
    public boolean interceptFlag = false;
    /**
     * Counts DOWN_BREAK and DOWN_INTERNET_ERROR results together since the last download call,
     * limiting automatic reconnects.
     */
    public int downBreakCount = 0;
    public String remote;
    public String local;
    /**
     * Last progress step reached, in units of lRemoteSize / 100 bytes; read by mHandler when it
     * forwards DOWN_UPDATE.
     */
    public long process;

    public FTPContinue(Handler handler) {
        mParentHandler = handler;
    }

    private String getUrlFileName(String manifestUrl) {
        // Takes the text after the last slash, e.g. "a/b/x.apk" gives "x.apk"; with no slash
        // lastIndexOf returns -1, so the whole string is returned.
        String fileName = manifestUrl.substring(manifestUrl.lastIndexOf("/") + 1, manifestUrl.length());
        return fileName;
    }

    /**
     * Exceptions from the socket connect propagate to the caller; a refused reply code or a failed
     * login instead disconnects and returns false.
     */
    public boolean connect() throws IOException {
        // Clears a stop request, so a reconnect after stopDownload lets the runnable proceed
        // again.
        interceptFlag = false;
        ftpClient.setConnectTimeout(TIMEOUT);
        ftpClient.connect(ftpHost, ftpPort);
        // Set after connecting, so it applies to the commands sent from here on, including the
        // login.
        ftpClient.setControlEncoding("GBK");
        if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
            if (ftpClient.login(ftpUserName, ftpPassword)) {
                return true;
            }
        }
        disconnect();
        return false;
    }

    /**
     * Makes ftpClient's working directory the parent directory of remote, creating each missing
     * level on the way; it leaves the working directory changed as a side effect.
     */
    public boolean createDirecroty(String remote, FTPClient ftpClient) throws IOException {
        String directory = remote.substring(0, remote.lastIndexOf("/") + 1);
        int start = 0;
        int end = 0;
        // Segment by segment walking happens only when the full directory can't be entered
        // directly; the root "/" needs nothing.
        if (!directory.equalsIgnoreCase("/")
                && !ftpClient.changeWorkingDirectory(new String(directory.getBytes("GBK"), "iso-8859-1"))) {
            if (directory.startsWith("/")) {
                start = 1;
            }
            // For "/a/b/c.bin", directory is "/a/b/", so start 1 and end 2 select "a", then start
            // 3 and end 4 select "b", then end becomes -1 and the loop stops.
            end = directory.indexOf("/", start);
            do {
                // Indices come from directory, which is a prefix of remote, so slicing remote
                // gives the same segment; the name is encoded as GBK bytes and read back as
                // ISO-8859-1 characters.
                String subDirectory = new String(remote.substring(start, end).getBytes("GBK"), "iso-8859-1");
                if (!ftpClient.changeWorkingDirectory(subDirectory)) {
                    if (ftpClient.makeDirectory(subDirectory)) {
                        ftpClient.changeWorkingDirectory(subDirectory);
                    } else {
                        LogUtil.debugLog(TAG, "changeWorkingDirectory fail");
                        // A level that can neither be entered nor created ends the walk; the
                        // levels already created stay on the server.
                        return false;
                    }
                }
                start = end + 1;
                end = directory.indexOf("/", start);
            } while (end > start);

        }
        return true;

    }

    public void disconnect() {
        if (ftpClient.isConnected()) {
            try {
                ftpClient.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs one download attempt on a pool thread, either from download or synchronously from a
     * retry task in mHandler, and ends by posting exactly one status code to mHandler.
     */
    public final Runnable mRunnable = new Runnable() {
        @SuppressWarnings("deprecation")
        @Override
        public void run() {
            try {
                if(mHandler == null)
                    return;

                // Removing any pending timeout first means a rerun restarts the ten-minute window
                // (600 * 1000 ms) instead of stacking timers.
                mHandler.removeMessages(DOWN_TIME_OUT);
                Message msgOuttime = mHandler.obtainMessage();
                msgOuttime.what = DOWN_TIME_OUT;
                mHandler.sendMessageDelayed(msgOuttime,600 * 1000);

                ftpClient.setDataTimeout(TIMEOUT);
                ftpClient.setSoTimeout(TIMEOUT);
                // Passive mode and binary type are set on every attempt because a retry uses a
                // fresh connection.
                ftpClient.enterLocalPassiveMode();
                ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);

                FTPFile[] files = null;

                try {
                    files = ftpClient.listFiles(remote);
                } catch (SocketException e1) {
                    e1.printStackTrace();
                } catch (SocketTimeoutException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null == files) {
                    int n = 0;
                    // At most three more listings, each after a 3 s pause, so up to four listFiles
                    // calls in all; a stop request ends the retries early.
                    while (null == files && !interceptFlag && n < 3) {
                        n++;
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            files = ftpClient.listFiles(remote);
                        } catch (SocketException e2) {
                            e2.printStackTrace();
                        } catch (SocketTimeoutException e2) {
                            e2.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                // A null list after every attempt is reported as a network error, which mHandler
                // may turn into a reconnect.
                if (null == files) {
                    LogUtil.debugLog(TAG, "get file list fail");
                    mHandler.sendEmptyMessage(DOWN_INTERNET_ERROR);
                    return;
                }
                if (files.length < 1) {
                    LogUtil.debugLog(TAG, "file no exist");
                    mHandler.sendEmptyMessage(DOWN_FILE_NOEXIST);
                    return;
                }
                String downFileName = getUrlFileName(remote);

                LogUtil.debugLog(TAG, "download filename:" + downFileName);
                LogUtil.debugLog(TAG, "files.length:" + files.length);

                FTPFile downFile = null;
                // Searched from the end, so the last case-insensitive name match in the listing is
                // chosen.
                for (int i = files.length - 1; i >= 0; i--) {
                    LogUtil.debugLog(TAG, "files[" + i + "].getName():" + files[i].getName());
                    if (downFileName.equalsIgnoreCase(files[i].getName())) {
                        downFile = files[i];
                        break;
                    }
                }
                if (null == downFile) {
                    mHandler.sendEmptyMessage(DOWN_FILE_NOEXIST);
                    return;
                }

                long lRemoteSize = downFile.getSize();
                // A zero remote size is reported separately from a missing file so no empty
                // transfer is started.
                if (lRemoteSize == 0) {
                    mHandler.sendEmptyMessage(DOWN_FILE_EMPTY);
                    return;
                }
                File localFile = new File(local);
                // Missing parent directories are created first; a failure or exception from mkdirs
                // is reported as DOWN_FILE_CREATE_ERROR.
                File localFileDir = new File(localFile.getParent());
                if (!localFileDir.exists()) {
                    boolean bSuccess;
                    try {
                        bSuccess = localFileDir.mkdirs();
                    } catch (Exception e) {
                        bSuccess = false;
                        e.printStackTrace();
                    }
                    if (!bSuccess) {
                        LogUtil.debugLog(TAG, "mkdirs fail");
                        mHandler.sendEmptyMessage(DOWN_FILE_CREATE_ERROR);
                        return;
                    }
                }
                boolean isFileExists = localFile.exists();
                long localSize = 0;
                if (isFileExists) {
                    LogUtil.debugLog(TAG, "isFileExists");
                    localSize = localFile.length();
                    // A local file at least as long as the remote one is treated as already
                    // complete and no transfer is opened.
                    if (localSize >= lRemoteSize) {
                        LogUtil.debugLog(TAG, "localSize >= lRemoteSize:" + lRemoteSize);
                        mHandler.sendEmptyMessage(DOWN_FINISHED);
                        return;
                    }
                }
                FileOutputStream out = null;
                InputStream in = null;

                int c = 0;

                try {
                    // An existing partial file is opened in append mode so the new bytes land
                    // after the ones already present, matching the restart offset below.
                    if (!isFileExists) {
                        out = new FileOutputStream(localFile);
                    } else {
                        out = new FileOutputStream(localFile, true);
                    }
                    // resume from the end of the partial local file
                    if (isFileExists) {
                        // The restart offset is sent as REST before the next transfer, so the
                        // server starts sending at byte localSize.
                        ftpClient.setRestartOffset(localSize);
                    }

                    // Every path through the body reaches a break, so the first retrieve attempt
                    // runs once.
                    do {
                        try {
                            in = ftpClient.retrieveFileStream(remote);
                            break;
                        } catch (SocketException e) {
                            e.printStackTrace();
                        } catch (SocketTimeoutException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    } while (true);
                    // Falls back to the bare file name, which the server resolves against
                    // ftpClient's working directory.
                    if (null == in) {
                        try {
                            in = ftpClient.retrieveFileStream(downFile.getName());
                        } catch (SocketException e) {
                            e.printStackTrace();
                        } catch (SocketTimeoutException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (null == in) {
                        LogUtil.debugLog(TAG, "InputStream is null");
                        mHandler.sendEmptyMessage(DOWN_INTERNET_ERROR); // 获取流失败
                        // Returning here still runs the finally block, which closes the output
                        // file.
                        return;
                    }
                    byte[] buffer = new byte[4096];
                    // For a 1,000,000 byte file step is 10,000, so resuming from 250,000 bytes
                    // starts process at 25; files under 200 bytes get a step of 1, so process then
                    // counts bytes and can pass 100.
                    long step = lRemoteSize / 100;
                    if (step == 0) {
                        step = 1;
                    }
                    process = localSize / step;
                    while ((c = in.read(buffer, 0, 4096)) != -1) {
                        // The stop check runs after each read, so the bytes of that read are not
                        // written and c stays positive.
                        if (interceptFlag) {

                            LogUtil.debugLog(TAG, "intercept");
                            break;
                        }
                        out.write(buffer, 0, c);
                        localSize += c;
                        long nowProcess = localSize / step;
                        if (nowProcess > process) {
                            process = nowProcess;
                            if (process % 1 == 0) {
                                LogUtil.debugLog(TAG, "down process:" + process);
                            }
                            // The message carries no value; mHandler reads process when it handles
                            // it, so the forwarded number may be newer than at posting time.
                            mHandler.sendEmptyMessage(DOWN_UPDATE);
                        }
                    }

                }

                catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The input stream is closed before completePendingCommand below, because
                    // commons-net reads the transfer's final reply only after the data stream is
                    // finished.
                    try {
                        if (null != in) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }

                LogUtil.debugLog(TAG, "c" + c + ", localSize:" + localSize + ", lRemoteSize:" + lRemoteSize);

                boolean ifComplete = false;

                try {
                    // Required after retrieveFileStream to finish the transfer on the control
                    // connection; false or an exception means the server did not confirm it.
                    ifComplete = ftpClient.completePendingCommand();
                } catch (SocketException e1) {
                    e1.printStackTrace();
                } catch (SocketTimeoutException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!ifComplete) {
                    int n = 0;
                    // Up to three further confirmations, 3 s apart, skipped once a stop is
                    // requested.
                    while (!ifComplete && !interceptFlag && n < 3) {
                        n++;
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            ifComplete = ftpClient.completePendingCommand();
                        } catch (SocketException e2) {
                            e2.printStackTrace();
                        } catch (SocketTimeoutException e2) {
                            e2.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                // c is -1 only when the read loop reached end of stream; with all remote bytes
                // present that counts as done even without the server's confirmation.
                if (c <= 0 && localSize >= lRemoteSize) {
                    mHandler.sendEmptyMessage(DOWN_OVER);
                } else {
                    if (ifComplete) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                    } else {
                        // A stopped or broken copy ends here as DOWN_BREAK, which mHandler either
                        // drops (while stopped) or answers with a reconnect.
                        mHandler.sendEmptyMessage(DOWN_BREAK);
                    }
                }
                LogUtil.debugLog(TAG, "run end");

            } catch (SocketException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_BREAK);
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_BREAK);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_FILE_CREATE_ERROR);
            }

        }
    };

    public boolean isConnected() {
        return ftpClient.isConnected();
    }

    public void setConnectInfo(String ftpHost, int ftpPort, String ftpUserName, String ftpPassword) {
        this.ftpHost = ftpHost;
        this.ftpPort = ftpPort;
        this.ftpUserName = ftpUserName;
        this.ftpPassword = ftpPassword;
        LogUtil.debugLog(TAG, "ftpHost:" + ftpHost + ", ftpPort:" + ftpPort + ", ftpUserName:" + ftpUserName
                + ", ftpPassword:***");
    }

    /**
     * Connects on the calling thread when not yet connected and only then queues the transfer; the
     * IOException is caught here, so a failed connect becomes a DOWN_BREAK message.
     */
    public void download(String remote, String local) throws IOException {

        this.remote = remote;
        this.local = local;

        LogUtil.debugLog(TAG, "start download remote:" + this.remote);
        // A new download starts with a fresh retry budget.
        downBreakCount = 0;

        try {
            if (!ftpClient.isConnected()) {
                if (!connect()) {
                    mHandler.sendEmptyMessage(DOWN_BREAK);
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(DOWN_BREAK);
            return;
        }
        ThreadManager.getDownloadPool().execute(mRunnable);

    }

    /**
     * Disconnecting closes the sockets, so a blocked read in the runnable fails soon; messages it
     * still posts are dropped because interceptFlag is set.
     */
    public void stopDownload() {

        interceptFlag = true;
        disconnect();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that constructs this object; status codes posted from pool threads are handled there in
     * order.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.debugLog(TAG, "handleMessage:" + msg.what);
            // After a stop, every incoming status is discarded and the timeout is cancelled.
            if (interceptFlag) {
                mHandler.removeMessages(DOWN_TIME_OUT);
                return;
            }
            switch (msg.what) {
                case DOWN_UPDATE:
                    Message msgUpdate = Message.obtain();
                    msgUpdate.what = DOWN_UPDATE;
                    // The parent receives the current progress step in arg1.
                    msgUpdate.arg1 = (int) process;
                    mParentHandler.sendMessage(msgUpdate);
                    break;
                case DOWN_OVER:
                    mParentHandler.sendEmptyMessage(DOWN_OVER);
                    break;
                case DOWN_BREAK:
                    downBreakCount++;
                    LogUtil.debugLog(TAG, "downBreakCount:" + downBreakCount);
                    // Break counts 1 to 3 trigger a reconnect and rerun; the fourth is reported to
                    // the parent with the counter reset.
                    if (downBreakCount > 3) {
                        downBreakCount = 0;
                        sendMessage(DOWN_BREAK, 400009);
                    } else {
                        // Reconnecting does network I/O, so it runs on the download pool rather
                        // than this handler's thread.
                        ThreadManager.getDownloadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ftpClient.isConnected()) {
                                        ftpClient.disconnect();
                                    }
                                    if (connect()) {
                                        // Runs the attempt directly on this pool thread instead of
                                        // queueing it again.
                                        mRunnable.run();
                                    } else {
                                        sendMessage(DOWN_BREAK, 400009);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage(DOWN_BREAK, 400009);
                                }
                            }
                        });

                    }

                    break;
                case DOWN_FILE_NOEXIST:
                    // Failures reach the parent through sendMessage, which adds a numeric code as
                    // arg1.
                    sendMessage(DOWN_FILE_NOEXIST, 400006);
                    break;
                case DOWN_FILE_EMPTY:
                    sendMessage(DOWN_FILE_EMPTY, 400006);
                    break;
                case DOWN_FILE_CREATE_ERROR:
                    sendMessage(DOWN_FILE_CREATE_ERROR, 400007);
                    break;
                case DOWN_INTERNET_ERROR:
                    // Shares the counter with DOWN_BREAK, so the two kinds of failure together
                    // allow three reconnects.
                    downBreakCount++;
                    LogUtil.debugLog(TAG, "downBreakCount:" + downBreakCount);
                    if (downBreakCount > 3) {
                        downBreakCount = 0;
                        sendMessage(DOWN_INTERNET_ERROR, 400006);
                    } else {
                        ThreadManager.getDownloadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (ftpClient.isConnected()) {
                                        ftpClient.disconnect();
                                    }
                                    if (connect()) {
                                        mRunnable.run();
                                    } else {
                                        sendMessage(DOWN_INTERNET_ERROR, 400006);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    sendMessage(DOWN_INTERNET_ERROR, 400006);
                                }
                            }
                        });
                    }
                    break;
                case DOWN_FAIL:
                    sendMessage(DOWN_FAIL, 400006);
                    break;
                case DOWN_FINISHED:
                    mParentHandler.sendEmptyMessage(DOWN_FINISHED);
                    break;
                case DOWN_TIME_OUT:
                    // The timeout stops the transfer and reports a break; the stop flag makes
                    // later messages from the running attempt be ignored.
                    stopDownload();
                    sendMessage(DOWN_BREAK, 400008);
                    break;

            }
            // Handling any message, including a progress update, cancels the pending timeout; only
            // a new run of mRunnable arms it again.
            mHandler.removeMessages(DOWN_TIME_OUT);
        }

        // Skips sending when no parent handler was given; the code travels in arg1 next to the
        // status in what.
        private void sendMessage(int what, int ir400) {
            if (mParentHandler != null) {
                Message message = mParentHandler.obtainMessage();
                message.what = what;
                message.arg1 = ir400;
                mParentHandler.sendMessage(message);
            }
        }
    };

}
