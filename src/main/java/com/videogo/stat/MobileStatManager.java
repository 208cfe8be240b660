/*
 * Collects usage statistics in memory, saves them to app-private files, and periodically uploads
 * them to a server. addCoreOpLog queues operation logs in coreOptLogList. memAndParcel flushes
 * that queue by appending one JSON line per record (optionally DES/Base64-encrypted) to the
 * coreLog file, and writes the in-memory Detail as a marshalled Parcel to the mobileStat file.
 * reportMobileStatInfo waits until REPORT_INTERVAL has passed since the stored last report time,
 * then fetches a server config; if gathering is enabled and a cellular or Wi-Fi connection is
 * found, report merges the file-stored and queued logs plus a monthly-flow entry into
 * mobileStatInfo and posts them as JSON. Once the interval has passed, the last report time is
 * updated and all statistics in memory and on disk are cleared, whether or not anything was
 * uploaded.
 */
package com.videogo.stat;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;

import com.videogo.constant.Config;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.RestfulUtils;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.StatReport;
import com.videogo.restful.bean.resp.StatReportConfigInfo;
import com.videogo.restful.model.BaseResponse;
import com.videogo.restful.model.stat.GetReportConfigResp;
import com.videogo.restful.model.stat.GetReprotConfigReq;
import com.videogo.restful.model.stat.StatReportReq;
import com.videogo.restful.model.stat.StatReportResp;
import com.videogo.stat.log.CoreOptLog;
import com.videogo.stat.log.Detail;
import com.videogo.util.CollectionUtil;
import com.videogo.util.DESHelper;
import com.videogo.util.DateTimeUtil;
import com.videogo.util.IOUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobile Stat Manager
 * 统计类
 */
public class MobileStatManager {
    /**UPLOAD_SUCESS 标记上传或者不需要上传的状态  说明*/
    public static final int UPLOAD_SUCESS = 0;
    /**NOT_NEED_UPLOAD 标记上传或者不需要上传的状态  说明*/
    public static final int NOT_NEED_UPLOAD = -1;
    /**log的标识*/
    public static final String TAG = "MobileStatManager";
    /** 12小时,间隔上传时间*/
    public static final long REPORT_INTERVAL = Config.LOGGING ? 0 : 12 * 60 * 60 * 1000;
    /** 保存下来文件名称 说明*/
    public static final String statFileName = "mobileStat";
    /** 保存下来文件名称 说明*/
    public static final String coreOptFileName = "coreLog";
    /** 保存下来文件名称 说明*/
    public static final String netOptFileName = "netLog";
    /** 保存文件的扩展名 说明*/
    public static final String CRASH_REPORTER_EXTENSION = ".cr";
    /**mobileStatManager 静态初始化*/
    public static MobileStatManager mobileStatManager = null;
    /**
     * When true, saveCoreOptLogInfo encrypts each coreLog line and getCoreOptLogInfo decrypts it,
     * so the flag must match the setting that was in effect when the file was written.
     */
    public boolean encryption = true;

    /**
     * Application context used for the files directory and network queries; it is kept for the
     * lifetime of the singleton.
     */
    public Context mContext = null;

    /**
     * Holds the Detail and device fields for one upload; it is emptied after being saved by
     * memAndParcel and by clearAllStatInfo after every report attempt.
     */
    public MobileStatInfo mobileStatInfo = new MobileStatInfo();
    
    /**
     * Queue of operation logs not yet written to a file or uploaded; every shown access locks on
     * the list itself, so addCoreOpLog can run alongside memAndParcel and report.
     */
    public List<CoreOptLog> coreOptLogList = new LinkedList<CoreOptLog>();

    public MobileStatManager(Application application) {
        // Taking the application context keeps the manager from holding on to any shorter-lived
        // component.
        this.mContext = application.getApplicationContext();
    }

    /**
     * clearAllStatInfo 
     */
    private void clearAllStatInfo() {
        // 清空内存中的统计信息以及保存的文件
        mobileStatInfo.clear();
        // The memory state is cleared before the three files are deleted; a file that cannot be
        // deleted is left on disk without an error being raised.
        deleteMobileStatFile();
        deleteNetOptLogFile();
        deleteCoreOptLogFile();
    }

