/*
 * Checks the server for a newer client version, then gets the new package either through a system
 * download or by streaming it in-app, rebuilds a full APK from a patch when needed, verifies its
 * MD5 and starts installation. checkVersion fills the shared fields version and mIsExist, and
 * startDownload, mergeUpdatePatch and the completion handler all read version, so checkVersion has
 * to succeed before a download is started. The streaming path keeps mApkFile, the two streams and
 * mDownLoadStatus (3 idle, 4 downloading, 5 done, 6 failed) in fields shared by its background
 * work, its observer and exitApp. Failures show a toast and close the activity; a completed
 * download that already existed at check time also ends in logout and process exit.
 */
package com.videogo.update;

import android.app.Activity;
import android.os.Environment;

import com.oblatix.xrouter.XRouter;
import com.videogo.bsdiff.PatchUtils;
import com.videogo.common.ActivityStack;
import com.videogo.data.configuration.SystemConfigRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.permission.PermissionHelper;
import com.videogo.ui.BasePresenter;
import com.videogo.util.CommonUtils;
import com.videogo.util.HttpsUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.MemoryUtil;
import com.videogo.widget.oblatix.EZToast;
import com.videogo.xrouter.navigator.ServiceNavigator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 软件更新 presenter
 */
public class UpdatePresenter extends BasePresenter implements UpdateContract.Presenter {

    /**
     * Null until checkVersion receives remote version info with a package URL; startDownload and
     * mergeUpdatePatch dereference it without a null check.
     */
    public ClientVersionInfoProxy version = null;
    public static final int MSG_CAMERALIST_LOGOUT_SUCCESS = 0;
    /**
     * Set in checkVersion by looking for an existing APK with the package MD5; it is handed to the
     * view and, after a successful in-app download and install request, makes the presenter call
     * exitApp.
     */
    public boolean mIsExist = false;
    /**
     * Target of the streamed download; for a patch update it is replaced after the copy by the
     * merged APK file, or by null if merging fails.
     */
    public File mApkFile;
    /**
     * Kept as fields so the finally block of the download can close whatever was opened; both are
     * reset to null before each streamed download.
     */
    public InputStream mInputStream;
    public FileOutputStream mOutputStream;
    /**
     * Obtained by casting the view in the constructor, so the view passed in must be an Activity
     * or construction throws ClassCastException.
     */
    public Activity mActivity;
    public UpdateContract.View mView;

    // 下载状态: 3 空闲, 4 下载中, 5 下载完成, 6 下载失败
    public volatile int mDownLoadStatus = 3;
    public static final String TAG = "UpdatePresenter";


    /**
     * The same object serves as contract view and as Activity context for toasts, finishing and
     * installs.
     */
    public UpdatePresenter(UpdateContract.View view) {
        mView = view;
        mActivity = (Activity) mView;
    }

    /**
     * Returns true only when the patch file exists, its MD5 matches the package MD5 reported by
     * the server, and PatchUtils.patch returns 0. A mismatching file is deleted and false is
     * returned; when there is no file at all nothing is touched.
     */
    private boolean mergeUpdatePatch() {
        boolean result = false;
        if (mApkFile != null && mApkFile.exists()) {
            if (UpdateUtils.checkApkMd5(mApkFile, version.getUpdatePackageMd5())) {
                // Arguments are the old APK source, the output path of the full APK and the
                // downloaded patch; the merged APK is written to the same path that UpdateUtils
                // uses for installs.
                int ret = PatchUtils.patch(version.getOldApkSource(mActivity), UpdateUtils.getApkFilePath(), mApkFile.getAbsolutePath());
                result = ret == 0;
                LogUtil.d(TAG, "patch result:" + result);
                // Patch data is cleaned up after every merge attempt, whether it succeeded or not.
                version.cleanUpdatePatch();
            } else {
                LogUtil.d(TAG, "patch checkApkMd5 fail");
                mApkFile.delete();
            }
        }
        return result;
    }

    @Override
    public void dealDownloadException() {
        CommonUtils.showToast(mActivity, R.string.download_error);
        mActivity.finish();
    }

