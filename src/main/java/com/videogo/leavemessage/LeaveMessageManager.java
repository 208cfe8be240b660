/*
 * Keeps the app-wide set of leave messages in one lazily created instance. It holds two lists:
 * every known message, and the subset whose sender type is 1. All methods that change both lists
 * lock on the main list, so they change together. Static helpers turn alarm push records into
 * items, build local storage paths, and mark an item as downloaded when its cache file exists.
 * getLastestLeaveMessage finds the newest message across MessageCtrl, two AlarmLogInfoManager
 * lists and the received list by comparing create times.
 */
package com.videogo.leavemessage;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.alarm.AlarmLogInfoEx;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.message.MessageCtrl;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 
  * @ClassName: LeaveMessageManager 
  * @Description: 留言消息管理器 
  */
public class LeaveMessageManager {  

	public static final int FROM_NORMAL = 0;
	public static final int FROM_IN_PUSH  = 1;
	public static final int FROM_OUT_PUSH = 2;
	
	public static final int PAGE_SIZE = 15;
	// 留言消息本地保存文件夹名
	public static final String LEAVE_MESSAGE_FOLDER_NAME = "LeaveMessage";
	// 留言语音文件保存文件夹名
	public static final String LEAVE_VOICE_FOLDER_NAME = "LeaveVoice";
	
	public static final String TAG = "LeaveMessageManager";
	
	/**
	 * 管理器对象
	 */
	public static LeaveMessageManager mLeaveMessageManager = null;

	/**
	 * 留言消息列表
	 */
	public List<LeaveMessageItem> mLeaveMessageList = null;
	
	/**
	 * 接收到的留言消息列表
	 */
	public List<LeaveMessageItem> mReceivedLeaveMessageList = null;
	
	/**
	 * The main list is a plain ArrayList, guarded by synchronized blocks on itself. The received
	 * list is also wrapped by Collections.synchronizedList, but compound updates still take the
	 * main list's lock.
	 */
	public LeaveMessageManager() {
		mLeaveMessageList = new ArrayList<LeaveMessageItem>();
		mReceivedLeaveMessageList = Collections.synchronizedList(new ArrayList<LeaveMessageItem>());
	}
	 
	/**
	 * @param deviceSerial
	 * @param alarmInfo
	 * @return LeaveMessageItem
	 * @Description 解析一条告警消息为一条leavemessage数据
	 */
	public static LeaveMessageItem convertPushToLeaveMessage(String deviceSerial, AlarmLogInfoEx alarmInfo) {
		// Maps alarm fields onto a new item. The alarm type becomes the content type, the alarm
		// start time becomes the create time, the alarm name becomes the device name, and the
		// status is set to STATUS_PUSH.
		LeaveMessageItem leaveMessageItem = new LeaveMessageItem();
		
		leaveMessageItem.getLeaveMessage().setMessageId(alarmInfo.getAlarmMessage().getAlarmId());
		leaveMessageItem.getLeaveMessage().setDeviceSerial(alarmInfo.getAlarmMessage().getDeviceSerial());
		leaveMessageItem.setChannelNo(alarmInfo.getAlarmMessage().getChannelNo());
		leaveMessageItem.getLeaveMessage().setContentType(alarmInfo.getAlarmMessage().getAlarmType());
		leaveMessageItem.getLeaveMessage().setCreateTime(alarmInfo.getAlarmMessage().getAlarmStartTime());
		leaveMessageItem.getLeaveMessage().setDuration(alarmInfo.getLeaveLen());
		leaveMessageItem.setItemStatus(LeaveMessageItem.STATUS_PUSH);
		leaveMessageItem.getLeaveMessage().setDeviceName(alarmInfo.getAlarmMessage().getAlarmName());
		
		return leaveMessageItem;
	}

	/** 
	 * @Description 单实例 
	 * @return LeaveMessageManager
	 */
	public static synchronized LeaveMessageManager getInstance() {
		// The class lock makes the null check and creation atomic, so only one instance is ever
		// created.
		if (mLeaveMessageManager == null) {
			mLeaveMessageManager = new LeaveMessageManager();
		}
		return mLeaveMessageManager;
	}
	
	/**
	 * @return String
	 * @Description 留言消息本地存储文件夹路径
	 */
	public static String getLeaveMessageFolderName() {
		return LocalInfo.getFilePath() + "/" + LEAVE_MESSAGE_FOLDER_NAME;
	}
	
