package com.videogo.remoteplayback;

import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.InnerException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.device.SearchRecordsResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The recordings of one camera in a search window (a whole day, or a given span): the device's
 * own recordings, which {@link #searchFileNew} fetches, and the cloud and local (device, as
 * CloudFile) lists that the playback pages found and hand over. The device's files are kept in
 * ascending order of start time; the playback takes the first entry as the earliest one.
 */
public class RemoteFileSearch {
    private static final String TAG = "RemoteFileSearch";

    /** Records asked for per request; a full page means the window goes on after its last record. */
    static final int SEARCH_SIZE = 100;

    private Calendar startCalendar;
    private Calendar stopCalendar;
    private Calendar currentDayStart;
    private Calendar currentDayEnd;
    private final List<RemoteFileInfo> fileList = new ArrayList<>();
    private List<CloudFile> cloudFileList = new ArrayList<>();
    private List<CloudFile> localFileList = new ArrayList<>();
    private volatile boolean abort;
    private boolean searchDone;

    /** The window is the whole day of date, 00:00:00.000 to 23:59:59.999. */
    public void setCurrentDate(Calendar date) {
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        setSearchTime(start, end);
    }

    /** The window is start to stop. */
    public void setSearchTime(Calendar start, Calendar stop) {
        startCalendar = start;
        stopCalendar = stop;
        currentDayStart = start;
        currentDayEnd = stop;
    }

    public Calendar getCurrentDayStart() {
        return currentDayStart;
    }

    public Calendar getCurrentDayEnd() {
        return currentDayEnd;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getStopCalendar() {
        return stopCalendar;
    }

    /**
     * Searches the device's recordings of channelNo between start and stop (the server asks the
     * device) and keeps them as the file list. A window holding more records than one reply
     * carries is searched in slices: each next request starts where the last record of a full
     * reply stopped. An abort stops between slices. superDeviceSerial names the device that
     * stores the recordings when it is not the camera's own (NVR, storage); it goes as the
     * channel's serial.
     */
    public void searchFileNew(String deviceSerial, int channelNo, Calendar start, Calendar stop, String superDeviceSerial)
            throws InnerException, CASClientSDKException, VideoGoNetSDKException {
        fileList.clear();
        searchDone = false;
        DeviceApi deviceApi = RetrofitFactory.createV3().create(DeviceApi.class);
        Calendar from = (Calendar) start.clone();
        while (!abort && from.before(stop)) {
            SearchRecordsResp resp = deviceApi.searchRecords(deviceSerial, channelNo, superDeviceSerial,
                    RemoteListUtil.converTime(from), RemoteListUtil.converTime(stop), SEARCH_SIZE).execute();
            List<RemoteFileInfo> slice = toFileInfos(resp);
            fileList.addAll(slice);
            LogUtil.debugLog(TAG, deviceSerial + "/" + channelNo + " searchFileNew from " + from.getTime() + ": " + slice.size());
            if (slice.size() < SEARCH_SIZE) {
                break;
            }
            Calendar next = getRemoteStopTime(slice);
            if (next == null || !next.after(from)) {
                break;
            }
            from = (Calendar) next.clone();
        }
        sortByStartTime(fileList);
        searchDone = !abort;
    }

    static List<RemoteFileInfo> toFileInfos(SearchRecordsResp resp) {
        List<RemoteFileInfo> list = new ArrayList<>();
        if (resp == null || resp.records == null) {
            return list;
        }
        for (SearchRecordsResp.Record record : resp.records) {
            RemoteFileInfo info = new RemoteFileInfo();
            info.setStartTime(RemoteListUtil.parseTime(record.begin));
            info.setStopTime(RemoteListUtil.parseTime(record.end));
            if (info.getStartTime() == null || info.getStopTime() == null) {
                continue;
            }
            info.setFileName(record.fileName);
            info.setFileSize(record.fileSize);
            info.setFileType(record.type);
            info.setIsCrypt(record.crypt);
            info.setCheckSum(record.checkSum);
            list.add(info);
        }
        return list;
    }

    private static void sortByStartTime(List<RemoteFileInfo> list) {
        Collections.sort(list, new Comparator<RemoteFileInfo>() {
            @Override
            public int compare(RemoteFileInfo o1, RemoteFileInfo o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });
    }

    /** Asks a running search to stop before its next slice. */
    public void setAbort() {
        abort = true;
    }

    public boolean isSearchDone() {
        return searchDone;
    }

    public void setSearchDone(boolean searchDone) {
        this.searchDone = searchDone;
    }

    public List<RemoteFileInfo> getFileList() {
        return fileList;
    }

    public boolean hasRemoteFile() {
        return !fileList.isEmpty();
    }

    public List<CloudFile> getCloudFileList() {
        return cloudFileList;
    }

    public void setCloudFiles(List<CloudFile> cloudFiles) {
        cloudFileList = cloudFiles == null ? new ArrayList<CloudFile>() : cloudFiles;
    }

    public boolean hasCloudFile() {
        return !cloudFileList.isEmpty();
    }

    public List<CloudFile> getLocalFileList() {
        return localFileList;
    }

    public void setLocalFiles(List<CloudFile> localFiles) {
        localFileList = localFiles == null ? new ArrayList<CloudFile>() : localFiles;
    }

    public boolean hasLocalFile() {
        return !localFileList.isEmpty();
    }

    /** Earliest start of the cloud files; null for an empty list. */
    public static Calendar getCloudStartTime(List<CloudFile> cloudFiles) {
        if (cloudFiles == null || cloudFiles.isEmpty()) {
            return null;
        }
        long start = Long.MAX_VALUE;
        for (CloudFile file : cloudFiles) {
            start = Math.min(start, file.getStartTime());
        }
        return DateTimeUtil.timestampCalendar(start);
    }

    /** Latest stop of the cloud files; null for an empty list. */
    public static Calendar getCloudStopTime(List<CloudFile> cloudFiles) {
        if (cloudFiles == null || cloudFiles.isEmpty()) {
            return null;
        }
        long stop = Long.MIN_VALUE;
        for (CloudFile file : cloudFiles) {
            stop = Math.max(stop, file.getStopTime());
        }
        return DateTimeUtil.timestampCalendar(stop);
    }

    /** Latest stop of the device files; null for an empty list. */
    public static Calendar getRemoteStopTime(List<RemoteFileInfo> files) {
        Calendar stop = null;
        if (files != null) {
            for (RemoteFileInfo file : files) {
                if (stop == null || file.getStopTime().after(stop)) {
                    stop = file.getStopTime();
                }
            }
        }
        return stop;
    }
}
