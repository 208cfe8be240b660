/*
 * Builds one playback segment from the lists held by a RemoteFileSearch: a start and stop time,
 * the source file and that file's index in its list. The device list is read through getFileList,
 * and the cloud and local lists through getCloudFileList and getLocalFileList.
 * getFirstRemotePlaybackFile picks the segment to open with, from the first entry of each list,
 * and clamps it to the search's own range. getRemotePlayBackFile clips the device, cloud or local
 * files to a selected window and returns the result whose covered span is longest. Both fill a
 * fresh instance through the setters, and callers read it through the getters or the public
 * fields.
 */
package com.videogo.remoteplayback;

import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;
import com.videogo.util.DateTimeUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class RemotePlayBackFile {
	public Calendar mStartTime = null;
	public Calendar mStopTime = null;
	/**
	 * Which of these references is non-null tells the caller where the segment came from;
	 * mCloudFile also carries a local file chosen by getRemotePlayBackFile in mode 1.
	 */
	public RemoteFileInfo mRemoteFileInfo = null;
	public CloudFile mCloudFile = null;
	public CloudSpaceFile mCloudSpaceFile = null;
	/**
	 * Position of the chosen file within the list it was found in; getFirstRemotePlaybackFile
	 * leaves it at 0 because it only takes element 0.
	 */
	public int mIndex = 0;
	
	/**
	 * 获取初始时间的录像片段
	 */
	public static RemotePlayBackFile getFirstRemotePlaybackFile(RemoteFileSearch remoteFileSearch) {
		RemotePlayBackFile remotePlayBackFile = new RemotePlayBackFile();
		Calendar cloudFileStartTime = null;
		Calendar cloudFileStopTime = null;
		CloudFile cloudFile = null;
		RemoteFileInfo remoteFileInfo = null;
		Calendar remoteFileStartTime = null;
		Calendar remoteFileStopTime = null;
		Calendar stopTime = null;
		List<CloudFile> cloudFileList = remoteFileSearch.getCloudFileList();
		List<RemoteFileInfo> remoteFileList = remoteFileSearch.getFileList();
		// The start time comes from element 0 of each list, while the stop time is computed over
		// the whole list by RemoteFileSearch.
		if ( remoteFileSearch.hasCloudFile() ) {
			cloudFile = cloudFileList.get(0);
			cloudFileStartTime = DateTimeUtil.timestampCalendar(cloudFile.getStartTime());
			cloudFileStopTime = RemoteFileSearch.getCloudStopTime(cloudFileList);
		}
		if ( remoteFileSearch.hasRemoteFile() ) {
			remoteFileInfo = remoteFileList.get(0);
			remoteFileStartTime = remoteFileInfo.getStartTime();
			remoteFileStopTime = RemoteFileSearch.getRemoteStopTime(remoteFileList);
		}
		//取最晚的结束时间
		if(cloudFileStopTime != null && remoteFileStopTime != null) {
			// The later stop wins: a cloud stop of 11:00 and a device stop of 11:30 give 11:30,
			// and equal stops keep the cloud value.
			stopTime= (cloudFileStopTime.getTimeInMillis() < remoteFileStopTime.getTimeInMillis() )? remoteFileStopTime : cloudFileStopTime;
		} else if(cloudFileStopTime == null) {
			if(remoteFileStopTime != null) {
				stopTime = remoteFileStopTime;
			}
		} else {
			stopTime = cloudFileStopTime;
		}
		
		if (cloudFile == null) {//云录像不存在，则直接显示设备的录像
			remotePlayBackFile.setStartTime(remoteFileStartTime);
			remotePlayBackFile.setRemoteFileInfo(remoteFileInfo);
			remotePlayBackFile.setStopTime(stopTime);
		} else if( remoteFileInfo == null) {//设备录像不存在，则直接显示云录像
			remotePlayBackFile.setStartTime(cloudFileStartTime);
			remotePlayBackFile.setCloudFile(cloudFile);
			remotePlayBackFile.setStopTime(stopTime);
		} else {//否则最早开始的显示
			// Ties go to the device recording because the comparison is <=.
			if (remoteFileStartTime.getTimeInMillis() <= cloudFileStartTime.getTimeInMillis()) {
				remotePlayBackFile.setStartTime(remoteFileStartTime);
				remotePlayBackFile.setRemoteFileInfo(remoteFileInfo);
				remotePlayBackFile.setStopTime(stopTime);
			} else {
				remotePlayBackFile.setStartTime(cloudFileStartTime);
				remotePlayBackFile.setCloudFile(cloudFile);
				remotePlayBackFile.setStopTime(stopTime);
			}
		}
		// Clamp to the search range: a segment starting at 09:50 with a search start of 10:00 is
		// reported from 10:00, and the search's own Calendar object is stored, not a copy.
		if (remoteFileSearch.getStartCalendar() != null) {
			if (remotePlayBackFile.getStartTime().getTimeInMillis() <= remoteFileSearch.getStartCalendar().getTimeInMillis()) {
				remotePlayBackFile.setStartTime(remoteFileSearch.getStartCalendar());
			}
		}
		// Same clamp on the end: a stop of 11:30 against a search stop of 11:00 becomes 11:00.
		if (remoteFileSearch.getStopCalendar() != null) {
			if(remotePlayBackFile.getStopTime().getTimeInMillis() >= remoteFileSearch.getStopCalendar().getTimeInMillis()) {
				remotePlayBackFile.setStopTime(remoteFileSearch.getStopCalendar());
			}
			
		}
	
		return remotePlayBackFile;
	}
	
	/**
	 * @param lookOriginalFile 查看原始录像传0，查看云录像传-1，查看本地录像传1
	 */
	public static RemotePlayBackFile getRemotePlayBackFile(RemoteFileSearch remoteFileSearch,
				Calendar firstSelectDate, Calendar lastSelectDate, int lookOriginalFile) {
		Calendar stopDate = lastSelectDate;
		RemotePlayBackFile cloudFileRet = new RemotePlayBackFile();
		RemotePlayBackFile remoteFileRet = new RemotePlayBackFile();
		Calendar cloudFileStartTime = null;
		Calendar cloudFileStopTime = null;
		Calendar remoteFileStartTime = null;
		Calendar remoteFileStopTime = null;
		CloudFile retCloudFile = null;
		CloudFile retLocalFile = null;
		RemoteFileInfo retRemoteFile = null;
		int retCloudFileIndex = 0;
		int retRemoteFileIndex = 0;
		int retLocalFileIndex = 0;
		List<CloudFile> cloudFileList = remoteFileSearch.getCloudFileList();
		List<CloudFile> localFileList = remoteFileSearch.getLocalFileList();
		List<RemoteFileInfo> remoteFileList = remoteFileSearch.getFileList();
		
		// In mode 0 a cloud file counts when it overlaps the window, i.e. it starts before
		// stopDate and ends after firstSelectDate; maxTime and minTime hold its start and stop
		// clipped to that window.
		if ( remoteFileSearch.hasCloudFile() && lookOriginalFile == 0) {
			long maxTime = -1;
			long minTime = -1;
			// The list order is judged from the first two entries only; a list with one entry is
			// treated as ascending.
			boolean isReverserTime = cloudFileList.size() > 1 && cloudFileList.get(0).getStartTime() > cloudFileList.get(1).getStartTime();
			for ( int i = 0; i < cloudFileList.size(); i++) {
				if ( cloudFileList.get(i).getStartTime() < stopDate.getTimeInMillis()
						&& cloudFileList.get(i).getStopTime() > firstSelectDate.getTimeInMillis()) {
					maxTime = (cloudFileList.get(i).getStartTime() > firstSelectDate.getTimeInMillis())?cloudFileList.get(i).getStartTime():firstSelectDate.getTimeInMillis();
					minTime = (cloudFileList.get(i).getStopTime() > stopDate.getTimeInMillis())?stopDate.getTimeInMillis():cloudFileList.get(i).getStopTime();
					// Ascending case: the start is frozen at the first overlapping file and the
					// stop moves to each later match, so the span runs from the earliest overlap
					// to the latest. Example: a window of 10:00–11:00 with files 09:30–10:20 and
					// 10:40–11:30 gives 10:00–11:00 and file index 1.
					if (!isReverserTime) {
						if (cloudFileStartTime == null) {
							cloudFileStartTime = Calendar.getInstance(Locale.getDefault());
							cloudFileStartTime.setTimeInMillis(maxTime);
						}
						if (cloudFileStopTime == null) {
							cloudFileStopTime = Calendar.getInstance(Locale.getDefault());
						}
						cloudFileStopTime.setTimeInMillis(minTime);
					} else {//逆序的情况
						
						// Descending case: the roles swap, so the stop is frozen at the first
						// (latest) match and the start follows each later, earlier match.
						if (cloudFileStartTime == null) {
							cloudFileStartTime = Calendar.getInstance(Locale.getDefault());
						}
						if (cloudFileStopTime == null) {
							cloudFileStopTime = Calendar.getInstance(Locale.getDefault());
							cloudFileStopTime.setTimeInMillis(minTime);
						}
						cloudFileStartTime.setTimeInMillis(maxTime);					
					}
					// The file and index kept are those of the last match in list order.
					retCloudFile = cloudFileList.get(i);
					retCloudFileIndex = i;
				} 
			}
			if (cloudFileStartTime != null && cloudFileStopTime != null) {
				cloudFileRet.setStartTime(cloudFileStartTime);
				cloudFileRet.setStopTime(cloudFileStopTime);
				cloudFileRet.setCloudFile(retCloudFile);
				cloudFileRet.setIndex(retCloudFileIndex);
			}
		}
		
		// Device files are always scanned as ascending, and whenever they exist the mode -1 cloud
		// search in the else branch is skipped.
		if ( remoteFileSearch.hasRemoteFile() ) {
			long maxTime = -1;
			long minTime = -1;
			
			for (int i = 0; i < remoteFileList.size(); i++) {
				if (remoteFileList.get(i).getStartTime().getTimeInMillis() < stopDate.getTimeInMillis() 
						&& remoteFileList.get(i).getStopTime().getTimeInMillis() > firstSelectDate.getTimeInMillis()) {
					retRemoteFile = remoteFileList.get(i);
					maxTime = (retRemoteFile.getStartTime().getTimeInMillis() > firstSelectDate.getTimeInMillis())?retRemoteFile.getStartTime().getTimeInMillis():firstSelectDate.getTimeInMillis();
					minTime = (retRemoteFile.getStopTime().getTimeInMillis() > stopDate.getTimeInMillis())?stopDate.getTimeInMillis():retRemoteFile.getStopTime().getTimeInMillis();
					if (remoteFileStartTime == null) {
						remoteFileStartTime = Calendar.getInstance(Locale.getDefault());
						remoteFileStartTime.setTimeInMillis(maxTime);							
					}
					if (remoteFileStopTime == null) {
						remoteFileStopTime = Calendar.getInstance(Locale.getDefault());
					}
					// The stop is overwritten by every match, while the start is set only by the
					// first.
					remoteFileStopTime.setTimeInMillis(minTime);
					retRemoteFileIndex = i;
				} 
			}
			if (remoteFileStartTime != null && remoteFileStopTime != null) {
				remoteFileRet.setStartTime(remoteFileStartTime);
				remoteFileRet.setStopTime(remoteFileStopTime);
				remoteFileRet.setRemoteFileInfo(retRemoteFile);
				remoteFileRet.setIndex(retRemoteFileIndex);				
			}
			
		} else {
			// Reached only when there are no device files; this is the same ascending scan as mode
			// 0, without the order check.
			if ( remoteFileSearch.hasCloudFile() && lookOriginalFile == -1) {
				long maxTime = -1;
				long minTime = -1;
				for ( int i = 0; i < cloudFileList.size(); i++) {
					if ( cloudFileList.get(i).getStartTime() < stopDate.getTimeInMillis()
							&& cloudFileList.get(i).getStopTime() > firstSelectDate.getTimeInMillis()) {
						maxTime = (cloudFileList.get(i).getStartTime() > firstSelectDate.getTimeInMillis())?cloudFileList.get(i).getStartTime():firstSelectDate.getTimeInMillis();
						minTime = (cloudFileList.get(i).getStopTime() > stopDate.getTimeInMillis())?stopDate.getTimeInMillis():cloudFileList.get(i).getStopTime();
						if (cloudFileStartTime == null) {
							cloudFileStartTime = Calendar.getInstance(Locale.getDefault());
							cloudFileStartTime.setTimeInMillis(maxTime);
						}
						if (cloudFileStopTime == null) {
							cloudFileStopTime = Calendar.getInstance(Locale.getDefault());
						}
						cloudFileStopTime.setTimeInMillis(minTime);
						retCloudFile = cloudFileList.get(i);
						retCloudFileIndex = i;
					} 
				}
				if (cloudFileStartTime != null && cloudFileStopTime != null) {
					cloudFileRet.setStartTime(cloudFileStartTime);
					cloudFileRet.setStopTime(cloudFileStopTime);
					cloudFileRet.setCloudFile(retCloudFile);
					cloudFileRet.setIndex(retCloudFileIndex);
				}
			}
		}
		
		// Mode 1 reuses the cloud time variables, which are still null here because the cloud
		// searches run only for modes 0 and -1. Its result overwrites the device times and index
		// in remoteFileRet, and the local file is stored through setCloudFile.
		if ( remoteFileSearch.hasLocalFile() && lookOriginalFile == 1) {
			long maxTime = -1;
			long minTime = -1;
			boolean isReverserTime = localFileList.size() > 1 && localFileList.get(0).getStartTime() > localFileList.get(1).getStartTime();
			for ( int i = 0; i < localFileList.size(); i++) {
				if ( localFileList.get(i).getStartTime() < stopDate.getTimeInMillis()
						&& localFileList.get(i).getStopTime() > firstSelectDate.getTimeInMillis()) {
					maxTime = (localFileList.get(i).getStartTime() > firstSelectDate.getTimeInMillis())?localFileList.get(i).getStartTime():firstSelectDate.getTimeInMillis();
					minTime = (localFileList.get(i).getStopTime() > stopDate.getTimeInMillis())?stopDate.getTimeInMillis():localFileList.get(i).getStopTime();
					if (!isReverserTime) {
						if (cloudFileStartTime == null) {
							cloudFileStartTime = Calendar.getInstance(Locale.getDefault());
							cloudFileStartTime.setTimeInMillis(maxTime);
						}
						if (cloudFileStopTime == null) {
							cloudFileStopTime = Calendar.getInstance(Locale.getDefault());
						}
						cloudFileStopTime.setTimeInMillis(minTime);
					} else {
						if (cloudFileStartTime == null) {
							cloudFileStartTime = Calendar.getInstance(Locale.getDefault());
						}
						if (cloudFileStopTime == null) {
							cloudFileStopTime = Calendar.getInstance(Locale.getDefault());
							cloudFileStopTime.setTimeInMillis(minTime);
						}
						cloudFileStartTime.setTimeInMillis(maxTime);
					}
					retLocalFile = localFileList.get(i);
					retLocalFileIndex = i;
				} 
			}
			if (cloudFileStartTime != null && cloudFileStopTime != null) {
				remoteFileRet.setStartTime(cloudFileStartTime);
				remoteFileRet.setStopTime(cloudFileStopTime);
				remoteFileRet.setCloudFile(retLocalFile);
				remoteFileRet.setIndex(retLocalFileIndex);
			}
		}
		
		// A missing time counts as 0, so a result that matched nothing has a duration of 0.
		long cloudDuration = ((cloudFileRet.getStopTime() == null) ? 0 : cloudFileRet.getStopTime().getTimeInMillis()) 
							- ((cloudFileRet.getStartTime() == null) ? 0 : cloudFileRet.getStartTime().getTimeInMillis());
		long remoteDuration = ((remoteFileRet.getStopTime() == null) ? 0 : remoteFileRet.getStopTime().getTimeInMillis()) 
							- ((remoteFileRet.getStartTime() == null) ? 0 : remoteFileRet.getStartTime().getTimeInMillis());
		
		// The longer covered span wins and ties go to the cloud result, so when nothing matched at
		// all the empty cloudFileRet, with null times, is returned.
		if (cloudDuration >= remoteDuration) {
			return cloudFileRet;
		}
		return remoteFileRet;
	}
	
	/**
	 * @return the mCloudFile
	 */
	public CloudFile getCloudFile() {
		return mCloudFile;
	}


	/**
	 * @param mCloudFile the mCloudFile to set
	 */
	public void setCloudFile(CloudFile mCloudFile) {
		this.mCloudFile = mCloudFile;
	}


	/**
	 * @return the mCloudSpaceFile
	 */
	public CloudSpaceFile getCloudSpaceFile() {
		return mCloudSpaceFile;
	}


	/**
	 * @param mCloudSpaceFile the mCloudSpaceFile to set
	 */
	public void setCloudSpaceFile(CloudSpaceFile mCloudSpaceFile) {
		this.mCloudSpaceFile = mCloudSpaceFile;
	}


	/**
	 * @return the mIndex
	 */
	public int getIndex() {
		return mIndex;
	}


	/**
	 * @param mIndex the mIndex to set
	 */
	public void setIndex(int mIndex) {
		this.mIndex = mIndex;
	}


	/**
	 * @return the mRemoteFileInfo
	 */
	public RemoteFileInfo getRemoteFileInfo() {
		return mRemoteFileInfo;
	}


	/**
	 * @param mRemoteFileInfo the mRemoteFileInfo to set
	 */
	public void setRemoteFileInfo(RemoteFileInfo mRemoteFileInfo) {
		this.mRemoteFileInfo = mRemoteFileInfo;
	}


	/**
	 * @return the mStartTime
	 */
	public Calendar getStartTime() {
		// Returns the stored Calendar itself, so changing it changes this segment and, after
		// clamping, can change the search's own calendar.
		return mStartTime;
	}


	/**
	 * @param mStartTime the mStartTime to set
	 */
	public void setStartTime(Calendar mStartTime) {
		this.mStartTime = mStartTime;
	}


	/**
	 * @return the mStopTime
	 */
	public Calendar getStopTime() {
		return mStopTime;
	}


	/**
	 * @param mStopTime the mStopTime to set
	 */
	public void setStopTime(Calendar mStopTime) {
		this.mStopTime = mStopTime;
	}
	
	
}