	/**
	 * @param deviceSerial
	 * @param alarmInfoList
	 * @return List<LeaveMessageItem>
	 * @Description 解析告警消息为留言数据
	 */
	public static List<LeaveMessageItem> getLeaveMessageListFromPushList(String deviceSerial, List<AlarmLogInfoEx> alarmInfoList) {
		// A null serial or list returns null, not an empty list. An empty alarm list gives an
		// empty list.
		if (null == deviceSerial || null == alarmInfoList) {
			return null;
		}
		int nSize = alarmInfoList.size();
		List<LeaveMessageItem> leaveMessageList = new ArrayList<LeaveMessageItem>();
		// 按照时间顺序排列
		for (int i = nSize - 1; i >= 0; i--) {
			// The list is walked from its end, so the order is reversed: alarms [a, b, c] give
			// items [c, b, a].
			LeaveMessageItem item = convertPushToLeaveMessage(deviceSerial, alarmInfoList.get(i));
			leaveMessageList.add(item);
		}
		return leaveMessageList;
	}

	/**
	 * @return String
	 * @Description 留言语音文件本地存储路径
	 */
	public static String getLeaveVoiceFolderName() {
		return LocalInfo.getFilePath() + "/" + LEAVE_VOICE_FOLDER_NAME;
	}
	/** 
	 * @param leaveMessageItem
	 * @return boolean
	 * @Description 通过留言ID来判断该留言消息是否已存在 
	 */
	private boolean isLeaveMessageExist(LeaveMessageItem leaveMessageItem) {
		// Compares message IDs linearly against the main list. Stored items with an empty ID never
		// match. Any exception is logged and reported as not found, so the caller then inserts the
		// item. Callers hold the main list lock.
		try {			
			for (LeaveMessageItem item : mLeaveMessageList) {				
				String messageId = item.getLeaveMessage().getMessageId();
				if (!TextUtils.isEmpty(messageId)) {
					if (messageId.equals(leaveMessageItem.getLeaveMessage().getMessageId())) {
						return true;
					}
				}			
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e.getMessage());
		}
		return false;
	}

	/**
	 * @param item
	 * @return void
	 * @Description 设置留言消息本地缓存路径
	 */
	public static void setLeaveMessageLocalFilePath(LeaveMessageItem item) {
		// The cache file is the message ID with "#" in front, inside the LeaveMessage folder; for
		// example, ID "m1" gives ".../LeaveMessage/#m1".
		String filePath = getLeaveMessageFolderName() + "/#" + item.getLeaveMessage().getMessageId();
		File file = new File(filePath);
		// 如果文件存在，则表示已下载
		if (file.exists()) {
			item.setItemStatus(LeaveMessageItem.STATUS_DOWNLOADED);
			item.setLocalFilePath(filePath);
		} else {
			// An item still marked STATUS_PUSH keeps that status when no file exists. Every other
			// status falls back to STATUS_RECEIVE.
			if(item.getItemStatus() != LeaveMessageItem.STATUS_PUSH) {
				item.setItemStatus(LeaveMessageItem.STATUS_RECEIVE);
			}
		}
	}
/**
 * 
 * @return void
 * @Description 留言消息全部选择
 */
	public void checkAll() {
		// Sets status 1 on every message in the main list, without taking the list lock.
		for (int i = 0; i < mLeaveMessageList.size(); i++) {
			// 选中状态为全部选中
			mLeaveMessageList.get(i).getLeaveMessage().setStatus(1);
		}
	}

