/*
 * Runs one cloud-video download task at a time on its own reusable thread. run() checks storage
 * and network, fetches the stream URL if the record lacks one, saves the cover image, checks the
 * target path and free space, then hands the URL to the subclass's startDownload(). The subclass
 * feeds bytes back through receiveHead/receiveData/receiveError/receiveEnd, which write them into
 * a SystemTransformSim converter and track progress. After each pass, stopDownload() and
 * downloadEnd() report the outcome, and the thread waits until recovery() or kill() notifies it.
 * assignTask() must come before start(), because run() dereferences bean and mListener at once.
 */
package com.videogo.local.download;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ez.stream.SystemTransformSim;
import com.videogo.data.cloud.CloudRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.local.DatabaseUtil;
import com.videogo.main.AppManager;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.util.BitmapUtil;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MemoryUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.PlayUtils;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the transport through startDownload/stopDownload; the base class owns the task
 * state, the listener reporting and the file conversion shared by every transport.
 */
public abstract class Downloader extends Thread implements ICloudDownloader {

    public static final String TAG = "Downloader";

    /**
     * Task currently assigned; run(), recovery() and every receive callback dereference it without
     * a null check.
     */
    public TaskBean bean;
    //下载线程是否正在进行
    public boolean isAlive = true;
    //下载错误ERR码
    public int errorCode = 0;
    // 保存不同格式的文件
    public int mTransType = 2;

    /**
     * Set in assignTask(); run() and recovery() call it without a null check, while downloadEnd()
     * checks it.
     */
    public MyDownloadListener mListener;
    public AppManager mAppManager = null;
    // 是否空闲
    public boolean isIdle = true;
    // 保存文件
    public SystemTransformSim mSystemTransform = null;
    // 回放类型
    public int mPlayBackType = 4;
    //下载设置的每一个百分比数
    public int percentace;
    /**
     * Raw header kept from receiveHead(); mHeaderLen is added to the completed size as if it were
     * file data.
     */
    public byte[] mHikHeader;
    public int mHeaderLen;

    public Downloader() {
        super();
        // Leaves mTransType at its default of 2.
        this.mAppManager = AppManager.getInstance();
    }

    public Downloader(int transType) {
        super();
        this.mAppManager = AppManager.getInstance();
        // The type chooses the output format passed to SystemTransformSim.create() and
        // PlayUtils.getHeaderForRecording().
        mTransType = transType;
    }

