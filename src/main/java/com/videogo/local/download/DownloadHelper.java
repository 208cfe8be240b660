/*
 * Runs a single download manager for cloud video files. The addTask overloads reject null and
 * duplicate files, then build a TaskBean with a dated file path and a thumbnail path and record it
 * in the image database. The task is then appended to waitArray. refreshDownloaderArray moves
 * waiting tasks in first-in-first-out order into workArray and gives each one to one of MAXTHREAD
 * downloader slots. Downloader events come back through myDownloadListener, which forwards them to
 * the one external listener, fills freed slots and reports counts to every registered
 * CloundDownloadListener. waitArray, workArray and downladerArray are shared state, guarded mostly
 * by the instance monitor, and init reloads unfinished tasks from the database into workArray.
 */
package com.videogo.local.download;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.local.DatabaseUtil;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.GenerateFilePath;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 下载类
 */
public class DownloadHelper {

    public static final String TAG = "DownloadHelper";

    /**
     * 本地任务最大允许数
     */
    public static final int ERROR_TASK_MAX = 1001;
    /**
     * 队列中已经存在此任务
     */
    public static final int ERROER_TASK_IN_QUEUE = 1002;
    /**
     * 参数错误，添加信息为空
     */
    public static final int ERROER_PERAMETER = 1003;

    /**
     * 同时最大下载数
     */
    public static final int MAXTHREAD = 3;
    /**
     * 最大任务数
     */
    public static final int MAX_TASK = 10;

    /**
     * Shared instance, created lazily by getInstance and set back to null by stop, so the next
     * getInstance builds a fresh helper and runs init again.
     */
    public static DownloadHelper downloadHelper;

