/*
 * Downloads a leave-message recording from cloud storage through an EZStreamClient CAS client and
 * feeds the stream callbacks into the receive methods inherited from Downloader. startDownload
 * creates the client and parses the bean's stream URL into a server IP and port. It then fills a
 * DownloadCloudParam, registers the callback and starts the download. After that it blocks its
 * thread, polling every 200 ms until isAlive turns false or the bean leaves Conf.State_DOWNLOAD,
 * and then stops the stream. stopDownload stops and destroys the client and clears the field.
 */
package com.videogo.message.leavemsgdetail;

import android.text.TextUtils;

import com.ez.stream.DownloadCloudParam;
import com.ez.stream.EZStreamCallback;
import com.ez.stream.EZStreamClient;
import com.videogo.exception.EZStreamClientException;
import com.videogo.local.download.Conf;
import com.videogo.player.StreamClientManager;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;

import java.io.IOException;

public class CloudDownloader extends Downloader {
    public static final String TAG = "CloudDownloader";

    public EZStreamClient mEZStreamClient = null;
    
	public EZStreamCallback mEZStreamCallback = new EZStreamCallback() {

		@Override
		public void onDataCallBack(final int nDataType, final byte[] pData, final int nLength) {
			// Callbacks that arrive once the bean has left the download state are dropped, so
			// nothing is received after a stop or failure.
			if (bean.getState() != Conf.State_DOWNLOAD){
				return;
			}
            // Any data type other than 1, 2 or 100 is ignored.
            if (1 == nDataType) {
				// head
				receiveHead(pData, nLength);
			} else if (2 == nDataType) {
				// data
				receiveData(pData, nLength);

			} else if (100 == nDataType) {
				// record end
				receiveEnd();
			}
		}

		@Override
		public void onMessageCallBack(final int header, final int nErrorCode) {
			if (bean.getState() != Conf.State_DOWNLOAD){
				return;
			}
			// Only header 1 is treated as an error, and the SDK code is converted before it
			// reaches receiveError.
			if (1 == header) {
				receiveError(EZStreamClientException
						.convertErrorCode(nErrorCode));
			}
		}

		@Override
		public void onStatisticsCallBack(final int i, final String s) {

		}
	};

	@Override
	public void startDownload(final String session) throws IOException{
		LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " startDownload:" + session);

		mEZStreamClient = StreamClientManager.getInstance().getEZStreamClientManager().createCASClient();
		if (null == mEZStreamClient) {
			// errorCode is set before each throw, so the code is on the instance as well as in the
			// exception message.
			errorCode = 400001;
			throw new IOException("EZStreamClientManager().createCASClient() 失败..." + errorCode);
		}

		// 完成云回放下载参数配置
		DownloadCloudParam downloadCloudParam = new DownloadCloudParam();

		//云存储服务器解析
		String strUnit = bean.getCloudFile().getStreamUrl();
        if (strUnit != null && !strUnit.equals("")) {
            String[] strTmp = strUnit.split(":");
            if (strTmp.length == 2) {
                if (!CommonUtils.isIp(strTmp[0])){
                    downloadCloudParam.szServerIP = ConnectionDetector.getInetAddress(strTmp[0]);
                }else {
                    downloadCloudParam.szServerIP = strTmp[0];
                }
                if (CommonUtils.isNumeric(strTmp[1])){
                    downloadCloudParam.iServerPort = Integer.parseInt(strTmp[1]);
                }
            }
        }

		// This catches an empty URL, a URL with the wrong shape and a host that could not be
		// resolved.
		if (downloadCloudParam.szServerIP == null) {
			errorCode = 389996;
			throw new IOException("cas 服务器信息为空" + errorCode);
		}
		LogUtil.debugLog(TAG, downloadCloudParam.szServerIP + ":" + downloadCloudParam.iServerPort);
		
		// A non-zero result here skips startDownloadFromCloud below and is reported as the start
		// failure.
		int ret = mEZStreamClient.setCallback(mEZStreamCallback);

		// 时间
		DateTimeUtil.timestampCalendar(bean.getCloudFile().getStartTime());
		DateTimeUtil.timestampCalendar(bean.getCloudFile().getStopTime());
		