    @Override
    public void assignTask(TaskBean bean, MyDownloadListener listener) {
        this.bean = bean;
        this.mListener = listener;
        // Marks the worker busy; it only becomes idle again inside downloadEnd().
        isIdle = false;
        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " assignTask");
    }

    /**
     * 下载文件.下载 视频封面图片.
     */
    public boolean coverDownload(String path, String coverUrl) {

        // Nothing is fetched when either argument is null or empty.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(coverUrl)) {
            LogUtil.debugLog(TAG, "coverDownload .. failed.path or url 为空");
            return false;
        }

        LogUtil.debugLog(TAG, "coverDownload.path：" + path);
        LogUtil.debugLog(TAG, "coverDownload.coverUrl：" + coverUrl);
        Bitmap bmp = null;
        try {
            // submit().get() blocks the calling download thread until Glide finishes; any failure
            // is swallowed and leaves bmp null.
            bmp = Glide.with(LocalInfo.getInstance().getApplication()).asBitmap().load(coverUrl).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            bmp = null;
        }
        // The result comes straight from BitmapUtil.saveBitmapToFile(), which also receives the
        // null bitmap when loading failed.
        return BitmapUtil.saveBitmapToFile(bmp, path);
    }

    public void downloadEnd() {
        // Reporting runs on a pool thread, so listener callbacks do not run on this download
        // thread, which goes on to wait.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // isIdle turns true before the listener is told, so a listener that checks
                // isIdle() in its callback already sees the worker as free.
                isIdle = true;
                if (mListener != null && bean != null) {
                    LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " downloadEnd: " + bean.getState());

                    // The outcome comes from the bean state left by the pass: FINISH, CANCEL, and
                    // anything else (FILEERROR, or DOWNLOAD if no end callback came) is reported
                    // as an error with the current errorCode.
                    if (bean.getState() == Conf.State_FINISH) {
                        mListener.finished(bean);
                    } else if (bean.getState() == Conf.State_CANCEL) {
                        mListener.canceled(bean);
                    } else {
                        mListener.error(bean, errorCode);
                        LogUtil.debugLog(TAG, "下载错误 " + errorCode);
                    }
                }
            }
        });
    }

    //************************  ICloudDownloader 实现  **************************************************
    @Override
    public boolean isActive() {
        return this.isAlive;
    }

    @Override
    public boolean isIdle() {
        return this.isIdle;
    }

    /**
     * 杀死进程
     */
    @Override
    public void kill() {
        LogUtil.debugLog(TAG, bean != null ? "" + bean.getCloudFile().getSeqId() : " kill");
        // Clearing isAlive under the lock and notifying wakes run() if it is waiting, so the loop
        // ends. If a pass is in progress, the loop ends after that pass.
        synchronized (this) {
            this.isAlive = false;
            this.notify();
        }
    }

    /**
     * 恢复进程
     */
    @Override
    public void recovery() {
        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " recovery");
        // The state is reset before notify(), so the next pass starts as a fresh download of the
        // same bean.
        bean.setState(Conf.State_DOWNLOAD);
        mListener.resumed(bean);
        synchronized (this) {
            this.notify();
        }
    }

    /* 执行下载 */
    @Override
    public void run() {
        // Each loop iteration is one full attempt; between attempts the thread waits on this
        // object.
        isIdle = false;
        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " isIdle: " + isIdle);
        // errorCode is reset only once per thread, so a later pass keeps the previous code until a
        // step overwrites it.
        errorCode = 0;
        while (this.isAlive) {
            try {
                LogUtil.infoLog(TAG, "Downloader : Thread start!");

                bean.setState(Conf.State_DOWNLOAD);
                mListener.started(bean);

                // Errors found here set errorCode before throwing, and the IOException catch keeps
                // that code.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    this.errorCode = Conf.ERROR_SD_CARD_NOT_UNMOUNTED_OR_SPACE_NOT_ENOUGH;
                    throw new IOException("无内存卡 或内存卡未加载 " + errorCode);
                }

                if (!NetworkUtil.isNetworkAvailable(LocalInfo.getInstance().getContext())) {
                    this.errorCode = Conf.ERROR_NETWORK_UNAVAILIBLE;
                    throw new IOException("当前无可用网络.." + this.errorCode);
                }

                // Read here and refreshed if the file record is replaced below; this value is what
                // startDownload() receives.
                String cloudDownLoadPath = bean.getCloudFile().getStreamUrl();   //获取云存储下载路径
                if (TextUtils.isEmpty(cloudDownLoadPath)) {
                    // A blank stream URL is refreshed only when a cloud-video record exists;
                    // otherwise the empty URL is passed on to startDownload().
                    if (bean.getCloudVideo() != null) {
                        List<CloudFile> resultList;
                        try {
                            List<CloudFile> fileList = new ArrayList<>();
                            fileList.add(bean.getCloudVideo());
                            // get() blocks until the cloud detail request completes.
                            resultList = (List) CloudRepository.getCloudVideoDetail(
                                    bean.getCloudFile().getDeviceSerial(),
                                    bean.getChannelNo(),
                                    fileList).get();
                        } catch (VideoGoNetSDKException e1) {
                            // The SDK error keeps its own code and is rethrown to the outer
                            // VideoGoNetSDKException catch.
                            this.errorCode = e1.getErrorCode();
                            LogUtil.debugLog(TAG, "获得云存储信息失败...");
                            throw e1;
                        } catch (Exception e1) {
                            // Any other failure falls through as an empty result and is reported
                            // as ERROR_CLOUND_FILE_NOT_EXIST.
                            resultList = null;
                            LogUtil.errorLog(TAG, "获得云存储信息失败...");
                        }

                        if (resultList == null || resultList.size() <= 0) {
                            this.errorCode = Conf.ERROR_CLOUND_FILE_NOT_EXIST;
                            throw new IOException("云存储文件不存在..." + this.errorCode);
                        }
                        //重置文件信息
                        CloudFile newVideoFile = new CloudFile();
                        // Only the first detail result is used; size and start/stop times are
                        // taken back from the original cloud video, so the fetched record mainly
                        // supplies the URL and other fields.
                        newVideoFile.copy(resultList.get(0));
                        newVideoFile.setFileSize(bean.getCloudVideo().getFileSize());

                        newVideoFile.setStartTime(bean.getCloudVideo().getStartTime());
                        newVideoFile.setStartTimeStr(EZDateFormat.format("yyyy-MM-dd HH:mm:ss",
                                bean.getCloudVideo().getStartTime()));
                        newVideoFile.setStopTime(bean.getCloudVideo().getStopTime());
                        newVideoFile.setStopTimeStr(EZDateFormat.format("yyyy-MM-dd HH:mm:ss",
                                bean.getCloudVideo().getStopTime()));

                        bean.setCloudFile(newVideoFile);
                        cloudDownLoadPath = newVideoFile.getStreamUrl();
                    }
                }

                //下载封面图片
                {
                    // An in-memory cover bitmap wins over fetching one; cover failures are only
                    // logged and never stop the video download.
                    if (bean.getCloudFile().getCoverBitmap() != null &&
                            !TextUtils.isEmpty(bean.getThumbnailPath())) {
                        if (BitmapUtil.saveBitmapToFile(bean.getCloudFile().getCoverBitmap(), bean.getThumbnailPath())) {
                            LogUtil.debugLog(TAG, "图片封面保存成功...");
                            mListener.onCoverDownloadFinished(bean);
                        } else {
                            LogUtil.debugLog(TAG, "图片封面保存失败...");
                        }
                    } else if (!TextUtils.isEmpty(bean.getCloudFile().getCoverPic()) &&
                            !TextUtils.isEmpty(bean.getThumbnailPath())) {
                        //从网络下载封面图片
                        String pwd = RemoteListUtil.getEncryptRemoteListPicPasswd(
                                bean.getCloudFile().getDeviceSerial(),
                                bean.getCloudFile().getChecksum());
                        if (TextUtils.isEmpty(pwd)) {
                            // Falls back to a temporary password when no encrypt password is
                            // stored for this device and checksum.
                            pwd = RemoteListUtil.getTempCloudVideoPassword(
                                    bean.getCloudFile().getDeviceSerial(),
                                    bean.getCloudFile().getChecksum());
                        }
                        String coverUrl = null;
                        // With no usable password for an encrypted cover, coverUrl stays null and
                        // the download is skipped.
                        if (needImageLoader(bean.getCloudFile().getCoverPic(), bean.getCloudFile().getChecksum(), pwd)) {
                            coverUrl = RemoteListUtil.getCloudListItemPicUrl(bean.getCloudFile().getCoverPic(), bean.getCloudFile().getChecksum(), pwd);
                        }
                        if (!TextUtils.isEmpty(coverUrl)) {
                            if (coverDownload(bean.getThumbnailPath(), coverUrl)) {
                                LogUtil.debugLog(TAG, "图片封面下载成功...");
                                mListener.onCoverDownloadFinished(bean);
                            } else {
                                LogUtil.debugLog(TAG, "图片封面下载失败...");
                            }
                        }
                    } else {
                        LogUtil.debugLog(TAG, "该视频无封面图片..." + bean.getCloudFile().getFileName());
                    }
                }

                if (TextUtils.isEmpty(bean.getFilePath())) {
                    this.errorCode = Conf.ERROR_WRITE_FILE;
                    throw new IOException("本地文件创建失败..." + this.errorCode);
                }

                // Free space must be strictly greater than the file size: 100 MB free for a 100 MB
                // file fails.
                if (MemoryUtil.getUnusedMemoryByte() <= bean.getCloudFile().getFileSize()) {
                    this.errorCode = Conf.ERROR_SD_CARD_NOT_UNMOUNTED_OR_SPACE_NOT_ENOUGH;
                    throw new IOException("内存卡未加载或者内存空间不足 " + errorCode);
                }

                File localFile = new File(bean.getFilePath());
                File localFolder = new File(localFile.getParent());
                if (!localFolder.exists()) {
                    localFolder.mkdirs();
                }

                // The listener hears ready() only after every precondition has passed.
                mListener.ready(bean);
                startDownload(cloudDownLoadPath);

                // 线程已被终止时视为取消
                if (!isAlive && bean.getState() == Conf.State_DOWNLOAD) {
                    // A kill during the transfer turns a pass still in DOWNLOAD into CANCEL; a
                    // FINISH or FILEERROR already set by receiveEnd/receiveError is kept.
                    bean.setState(Conf.State_CANCEL);
                }
            } catch (IOException e) {
                // The precondition checks set errorCode before throwing, so it is kept here.
                bean.setState(Conf.State_FILEERROR);
                LogUtil.errorLog(TAG, e.toString());
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                errorCode = e.getErrorCode();
                bean.setState(Conf.State_FILEERROR);
                LogUtil.errorLog(TAG, e.toString());
            } catch (Exception e) {
                // Unexpected exceptions are reported as errors with code 0.
                this.errorCode = 0;
                bean.setState(Conf.State_FILEERROR);
                LogUtil.errorLog(TAG, e.toString());
            }

            // Runs after every pass, failed ones included, so the transport is closed and the
            // listener hears the outcome exactly once per pass.
            stopDownload();
            downloadEnd();

            synchronized (this) {
                // A killed thread skips the wait and leaves the loop; an interrupt is only logged,
                // and the loop starts another pass.
                if (this.isAlive) {
                    try {
                        this.wait();        //暂停运行进程,直到恢复原来进程
                    } catch (InterruptedException e) {
                        LogUtil.errorLog(TAG, e.toString());
                    }
                }
            }

        }
        LogUtil.infoLog(TAG, "Downloader : Thread exist!");
    }

    @Override
    public void start() {
        LogUtil.debugLog(TAG, bean != null ? "" + bean.getCloudFile().getSeqId() : " start");
        super.start();
    }

    public boolean needImageLoader(String coverPic, String shaPara, String encryptPic) {

        // Examples: empty cover gives false; a cover with no checksum gives true; a checksum plus
        // a password gives true; a checksum without a password gives false.
        if (TextUtils.isEmpty(coverPic))//为空 不显示封面
            return false;
        if (TextUtils.isEmpty(shaPara))//无shaPara 加载图片
            return true;
        if (!TextUtils.isEmpty(encryptPic)) {//有秘钥 加载图片
            return true;
        }

        return false;

    }

    //******************************** 文件保存 **********************************************

    public synchronized boolean startSave(byte[] headBuf, int headLen) {
        // The first call creates the converter from this buffer as the header; later calls only
        // feed data into it.
        if (headBuf == null || headLen == 0) {
            LogUtil.debugLog(TAG, "startSave, hikHeader is null or headerLen is " + headLen);
            return false;
        }

        if (mSystemTransform == null) {
            // The converter writes straight to the task's file path in the format given by
            // mTransType.
            mSystemTransform = SystemTransformSim.create(headBuf, headLen, mTransType, bean.getFilePath());
            LogUtil.d("Downloader  startSave", "SystemTransformSim.create");
            if (mSystemTransform == null) {
                LogUtil.debugLog(TAG, "StreamConvert Create failed!");
                return false;
            }

            String password = null;
            // A password is looked up only for playback type 4 and encrypted files with a
            // checksum. It becomes an empty string when no password is found, and stays null for
            // unencrypted files.
            if (mPlayBackType == 4) {
                String netSign = bean.getCloudFile().getChecksum();
                String pwd = null;
                if (bean.getCloudFile().getCrypt() != 0 && !TextUtils.isEmpty(netSign)) {
                    pwd = RemoteListUtil.getEncryptRemoteListPicPasswd(bean.getCloudFile().getDeviceSerial(), bean.getCloudFile().getChecksum());
                    if (TextUtils.isEmpty(pwd)) {
                        pwd = RemoteListUtil.getTempCloudVideoPassword(bean.getCloudFile().getDeviceSerial(), bean.getCloudFile().getChecksum());
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " 下载云存储 startSave 错误...");
                        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " 未解密 云存储下载...");
                        pwd = "";
                    }
                }
                password = pwd;
            }

            if (0 != mSystemTransform.start(password)) {
                // Releasing and clearing the converter lets the next startSave() call try to
                // create it again.
                mSystemTransform.release();
                mSystemTransform = null;
                LogUtil.debugLog(TAG, "StreamConvert start failed");
                return false;
            }
        } else {
            LogUtil.d("Downloader  startSave", "inputData");
            return inputData(headBuf, headLen);
        }

        return true;
    }

    private boolean inputData(byte[] buffer, int dataLen) {
        if (mSystemTransform == null) {
            // Once stopSave() has cleared the converter, late data is accepted and dropped instead
            // of raising an error.
            return true;
        }
        return mSystemTransform.inputData(0, buffer, dataLen) == 0;
    }

    public synchronized boolean stopSave() {
        // synchronized with startSave(), so the converter cannot be released while a buffer is
        // being written to it.
        if (null != mSystemTransform) {
            mSystemTransform.stop();
            mSystemTransform.release();
            mSystemTransform = null;
        }
        return true;
    }

    //******************************** 平台sdk下载请求回调 **********************************************

    /**
     * 各个类型下载请求
     *
     * @param url 下载地址
     */
    public abstract void startDownload(String url) throws IOException;

    /**
     * 关闭下载
     */
    public abstract void stopDownload();

    /**
     * 接收数据 头
     *
     * @param hikHeader 头信息
     * @param headerLen 头信息长度
     */
    public void receiveHead(byte[] hikHeader, int headerLen) {
        LogUtil.debugLog(TAG, this.bean.getCloudFile().getSeqId() + " data head");

        // Progress restarts from 0 for each new header.
        percentace = 0;
        mHikHeader = hikHeader;
        mHeaderLen = headerLen;
        // The header is first adapted to mTransType; a failed save ends the task with error 9999.
        if (!startSave(PlayUtils.getHeaderForRecording(mTransType, mHikHeader), mHeaderLen)) {
            receiveError(9999);
            stopDownload();
            return;
        }
        bean.setCompleteSize(bean.getCompleteSize() + mHeaderLen);
        // Example: size 1000, complete 25, percentace 1 gives 2.5 - 1 = 1.5, at least 1, so
        // percentace becomes 2 and the listener is called. With a zero size the quotient is not
        // finite, and the inner check returns before any update.
        if (bean.getCompleteSize() * 1.0f * 100.0f /
                bean.getCloudFile().getFileSize() - this.percentace >= 1.0f) {
            if (this.bean.getCloudFile().getFileSize() == 0) {
                LogUtil.errorLog(TAG, "download bean.getCloudFile().getFileSize() is 0");
                return;
            }
            percentace = (int) (bean.getCompleteSize() * 1.0f *
                    100.0f /
                    bean.getCloudFile().getFileSize());
            //下载进度处理
            mListener.onProgressChanged(bean, bean.getCompleteSize(), this.bean.getCloudFile().getFileSize());
            LogUtil.debugLog(TAG, this.bean.getCloudFile().getSeqId() + " percent:" + this.percentace +
                    "%");
        }
    }

    /**
     * 接收数据
     *
     * @param data 数据
     * @param size 数据长度
     */
    public void receiveData(byte[] data, int size) {
        // If no header has created the transform yet, this block is used as the header. A failed
        // write ends the task with 9999 and stops the download.
        if (!startSave(data, size)) {
            receiveError(9999);
            stopDownload();
            return;
        }
        // Completed size counts raw received bytes, not the bytes the converter writes.
        bean.setCompleteSize(bean.getCompleteSize() + size);
        //  下载进度
        if (bean.getCompleteSize() * 1.0f *
                100.0f / bean.getCloudFile().getFileSize() - this.percentace >= 1.0f) {
            if (this.bean.getCloudFile().getFileSize() == 0) {
                LogUtil.errorLog(TAG, "download bean.getCloudFile().getFileSize() is 0");
                return;
            }
            // The int cast truncates, so listeners are notified roughly once per whole percent.
            this.percentace = (int) (this.bean.getCompleteSize() * 1.0f *
                    100.0f / this.bean.getCloudFile().getFileSize());
            //下载进度处理
            mListener.onProgressChanged(bean, bean.getCompleteSize(), this.bean.getCloudFile().getFileSize());
            LogUtil.debugLog(TAG, this.bean.getCloudFile().getSeqId() + " percent:" + this.percentace +
                    "%" + ",complete " + bean.getCompleteSize() + "/" +
                    this.bean.getCloudFile().getFileSize());
        }

    }

    /**
     * 接收出错
     */
    public void receiveError(int error) {
        // The state and code set here are what downloadEnd() later reports. run()'s own catch
        // blocks are not involved.
        this.errorCode = error;
        bean.setState(Conf.State_FILEERROR);
        LogUtil.errorLog(TAG, bean.getCloudFile().getSeqId() + " onMessageCallBack 云存储下载出错.. " + this.errorCode);
        stopSave();//保存文件
    }

    /**
     * 接收结束 成功
     */
    public void receiveEnd() {
        LogUtil.debugLog(TAG, this.bean.getCloudFile().getSeqId() + " receiveEnd ..");
        //插入本地数据库
        int update = DatabaseUtil.updateImageDatabase(
                LocalInfo.getInstance().getContext(), bean.getFilePath(), true);
        LogUtil.debugLog(TAG, "update .." + update);
        // After FINISH is set, the converter is stopped and released.
        bean.setState(Conf.State_FINISH);
        //保存文件
        stopSave();
    }
}
