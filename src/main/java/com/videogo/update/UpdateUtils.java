/*
 * Static helpers for the app's self-update and skin update. download() is the entry point: it
 * checks that the system download provider is enabled, reads the stored download ID from
 * GlobalVariable.UPDATE_DOWNLOAD_ID, asks FileDownloadManager for that download's status, and then
 * reports progress, opens the installer or starts a fresh download. The APK is handled at the
 * single path from getApkFilePath(), which the MD5, install, delete and version-compare helpers
 * share. checkUpdateSkin() separately fetches update info for the current skin plugin version,
 * drives the skin manager's update and reports each step through submitUpdateEvent().
 */
package com.videogo.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.oblatix.changeskin.SkinManager;
import com.oblatix.changeskin.callback.ISkinUpdatingCallback;
import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.oblatix.ezvizlog.OblatixLog;
import com.videogo.data.file.FileRepository;
import com.videogo.eventbus.updateevent.LangUpdateEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.file.MulLanInfo;
import com.videogo.util.FileProvider7;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;

import java.io.File;
import java.util.List;

public class UpdateUtils {
    public static final String TAG = "UpdateUtils";

    /**
     * Return values of download(): DOOWNLOAD_START after a new download is requested,
     * DOOWNLOAD_STARTED for pending, running or unlisted statuses, DOOWNLOAD_END once the
     * installer is opened, DOOWNLOAD_PAUSED for a paused download, and DOOWNLOAD_DISABLE when the
     * download provider is off.
     */
    public static final int DOOWNLOAD_DISABLE = 1;
    public static final int DOOWNLOAD_START = 0;
    public static final int DOOWNLOAD_STARTED = 2;
    public static final int DOOWNLOAD_END = 3;
    //下载暂停
    public static final int DOOWNLOAD_PAUSED = 4;

    /**
     * Checked by download() alongside the DownloadManager STATUS_* constants; getting this status
     * leads to a fresh download.
     */
    public static final int STATUS_UN_FIND = -1;

