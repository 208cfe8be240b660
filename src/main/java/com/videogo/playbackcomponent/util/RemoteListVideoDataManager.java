/*
 * Finds which days of a month have recordings, either in cloud storage or on the device, and turns
 * each answer into a set of day-of-month numbers. On the cloud path, getCloudFileData sends a
 * request, reduces the returned date strings to a comma-separated string of day numbers, and
 * getCloudVideoCalendarDataByMonth splits that string back into integers. On the device path,
 * getLocalFileData asks a v3 HTTP API for the month's days as a string and maps some device errors
 * to CAS error codes. getLocalVideoCalendarDataByMonth then times that call, records its outcome
 * on the passed event, logs the event and returns the parsed set.
 */
package com.videogo.playbackcomponent.util;

import android.text.TextUtils;

import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.DeviceApi;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.http.bean.v3.device.SearchMonthRecordsResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.log.event.DeviceRecordSearchEvent;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.bean.req.SearchCloudHasDateTime;
import com.videogo.util.CollectionUtil;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.LogUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemoteListVideoDataManager {

    public static final String TAG = "RemoteListVideoDataManager";

    /**
     * Returns the days with cloud files in the month of date as a comma-terminated string, so
     * entries for the 2nd and the 15th give "2,15,". It returns null when the search finds
     * nothing.
     */
    public static String getCloudFileData(String deviceSerial, int channelNo, Date date) throws VideoGoNetSDKException {
        SearchCloudHasDateTime searchCloudFileReq = new SearchCloudHasDateTime();
        searchCloudFileReq.setChannelNo(channelNo);
        searchCloudFileReq.setDeviceSerial(deviceSerial);
        searchCloudFileReq.setFileType(1);
        //yyyy-MM-dd HH:mm:ss
        searchCloudFileReq.setSearchDate(DateTimeUtil.formatDateToString(date, "yyyy-MM-dd HH:mm:ss"));
        List<String> datas = VideoGoNetSDK.getInstance().searchCloudFileForMonth(searchCloudFileReq);
        String cloudFileData = null;
        if (CollectionUtil.isNotEmpty(datas)) {
            StringBuffer sb = new StringBuffer();
            for (String data : datas) {
                // Each entry is parsed as yyyy-MM-dd and only its day of month is kept, so the
                // year and month of every entry are dropped.
                Date date1 = DateTimeUtil.parseStringToDate(data, "yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(date1);
                sb.append(c.get(Calendar.DAY_OF_MONTH) + ",");
            }
            cloudFileData = sb.toString();
        }
        LogUtil.errorLog(TAG, "云：" + datas);
        return cloudFileData;
    }

    //获取云端一个月的录像
    public static Set<Integer> getCloudVideoCalendarDataByMonth(String deviceSerial, int channelNo, Date date) throws VideoGoNetSDKException {
        String cloudFileData = getCloudFileData(deviceSerial, channelNo, date);
        LogUtil.debugLog(TAG, "cloudFileData：" + cloudFileData);
        // An empty set, never null, is returned when no day has cloud recordings.
        Set<Integer> cloudFileDaySet = new HashSet<>();
        if (!TextUtils.isEmpty(cloudFileData)) {
            // The trailing comma adds no empty last token, because String.split drops trailing
            // empty strings: "2,15," splits into "2" and "15".
            String[] list = cloudFileData.split(",");
            for (String str : list) {
                // A non-numeric token makes Integer.parseInt throw NumberFormatException out of
                // this method; repeated days collapse in the set.
                cloudFileDaySet.add(Integer.parseInt(str));
            }
        }
        return cloudFileDaySet;
    }

    public static String getLocalFileData(String deviceSerial, int channelNo, Date date, String verifyCode) throws CASClientSDKException, VideoGoNetSDKException {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int y = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: March has MONTH 2, and 3 is sent.
        int month = c.get(Calendar.MONTH) + 1;
        DeviceApi searchMonthRecordsReqApi = RetrofitFactory.createV3().create(DeviceApi.class);
        try {
            SearchMonthRecordsResp resp = searchMonthRecordsReqApi.searchMonthRecords(deviceSerial, channelNo, verifyCode, y, month, "A").execute();
            // The days string is returned as is and may be null or empty, which the callers treat
            // as a month without recordings.
            String localFileData = resp.days;
            return localFileData;
        } catch (VideoGoNetSDKException e) {
            // For error 102004 that carries a v3 response, the DEVICE_EXCEPTION value is offset by
            // 380000 to form a CAS error code, so a value of 5 gives 380005. A sum of exactly
            // 380000 means the value was 0, and the original exception is rethrown instead.
            if (e.getErrorCode() == 102004
                    && e.getObject() instanceof BaseRespV3) {
                int loaderrorCode = ((BaseRespV3) e.getObject()).meta.getMoreInfoInt("DEVICE_EXCEPTION") + 380000;
                // 设备异常时转换为CAS错误码抛出
                if (loaderrorCode != 380000) {
                    throw new CASClientSDKException(" LocalFileData size 0", loaderrorCode);
                } else {
                    throw e;
                }
            } else {
                // Every other network error is rethrown unchanged.
                throw e;
            }
        }
    }

    //获取某月的录像的
    public static Set<Integer> getLocalVideoCalendarDataByMonth(String deviceSerial, int channelNo, Date date, String verifyCode, DeviceRecordSearchEvent deviceRecordSearchEvent) throws CASClientSDKException, VideoGoNetSDKException {
        // The event is filled in before the request. It is logged in the catch block on failure,
        // or after parsing on success.
        deviceRecordSearchEvent.setApi("v3/streaming/records/month").setChannelNo(channelNo).
                setShStartTime(date.getTime()).
                setTimesTamp(System.currentTimeMillis()).setSearchCount(1); // 循环查询次数
        LogUtil.debugLog("本地录像查询", deviceSerial);
        // The start time is taken here so that the consume time covers only the month request.
        final long startTime = System.currentTimeMillis();
        String localFileData;
        //获取本地的录像的数据
        try {
            localFileData = RemoteListVideoDataManager.getLocalFileData(deviceSerial, channelNo, date, verifyCode);
            deviceRecordSearchEvent.setConsumeTime(System.currentTimeMillis() - startTime); // 耗时
            deviceRecordSearchEvent.setRetCode(200);
        } catch (Exception e) {
            deviceRecordSearchEvent.setConsumeTime(System.currentTimeMillis() - startTime);
            // The return code is the exception's own error code for the two SDK exception types,
            // and -200 for any other exception.
            if (e instanceof CASClientSDKException) {
                deviceRecordSearchEvent.setRetCode(((CASClientSDKException) e).getErrorCode());
            } else if (e instanceof VideoGoNetSDKException) {
                deviceRecordSearchEvent.setRetCode(((VideoGoNetSDKException) e).getErrorCode());
            } else {
                deviceRecordSearchEvent.setRetCode(-200);
            }
            LogUtil.d("DeviceRecordSearchEvent", deviceRecordSearchEvent.toString()); // 调试用，自己查看
            OblatixLog.log(deviceRecordSearchEvent);
            // Rethrowing the caught Exception still fits the throws clause, because Java's precise
            // rethrow only counts the checked exceptions the try block can raise.
            throw e;
        }
        LogUtil.debugLog(TAG, "localFileData：" + localFileData);
        Set<Integer> localFileDaySet = new HashSet<Integer>();

        if (!TextUtils.isEmpty(localFileData)) {
            String[] list = localFileData.split(",");
            for (String str : list) {
                localFileDaySet.add(Integer.parseInt(str));
            }
        }
        // The count is the number of distinct days, since the set drops repeated ones.
        deviceRecordSearchEvent.setRetCount(localFileDaySet.size());
        LogUtil.d("DeviceRecordSearchEvent", deviceRecordSearchEvent.toString()); // 调试用，自己查看
        OblatixLog.log(deviceRecordSearchEvent);
        return localFileDaySet;
    }
}
