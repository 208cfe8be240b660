/*
 * Downloads one cloud video task per attempt on its own thread. run() checks storage and network,
 * saves or fetches a cover image, prepares the target folder, then hands the stream URL to the
 * subclass's startDownload. Subclasses report back through receiveHead, receiveData, receiveError
 * and receiveEnd, which feed bytes into a SystemTransformSim transcoder that startSave creates on
 * first use and stopSave releases. After each attempt, downloadEnd reports finished, canceled or
 * error to the listener from a pool thread, and the loop then waits on the monitor until kill()
 * ends it or recovery() asks for another attempt. assignTask must come before start(), because
 * run() reads bean at once.
 */
package com.videogo.message.leavemsgdetail;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ez.stream.SystemTransformSim;
import com.videogo.local.DatabaseUtil;
import com.videogo.local.download.Conf;
import com.videogo.main.AppManager;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.util.BitmapUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MemoryUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.PlayUtils;
import com.videogo.util.ThreadManager;

import java.io.File;
import java.io.IOException;

/**
 * Subclasses supply only the network side (startDownload/stopDownload); state changes,
 * transcoding, progress and listener callbacks are handled here.
 */
public abstract class Downloader extends Thread implements ICloudDownloader {

    public static final String TAG = "Downloader";

    /**
     * Cleared only by kill(); the run loop ends after the current attempt, and an attempt that is
     * still in the download state is turned into a cancel.
     */
    public boolean isAlive;
    /**
     * False from assignTask until downloadEnd's pool task sets it back to true, about 10 ms after
     * an attempt ends.
     */
    public boolean isIdle;
    public DownLoadTaskBean bean; // 下载任务
    public LeaveDownloadListener mListener; // 下载监听

    /**
     * Set before each IOException thrown in run() and by receiveError; downloadEnd passes it to
     * listener.error, and any exception other than IOException resets it to 0.
     */
    public int errorCode;

    /**
     * Reset after each wait block, so one recovery() call yields exactly one more attempt.
     */
    private boolean mResumeRequested; // recovery() 已请求继续

    /**
     * Last whole percent reported; the progress callback fires only when the computed percent is
     * at least one point above it.
     */
    public int percentace; // 显示百分比

    public byte[] mHikHeader; // 下载的头数据
    public int mHeaderLen;
    /**
     * startSave looks up a decryption password only when this is 4, the value the constructor
     * sets.
     */
    public int mPlayBackType; // 回放类型，为4时加密视频需要解密密码
    public AppManager mAppManager = null;
    public SystemTransformSim mSystemTransform = null; // 转码模块，下载后的数据保存前要进行转码

    public Downloader() {
        this.isAlive = true;
        this.isIdle = true;
        mAppManager = AppManager.getInstance();
        this.errorCode = 0;
        mPlayBackType = 4;
    }

    /**
     * 往转码模块inputData
     *
     * @param hikHeader
     *            : 数据
     * @param headerLen
     *            : 数据长度
     * @return true:inputData成功，false:inputData失败
     */
    private boolean inputData(byte[] hikHeader, int headerLen) {
        // 若转码模块没有开启
        if (mSystemTransform == null) {
            return true;
        }
        // Any nonzero return from the transcoder counts as failure.
        int ret = mSystemTransform.inputData(0, hikHeader, headerLen);
        return ret == 0;
    }

    /**
     * 任务分配
     *
     * @param ds
     *            下载任务
     * @param ls
     *            监听对象
     */
    @Override
    public void assignTask(DownLoadTaskBean ds, LeaveDownloadListener ls) {
        // Only stores the task; the caller still has to start the thread.
        this.bean = ds;
        this.mListener = ls;
        isIdle = false;
        LogUtil.debugLog(TAG,
                       bean.getCloudFile().getSeqId() + " assignTask");
    }

