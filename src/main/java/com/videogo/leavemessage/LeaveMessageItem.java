/*
 * Holds one leave message for the UI and the stream layer: the server-side LeaveMessage record,
 * plus local state for download or send status, play status, volume bar height, progress and the
 * cached file path. It builds the parameter structs for cloud download and voice upload. Both take
 * the cloud server address from getCloudServer, which parses the message's own "host:port" string
 * or, if that is empty, asks AppManager. The static converters wrap a LeaveMessage, or a
 * deprecated LeaveItem, in a new item with default local state.
 */
package com.videogo.leavemessage;

import android.text.TextUtils;

import com.ez.stream.DownloadCloudParam;
import com.ez.stream.UploadVoiceParam;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.AppManager;
import com.videogo.main.ServerInfo;
import com.videogo.model.v3.message.LeaveMessage;
import com.videogo.restful.bean.resp.LeaveItem;
import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

import org.parceler.Parcel;

/**
 * @ClassName: LeaveMessageItem
 * @Description: 留言消息Item
 */
@Parcel(Parcel.Serialization.BEAN)
public class LeaveMessageItem {

	/**
	 * 留言即时互动模式
	 */
	public static final int INTERACTIVE_MODE_MICRO_CHAT = 1;
	public static final int INTERACTIVE_MODE_BABY_QA = 2;

	/**
	 * 留言内容类型
	 */
	public static final int CONTENT_TYPE_TEXT = 0;
	/**
	 * createDownloadCloudParam compares the message's content type against CONTENT_TYPE_VOICE to
	 * choose the file type.
	 */
	public static final int CONTENT_TYPE_VOICE = 1;
	public static final int CONTENT_TYPE_VIDEO = 2;
	public static final int CONTENT_TYPE_IMAGE = 3;
	
	/**
	 * itemStatus values. LeaveMessageManager sets STATUS_PUSH for items built from alarm pushes,
	 * STATUS_DOWNLOADED when the cache file exists, and STATUS_RECEIVE otherwise.
	 */
	public static final int STATUS_SENDING = 1; 		//发送中
	public static final int STATUS_SEND_FAILED = 2; 	//发送失败
	public static final int STATUS_SENT = 3; 			//已发送，待接收
	public static final int STATUS_RECEIVE = 4;  		//待下载
	public static final int STATUS_DOWNLOADING = 5;   	//下载中
	public static final int STATUS_DOWNLOAD_FAILED = 6; //下载失败
	public static final int STATUS_DOWNLOADED = 7;		//已经下载
	public static final int STATUS_PUSH = 8; 			//待接收(消息推送)
	public static final int STATUS_SAVING = 9;			//保存中
	public static final int STATUS_SAVE_FAILED = 10;    //保存失败

	/**
	 * 留言项播放状态
	 */
	public static final int STATUS_NORMAL = 0;
	/**
	 * playStatus values, separate from the itemStatus codes above even where the numbers overlap.
	 */
	public static final int STATUS_WAITING = 1;
	public static final int STATUS_PLAYING = 2;
	public static final int STATUS_PAUSING = 3;
	/**
	 * 留言项目在本地保存的路径
	 */
	public String localFilePath = null;

	/**
	 * 留言消息项状态
	 */
	public int itemStatus = STATUS_RECEIVE;

	/**
	 * 消息项通道号
	 */
	public int channelNo = 1;

	/**
	 * 播放状态
	 */
	public int playStatus = STATUS_NORMAL;

	/**
	 * 留言音量高度
	 */
	public int volumeHeight = 0;

	/**
	 * 进度
	 */
	public int processValue = 0;

	@Deprecated
	public LeaveItem leaveItem = new LeaveItem();

	public LeaveMessage leaveMessage = new LeaveMessage();

	/**
	 * Copies only the two record references, so both items then share the same LeaveItem and
	 * LeaveMessage objects. Local status, path, progress and volume are left unchanged.
	 */
	public void copy(LeaveMessageItem leaveMessageItem) {
		this.leaveItem = leaveMessageItem.leaveItem;
		this.leaveMessage = leaveMessageItem.leaveMessage;
	}

	/**
	 * 生成下载云留言语音结构体
	 * 
	 * @return 下载云留言语音结构体
	 */
	public DownloadCloudParam createDownloadCloudParam() {
		// The camera name is the device serial with "_0" appended, for example serial "X1" gives
		// "X1_0".
		String szCamera = leaveMessage.getDeviceSerial() + "_0";

		DownloadCloudParam downloadCloudParam = new DownloadCloudParam();
		downloadCloudParam.szAuthorization = "";
		downloadCloudParam.szFileID = leaveMessage.getMessageId();
		downloadCloudParam.iFrontType = 2;
		downloadCloudParam.szBeginTime = "";
		downloadCloudParam.szEndTime = "";
		downloadCloudParam.szCamera = szCamera;
		downloadCloudParam.szClientSession = "";
		// Voice content uses file type 5, and every other content type uses 4.
		downloadCloudParam.iFileType = (leaveMessage.getContentType() == LeaveMessageItem.CONTENT_TYPE_VOICE) ? 5 : 4;
		downloadCloudParam.iStreamType = 0;
		// A null or empty ticket is sent as an empty string, never as null.
		downloadCloudParam.szTicketToken = (TextUtils.isEmpty(leaveMessage.getTicket())) ? "" : leaveMessage.getTicket();
		// getCloudServer may return null. Then the IP becomes "" and the port 0, and the struct is
		// still returned.
		ServerInfo serverInfo = getCloudServer();
		downloadCloudParam.szServerIP = serverInfo!=null?serverInfo.serverIP:"";
		downloadCloudParam.iServerPort = serverInfo!=null?serverInfo.serverPort:0;
		downloadCloudParam.iStreamTimeOut = 10000;

		return downloadCloudParam;
	}