    /**
     * 检测md5值
     *
     * @param file
     * @param checkMd5
     * @return
     */
    public static boolean checkApkMd5(File file, String checkMd5) {
        // Returns true only when the file's MD5 equals checkMd5 ignoring case, so upper- and
        // lower-case hex digests match; null arguments, a null digest or any exception while
        // hashing all give false.
        try {
            if (file == null || checkMd5 == null) {
                return false;
            }
            String md5 = MD5Util.getFileMD5String(file);
            if (md5 != null && md5.equalsIgnoreCase(checkMd5)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A null path or hash, or a path with no file behind it, returns false before any hashing.
     */
    public static boolean checkApkMd5(String filePath, String checkMd5) {
        if (filePath != null && checkMd5 != null) {
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            } else {
                return checkApkMd5(file, checkMd5);
            }
        }

        return false;
    }

    /**
     * 检测系统下载器的状态
     *
     * @param ctx
     * @return
     */
    public static boolean checkDownloadState(Context ctx) {
        // Only the three DISABLED states count as off, so DEFAULT and ENABLED both return true. If
        // the lookup throws, for example because the provider package is not installed, the
        // downloader is treated as unusable and false is returned.
        int state;
        try {
            state = ctx.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    /**
     * 显示系统下载设置页
     *
     * @param ctx
     */
    public static void showDownloadSetting(Context ctx) {
        // Opens the system app-details page of the download provider so the user can re-enable it;
        // nothing happens if no activity resolves the intent.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String pkg = "com.android.providers.downloads";
        intent.setData(Uri.parse("package:" + pkg));
        if (intentAvailable(ctx, intent)) {
            ctx.startActivity(intent);
        }
    }

    /**
     * 查看有无意图
     *
     * @param ctx
     * @param intent
     * @return
     */
    public static boolean intentAvailable(Context ctx, Intent intent) {
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is what
        // startActivity with this intent can launch; an empty list means startActivity would fail.
        PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 如果本地有存在的apk文件则删除
     */
    public static void delHistoryFile() {
        // A failed delete is only logged, so callers cannot tell it from success.
        File file = new File(getApkFilePath());
        if (file.exists()) {
            if (!file.delete()) {
                LogUtil.errorLog(TAG, "delete failed");
            }
        }
    }

    /**
     * 检测升级apk是否存在
     *
     * @param checkMd5
     * @return
     */
    public static boolean isApkExist(String checkMd5) {
        // True only if the APK exists at the shared path and its MD5 matches; a null hash
        // short-circuits to false without touching the file.
        if (checkMd5 == null) {
            return false;
        }
        File file = new File(getApkFilePath());
        if (!file.exists()) {
            return false;
        }
        return checkApkMd5(file, checkMd5);
    }

    /**
     * 开启下载 先检测下载器是否被禁用，再检测已有下载的状态
     *
     * @param context
     * @param url
     * @param clientVersionInfo
     * @return
     */
    public static int download(Context context, String url, ClientVersionInfo clientVersionInfo) {
        // 检测下载器状态
        if (!checkDownloadState(context)) {
            // With the provider disabled, the settings page is opened and no download is
            // attempted.
            showDownloadSetting(context);
            return DOOWNLOAD_DISABLE;
        }

        // -1 means no download is recorded; any other value is the ID whose status is looked up
        // below.
        long downloadId = GlobalVariable.UPDATE_DOWNLOAD_ID.get();
        LogUtil.d(TAG, "local download id is " + downloadId);
        // 本地已经下载过
        if (downloadId != -1) {
            FileDownloadManager downloadManager = FileDownloadManager.getInstance();
            int status = downloadManager.getDownloadStatus(context, downloadId);
            // Any status other than paused, pending or running clears the stored ID to -1 before
            // the switch, so that ID is not looked up again on the next call. For example, stored
            // ID 42 with STATUS_FAILED becomes -1, a new download is requested and DOOWNLOAD_START
            // is returned.
            if (status != DownloadManager.STATUS_PAUSED && status != DownloadManager.STATUS_PENDING
                    && status != DownloadManager.STATUS_RUNNING) {
                GlobalVariable.UPDATE_DOWNLOAD_ID.set(-1L);
            }
            // 判断下载状态
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LogUtil.d(TAG, "downloadId=" + downloadId + " ,status = STATUS_PAUSED");
                    return DOOWNLOAD_PAUSED; //暂停
                case DownloadManager.STATUS_PENDING:
                    LogUtil.d(TAG, "downloadId=" + downloadId + " ,status = STATUS_PENDING");
                    return DOOWNLOAD_STARTED; //下载正在启动
                case DownloadManager.STATUS_RUNNING:
                    LogUtil.d(TAG, "downloadId=" + downloadId + " ,status = STATUS_RUNNING");
                    return DOOWNLOAD_STARTED; //下载正在进行中
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 下载完成安装apk
                    LogUtil.d(TAG, "downloadId=" + downloadId + " ,status = STATUS_SUCCESSFUL");
                    // A finished download is installed only if the APK on disk has this app's
                    // package name and a higher versionCode; otherwise the finished entry is
                    // removed from DownloadManager and the file is downloaded again.
                    if (compare(context, getApkFilePath())) {
                        LogUtil.d(TAG, "start install UI");
                        startInstall(context); //下载完成浮出安装界面
                        return DOOWNLOAD_END;
                    } else {
                        downloadManager.getDM(context).remove(downloadId);
                        startDownload(context, url, clientVersionInfo); //重新下载
                        return DOOWNLOAD_START;
                    }
                case DownloadManager.STATUS_FAILED:
                    LogUtil.d(TAG, "download failed " + downloadId);
                    startDownload(context, url, clientVersionInfo); //重新下载
                    return DOOWNLOAD_START;
                case STATUS_UN_FIND:
                    LogUtil.d(TAG, "downloadId=" + downloadId + " ,status = STATUS_UN_FIND");
                    startDownload(context, url, clientVersionInfo); //重新下载
                    return DOOWNLOAD_START;
                // Statuses outside the listed ones have also had the stored ID cleared above, yet
                // are reported as DOOWNLOAD_STARTED.
                default:
                    LogUtil.d(TAG, "downloadId=" + downloadId + " ,status = " + status);
                    return DOOWNLOAD_STARTED;
            }
        } else {
            // No download is recorded, so a new one starts and control falls through to the
            // DOOWNLOAD_START return below.
            startDownload(context, url, clientVersionInfo); //开始下载
        }
        return DOOWNLOAD_START;
    }


    /**
     * 开始下载apk
     */
    public static void startDownload(Context context, String url, ClientVersionInfo clientVersionInfo) {
        // The returned ID is only logged in this method, not written to UPDATE_DOWNLOAD_ID.
        long downloadId = FileDownloadManager.getInstance().startDownload(context, url, clientVersionInfo);
        LogUtil.d(TAG, "apk download start, downloadId is " + downloadId);
    }

    /**
     * 开始安装apk
     */
    public static void startInstall(Context context) {
        // Any failure to launch the installer, such as no matching activity, is printed and
        // swallowed, so callers get no signal.
        Intent myIntent = getInstallIntent();
        try {
            context.startActivity(myIntent);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public static Intent getInstallIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity Context such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileProvider7.setIntentDataAndType(intent,
                "application/vnd.android.package-archive", new File(
                        getApkFilePath()), true);
        return intent;
    }

    /**
     * 获取apk保存文件目录
     *
     * @return
     */
    public static String getApkFilePath() {
        // With external storage at /sdcard this gives /sdcard/Download/ followed by
        // UpdateConstant.FILE_NAME, the same file that the MD5, delete, install and compare
        // helpers use.
        return Environment.getExternalStorageDirectory() + "/"
                + Environment.DIRECTORY_DOWNLOADS + "/"
                + UpdateConstant.FILE_NAME;
    }

    /**
     * @fn getApkFileUri
     * @brief Apk下载到SdCard的路径
     * @return Apk下载路径的Uri
     */
    public static Uri getApkFileUri() {
        // Points at the same file that getInstallIntent hands to the installer.
        File file = new File(getApkFilePath());
        return FileProvider7.getUriForFile(file);
    }

    /**
     * 比较两个版本的版本号
     *
     * @param context
     * @param apkFilePath
     * @return
     */
    public static boolean compare(Context context, String apkFilePath) {
        boolean result = false;
        // Returns true only when the archive parses, its package name equals this app's and its
        // versionCode is strictly greater. Installed 100 against APK 101 gives true, while 100
        // against 100 gives false. A missing or unreadable file yields a null PackageInfo and
        // false.
        PackageInfo apkPackageInfo = getApkInfo(context, apkFilePath);
        if (apkPackageInfo == null) {
            return false;
        }
        String packageName = context.getPackageName();
        PackageInfo pi;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, 0);
            if (apkPackageInfo.packageName.equals(packageName)
                    && apkPackageInfo.versionCode > pi.versionCode) {
                // 两个软件包名一样,并且apk中的版本号大于当前app的版本号,比较成功
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据apk路径地址获取apk软件包信息
     *
     * @param paramContext
     * @param apkFilePath
     * @return
     */
    public static PackageInfo getApkInfo(Context paramContext,
                                         String apkFilePath) {
        PackageManager packageManager = paramContext.getPackageManager();
        // getPackageArchiveInfo returns null when the file is missing or not a valid APK;
        // GET_ACTIVITIES also fills in the activity list.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(
                apkFilePath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo;
        }
        return null;
    }

    /**
     * 得到手机中某应用的软件包的信息( PageManager.GET_SIGNATURES将获得签名 )
     *
     * @param paramContext
     * @param paramString  PackageName
     * @return PackageInfo
     */
    public static PackageInfo getInstalledApkPackageInfo(Context paramContext,
                                                         String paramString) {
        PackageManager localPackageManager = paramContext.getPackageManager();
        // Scans every installed package, with signatures included, and returns the first whose
        // name equals paramString, or null once the list is exhausted; those two returns are the
        // loop's only exits.
        List localList = localPackageManager
                .getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (int i = 0; ; i++) {
            if (i >= localList.size()) {
                return null;
            }
            PackageInfo localPackageInfo = (PackageInfo) localList.get(i);
            if (localPackageInfo.packageName.equals(paramString)) {
                return localPackageInfo;
            }
        }
    }

    /**
     * 获取某个包名的apk安装路径
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getSourceApkPath(Context context, String packageName) {
        // Null or empty names return null without asking PackageManager; a name that is not
        // installed also returns null after printing the exception.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager()
                    .getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void checkUpdateSkin() {
        // pluginVer and startTime are captured once here and used by the result and error handlers
        // below.
        final String pluginVer = SkinManager.getInstance().getPluginVer();
        final long startTime = System.currentTimeMillis();
        FileRepository.getAppMulLan(SkinManager.getInstance().getPluginVer())
                .asyncRemote(new AsyncListener<MulLanInfo, VideoGoNetSDKException>() {
                    @Override
                    public void onResult(MulLanInfo mulLanInfo, From from) {
                        // Code 5 is submitted for every remote result before the result is
                        // inspected; a null result or update type 0 ends with only a log line.
                        submitUpdateEvent(pluginVer, 5, startTime);
                        if (mulLanInfo != null && mulLanInfo.getUpdateType() != 0) {
                            LogUtil.d(TAG, "getUpdateType:" + mulLanInfo.getUpdateType());
                            // Update type 2 removes any applied skin and reports code 6; every
                            // other nonzero type goes on to download a new skin.
                            if (mulLanInfo.getUpdateType() == 2) {
                                // This startTime shadows the outer one, so the duration sent with
                                // code 6 covers only the removal.
                                final long startTime = System.currentTimeMillis();
                                SkinManager.getInstance().removeAnySkin();
                                submitUpdateEvent(pluginVer, 6, startTime);
                            } else {
                                // This startTime shadows the outer one, so durations sent from
                                // here and from every callback below are measured from just before
                                // the version and URL check.
                                final long startTime = System.currentTimeMillis();
                                // Both version and download URL are required; if either is null or
                                // empty, code -8 is reported and no update starts.
                                if (TextUtils.isEmpty(mulLanInfo.getVersion()) || TextUtils.isEmpty(mulLanInfo.getDownloadUrl())) {
                                    LogUtil.d(TAG, "getVersion or getDownloadUrl is null");
                                    submitUpdateEvent(pluginVer, -8, startTime);
                                    return;
                                }
                                submitUpdateEvent(pluginVer, 8, startTime);
                                // Callback steps map to codes: download 1 or -1, MD5 check 2 or
                                // -2, file replace 3 or -3, skin change 4 or -4; updating start,
                                // complete and error are only logged.
                                SkinManager.getInstance().updateSkin(mulLanInfo.getVersion(), mulLanInfo.getFileMd5(), mulLanInfo.getDownloadUrl(),
                                        new ISkinUpdatingCallback() {
                                            @Override
                                            public void onDownloadError(Exception e) {
                                                LogUtil.d(TAG, "onDownloadError");
                                                submitUpdateEvent(pluginVer, -1, startTime);
                                            }

                                            @Override
                                            public void onDownloadSuccess() {
                                                LogUtil.d(TAG, "onDownloadSuccess");
                                                submitUpdateEvent(pluginVer, 1, startTime);
                                            }

                                            @Override
                                            public void onUpdatingStart() {
                                                LogUtil.d(TAG, "onUpdatingStart");
                                            }

                                            @Override
                                            public void onFileReplaceSuccess() {
                                                LogUtil.d(TAG, "onFileReplaceSuccess");
                                                submitUpdateEvent(pluginVer, 3, startTime);
                                            }

                                            @Override
                                            public void onFileReplaceError(Exception e) {
                                                LogUtil.d(TAG, "onFileReplaceError");
                                                submitUpdateEvent(pluginVer, -3, startTime);
                                            }

                                            @Override
                                            public void onMD5CheckSuccess() {
                                                LogUtil.d(TAG, "onMD5CheckSuccess");
                                                submitUpdateEvent(pluginVer, 2, startTime);
                                            }

                                            @Override
                                            public void onMD5CheckError(Exception e) {
                                                LogUtil.d(TAG, "onMD5CheckError");
                                                submitUpdateEvent(pluginVer, -2, startTime);
                                            }

                                            @Override
                                            public void onUpdatingComplete() {
                                                LogUtil.d(TAG, "onUpdatingComplete");
                                            }

                                            @Override
                                            public void onUpdatingError(Exception e) {
                                                LogUtil.d(TAG, "onUpdatingError:" + e.getMessage());
                                            }

                                            @Override
                                            public void onChangingStart() {
                                                LogUtil.d(TAG, "onChangingStart");
                                            }

                                            @Override
                                            public void onChangingComplete() {
                                                LogUtil.d(TAG, "onChangingComplete");
                                                submitUpdateEvent(pluginVer, 4, startTime);
                                            }

                                            @Override
                                            public void onChangingError(Exception e) {
                                                LogUtil.d(TAG, "onChangingError:" + e.getMessage());
                                                submitUpdateEvent(pluginVer, -4, startTime);
                                            }
                                        }
                                );
                            }
                        } else {
                            LogUtil.d(TAG, "getUpdateType is 0");
                        }
                    }

                    @Override
                    public void onError(VideoGoNetSDKException e) {
                        e.printStackTrace();
                        submitUpdateEvent(pluginVer, -5, startTime);
                    }
                });
    }

    /**
     * Sends one LangUpdateEvent with the given version and code and a fixed name to the event log;
     * duration is the current time minus startTime, so a start of 1000 ms and a now of 1250 ms
     * give 250.
     */
    public static void submitUpdateEvent(String paramVar, int type, long startTime) {
        LangUpdateEvent updateEvent = new LangUpdateEvent();
        updateEvent.setType(type);
        updateEvent.setVer(paramVar);
        updateEvent.setName("com.oblatix.lang");
        updateEvent.setDuration(System.currentTimeMillis() - startTime);
        OblatixLog.log(updateEvent);
    }
}