	/**
	 * @Description 清空留言消息列表 
	 * @return void
	 */
	public void clearLeaveMessageList() {
		// Both lists are cleared under one lock, so no reader holding that lock sees one list
		// empty and the other not.
		synchronized(mLeaveMessageList) {
			mLeaveMessageList.clear();
			mReceivedLeaveMessageList.clear();
		}
	}
	/**
	 * 
	 * @return LeaveMessageItem -- 最新一条留言消息 null -- 没有留言消息
	 * @Description 获取最新一条留言消息
	 */
	public LeaveMessageItem getLastestLeaveMessage() {
		// Starts from MessageCtrl's newest message, then checks three more candidates. A candidate
		// replaces the current result only when its create time is strictly later, so on a tie the
		// earlier source wins. Returns null when no source has a message.
		AlarmLogInfoManager alarmInfoManager = AlarmLogInfoManager.getInstance();
		LeaveMessageItem notiReceivedMess = null;
		LeaveMessageItem notiNewestMess = null;
		LeaveMessageItem allNewestMess = MessageCtrl.getInstance().getNewLeaveMessage();
		
		List<AlarmLogInfoEx> outList = alarmInfoManager.getAllOutsideAlarmList();
		if (outList.size() > 0) {
			// In the outside alarm list, the first entry with notify type 2 from the front is
			// used.
			for (int i = 0; i < outList.size(); i++) {
				if (outList.get(i).getNotifyType() == 2) {
					notiReceivedMess = convertPushToLeaveMessage(null, outList.get(i));
					break;
				}
			}
			if (null == allNewestMess) {
				allNewestMess = notiReceivedMess;
			} else if ( null != notiReceivedMess && ( notiReceivedMess.getLeaveMessage().getCreateTime() > allNewestMess.getLeaveMessage().getCreateTime() ) ){
				allNewestMess = notiReceivedMess;
			}
		}
		
		List<AlarmLogInfoEx> receivedList = alarmInfoManager.getAlarmLogInfoFromNotifier();
		if (receivedList.size() > 0) {
			// In the notifier list, the scan runs from the back, so the last entry with notify
			// type 2 is used.
			for (int i = receivedList.size() - 1; i >= 0; i--) {
				if (receivedList.get(i).getNotifyType() == 2) {
					notiNewestMess = convertPushToLeaveMessage(null, receivedList.get(i));
					break;
				}
			}
			if (null == allNewestMess) {
				allNewestMess = notiNewestMess;
			} else if ( null != notiNewestMess && ( notiNewestMess.getLeaveMessage().getCreateTime() > allNewestMess.getLeaveMessage().getCreateTime() ) ){
				allNewestMess = notiNewestMess;
			}
		}
		
		synchronized (mLeaveMessageList) {
			if(mReceivedLeaveMessageList.size() > 0) {
				// Only the entry at index 0 of the received list is compared.
				LeaveMessageItem notiLastestMess = mReceivedLeaveMessageList.get(0);
				if(null == allNewestMess) {
					allNewestMess = notiLastestMess;
				} else if(null != notiLastestMess && notiLastestMess.getLeaveMessage().getCreateTime() > allNewestMess.getLeaveMessage().getCreateTime()) {
					allNewestMess = notiLastestMess;
				}
			}
		}
		
		return allNewestMess;
	}
	/**
	 * 
	 * @param messageId
	 * @return LeaveMessageItem
	 * @Description 查找某一条留言消息,找不到返回null
	 */
	public LeaveMessageItem getLeaveMessage(String messageId) {
		// A null ID returns null. IDs match ignoring case, and the first match in list order is
		// returned.
		if (null == messageId) {
			return null;
		}
		LeaveMessageItem leaveMessageItem = null;
		synchronized (mLeaveMessageList) {
			int nSize = mLeaveMessageList.size();
			for (int i = 0; i < nSize; i++) {
				leaveMessageItem = mLeaveMessageList.get(i);
				if (leaveMessageItem.getLeaveMessage().getMessageId().equalsIgnoreCase(messageId)) {
					return leaveMessageItem;
				}
			}
		}
		return null;
	}

	/** 
	 * @param deviceSerial
	 * @param channelNo
	 * @return List<LeaveMessageItem>
	 * @Description 根据留言所属设备序列号和channel获取留言列表 
	 * @return null -- 设备序列号为空
	 */
	public List<LeaveMessageItem> getLeaveMessageList(String deviceSerial, int channelNo) {
		// A null serial returns null. No match gives an empty list. Matching ignores the case of
		// the serial but needs an exact channel number.
		if (null == deviceSerial) {
			return null;
		}
		LeaveMessageItem leaveMessageItem = null;

		List<LeaveMessageItem> itemList = new ArrayList<LeaveMessageItem>();
		synchronized (mLeaveMessageList) {
			int nSize = mLeaveMessageList.size();
			for (int i = 0; i < nSize; i++) {				
				leaveMessageItem = mLeaveMessageList.get(i);
				if (leaveMessageItem.getLeaveMessage().getDeviceSerial().equalsIgnoreCase(deviceSerial) &&
						leaveMessageItem.getChannelNo() == channelNo) {
					itemList.add(leaveMessageItem);
				}
			}
		}
		
		return itemList;
	}
	
	/**
	 * @param pageIndex
	 * @param perPageCount
	 * @return List<LeaveMessageItem>
	 * @Description 获取某一页的留言列表
	 * 按照时间顺序倒排队
	 */
	public List<LeaveMessageItem> getLeaveMessageList(int pageIndex, int perPageCount) {
		// Pages count back from the end of the main list. With 20 items and 15 per page, page 0
		// returns indices 19 down to 5. Page 1 starts at 15, so it returns 4 down to 0 and stops
		// at index -1. Page 2 starts at 30, which is at least 20, so it returns null.
		LeaveMessageItem leaveMessageItem = null;
		synchronized (mLeaveMessageList) {
			int nSize = mLeaveMessageList.size();		
			int startPosition = pageIndex * perPageCount;	
			if (startPosition >= nSize) {
				return null;
			}
			List<LeaveMessageItem> itemList = new ArrayList<LeaveMessageItem>();
			for (int i = 1; i <= perPageCount; i++) {
				int itemIndex = nSize- startPosition - i;
				if (itemIndex < 0) {
					break;
				}
				
				leaveMessageItem = mLeaveMessageList.get(itemIndex);
				itemList.add(leaveMessageItem);
			}
			return itemList;
		}
	}
	