	/**
	 * Builds the struct for uploading a recorded voice file. The file type is always 5, and the
	 * file name is the device serial with "_1" appended.
	 */
	public UploadVoiceParam createUploadVoiceParam() {
		UploadVoiceParam uploadVoiceParam = new UploadVoiceParam();
		uploadVoiceParam.szAuthorization = "";
		uploadVoiceParam.szClientSession = "";
		uploadVoiceParam.szFileID = leaveMessage.getMessageId();
		uploadVoiceParam.iFrontType = 2;
		uploadVoiceParam.szFileName = leaveMessage.getDeviceSerial() + "_1";
		uploadVoiceParam.iFileType = 5;
		uploadVoiceParam.szTimestamp = "";
		ServerInfo serverInfo = getCloudServer();
		uploadVoiceParam.szServerIP = serverInfo!=null?serverInfo.serverIP:"";
		uploadVoiceParam.iServerPort = serverInfo!=null?serverInfo.serverPort:0;
		uploadVoiceParam.szTicketToken = (TextUtils.isEmpty(leaveMessage.getTicket())) ? "" : leaveMessage.getTicket();

		return uploadVoiceParam;
	}

	public int getChannelNo() {
		return channelNo;
	}

	public ServerInfo getCloudServer() {
		ServerInfo serverInfo = null;
		String cloudServerUrl = leaveMessage.getCloudServerUrl();
		if (!TextUtils.isEmpty(cloudServerUrl)) {
			String[] cloudServers = cloudServerUrl.split(":");
			if (cloudServers.length == 2) {
				serverInfo = new ServerInfo();
				if (!CommonUtils.isIp(cloudServers[0])) {
					serverInfo.serverIP = ConnectionDetector.getInetAddress(cloudServers[0]);
				} else {
					serverInfo.serverIP = cloudServers[0];
				}
				if (CommonUtils.isNumeric(cloudServers[1])) {
					serverInfo.serverPort = Integer.parseInt(cloudServers[1]);
				}
			}
		} else {
			try {
				AppManager.getInstance().getAllStreamServer();
				serverInfo = AppManager.getInstance().getCloudServer(2);
			} catch (VideoGoNetSDKException e1) {
				e1.printStackTrace();
			}
			// A null server, an empty IP or port 0 clears AppManager's cached server list and
			// fetches it once more. SDK exceptions are only printed, so the result can still be
			// null.
			if (null == serverInfo || TextUtils.isEmpty(serverInfo.serverIP) || serverInfo.serverPort == 0) {
				try {
					AppManager.getInstance().clearAllStreamServer();
					AppManager.getInstance().getAllStreamServer();
					serverInfo = AppManager.getInstance().getCloudServer(2);
				} catch (VideoGoNetSDKException e1) {
					e1.printStackTrace();
				}
			}
		}
		return serverInfo;
	}

	public int getItemStatus() {
		return itemStatus;
	}

	public LeaveItem getLeaveItem() {
		return leaveItem;
	}

	public LeaveMessage getLeaveMessage() {
		return leaveMessage;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public int getPlayStatus() {
		return playStatus;
	}

	public int getProcessValue() {
		return processValue;
	}

	public int getVolumeHeight() {
		return volumeHeight;
	}

	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setItemStatus(int itemStatus) {
		this.itemStatus = itemStatus;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public void setPlayStatus(int playStatus) {
		this.playStatus = playStatus;
	}

	public void setProcessValue(int processValue) {
		this.processValue = processValue;
	}

	public void setVolumeHeight(int volumeHeight) {
		this.volumeHeight = volumeHeight;
	}

	@Deprecated
	public static LeaveMessageItem convertLeaveMessageItem(LeaveItem item) {
		LeaveMessageItem messageItem = new LeaveMessageItem();
		// 判断为空 并赋值
		if (item != null) {
			messageItem.leaveItem = item;
		}
		return messageItem;
	}

	/**
	 * A null argument gives an item whose leaveMessage is a fresh empty LeaveMessage, so
	 * getLeaveMessage never returns null for items built here.
	 */
	public static LeaveMessageItem convertLeaveMessageItem(LeaveMessage item) {
		LeaveMessageItem messageItem = new LeaveMessageItem();
		// 判断为空 并赋值
		if (item != null) {
			messageItem.leaveMessage = item;
		}
		return messageItem;
	}
}