		// 文件类型
		downloadCloudParam.iFileType = 4;
		// 流类型 0 - primary stream, 1 - sub stream
		downloadCloudParam.iStreamType = 0;
		// 0 - real-time play, 1 - video playback, 2 - downloading
		downloadCloudParam.iPlayType = 2;
		// 授权字符串
		downloadCloudParam.szAuthorization = "";  
		// 文件ID
		downloadCloudParam.szFileID = String.valueOf(bean.getCloudFile().getSeqId()); 
		// 0 - force to establish front-end connection, 1 - not force to establish front-end connection, only connect for the first time, 2 - not force to establish front-end connection, force to connect for the first time
		downloadCloudParam.iFrontType = 2; 
		// 录像类型
		downloadCloudParam.iVideoType = -1;
		// 存储模式版本号
		downloadCloudParam.iStorageVersion = bean.getCloudFile().getStorageVersion();
		// 文件开始时间YYYY-MM-DD HH:MM:SS 可选
		downloadCloudParam.szBeginTime = ""; 
		// 文件结束时间YYYY-MM-DD HH:MM:SS 可选
		downloadCloudParam.szEndTime = "";   
		// 互联互通时，平台会使用此ID向设备要流
		downloadCloudParam.szCamera = bean.getCloudFile().getDeviceSerial()
				+ "_" + 0;
		// 会话ID
		downloadCloudParam.szClientSession = "hik$shipin7#1#USK#"
				+ VideoGoNetSDK.getInstance().getSessionID();
		// TicketToken
		downloadCloudParam.szTicketToken = (!TextUtils.isEmpty(bean.getLeaveMessage()
				.getLeaveMessage().getTicket())) ? bean.getLeaveMessage()
				.getLeaveMessage().getTicket() : "";
		
		// 无数据超时时间
        downloadCloudParam.iStreamTimeOut = 10000;
        // 通道号
        downloadCloudParam.iChannelNumber = bean.getChannelNo();
		
		LogUtil.debugLog(TAG,downloadCloudParam.szBeginTime + "  " +downloadCloudParam.szEndTime
								+ "  "+downloadCloudParam.szCamera + "   "
								+ downloadCloudParam.szClientSession);
		 // If the task was stopped while the parameters were being built, nothing is started and
		 // the method returns without an error.
		 if(isAlive && bean.getState() == Conf.State_DOWNLOAD){
			 LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " startDownloadFromCloud");
			 if (ret == 0){
				 ret = mEZStreamClient
							.startDownloadFromCloud(downloadCloudParam);
			 } 
			 if (ret != 0){
				errorCode = EZStreamClientException.convertErrorCode(ret);
				LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " startDownloadFromCloud fail:" + errorCode);
				throw new IOException("启动云存储下载失败..." + errorCode);
			 }
			 
			 // An interrupted sleep is only logged; the loop ends only through isAlive or the
			 // bean's state.
			 while (isAlive && bean.getState() == Conf.State_DOWNLOAD) {
	                try {
	                    Thread.sleep(200);
	                } catch (InterruptedException e) {
	                	LogUtil.errorLog(TAG, e.toString());
	                }
	            }
			 LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " stopDownloadFromCloud ");
			 // A failed stop updates errorCode and logs it but does not throw, because the
			 // download has already ended.
			 ret = mEZStreamClient.stopDownloadFromCloud();
			 if (0 != ret) {
				 errorCode = EZStreamClientException.convertErrorCode(ret);
				 LogUtil.infoLog(TAG, bean.getCloudFile().getSeqId() + " stopDownloadFromCloud fail:" + errorCode);
			 }
		}
		
	}

	@Override
	public void stopDownload() {
		// When there is no client, the method returns at once, so it does nothing before
		// startDownload or on a repeated call.
		if (null == mEZStreamClient) {
			return;
		}
		mEZStreamClient.stopDownloadFromCloud();
		StreamClientManager.getInstance().getEZStreamClientManager().destroyClient(mEZStreamClient);
		// Clearing the field makes a later stopDownload return at the null check.
		mEZStreamClient = null;
	}
}