	/** 
	 * @return List<LeaveMessageItem>
	 * @Description 获取所有的留言消息列表
	 */
	public List<LeaveMessageItem> getLeaveMessageList() {
		// Returns the live list itself, and the lock is released on return. A caller that iterates
		// it must synchronize on the list itself.
		synchronized (mLeaveMessageList) {
			return mLeaveMessageList;
		}
	}

	/** 
	 * @return List<LeaveMessageItem>
	 * @Description 获取所有新接收到的留言消息列表
	 */
	public List<LeaveMessageItem> getReceivedLeaveMessageList() {
		// Returns the live received list. The lock covers only the return.
		synchronized (mReceivedLeaveMessageList) {
			return mReceivedLeaveMessageList;
		}
	}
	/** 
	 * @param leaveMessageItem
	 * @return void
	 * @Description 插入一条留言 
	 */
	public void insertLeaveMessage(LeaveMessageItem leaveMessageItem) {
		if (null == leaveMessageItem) {
			return;
		}
		synchronized(mLeaveMessageList) {
			// A single insert goes to the front of the main list but to the end of the received
			// list.
			mLeaveMessageList.add(0, leaveMessageItem);
			if(leaveMessageItem.getLeaveMessage().getSenderType() == 1) {
				mReceivedLeaveMessageList.add(leaveMessageItem);
			}
		}
	}

	/** 
	 * @param leaveMessageList
	 * @return void
	 * @Description 留言列表批量插入依靠留言ID来判断该留言是否已存在
	 */
	public void insertLeaveMessageList(List<LeaveMessageItem> leaveMessageList) {
		// A batch is appended to the end of the main list. Each item is checked against the list
		// as it grows, so a duplicate ID inside the same batch is also skipped.
		if (leaveMessageList == null) {
			return;
		}
		synchronized (mLeaveMessageList){
			int nSize = leaveMessageList.size();
			LeaveMessageItem leaveMessageItem = null;
			
			for (int i = 0; i <= nSize - 1; i++) {
				leaveMessageItem = leaveMessageList.get(i);			
				// 本地不存在留言消息时才进行插入
				if(!isLeaveMessageExist(leaveMessageItem)) {
					mLeaveMessageList.add(leaveMessageItem);
					if(leaveMessageItem.getLeaveMessage().getSenderType() == 1) {
						mReceivedLeaveMessageList.add(leaveMessageItem);
					}
				}
			}
		}
	}

	/**
	 * @param messageId
	 * @return LeaveMessageItem
	 * @Description 删除某一条留言消息,从接收列表中删除成功返回该item,否者返回null
	 */
	public LeaveMessageItem removeLeaveMessage(String messageId) {		
		// The first matching item is removed from each list. The item is returned only when it was
		// found in the received list. A message found only in the main list is removed there, but
		// the method still returns null.
		if (messageId == null) {
			return null;
		}
		
		synchronized (mLeaveMessageList) {
			LeaveMessageItem leaveMessageItem = null;
			for (int i = 0; i < mLeaveMessageList.size(); i++ ) {				
				leaveMessageItem = mLeaveMessageList.get(i);
				if (leaveMessageItem.getLeaveMessage().getMessageId().equalsIgnoreCase(messageId)) {
					mLeaveMessageList.remove(leaveMessageItem);
					break;
				}
			}
			
			for (int i = 0; i < mReceivedLeaveMessageList.size(); i++ ) {
				leaveMessageItem = mReceivedLeaveMessageList.get(i);
				if (leaveMessageItem.getLeaveMessage().getMessageId().equalsIgnoreCase(messageId)) {
					mReceivedLeaveMessageList.remove(leaveMessageItem);
					return leaveMessageItem;
				}
			}
			
			return null;
		}
	}

	/**
	 * @param context
	 * @return String
	 * @Description 语音临时文件在内置存储的路径
	 */
	public static String getLeaveVoiceFolderName(Context context) {
		// Builds the voice folder under the app's internal files directory, unlike the no-argument
		// overload, which uses LocalInfo's file path.
		return context.getFilesDir().getAbsolutePath() + "/" + LEAVE_VOICE_FOLDER_NAME;
	}
}
