/*
 * Downloads one cloud-stored video through a stream client, using the task state (bean, isAlive,
 * errorCode) inherited from Downloader. startDownload creates a client and fills a
 * DownloadCloudParam from the task's cloud file info. It then registers mEZStreamCallback, starts
 * the download, and blocks, polling until isAlive is cleared or the task leaves State_DOWNLOAD.
 * Stream packets arrive on the callback and are routed to receiveHead, receiveData, receiveEnd or
 * receiveError. Failures before the polling loop set errorCode and throw IOException; stopDownload
 * releases the client.
 */
package com.videogo.local.download;

import com.ez.stream.DownloadCloudParam;
import com.ez.stream.EZStreamCallback;
import com.ez.stream.EZStreamClient;
import com.videogo.exception.EZStreamClientException;
import com.videogo.player.StreamClientManager;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;

import java.io.IOException;
import java.util.Calendar;

/**
 * 云存储下载者 <BR/>
 */
public class CloudDownloader extends Downloader {
    public static final String TAG = "CloudDownloader";

    /**
     * Created on each startDownload call; it is null before the first call and again after
     * stopDownload.
     */
    public EZStreamClient mEZStreamClient = null;

    public CloudDownloader() {
    }

    public CloudDownloader(int trytime) {
        super(trytime);
    }

    public EZStreamCallback mEZStreamCallback = new EZStreamCallback() {
        @Override
        public void onDataCallBack(int dataType, byte[] data, int size) {
            // Callbacks are dropped once the task is no longer in State_DOWNLOAD, so packets
            // arriving after a stop are not passed on.
            if (bean.getState() != Conf.State_DOWNLOAD)
                return;
            // 1: 头数据, 2: 流数据, 100: 结束
            if (1 == dataType) {
                receiveHead(data, size);
            } else if (2 == dataType) {
                receiveData(data, size);
            } else if (100 == dataType) {
                receiveEnd();
            }
        }

        @Override
        public void onStatisticsCallBack(int type, String value) {
        }

        @Override
        public void onMessageCallBack(int what, int code) {
            if (bean.getState() != Conf.State_DOWNLOAD)
                return;
            // 1: 错误消息
            if (what == 1) {
                // The native code is converted before being handed to receiveError, matching how
                // start and stop failures are converted below.
                receiveError(EZStreamClientException.convertErrorCode(code));
            }
        }
    };

    /**
     * 开始下载，阻塞的
     *
     */
    @Override
    public void startDownload(String filePath) throws IOException {
        LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " startDownload:" + filePath);
        // Without a client the download cannot proceed, so errorCode is set before throwing and
        // callers can read the reason.
        mEZStreamClient = StreamClientManager.getInstance().getEZStreamClientManager().createCASClient();
        if (null == mEZStreamClient) {
            errorCode = 400001;
            throw new IOException("EZStreamClientManager().createCASClient() 失败..." + errorCode);
        }

        DownloadCloudParam param = new DownloadCloudParam();
        // A stream URL such as "host:6800" splits into two parts. A host that is not an IP is
        // resolved to an address, and a non-numeric port leaves iServerPort untouched. Any other
        // shape, e.g. three colon-separated parts, assigns no server IP here.
        String serverInfo = bean.getCloudFile().getStreamUrl();
        if (serverInfo != null && !serverInfo.equals("")) {
            String[] serv = serverInfo.split(":");
            if (serv.length == 2) {
                if (!CommonUtils.isIp(serv[0])) {
                    param.szServerIP = ConnectionDetector.getInetAddress(serv[0]);
                } else {
                    param.szServerIP = serv[0];
                }

                if (CommonUtils.isNumeric(serv[1])) {
                    param.iServerPort = Integer.parseInt(serv[1]);
                }
            }
        }

        // Without a server address the download is refused with its own errorCode before any
        // callback is set.
        if (param.szServerIP == null) {
            errorCode = 389996;
            throw new IOException("cas 服务器信息为空" + errorCode);
        }
        LogUtil.debugLog(TAG, param.szServerIP + ":" + param.iServerPort);

        // 设置回调
        int iErrorCode = mEZStreamClient.setCallback(mEZStreamCallback);
        Calendar startCalendar = DateTimeUtil.timestampCalendar(bean.getCloudFile().getStartTime());
        Calendar endCalendar = DateTimeUtil.timestampCalendar(bean.getCloudFile().getStopTime());

        // 从云存储下载
        {
            param.iFileType = 1;// 文件类型 1 视频
            param.iStreamType = 0; // 直播流类型 (0:主码流,1:子码流） 如果设置为-1则由管理平台自动分配 2---云存储回放（动态加密过程）
            param.iPlayType = 2;
            param.szAuthorization = ""; // 观看权限口令

            // The sequence id of the cloud file is sent as the file ID, and the start and stop
            // timestamps are converted into the begin and end strings.
            param.szFileID = String.valueOf(bean.getCloudFile().getSeqId());// 文件ID
            param.iFrontType = 2; // 类型，1---前端图片，2---ckv图片
            param.iVideoType = -1;//  视频封装格式，0 -- PS格式，1 -- mpegts格式
            param.iStorageVersion = bean.getCloudFile().getStorageVersion(); // 云存储版本号
            param.szBeginTime = RemoteListUtil.converTime(startCalendar); // 开始时间
            param.szEndTime = RemoteListUtil.converTime(endCalendar); // 结束时间
            param.szCamera = bean.getCloudFile().getDeviceSerial(); // 摄像机的唯一标识
            param.szClientSession = "hik$shipin7#1#USK#"+ VideoGoNetSDK.getInstance().getSessionID(); // 客户端的会话标识
            param.szTicketToken = ""; // Ticket的token
            param.iChannelNumber = bean.getChannelNo(); // 视频通道编号

            LogUtil.debugLog(TAG, param.szBeginTime + "  " + param.szEndTime + "  " + param.szCamera + "   " + param.szClientSession);
        }

        // If the task was stopped while the parameters were being built, this returns quietly
        // without starting the download or throwing.
        if (!isAlive || bean.getState() != Conf.State_DOWNLOAD)
            return;
        LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " startDownloadFromCloud");
        // 启动下载
        if (0 == iErrorCode) {
            iErrorCode = mEZStreamClient.startDownloadFromCloud(param);
        }

        if (0 != iErrorCode) {
            errorCode = EZStreamClientException.convertErrorCode(iErrorCode);
            LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " startDownloadFromCloud fail:" + errorCode);
            throw new IOException("启动云存储下载失败..." + errorCode);
        }

        // Polls every 200 ms; an interrupt is only logged, and the loop keeps going until isAlive
        // or the task state changes.
        while (isAlive && bean.getState() == Conf.State_DOWNLOAD) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                LogUtil.errorLog(TAG, e.toString());
            }
        }

        LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " stopDownloadFromCloud ");
        // A failure to stop only records errorCode and is logged; nothing is thrown at this point.
        iErrorCode = mEZStreamClient.stopDownloadFromCloud();
        if (0 != iErrorCode) {
            errorCode = EZStreamClientException.convertErrorCode(iErrorCode);
            LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " stopDownloadFromCloud fail:" + errorCode);
        }
    }

    @Override
    public void stopDownload() {
        if (null == mEZStreamClient)
            return;
        mEZStreamClient.stopDownloadFromCloud();
        // The client is destroyed and the field cleared, so a repeated stopDownload returns early
        // at the null check.
        StreamClientManager.getInstance().getEZStreamClientManager().destroyClient(mEZStreamClient);
        mEZStreamClient = null;
    }
}