    /**
     * 删除当前的统计(上传后删除)
     */
    private void deleteCoreOptLogFile() {
        String strFolderPath = mContext.getFilesDir() + "/" + coreOptFileName;
        LogUtil.debugLog(TAG, "deleteCoreOptLogFile:" + strFolderPath);
        File file = new File(strFolderPath);
        if (file.exists()) {
            try {
                // The boolean result of delete is ignored, so a coreLog file that survives is read
                // again and merged at the next report.
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除当前的统计(上传后删除)
     */
    private void deleteMobileStatFile() {
        String strFolderPath = mContext.getFilesDir() + "/" + statFileName;
        LogUtil.debugLog(TAG, "deleteMobileStatFile:" + strFolderPath);
        File file = new File(strFolderPath);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除当前的统计(上传后删除)
     */
    private void deleteNetOptLogFile() {
        String strFolderPath = mContext.getFilesDir() + "/" + netOptFileName;
        LogUtil.debugLog(TAG, "deleteNetOptLogFile:" + strFolderPath);
        File file = new File(strFolderPath);
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取保存在文件中封装好的CoreOptLog 说明
     * @param context
     * @return
     */
    private List<CoreOptLog> getCoreOptLogInfo(Context context) {
        String[] lines = null;
        CoreOptLog info = null;
        List<CoreOptLog> listNetOptLogs = new LinkedList<CoreOptLog>();
        File file = new File(mContext.getFilesDir() + "/" + coreOptFileName);
        LogUtil.debugLog(TAG, "getCoreOptLogInfo:" + file);
        try {
            // Each line of the file holds one CoreOptLog record written by saveCoreOptLogInfo.
            lines = IOUtil.readLines(file);
            if (null != lines && lines.length > 0) {
                for (String line : lines) {
                    if (encryption) {
                        // Uses the same key as saveCoreOptLogInfo; each line is decrypted
                        // separately because records are appended one at a time.
                        line = DESHelper.decryptWithBase64(line, "CHANGEME");
                    }
                    JSONObject jo = new JSONObject(line);
                    // The short keys k, e, ot, ct and i map to the constructor arguments in order;
                    // a missing key becomes 0 or an empty string through optInt and optString.
                    info = new CoreOptLog(jo.optInt("k"), jo.optInt("e"), jo.optString("ot"), jo.optInt("ct"), jo.optString("i"));
                    listNetOptLogs.add(info);
                }
            }
        } catch (IOException e) {
            LogUtil.errorLog(TAG, "getCoreOptLogInfo IOException error", e);
        } catch (JSONException e) {
            LogUtil.errorLog(TAG, "getCoreOptLogInfo JSONException error", e);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "getCoreOptLogInfo Exception error", e);
        }

        return listNetOptLogs;
    }

    /**
     * fetch single instance of mobileStatManager 说明
     * @param application
     * @return
     */
    public synchronized static MobileStatManager getInstance(Application application) {
        // Created lazily on the first call; later calls ignore their Application argument and
        // return the existing instance.
        if (null == mobileStatManager) {
            mobileStatManager = new MobileStatManager(application);
        }
        return mobileStatManager;
    }

    /**
     * 从文件中读取mobileStatDetail 说明
     * @return
     */
    private Detail getMobileStatDetail() {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        Detail detail = new Detail();
        byte[] data = null;
        try {
            // 输入流
            File file = new File(mContext.getFilesDir() + "/" + statFileName);
            // 输出流
            byteArrayOutputStream = new ByteArrayOutputStream();
            // If the file is missing, data stays null and a new, empty Detail is returned.
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                // ByteArrayOutputStream 接收 从输入流里读出的字节[]
                byte[] buffer = new byte[4096];
                int len = 0;
                while ((len = fileInputStream.read(buffer, 0, buffer.length)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                data = byteArrayOutputStream.toByteArray();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭输出字节流
            if (null != byteArrayOutputStream) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 关闭输入流
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (null != data && data.length > 0) {
            // 将字节[]恢复成parcel
            Parcel parcel = Parcel.obtain();

            // unmarshall leaves the read position at the end of the data, so setDataPosition(0) is
            // needed before readValue can see the stored object.
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);

            detail = (Detail) parcel.readValue(Detail.class.getClassLoader());
            // 回收parcel以后重复使用
            parcel.recycle();
        }

        return detail;
    }

    /**
     * getMonthFlowCoreOptLog:得到月流量信息 说明
     * @return
     */
    private CoreOptLog getMonthFlowCoreOptLog() {
        long monthFlow = LocalInfo.getInstance().getMonthFlow();
        String mdate = LocalInfo.getInstance().getDate();
        // Takes the characters at indexes 4 and 5, so getDate must return at least six characters;
        // otherwise this throws, and the Throwable catch around report in reportMobileStatInfo
        // absorbs it.
        int lMonth = Integer.parseInt(mdate.substring(4, 6));
        String strValue = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        //取得日期是指定日期的第几月(0-11)
        int month = calendar.get(Calendar.MONTH);
        LogUtil.debugLog(TAG, "monthFlow:" + monthFlow + "mdate:" + mdate + "lMonth:" + lMonth + "month:" + month);
        // The stored flow is reported only when the parsed number equals the Calendar.MONTH value;
        // otherwise the value string is "0".
        if (lMonth == month) {
            strValue += monthFlow;
        } else {
            strValue += ("" + 0);
        }
        // Builds a record with key 6101, event 0 and type 0, the current time as its operate time,
        // and the flow string as its info field.
        CoreOptLog info = new CoreOptLog(6101, 0, DateTimeUtil.formatDateToString(new Date(),
                "yyyy-MM-dd HH:mm:ss"), 0, strValue);
        return info;
    }

    /**
     * httpGetReportConfig:网络请求获得SDK上传报告 说明
     * @return
     */
    private StatReportConfigInfo httpGetReportConfig() {
        BaseInfo configInfo = new BaseInfo();
        StatReportConfigInfo statReportConfigInfo = null;
        try {
            // Returns null when the request throws, and reportMobileStatInfo treats null as
            // gathering being disabled.
            statReportConfigInfo = (StatReportConfigInfo) RestfulUtils
                    .getInstance()
                    .postData(new GetReprotConfigReq().buidParams(configInfo), "/api/gather/config",
                            new GetReportConfigResp());
        } catch (VideoGoNetSDKException e) {
            LogUtil.debugLog("MobileStatManager", "httpGetReportConfig has Exception", e);
        }
        return statReportConfigInfo;
    }

    /**
     * 上传统计Log 说明
     * @param jsonData 所有统计Log的Json String
     * @return
     */
    private int httpStatReport(String jsonData) {
        StatReport statReport = new StatReport();
        statReport.setData(jsonData);
        BaseResponse statReportResp = new StatReportResp();
        try {
            RestfulUtils.getInstance().postData(new StatReportReq().buidParams(statReport), "/api/gather/report",
                    statReportResp);
        } catch (VideoGoNetSDKException e) {
            LogUtil.debugLog("MobileStatManager", "httpStatReport has Exception", e);
        }

        // Because the exception is only logged, this code is read from statReportResp whether or
        // not postData completed.
        int retResult = statReportResp.getResultCode();
        LogUtil.debugLog(TAG, "httpStatReport result code is: " + retResult);
        return retResult;
    }

    /**
     * 读取上报信息并上传到服务器
     */
    private void report(LocalInfo info) {
        // Logs saved to the file are merged first, then the logs still queued in memory.
        List<CoreOptLog> coreOptLogInfoList = getCoreOptLogInfo(mContext);
        if (CollectionUtil.isNotEmpty(coreOptLogInfoList)) {
            mobileStatInfo.getDetail().addCoreOptLogList(coreOptLogInfoList);
        }
        synchronized (coreOptLogList) {
            if (CollectionUtil.isNotEmpty(coreOptLogList)) {
                mobileStatInfo.getDetail().addCoreOptLogList(coreOptLogList);
            }
        
            // Clearing under the same lock as the merge means no log added by addCoreOpLog can
            // fall between the copy and the clear.
            coreOptLogList.clear();
        }

        // 上传月流量信息
        CoreOptLog coreOptInfo = getMonthFlowCoreOptLog();
        // The monthly-flow entry is added on every report, before the hasData check decides
        // whether to upload.
        mobileStatInfo.getDetail().addCoreOptLog(coreOptInfo);
        int uploadResult = 0;

        if (mobileStatInfo.getDetail().hasData()) {
            // The appid is fixed and the client type is 3; the uuid and app version come from
            // LocalInfo, and the OS and model come from Build.
            mobileStatInfo.setAppid("ys7");
            String uuid = info.getHardwareCode();
            mobileStatInfo.setUuid(uuid);
            mobileStatInfo.setClient(3);
            String OSVersion = Build.VERSION.RELEASE;
            mobileStatInfo.setOs(OSVersion);
            String model = Build.MODEL;
            mobileStatInfo.setModel(model);
            String appVersion = info.getVersionName();
            mobileStatInfo.setAppVersion(appVersion);
            String jsonString = mobileStatInfo.toJsonString();
            // The result is only logged; reportMobileStatInfo clears all statistics afterwards
            // whatever this call returns.
            uploadResult = httpStatReport(jsonString);
            LogUtil.debugLog(TAG, "jsonString:" + jsonString);

        } else {
            // log相关列表中无数据不上传
            uploadResult = NOT_NEED_UPLOAD;
            LogUtil.debugLog(TAG, "log相关列表中无数据不上传");
        }

        LogUtil.debugLog(TAG, "上传结果返回值为:" + uploadResult);
    }

    /**
     * 将CoreOptLog列表追加保存到文件中 说明
     * @param coreOptLogInfo
     */
    private void saveCoreOptLogInfo(List<CoreOptLog> coreOptLogInfo) {
        File file = new File(mContext.getFilesDir() + "/" + coreOptFileName);
        LogUtil.debugLog(TAG, "saveCoreOptLogInfo:" + file);
        // The array has one slot per record, and appendLines adds these lines to the end of the
        // file, so earlier flushes remain until clearAllStatInfo deletes it.
        String[] jsonLines = new String[coreOptLogInfo.size()];
        for (int i = 0; i < coreOptLogInfo.size(); i++) {
            if (encryption) {
                // Each record is encrypted on its own so that getCoreOptLogInfo can decrypt the
                // file line by line.
                jsonLines[i] = DESHelper.encrytWithBase64(coreOptLogInfo.get(i).toJsonString(), "CHANGEME");
            } else {
                jsonLines[i] = coreOptLogInfo.get(i).toJsonString();
            }
        }

        try {
            IOUtil.appendLines(file, jsonLines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将Detail保存到文件中 说明
     * @param mobileStatDetail
     */
    private void saveMobileStatDetail(final Detail mobileStatDetail) {
        FileOutputStream fis = null;
        try {
            // 将Detail通过parcel打包,再保存到文件中
            Parcel _Data = Parcel.obtain();
            // writeValue also records the value's type, which lets getMobileStatDetail rebuild it
            // with readValue and the Detail class loader.
            _Data.writeValue(mobileStatDetail);
            File file = new File(mContext.getFilesDir() + "/" + statFileName);
            LogUtil.debugLog(TAG, "saveMobileStatDetail:" + file);
            final byte[] data = _Data.marshall();
            _Data.recycle();
            // Each save replaces the previous snapshot instead of adding to it, unlike the coreLog
            // file.
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fis = new FileOutputStream(file);
            fis.write(data);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将内存中的统计信息写到磁盘
     */
    public void memAndParcel() {
        // 未上传的,保存到文件中
        if (mobileStatInfo.getDetail().hasData()) {
            // Stats saved here are cleared from memory, so from then on they exist only in the
            // mobileStat file.
            saveMobileStatDetail(mobileStatInfo.getDetail());
            mobileStatInfo.clear();
        }
        // 列表保存 
        synchronized (coreOptLogList) {
            if (CollectionUtil.isNotEmpty(coreOptLogList)) {
                // The file write happens while the list is locked, so addCoreOpLog blocks until
                // the flush finishes.
                saveCoreOptLogInfo(coreOptLogList);
                coreOptLogList.clear();
            }
        }
    }

    /**
     * 上传报告主方法 说明
     */
    public synchronized void reportMobileStatInfo() {
        // The method is synchronized on the instance, so two report runs never overlap;
        // coreOptLogList uses its own separate lock.
        LogUtil.debugLog(TAG, "in reportMobileStatInfo method");
        LocalInfo info = LocalInfo.getInstance();
        // 上次上传时间与当前时间millis值
        long reportLastTime = info.getmReportLastTime();
        long reportCurrentTime = System.currentTimeMillis();
        // 历史上存储的时间与当前时间的差值
        long diffTime = reportCurrentTime - reportLastTime;
        // With Config.LOGGING the interval is 0 and every call proceeds; otherwise, for example, a
        // last report 13 hours ago gives 46,800,000 ms, which is at least 43,200,000, so the
        // upload is attempted.
        if (diffTime >= REPORT_INTERVAL) {
            // 1.网络获得SDK预定参数
            StatReportConfigInfo statReportConfig = httpGetReportConfig();
            // 2.非空检查
            boolean strictlyGather = false;
            // Gathering is enabled only when the config was fetched and its gather value is
            // exactly 1.
            if (null != statReportConfig && statReportConfig.getGather() == 1) {
                strictlyGather = true;
            }
            if (strictlyGather) {
                // 提前探测wifi信息
                NetworkUtil.recordWifiInfo(mContext);
                // 3.获得网络状态
                int netType = NetworkUtil.getConnectionType(mContext);
                // Per the log texts, types 1 and 2 are cellular, 3 is Wi-Fi and -1 is no network;
                // both upload branches call report in the same way.
                switch (netType) {
                case 1:
                case 2:
                    // 4.1 2G/3G 网络上传
                    LogUtil.debugLog(TAG, "2G/3G 网络上传");
                    try {
                        // Catching Throwable ensures that a failure anywhere in report still
                        // reaches the time update and clear below.
                        report(info);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        LogUtil.errorLog(TAG, "调用report方法异常"); // 上报失败会记录该Log信息
                    }
                    break;
                case 3:
                    // 4.2 WIFI 网络上传
                    LogUtil.debugLog(TAG, "WIFI 网络准备上传");
                    try {
                        report(info);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        LogUtil.errorLog(TAG, "调用report方法异常"); // 上报失败会记录该Log信息
                    }
                    break;
                case -1:
                    LogUtil.debugLog(TAG, "无网络，清理数据");
                    break;
                default:
                    LogUtil.debugLog(TAG, "该网络类型无法判断");
                    break;
                }//switch
            }
            // The time is updated even when gathering is off or no network is found, so the next
            // attempt waits a full interval and the pending stats are discarded by the clear.
            info.setmReportLastTime(reportCurrentTime);
            //清空统计log            
            clearAllStatInfo();
        }// if (diffTime >= REPORT_INTERVAL)
        else {
            LogUtil.debugLog(TAG, "时间差不到" + REPORT_INTERVAL + "当前时间差为:" + diffTime);
        }
    }

    /**
     * Returns null until getInstance(Application) has been called once.
     */
    public static synchronized MobileStatManager getInstance() {
        return mobileStatManager;
    }

    /**
     * 添加核心操作统计值, 网络类型作为附加信息
     * @param key
     * @param event
     * @param operateTime
     * @param type
     */
    public void addCoreOpLog(int key, int event, String operateTime, int type) {
        int netType = NetworkUtil.getConnectionType(mContext);
        String netName = "";
        // The network is stored as a code in the info field: 1 for types 1 or 2, 2 for type 3, and
        // 0 for anything else.
        switch (netType) {
        case 1:
        case 2:
            netName = "1";
            break;
        case 3:
            netName = "2";
            break;
        default:
            netName = "0";
        }

        CoreOptLog info = new CoreOptLog(key, event, operateTime, type, netName);
        // Locks the same list that memAndParcel and report lock, so an entry is never added
        // halfway through a flush or merge.
        synchronized (coreOptLogList) {
            coreOptLogList.add(info);
        }
    }

    /**
     * 添加核心操作统计值, 附加信息由调用方指定
     * @param key
     * @param event
     * @param operateTime
     * @param type
     * @param strInfo
     */
    public void addCoreOpLog(int key, int event, String operateTime, int type, String strInfo) {
        NetworkUtil.getConnectionType(mContext);
        // The caller's strInfo is stored as given in the info field, whereas the other overload
        // stores the network code there.
        CoreOptLog info = new CoreOptLog(key, event, operateTime, type, strInfo);
        synchronized (coreOptLogList) {
            coreOptLogList.add(info);
        }
    }

}