    /**
     * 获取实例(单例模式)
     *
     * @return DownloadHelper实例
     */
    public static synchronized DownloadHelper getInstance() {
        LogUtil.debugLog(TAG, "DownloadHelper getInstance downloadHelper==null"
                + (downloadHelper == null));
        // The field is assigned before init runs because init writes through the static
        // downloadHelper reference rather than this, so the order of these two lines matters.
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper();
            downloadHelper.init();
        }
        return downloadHelper;
    }

    /**
     * 输出监听类
     */
    public MyDownloadListener listener;

    /**
     * 等待下载的任务队列
     */
    public List<TaskBean> waitArray = new ArrayList<TaskBean>();

    /**
     * 正在进行的任务队列
     */
    public List<TaskBean> workArray = new ArrayList<TaskBean>();

    /**
     * 下载器数组
     */
    public ICloudDownloader downladerArray[] = new ICloudDownloader[MAXTHREAD];

    /**
     * Supplies the context used for database queries and local broadcasts, and stores the
     * cloud-download-finished tip flag.
     */
    public LocalInfo mLocalInfo = LocalInfo.getInstance();

    /**
     * 下载进度监听
     */
    public abstract static class CloundDownloadListener {
        /**
         * 当前下载进步 和总任务变化监听
         *
         * @param currentCount 正在下载的数量
         * @param waitingCount 等待中数量
         * @param sumCount     总数量
         */
        public abstract void countChangged(final int currentCount,
                                           final int waitingCount, final int sumCount);

        /**
         * 当云文件下载完成时回调
         */
        public void onCloudDownloadSuccess(String fileId) {
        }
    }

    /**
     * A copy-on-write set, so listeners can be added or removed while countChanged iterates
     * outside any lock, and registering the same listener twice keeps one entry.
     */
    public Set<CloundDownloadListener> cloudDownloadListenerList = new CopyOnWriteArraySet<CloundDownloadListener>();

    /**
     * 任务进度变更通知，用于外界提醒进度改变,通知等待下载和正在下载队列的数量改变
     */
    private void countChanged(TaskBean bean) {
        // runCount counts State_DOWNLOAD tasks in workArray, and queueCount counts those plus
        // State_WAITTASK. For example, 2 downloading, 1 waiting-task and 1 finished in workArray
        // with 4 in waitArray gives countChangged(2, 4, 7).
        int runCount = 0;
        // 下载中和等待中(状态1或5)的任务数
        int queueCount = 0;
        int waitCount;
        // Only the workArray scan is locked; listeners are called after the lock is released.
        synchronized (this) {
            for (TaskBean task : workArray) {
                if (task.getState() == Conf.State_DOWNLOAD) {
                    runCount++;
                    queueCount++;
                } else if (task.getState() == Conf.State_WAITTASK) {
                    queueCount++;
                }
            }
        }
        for (CloundDownloadListener listener : cloudDownloadListenerList) {
            waitCount = waitArray.size();
            listener.countChangged(runCount, waitCount, waitCount + queueCount);
            // Only finished passes a non-null bean, so onCloudDownloadSuccess fires only for
            // completed tasks that have a cloud file.
            if (null != bean && null != bean.getCloudFile()) {
                listener.onCloudDownloadSuccess(bean.getCloudFile().getSeqId());
            }
        }
    }

    /**
     * 根据传入的目录、名称和分辨率生成保存文件的路径<br/>
     * 格式：目录/年月日/年月日时分秒毫秒_名称_分辨率
     *
     * @param resolution 分辨率
     * @return filePath
     * @throws IOException
     */
    public static String generateFilePath(String filePath, String channelNo,
                                          String resolution) throws IOException {
        // A null directory or channel returns null and creates nothing. A null resolution is still
        // formatted, as the text "null".
        if (null == filePath || null == channelNo) {
            return null;
        }
        // mkdir creates only the last path segment. A failure is just logged, and the path is
        // still built and returned.
        File file = new File(filePath);
        if (!file.exists() && !file.mkdir()) {
            LogUtil.errorLog(TAG, "mkdir failed");
        }
        // One Calendar snapshot feeds both the day folder and the file name, so they always agree.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DATE);

        filePath += String.format(Locale.getDefault(), "/%04d%02d%02d",
                y, m, d);
        file = new File(filePath);
        if (!file.exists() && !file.mkdir()) {
            LogUtil.errorLog(TAG, "mkdir failed");
        }

        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);
        int ms = calendar.get(Calendar.MILLISECOND);
        // The name has 17 digits of date and time down to milliseconds, then the channel and
        // resolution. For example, channel "7" and resolution "16-9" end the name with "_7_16-9".
        filePath += String.format(Locale.getDefault(),
                "/%04d%02d%02d%02d%02d%02d%03d_%s_%s", y, m, d, h, min, s, ms, channelNo,
                resolution);
        File f = new File(filePath);
        if (!f.exists()) {
            // Creates an empty placeholder file. If creation fails it is only logged and the path
            // is still returned.
            boolean isCreateFileSuccess = f.createNewFile();
            if (!isCreateFileSuccess) {
                LogUtil.debugLog(TAG, "f.createNewFile fail");
            }
        }
        return filePath;
    }

    /**
     * 根据文件路径生成缩略图的路径
     *
     * @return thumbnailPath
     */
    public static String generateThumbnailPath(String filePath) {
        if (null == filePath) {
            return null;
        }
        // A path without "/" yields null. Otherwise the thumbnail goes into a "thumbnails" folder
        // beside the file, so "/root/day/clip" becomes "/root/day/thumbnails/clip.jpeg".
        int separatorIndex = filePath.lastIndexOf("/");
        if (-1 == separatorIndex)
            return null;
        String thumbnailPath = filePath.substring(0, separatorIndex + 1) + "thumbnails";
        File file = new File(thumbnailPath);
        if (!file.exists() && !file.mkdir()) {
            LogUtil.errorLog(TAG, "mkdir failed");
        }
        thumbnailPath += "/" + filePath.substring(separatorIndex + 1) + ".jpeg";
        LogUtil.debugLog(TAG, "generateThumbnailPath thumbnail path:" + thumbnailPath);
        return thumbnailPath;
    }

    /**
     * 是否该云文件下载任务已经在队列中
     *
     * @param fileKey
     */
    private boolean isCloudTaskInQueue(String fileKey) {
        // Matches by CloudFile key. A task in waitArray matches in any state, but a task in
        // workArray matches only while it is downloading or waiting. Finished, failed or cancelled
        // copies therefore never block re-adding the file. An empty key skips the check entirely.
        if (TextUtils.isEmpty(fileKey))
            return false;
        for (TaskBean task : waitArray) {
            if (task.getCloudFile() != null
                    && String.valueOf(task.getCloudFile().getKey()).equals(fileKey))
                return true;
        }
        for (TaskBean task : workArray) {

            if (task.getCloudFile() != null
                    && String.valueOf(task.getCloudFile().getKey()).equals(fileKey)
                    && (task.getState() == Conf.State_DOWNLOAD || task.getState() == Conf.State_WAITTASK))
                return true;
        }
        return false;
    }

    /**
     * 是否该任务已经在队列中
     *
     * @param fileId
     */
    private boolean isTaskInQueue(String fileId) {
        // Same rule as isCloudTaskInQueue, but compares each task's cloud-file seqId with the
        // given file id.
        if (TextUtils.isEmpty(fileId))
            return false;
        for (TaskBean task : waitArray) {
            if (task.getCloudFile() != null
                    && String.valueOf(task.getCloudFile().getSeqId()).equals(fileId))
                return true;
        }
        for (TaskBean task : workArray) {

            if (task.getCloudFile() != null
                    && String.valueOf(task.getCloudFile().getSeqId()).equals(fileId)
                    && (task.getState() == Conf.State_DOWNLOAD || task.getState() == Conf.State_WAITTASK))
                return true;
        }
        return false;
    }

    /**
     * 代理监听类(主要针对downlader中的监听进行处理)
     */
    public MyDownloadListener myDownloadListener = new MyDownloadListener() {

        @Override
        public void started(TaskBean bean) {
            if (listener != null) {
                listener.started(bean);
            }
        }

        @Override
        public void paused(TaskBean bean) {
            if (listener != null) {
                listener.paused(bean);
            }
        }

        @Override
        public void resumed(TaskBean bean) {
            if (listener != null) {
                listener.resumed(bean);
            }
        }

        @Override
        public void error(TaskBean bean, int statusCode) {
            // With no external listener, updateDownloadTip marks completion once nothing is left
            // queued. The freed slot is then refilled before the counts are published.
            if (listener != null) {
                listener.error(bean, statusCode);
            } else {
                updateDownloadTip();
            }
            refreshDownloaderArray();
            countChanged(null);
        }

        @Override
        public void canceled(TaskBean bean) {
            // Runs under the same monitor that refreshDownloaderArray and addTask use. The task is
            // removed from whichever list holds it, trying waitArray first.
            synchronized (DownloadHelper.this) {
                if (!waitArray.remove(bean)) {
                    workArray.remove(bean);
                }
            }

            if (listener != null) {
                listener.canceled(bean);
            }
            refreshDownloaderArray();
            countChanged(null);
        }

        @Override
        public void finished(TaskBean bean) {
            // The finished task stays in workArray with its end state. That is why the queue
            // checks and counts filter workArray by state.
            if (listener != null) {
                listener.finished(bean);
            } else {
                updateDownloadTip();
            }
            refreshDownloaderArray();
            // Passing the bean rather than null is what triggers onCloudDownloadSuccess for each
            // count listener.
            countChanged(bean);

        }

        @Override
        public void onProgressChanged(TaskBean bean, long currentSize, long totalSize) {
            if (listener != null) {
                listener.onProgressChanged(bean, currentSize, totalSize);
            }

        }

        @Override
        public void ready(TaskBean bean) {
            LogUtil.debugLog(TAG, "--准备就绪，可以开始下载了--");
            if (listener != null) {
                listener.ready(bean);
            }
        }

        @Override
        public void onCoverDownloadFinished(TaskBean bean) {
            if (listener != null) {
                listener.onCoverDownloadFinished(bean);
            }
        }
    };

    /**
     * 刷新下载器数据
     */
    private synchronized void refreshDownloaderArray() {
        LogUtil.debugLog(TAG, "refreshDownloaderArray:" + waitArray.size());
        // Each slot falls into one of three cases. An active idle downloader is reused with
        // assignTask plus recovery, and a null or inactive slot gets a new CloudDownloader that is
        // started. An active busy slot is left alone. For example, with 5 waiting tasks, slot 0
        // busy, slot 1 idle and slot 2 null, slot 1 takes task A, slot 2 starts on task B, and 3
        // tasks remain waiting.
        for (int i = 0; i < MAXTHREAD; i++) {
            if ((downladerArray[i] != null && downladerArray[i].isActive() && downladerArray[i].isIdle())
            ) {// 存在有效空闲
                if (!waitArray.isEmpty()) {
                    TaskBean mTaskBean = waitArray.get(0);
                    waitArray.remove(0);
                    this.workArray.add(mTaskBean);
                    this.downladerArray[i].assignTask(mTaskBean,
                            this.myDownloadListener);
                    this.downladerArray[i].recovery();
                }
            } else if (this.downladerArray[i] == null || !downladerArray[i].isActive()) {
                // A dead slot is cleared even when nothing is waiting, so a later pass replaces it
                // with a fresh downloader.
                this.downladerArray[i] = null;
                if (!waitArray.isEmpty()) {
                    TaskBean mTaskBean = waitArray.get(0);
                    waitArray.remove(0);
                    this.workArray.add(mTaskBean);
                    this.downladerArray[i] = new CloudDownloader();
                    this.downladerArray[i].assignTask(mTaskBean,
                            this.myDownloadListener);
                    this.downladerArray[i].start();
                }
            }
        }
    }

    private void updateDownloadTip() {
        // Only when no task is waiting, downloading or in the waiting-task state does this set the
        // finish tip and send the local broadcast.
        if (getDownloadCountInQueue() == 0) {
            mLocalInfo.setCloudDownFinishTip(true);
            Intent intent = new Intent();
            intent.setAction("com.videogo.action.UPDATE_DOT_BROADCAST_ACTION");
            LocalBroadcastManager.getInstance(mLocalInfo.getContext()).sendBroadcast(intent);
        }
    }

    /**
     * 给控件添加当前进行的任务
     *
     * @param bean 任务信息
     * @return 添加后的状态(0:正确 1001:本地任务队列已满)
     */
    private int addTask(String deviceSerial, TaskBean bean) {
        // 生成文件保存路径
        try {
            // By default the task's seqId becomes the middle part of the file name, and the
            // resolution defaults to "16-9".
            String infoName = String.valueOf(bean.getCloudFile().getSeqId());
            String resolution = "16-9";
            DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, DeviceDataSource.ALL_FILTER).local();
            if (deviceInfo != null && deviceInfo.getSupports() != null) {
                // When either correction type is positive, the name becomes the key joined with
                // both types. For example, types 2 and 0 give FEC_DYNAMIC_FILE_NAME_KEY-2-0.
                if (deviceInfo.getSupports().getSupportFecCeilingCorrectType() > 0
                        || deviceInfo.getSupports().getSupportFecWallCorrectType() > 0) {
                    infoName = GenerateFilePath.FEC_DYNAMIC_FILE_NAME_KEY + "-"
                            + deviceInfo.getSupports().getSupportFecCeilingCorrectType() + "-"
                            + deviceInfo.getSupports().getSupportFecWallCorrectType();
                }
                // The default is replaced whenever the device has supports data, even if the
                // returned value is null.
                resolution = deviceInfo.getSupports().getSupportResolution();
            }
            bean.setFilePath(DownloadHelper.generateFilePath(
                    LocalInfo.getFilePath(), infoName, resolution));

            bean.setThumbnailPath(DownloadHelper.generateThumbnailPath(bean
                    .getFilePath()));
            LogUtil.debugLog(TAG,
                    "filePath = " + bean.getFilePath() + "\nthumbnailPath = "
                            + bean.getThumbnailPath());
        } catch (IOException e) {

            // An IOException from file creation is only printed, and the task still goes on to the
            // capacity check below.
            e.printStackTrace();
        }

        // The path and its placeholder file already exist at this point, before the capacity
        // check. waitArray size plus active workArray tasks is compared with MAX_TASK. For
        // example, 7 waiting plus 3 downloading equals 10 and returns ERROR_TASK_MAX.
        int waitCount = this.waitArray.size();
        LogUtil.debugLog(TAG,
                "return waitArray.size():" + this.waitArray.size());

        int runCount = 0;
        for (TaskBean task : this.workArray) {
            if (task.getState() == Conf.State_DOWNLOAD
                    || task.getState() == Conf.State_WAITTASK) {
                runCount++;
            }
        }
        int waitAndRuningCount = waitCount + runCount;
        LogUtil.debugLog(TAG, "return waitAndRuningCount:" + waitAndRuningCount);
        if (waitAndRuningCount >= MAX_TASK) {
            LogUtil.debugLog(TAG, "return ERROR_TASK_MAX:" + ERROR_TASK_MAX
                    + ", waitAndRuningCount:" + waitAndRuningCount);

            return ERROR_TASK_MAX;

        } else {

            // A database record is written before the task is queued. The returned Uri is only
            // logged.
            android.net.Uri id = DatabaseUtil.insertImageDatabase(
                    mLocalInfo.getContext(), null, bean.getCloudFile()
                            .getDeviceSerial(), null, bean.getFilePath(), bean.getThumbnailPath()
                    , 1,
                    bean.getChannelNo(), bean.getCloudFile(), false);

            LogUtil.debugLog(TAG, "capturePictrue insertImageDatabase:" + id
                    + ",\npath = " + bean.getFilePath());
            this.waitArray.add(bean);
            // Counts are published while the new task is still in waitArray. The refresh that
            // follows may then move it into a free slot.
            countChanged(null);
            this.refreshDownloaderArray();
            return 0;

        }

    }

    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(CloudSpaceFile file) {
        // This variant has no device serial, so a null serial is passed through to the device
        // lookup. Duplicates are detected by file id.
        if (null == file) {
            return ERROER_PERAMETER;
        } else if (isTaskInQueue(file.getFileId())) {
            return ERROER_TASK_IN_QUEUE;
        } else {
            return addTask(null, new TaskBean(file.getChannelNo(), file));
        }
    }

    /**
     * 结束下载
     *
     * @param musicBean 下载对象
     */
    public synchronized void cancelTask(TaskBean musicBean) {
        // A downloading task is only flagged here, and its downloader is left running. Any other
        // task is removed from waitArray and then goes through canceled. There the second
        // waitArray removal fails, so a copy held in workArray is removed too.
        if (musicBean.getState() == Conf.State_DOWNLOAD) {// 下载中
            musicBean.setState(Conf.State_CANCEL);// 变成取消状态，循环执行中获取取消状态
        } else {
            this.waitArray.remove(musicBean);
            myDownloadListener.canceled(musicBean);
        }
    }

    /**
     * 获取任务队列中的下载数
     *
     * @return 队列的数目
     */
    public synchronized int getDownloadCountInQueue() {
        // Uses the same counting rule as addTask's capacity check: all waiting tasks plus
        // workArray tasks that are downloading or in the waiting-task state.
        int waitCount = this.waitArray.size();

        for (TaskBean task : this.workArray) {
            if (task.getState() == Conf.State_DOWNLOAD
                    || task.getState() == Conf.State_WAITTASK) {
                waitCount++;
            }
        }
        return waitCount;
    }

    /**
     * 获取监听类
     *
     * @return 监听类
     */
    public MyDownloadListener getListener() {
        return listener;
    }

    /**
     * 通过提供的文件路径名获取当前任务以及其信息
     *
     * @param fileName 文件路径名(经过处理的)
     * @return 当前任务相关内容
     */
    public synchronized TaskBean getTaskBean(String fileName) {
        // Searches waitArray first, then workArray, and returns null when nothing matches.
        // TextUtils.equals treats two nulls as equal, so a null name matches the first task that
        // has no file path.
        for (TaskBean task : this.waitArray) {
            if (TextUtils.equals(task.getFilePath(), fileName)) {
                return task;
            }
        }
        for (TaskBean task : this.workArray) {
            if (TextUtils.equals(task.getFilePath(), fileName)) {
                return task;
            }
        }
        return null;
    }

    /**
     * 初始化操作
     */
    public synchronized void init() {
        LogUtil.debugLog(TAG, "DownloadHelper init");
        // Tasks loaded here replace workArray only when the list is non-empty. Nothing here puts
        // them into waitArray; reDownLoad does that for tasks in State_FILEERROR.
        List<TaskBean> unFinishedTasks = DatabaseUtil
                .qeuryUnFinishedVideoTask(mLocalInfo.getContext());

        LogUtil.debugLog(TAG,
                "DownloadHelper init unFinishedTasks.size="
                        + (null == unFinishedTasks ? 0 : unFinishedTasks
                        .size()));
        if (null != unFinishedTasks && !unFinishedTasks.isEmpty()) {
            downloadHelper.workArray = unFinishedTasks;
        }
    }

    /**
     * 重新下载
     *
     * @param musicBean
     */
    public synchronized void reDownLoad(TaskBean musicBean) {
        // Only failed tasks are retried. They are reset through init and appended to the end of
        // waitArray. The MAX_TASK check, the database insert and the count notification are all
        // skipped.
        if (musicBean.getState() == Conf.State_FILEERROR) {
            this.workArray.remove(musicBean);
            musicBean.init();
            if (null == musicBean.getCloudFile()) {
                LogUtil.debugLog(TAG, "参数错误，未添加到下载列表");
            } else {
                this.waitArray.add(musicBean);
                this.refreshDownloaderArray();
            }
        }
    }

    public void removeCloundDownloadListener(CloundDownloadListener listener) {
        // A null listener is ignored.
        if (null != listener)
            cloudDownloadListenerList.remove(listener);
    }

    /**
     * 移除任务
     *
     * @param musicBean 下载对象
     */
    public synchronized void removeTask(TaskBean musicBean) {
        // Drops the task from the lists only. No listener is told, and any downloader holding the
        // task is not stopped.
        if (!this.waitArray.remove(musicBean)) {
            this.workArray.remove(musicBean);
        }
    }

    public void setCloundDownloadListener(CloundDownloadListener listener) {
        // A null listener is ignored. Because the set keeps one entry per listener, adding the
        // same listener twice has no effect.
        if (null != listener)
            cloudDownloadListenerList.add(listener);
    }

    /**
     * 设置监听类
     *
     * @param listener 监听类
     */
    public void setListener(MyDownloadListener listener) {
        // Only one external listener is kept, and setting a new one replaces the previous one.
        this.listener = listener;
    }

    /**
     * Clears both queues, kills every live downloader and forgets the singleton. The next
     * getInstance creates a new helper and reloads unfinished tasks from the database.
     */
    public synchronized void stop() {
        this.waitArray.clear();
        this.workArray.clear();
        for (int i = 0; i < MAXTHREAD; i++) {
            if (this.downladerArray[i] != null) {
                this.downladerArray[i].kill();
                downladerArray[i] = null;
            }
        }
        downloadHelper = null;
        LogUtil.debugLog(TAG, "DownloadHelper stop");
    }


    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(String deviceSerial, CloudSpaceFile file) {
        // Same as the single-argument CloudSpaceFile variant, but with a device serial for the
        // path lookup.
        if (null == file) {
            return ERROER_PERAMETER;
        } else if (isTaskInQueue(file.getFileId())) {
            return ERROER_TASK_IN_QUEUE;
        } else {
            return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file));
        }
    }

    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(String deviceSerial, CloudFile file) {

        // Duplicates are detected by CloudFile key rather than seqId.
        if (null == file) {
            return ERROER_PERAMETER;
        } else if (isCloudTaskInQueue(String.valueOf(file.getKey()))) {
            return ERROER_TASK_IN_QUEUE;
        } else {
            return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file));
        }
    }

    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(String deviceSerial, CloudFile file, boolean isPlay) {

        // The duplicate check runs only when isPlay is true. With false, the same file can be
        // queued again and each copy counts toward MAX_TASK.
        if (null == file) {
            return ERROER_PERAMETER;
        } else if (isPlay) {
            if (isCloudTaskInQueue(String.valueOf(file.getKey()))) {
                return ERROER_TASK_IN_QUEUE;
            } else {
                return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file));
            }
        }
        return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file));
    }

    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(String deviceSerial, CloudFile file, Bitmap addBmp, boolean isPlay) {

        // Same rule as the isPlay variant above, but the TaskBean also carries the given bitmap.
        if (null == file) {
            return ERROER_PERAMETER;
        } else if (isPlay) {
            if (isCloudTaskInQueue(String.valueOf(file.getKey()))) {
                return ERROER_TASK_IN_QUEUE;
            } else {
                return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file, addBmp));
            }
        }
        return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file, addBmp));
    }

    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(String deviceSerial, CloudFile file, Bitmap addBmp) {

        // Always checks for duplicates by key before building a TaskBean that carries the bitmap.
        if (null == file) {
            return ERROER_PERAMETER;
        }
        if (isCloudTaskInQueue(String.valueOf(file.getKey()))) {
            return ERROER_TASK_IN_QUEUE;
        } else {
            return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file, addBmp));
        }
    }

    /**
     * 给控件增加当前进行的任务
     *
     * @param file 任务信息
     * @return 添加后的状态 (1001:超过最大任务 1002:队列中已经存在任务 1003:参数为空 0:正确)
     */
    public synchronized int addTask(String deviceSerial, CloudFile file, long startTime, long endTime) {

        // Duplicates are detected by key alone, so a different time range of a file that is
        // already queued still returns ERROER_TASK_IN_QUEUE.
        if (null == file) {
            return ERROER_PERAMETER;
        } else if (isCloudTaskInQueue(String.valueOf(file.getKey()))) {
            return ERROER_TASK_IN_QUEUE;
        } else {
            return addTask(deviceSerial, new TaskBean(file.getChannelNo(), file, startTime, endTime));
        }
    }
}