    @Override
    public void installApk() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CommonUtils.showToast(mActivity, R.string.images_manager_no_SDCard);
            mActivity.finish();
        } else if (!PermissionHelper.canRequestPackageInstalls(mActivity)) {
            //跳转设置开启允许安装
            PermissionHelper.requestInstall(mActivity, new PermissionHelper.PermissionListener() {
                @Override
                public void permissionRationale(int requestCode) {

                }

                @Override
                public void permissionGranted(int requestCode) {
                    UpdateUtils.startInstall(mActivity);
                    mActivity.finish();
                }

                @Override
                public void permissionDenied(int requestCode) {

                }

                @Override
                public void permissionCancel(int requestCode) {

                }

                @Override
                public void permissionSetting(int requestCode) {

                }
            });
        } else {
            UpdateUtils.startInstall(mActivity);
            mActivity.finish();
        }
    }

    @Override
    public void exitApp() {

        // A running download (status 4) is cancelled and reset to idle before logging out, so no
        // download callback acts on the finishing activity.
        if (getDownLoadStatus() == 4) {
            cancelUpdate();
            setDownLoadStatus(3);
        }

        subscribeAsync(
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        // Logout runs inside the observable; any exception it throws goes to the
                        // empty onError and the app keeps running.
                        ServiceNavigator service = XRouter.getRouter().create(ServiceNavigator.class);
                        service.getLoginService().logout(mActivity.getApplicationContext(), false);
                        emitter.onNext(MSG_CAMERALIST_LOGOUT_SUCCESS);
                        emitter.onComplete();
                    }
                }),
                new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer aBoolean) {
                        // Only the success code 0 emitted above triggers shutdown: all single
                        // activities are finished, the task goes to the background and the process
                        // is killed.
                        if (aBoolean == MSG_CAMERALIST_LOGOUT_SUCCESS) {
                            ActivityStack.getInstance().finishAllSingleActivitys();
                            //程序非正常退出
                            mActivity.moveTaskToBack(true);
                            mActivity.finish();
                            // Killing the own process ends the app at once; nothing after this
                            // call is reached.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startDownload() {
        // Earlier download files are removed and the public Downloads folder is created before any
        // storage checks.
        UpdateUtils.delHistoryFile();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CommonUtils.showToast(mActivity, R.string.images_manager_no_SDCard);
            mActivity.finish();
        } else if (MemoryUtil.getUnusedMemoryByte() < 100 * 1024 * 1024) {
            CommonUtils.showToast(mActivity, R.string.sdcard_not_enough_memory);
            mActivity.finish();
        } else {
            LogUtil.d(TAG, "isUpdatePatch:" + version.isUpdatePatch());
            // A full package with silent update mode 2 or 3 goes to the system downloader; patches
            // and all other modes are streamed in-app below.
            if ((!version.isUpdatePatch()) && (
                    version.getSlienceUpdate() == 2
                            || version.getSlienceUpdate() == 3
            )) {
                int result = UpdateUtils.download(mActivity, mActivity.getResources().getString(R.string.app_name), version.getClientVersionInfo());
                // Result codes 0 to 4 each map to their own toast; any other value is reported as
                // a download error.
                switch (result) {
                    case 0:
                        EZToast.make(mActivity, R.string.download_start).show();
                        break;
                    case 1:
                        EZToast.make(mActivity, R.string.system_download_component_disable).show();
                        break;
                    case 2:
                        EZToast.make(mActivity, R.string.download_already).show();
                        break;
                    case 3:
                        EZToast.make(mActivity, R.string.download_completed).show();
                        break;
                    case 4:
                        EZToast.make(mActivity, R.string.download_pause).show();
                        break;
                    default:
                        EZToast.make(mActivity, R.string.download_error).show();
                        break;
                }
            } else {
                // Clearing state from an earlier run keeps the finally block and mergeUpdatePatch
                // from using stale files or streams.
                mApkFile = null;
                mInputStream = null;
                mOutputStream = null;
                setDownLoadStatus(4);
                subscribeAsync(
                        Observable.create(new ObservableOnSubscribe<Long>() {
                            @Override
                            public void subscribe(ObservableEmitter<Long> emitter) {
                                try {
                                    mApkFile = version.getUpdateFile();

                                    // A URL starting with "http" (which also covers "https") is
                                    // fetched over the network; anything else is treated as a
                                    // local file path and copied.
                                    if (version.getUpdatePackageUrl().startsWith("http")) {
                                        URL url = new URL(version.getUpdatePackageUrl());
                                        HttpURLConnection conn = null;
                                        // HTTPS connections get the socket factory supplied by
                                        // HttpsUtils before connecting.
                                        if (url.getProtocol().toLowerCase().equals("https")) {
                                            conn = (HttpsURLConnection) url.openConnection();
                                        } else {
                                            conn = (HttpURLConnection) url.openConnection();
                                        }

                                        if (conn instanceof HttpsURLConnection) {
                                            HttpsURLConnection sconn = (HttpsURLConnection) conn;
                                            sconn.setSSLSocketFactory(HttpsUtils.getSslSocketFactory().sSLSocketFactory);
                                        }

                                        // Both connect and read time out after 15 seconds; a
                                        // timeout raises an exception and ends in status 6.
                                        conn.setConnectTimeout(15000);
                                        conn.setReadTimeout(15000);
                                        conn.connect();
                                        mInputStream = conn.getInputStream();
                                        mOutputStream = new FileOutputStream(mApkFile);
                                    } else {
                                        File updateFile = new File(version.getUpdatePackageUrl());
                                        mInputStream = new FileInputStream(updateFile);
                                        mOutputStream = new FileOutputStream(mApkFile);
                                    }

                                    long total = 0;
                                    int count = 0;
                                    byte data[] = new byte[1024 * 10];
                                    long timer = System.currentTimeMillis();
                                    // read returns -1 at end of stream, which ends the loop; each
                                    // chunk is counted before it is written.
                                    while ((count = mInputStream.read(data)) >= 0) {
                                        total += count;
                                        long timer2 = System.currentTimeMillis();
                                        // Progress is emitted at most once per 10 ms, so the last
                                        // bytes may go unreported; onComplete then reports 100.
                                        if (timer2 - timer > 10) {
                                            emitter.onNext(total);
                                            timer = timer2;
                                        }
                                        mOutputStream.write(data, 0, count);
                                    }

                                    // For a patch update the downloaded bytes are a patch, which
                                    // is merged into the full APK that mApkFile then points to.
                                    if (version.isUpdatePatch()) {
                                        mApkFile = mergeUpdatePatch() ? new File(UpdateUtils.getApkFilePath()) : null;
                                    }

                                    emitter.onComplete();
                                } catch (Exception e) {
                                    // Failure is recorded before onError so the status is already
                                    // 6 when the observer reacts.
                                    setDownLoadStatus(6);
                                    emitter.onError(e);
                                } finally {
                                    // Both streams are closed on every path; close errors are only
                                    // printed.
                                    if (mInputStream != null) {
                                        try {
                                            mInputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (mOutputStream != null) {
                                        try {
                                            mOutputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        }),
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Percent is bytes so far times 100 divided by the package size,
                                // e.g. 5242880 * 100 / 20971520 = 25; a size of 0 skips the update
                                // instead of dividing by zero.
                                if (version.getUpdatePackageSize() != 0) {
                                    long progress = aLong * 100 / version.getUpdatePackageSize();
                                    mView.onDownloadProgress(progress);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Sets status 6 and closes the activity through
                                // dealDownloadException.
                                LogUtil.d(TAG, "download exception", e);
                                setDownLoadStatus(6);
                                dealDownloadException();
                            }

                            @Override
                            public void onComplete() {
                                // The view sees 100 first; status 5 is then taken back to 6 if the
                                // final file's MD5 does not match, and only a file that exists
                                // with status still 5 is installed, otherwise downloaded files are
                                // deleted.
                                mView.onDownloadProgress(100L);
                                setDownLoadStatus(5);
                                if (!UpdateUtils.checkApkMd5(mApkFile, version.getUpdatePackageMd5())) {
                                    setDownLoadStatus(6);
                                    dealDownloadException();
                                }
                                if (mApkFile != null && mApkFile.exists() && getDownLoadStatus() == 5) {
                                    installApk();
                                    if (mIsExist) {
                                        exitApp();
                                    }
                                } else {
                                    UpdateUtils.delHistoryFile();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void checkVersion() {
        subscribeAsync(
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) {
                        try {
                            ClientVersionInfo remote = SystemConfigRepository.checkClientConfigVersion().remote();
                            if (remote == null || remote.getUpdatePackageUrl() == null) {
                                emitter.onNext(1000); //无升级信息
                            } else {
                                mIsExist = UpdateUtils.isApkExist(remote.getUpdatePackageMd5());
                                version = new ClientVersionInfoProxy(mActivity, remote);
                                if (!mIsExist && version.isUpdatePatch()) {
                                    mApkFile = version.getUpdatePatchFile();
                                    if (mergeUpdatePatch()) {
                                        mIsExist = UpdateUtils.isApkExist(remote.getUpdatePackageMd5());
                                    }
                                }
                                emitter.onNext(version.getUpdateType());
                            }

                        } catch (VideoGoNetSDKException e) {
                            e.printStackTrace();
                            LogUtil.d(TAG, "checkVersion exception", e.getCause());
                            emitter.onNext(100); // 服务器连接失败
                        }
                        emitter.onComplete();
                    }
                }),
                new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Value 10000 is filtered out; every other code, including 1000 and 100,
                        // goes to the view, where version can still be null or from an earlier
                        // check.
                        if (integer != 10000) {
                            mView.onCheckVersion(integer, version, mIsExist);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    @Override
    public void cancelUpdate() {
        CommonUtils.showToast(mActivity, R.string.download_canceled);
        release();
    }

    /**
     * The field is volatile, so a status written on the thread that runs the download is seen by
     * readers on other threads.
     */
    public int getDownLoadStatus() {
        return mDownLoadStatus;
    }

    /**
     * Callers use 3 idle, 4 downloading, 5 done and 6 failed; no other value is checked anywhere
     * here.
     */
    public void setDownLoadStatus(int status) {
        mDownLoadStatus = status;
    }


}