    /**
     * Blocks on Glide's submit().get(), so it must run off the main thread, as it does inside
     * run(). Any load exception leaves bitmap null, and the result of saveBitmapToFile decides the
     * return value.
     */
    public boolean coverDownload(String info, String url) {
        if (TextUtils.isEmpty(info) || TextUtils.isEmpty(url)) {
            LogUtil.debugLog(TAG, "coverDownload .. failed."
                    + "path or url 为空");
            return false;
        }

        LogUtil.debugLog(TAG, "coverDownload." + "path：" + info);
        LogUtil.debugLog(TAG, "coverDownload." + "coverUrl：" + url);

        Bitmap bitmap = null;
        try {
            bitmap = Glide
                    .with(LocalInfo.getInstance().getApplication())
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return BitmapUtil.saveBitmapToFile(bitmap, info);
    }

    /*
     * 下载是否有效
     */
    @Override
    public boolean isActive() {
        return isAlive;
    }

    /*
     * 是否空闲
     */
    @Override
    public boolean isIdle() {
        return isIdle;
    }

    /*
     * 结束这次下载
     */
    @Override
    public void kill() {
        // notify() wakes run() from its wait; because isAlive is already false, the loop exits
        // instead of retrying.
        LogUtil.debugLog(TAG,
                       null != bean ? bean.getCloudFile().getSeqId() + ""
                               : " kill");
        synchronized (this) {
            this.isAlive = false;
            notify();
        }
    }

    public abstract void startDownload(String url) throws IOException; // 取url之后开始下载动作

    public abstract void stopDownload(); // 停止下载动作

    /**
     * 继续这次下载
     */
    @Override
    public void recovery() {
        // The state and the resumed callback happen on the caller's thread before the worker
        // wakes.
        LogUtil.debugLog(TAG,
                bean.getCloudFile().getSeqId() + " recovery");
        bean.setState(Conf.State_DOWNLOAD);
        mListener.resumed(bean);
        // Setting the flag under the monitor means that, if run() has not reached its wait yet,
        // the check there skips waiting instead of missing the notify.
        synchronized (this) {
            mResumeRequested = true;
            notify();
        }
    }

    @Override
    public void start() {
        LogUtil.debugLog(TAG,
                       null != bean ? bean.getCloudFile().getSeqId() + ""
                               : " start");
        super.start();
    }

    @Override
    public void run() {
        this.isIdle = false;
        LogUtil.debugLog(TAG,
                       bean.getCloudFile().getSeqId() + " isIdle: "
                               + this.isIdle);
        errorCode = 0;

        // Each pass is one full attempt; on a retry after recovery(), run() repeats every check
        // and cover step.
        while (isAlive) {
            try {
                LogUtil.infoLog(TAG, "Downloader : Thread start!");
                bean.setState(Conf.State_DOWNLOAD);
                mListener.started(bean);

                // 检查存储卡
                String sdStatus = Environment.getExternalStorageState();
                // Any state other than mounted, including read-only, aborts the attempt with the
                // storage error code.
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                    errorCode = Conf.ERROR_SD_CARD_NOT_UNMOUNTED_OR_SPACE_NOT_ENOUGH;
                    throw new IOException("无内存卡 或内存卡未加载 " + errorCode);
                }

                // 检查网络状态
                if (!NetworkUtil.isNetworkAvailable(LocalInfo.getInstance()
                        .getContext())) {
                    errorCode = Conf.ERROR_NETWORK_UNAVAILIBLE;
                    throw new IOException("当前无可用网络.." + errorCode);
                }

                // 获取url
                String url = bean.getCloudFile().getStreamUrl();

                //判断是否已有封面图片
                if (bean.getCloudFile().getCoverBitmap() != null) {
                    //如果有，直接保存
                    if (BitmapUtil.saveBitmapToFile(bean.getCloudFile().getCoverBitmap(), bean.getThumbnailPath())) {
                        LogUtil.debugLog(TAG, "图片封面保存成功...");
                        mListener.onCoverDownloadFinished(bean);
                    } else {
                        LogUtil.debugLog(TAG, "图片封面保存失败...");
                    }
                } else if (!TextUtils.isEmpty(bean.getCloudFile().getCoverPic())) {
                    String url1 = null;
                    // 封面url
                    String password = RemoteListUtil
                            .getEncryptRemoteListPicPasswd(bean.getCloudFile().getDeviceSerial(),
                                    bean.getCloudFile().getChecksum());
                    // Falls back to the temporary cloud password when no list-picture password is
                    // stored.
                    if (TextUtils.isEmpty(password)) {
                        password = RemoteListUtil
                                .getTempCloudVideoPassword(bean.getCloudFile().getDeviceSerial(),
                                        bean.getCloudFile().getChecksum());
                    }

                    // url1 stays null when needImageLoader says no, so no download is tried.
                    if (needImageLoader(bean.getCloudFile().getCoverPic(), bean.getCloudFile().getChecksum(),
                            password)) {
                        // 待下载 封面url
                        url1 = RemoteListUtil.getCloudListItemPicUrl(
                                bean.getCloudFile().getCoverPic(), bean.getCloudFile().getChecksum(),
                                password);
                    }
                    //开始下载封面图片
                    if (!TextUtils.isEmpty(url1)) {
                        if (coverDownload(bean.getThumbnailPath(), url1)) {
                            LogUtil.debugLog(TAG, "图片封面下载成功...");
                            mListener.onCoverDownloadFinished(bean);
                        } else {
                            LogUtil.debugLog(TAG, "图片封面下载失败...");
                        }
                    }
                } else {
                    LogUtil.debugLog(TAG, "该视频无封面图片..." + bean.getCloudFile().getFileName());
                }
                // 准备 保存地址
                if (TextUtils.isEmpty(bean.getFilePath())) {
                    errorCode = Conf.ERROR_WRITE_FILE;
                    throw new IOException("本地文件创建失败..." + errorCode);
                }

                // 检测剩余空间是否足够
                if (MemoryUtil.getUnusedMemoryByte() <= bean.getCloudFile().getFileSize()) {
                    errorCode = Conf.ERROR_SD_CARD_NOT_UNMOUNTED_OR_SPACE_NOT_ENOUGH;
                    throw new IOException("内存卡未加载或者内存空间不足 " + errorCode);
                }

                // 创建保存目录
                File file = new File(bean.getFilePath());
                File parentFile = new File(file.getParent());
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                mListener.ready(bean);

                // run() treats the return of startDownload as the end of the transfer. Meanwhile
                // the subclass drives receive* callbacks, which set the final state.
                this.startDownload(url); // 开始下载网络数据

                // If kill() came while the transfer was still in the download state, the state
                // becomes cancel, so downloadEnd reports canceled rather than error.
                if (!isAlive) {
                    if (bean.getState() == Conf.State_DOWNLOAD) {
                        bean.setState(Conf.State_CANCEL);
                    }
                }
            } catch (IOException e) {
                // 设置状态为错误
                bean.setState(Conf.State_FILEERROR);
                LogUtil.errorLog(TAG, e.toString());
            } catch (Exception e) {
                errorCode = 0;
                // 设置状态为错误
                bean.setState(Conf.State_FILEERROR);
                LogUtil.errorLog(TAG, e.toString());
            }

            // Runs after every attempt, whether it succeeded, failed or threw.
            this.stopDownload(); // 一次下载完成(可能成功或失败), 结束动作
            this.downloadEnd();

            // Wait only while alive and no resume is pending. Both are checked under the monitor,
            // so a kill() or recovery() that arrives before the wait is not missed.
            synchronized (this) {
                if (isAlive && !mResumeRequested) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        LogUtil.errorLog(TAG, e.toString());
                    }
                }
                // Consumes a pending recovery whether or not the thread waited.
                mResumeRequested = false;
            }
        }
        LogUtil.infoLog(TAG, "Downloader : Thread exist!");
    }

    /**
     * An empty cover name means no load. A missing checksum means the picture is treated as
     * unencrypted and loaded. Otherwise a load happens only if a password was found, e.g. checksum
     * set but password empty gives false.
     */
    public boolean needImageLoader(String coverPic, String checksum, String password) {
        if (TextUtils.isEmpty(coverPic)) {
            return false;
        }
        if (TextUtils.isEmpty(checksum)) {
            return true;
        }
        return !TextUtils.isEmpty(password);
    }

    /**
     * 下载停止
     */
    public void downloadEnd() {
        // Callbacks run on a pool thread after a 10 ms sleep, so they read bean state and
        // errorCode as they stand then, not at the moment of the call.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Set before the null check, so the worker is marked idle even when no task or
                // listener is present.
                isIdle = true;
                if (mListener == null || bean == null) {
                    return;
                }
                LogUtil.debugLog(TAG,
                               bean.getCloudFile().getSeqId() + " downloadEnd: "
                                       + bean.getState());
                // Only finish and cancel get their own callbacks; every other state, including a
                // download state left unchanged, is reported as an error with errorCode.
                if (bean.getState() == Conf.State_FINISH) {
                    mListener.finished(bean);
                } else if (bean.getState() == Conf.State_CANCEL) {
                    mListener.canceled(bean);
                } else {
                    mListener.error(bean, errorCode);
                    LogUtil.debugLog(TAG, "下载错误 " + errorCode);
                }
            }
        });
    }

    /*
     * 接收到流头数据
     */
    public void receiveHead(byte[] hikHeader, int headerLen) {
        LogUtil.debugLog(TAG,
                       bean.getCloudFile().getSeqId() + " data head");
        // Restarts the percent baseline for this stream, since the header begins a new transfer.
        percentace = 0;
        mHikHeader = hikHeader;
        mHeaderLen = headerLen;
        // The header is converted by PlayUtils.getHeaderForRecording(2, ...) but passed with the
        // original length; this first startSave call creates the transcoder.
        if (!startSave(PlayUtils.getHeaderForRecording(2, mHikHeader),
                mHeaderLen)) {
            // Failure is reported with code 9999; receiveError also releases the transcoder before
            // the download is stopped.
            receiveError(9999);
            stopDownload(); // 初始化失败, 结束
            return;
        }
        bean.setCompleteSize(bean.getCompleteSize() + headerLen);
        // Example: 2,500 of 10,000 bytes gives 25.0; with percentace at 24, 25.0 − 24 ≥ 1, so
        // progress is reported and percentace becomes 25.
        float completePercent = bean.getCompleteSize() * 1f * 100
                / bean.getCloudFile().getFileSize();
        if (completePercent - percentace >= 1) {
            percentace = (int) completePercent;

            // 回调
            mListener.onProgressChanged(bean, bean.getCompleteSize(),
                    bean.getCloudFile().getFileSize());
            LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " percent:"
                            + percentace + "%");
        }
    }

    /**
     * 接收到数据
     */
    public void receiveData(byte[] data, int len) {
        // After the header, every chunk goes through startSave to inputData, unless the transcoder
        // was released, in which case the chunk re-creates it.
        if (!startSave(data, len)) {
            receiveError(9999);
            stopDownload(); // 转码失败, 结束
            return;
        }
        // Completed bytes are counted only for chunks the transcoder accepted.
        bean.setCompleteSize(bean.getCompleteSize() + len);
        float percentF = bean.getCompleteSize() * 1f * 100
                / bean.getCloudFile().getFileSize();
        if (percentF - percentace >= 1) {
            percentace = (int) percentF;
            mListener.onProgressChanged(bean, bean.getCompleteSize(),
                    bean.getCloudFile().getFileSize());
            LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId() + " percent:"
                            + percentace + "%" + ",complete "
                            + bean.getCompleteSize() + "/"
                            + bean.getCloudFile().getFileSize());
        }
    }

    /*
     * 下载失败
     */
    public void receiveError(int code) {
        // The error state set here makes downloadEnd call listener.error with this code.
        this.errorCode = code;
        bean.setState(Conf.State_FILEERROR);
        LogUtil.errorLog(TAG, bean.getCloudFile().getSeqId()
                + " onMessageCallBack 云存储下载出错.. " + code);
        stopSave();
    }

    /*
     * 下载完成
     */
    public void receiveEnd() {
        // The media database is updated before the state is set to finish; stopSave then closes
        // the transcoder so the output file is finalised.
        LogUtil.debugLog(TAG,
                       bean.getCloudFile().getSeqId() + " receiveEnd ..");
        // 更新数据库
        LogUtil.debugLog(TAG,
                       "update .."
                               + DatabaseUtil.updateImageDatabase(LocalInfo
                               .getInstance().getContext(), bean
                               .getFilePath(), true));
        bean.setState(Conf.State_FINISH);
        stopSave();
    }

    /**
     * 开始本地保存
     *
     * @param data
     *            存放接收到的数据
     * @param len
     *            数据长度
     * @return true, 成功；false：失败
     */
    public synchronized boolean startSave(byte[] data, int len) {
        // Null data or a zero length is a failure; negative lengths are not rejected here.
        if (null == data || len == 0) {
            LogUtil.debugLog(TAG, "startSave, hikHeader is null or headerLen is "
                            + len);
            return false;
        }
        // 若转码模块没有开启则开启
        if (mSystemTransform == null) {
            // The chunk that creates the module goes to create() as its header and is not also
            // sent to inputData.
            mSystemTransform = SystemTransformSim.create(data, len,
                    5, bean.getFilePath()); // 创建转码模块
            LogUtil.d("Downloader  startSave", "SystemTransformSim.create");
            if (mSystemTransform == null) {
                LogUtil.debugLog(TAG, "StreamConvert Create failed!");
                return false;
            }

            String password = null;
            // 如果是加密视频，需要解密密码
            if (mPlayBackType == 4) {
                // No password is used when the file is not marked encrypted or has no checksum;
                // otherwise the stored password is tried, then the temporary one.
                if (bean.getCloudFile().getCrypt() == 0
                        || TextUtils.isEmpty(bean.getCloudFile().getChecksum())) {
                    password = null;
                } else {
                    password = RemoteListUtil.getEncryptRemoteListPicPasswd(bean.getCloudFile()
                            .getDeviceSerial(), bean.getCloudFile().getChecksum());
                    if (TextUtils.isEmpty(password)) {
                        password = RemoteListUtil.getTempCloudVideoPassword(bean.getCloudFile()
                                .getDeviceSerial(), bean.getCloudFile().getChecksum());
                    }
                    if (TextUtils.isEmpty(password)) {
                        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId()
                                + " 下载云存储 startSave 错误...");
                        LogUtil.debugLog(TAG, bean.getCloudFile().getSeqId()
                                + " 未解密 云存储下载...");
                        // When neither lookup finds a password, start() is called with an empty
                        // string instead of null, and the missing password is only logged.
                        password = "";
                    }
                }
            }
            int startRet = mSystemTransform.start(password); // 开启转码模块
            // Releasing and clearing the module means the next startSave call tries create() again
            // instead of feeding a module that never started.
            if (startRet != 0) { // 开启转码模块失败，进行相关释放和置空
                mSystemTransform.release();
                mSystemTransform = null;
                LogUtil.debugLog(TAG, "StreamConvert start failed");
                return false;
            }
            return true;
        } else {
            LogUtil.d("Downloader  startSave", "inputData");
            return inputData(data, len);
        }
    }

    /**
     * Safe to call repeatedly and always returns true; being synchronized with startSave keeps the
     * module from being released during a create or input.
     */
    public synchronized boolean stopSave() {
        // 转码模块已经开启
        if (null != mSystemTransform) {
            // 结束保存
            mSystemTransform.stop();
            mSystemTransform.release();
            mSystemTransform = null;
        }
        return true;
    }
}
