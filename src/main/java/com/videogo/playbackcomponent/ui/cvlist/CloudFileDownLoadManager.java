/*
 * Drives the cloud-video download badge: it inflates a small layout and shows it in a PopupWindow
 * anchored to popupWindowLocation, with a queue count and a running animation while downloads are
 * queued. Downloads enter through decryptionCloudVideos, which stores any saved device passwords
 * as temporary cloud passwords and calls keyCheckSum. keyCheckSum either queues every file through
 * startDownAnimation or loops through showVerfiyDialog until each encrypted file has a password.
 * The shared DownloadHelper holds the queue, and this object listens to it from construction until
 * removeCloundDownloadListener. mDeviceInfo supplies the serial for queuing and password storage,
 * so setDeviceInfo needs to run before downloads start.
 */
package com.videogo.playbackcomponent.ui.cvlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatix.xrouter.XRouter;
import com.videogo.back.R;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.local.download.DownloadHelper;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.MemoryUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;
import com.videogo.xrouter.navigator.AccountNavigator;

import java.util.ArrayList;
import java.util.List;

public class CloudFileDownLoadManager extends DownloadHelper.CloundDownloadListener {
    public static final String TAG = "CloudFileDownLoadManager";
    public RelativeLayout mCloudVideoDownLayout;
    public ImageView mDownLoading;
    public TextView mDownLoadingNumber;
    public PopupWindow mDownLoadPopupWindow;
    public View view;
    public DeviceInfo mDeviceInfo;
    public Activity mContext;
    public AnimationDrawable downDrawable;
    public Animation downShake;
    /**
     * Set after the storage warning is shown so it appears once per batch; cleared in the
     * constructor and in decryptionCloudVideos.
     */
    public boolean outMemory;
    public DownloadHelper downloadHelper;
    /**
     * Anchor view for the popup; its post() also delays showing until that view's queue runs.
     */
    public View popupWindowLocation;

    public CloudFileDownLoadManager(Activity context, View popupWindowLocation) {
        outMemory = false;
        this.mContext = context;
        this.popupWindowLocation = popupWindowLocation;
        // initView must come first because initDownLayout reads the background and text views that
        // it looks up.
        initView(context);
        initDownLayout();
    }


    private void initDownLayout() {
        // The shared helper is fetched before the context check, so downloadHelper is set even
        // when mContext is null.
        downloadHelper = DownloadHelper.getInstance();
        if (mContext == null) {
            return;
        }
        downShake = AnimationUtils.loadAnimation(mContext, R.anim.button_shake);
        // Reset with fill-after off so each shake starts fresh and the badge returns to its
        // resting position.
        downShake.reset();
        downShake.setFillAfter(false);
        // The cast needs the downloading view's background to be an AnimationDrawable; start and
        // stop both read this field.
        downDrawable = (AnimationDrawable) mDownLoading.getBackground();
        // Restores the badge for downloads already queued, e.g. a count of 3 shows "3", starts the
        // animation and shows the popup, while 0 hides everything.
        int downcount = downloadHelper.getDownloadCountInQueue();
        if (downcount <= 0) {
            dismissDownLoadPopupWindow();
            mCloudVideoDownLayout.clearAnimation();
            mDownLoadingNumber.setText("");
            mDownLoadingNumber.setVisibility(View.INVISIBLE);
        } else {
            mDownLoadingNumber.setText(downcount + "");
            startGifAnimation();
            showDownLoadPopupWindow();
        }
        // Registers for queue count changes; the registration stays until
        // removeCloundDownloadListener is called.
        downloadHelper.setCloundDownloadListener(this);
    }

    /**
     * 初始化下载布局
     *
     * @param context
     */
    private void initView(Context context) {
        // Inflated without a parent because the PopupWindow built in showDownLoadPopupWindow hosts
        // this view.
        view = LayoutInflater.from(context).inflate(R.layout.playback_cloud_video_down_load, null, false);
        mCloudVideoDownLayout = view.findViewById(R.id.cloud_video_down_layout);
        mDownLoading = view.findViewById(R.id.downloading);
        mDownLoadingNumber = view.findViewById(R.id.downloading_number);
        mCloudVideoDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownLayoutClick();
            }
        });
    }

    /**
     * 下载布局点击
     */
    private void onDownLayoutClick() {
        if (mContext == null) {
            return;
        }
        // Refreshes the count and popup state before routing to the images manager screen.
        updateDownloadingNumber();
        XRouter.getRouter().create(AccountNavigator.class).toImagesManagerActivity();
    }

    /**
     * 通过对话框输入（加密云视频的）密码，密码全部输入正确后下载视频。
     *
     * @param unDecryptedcloudFiles 尚未输入正确密码的加密云视频
     * @param cloudFiles 所有需下载的云视频
     */
    private void showVerfiyDialog(final List<CloudFile> unDecryptedcloudFiles, final List<CloudFile> cloudFiles) {
        // Both lists are shared across retries: matched files are removed from
        // unDecryptedcloudFiles in place, while cloudFiles stays whole for the final keyCheckSum.
        if (mContext == null || unDecryptedcloudFiles == null) {
            return;
        }
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.safepwd_dialog, null);
        final EditText safepwd_et = view.findViewById(R.id.safepwd_et);
        new EZDialog.Builder(mContext)
                .setTitle(R.string.realplay_encrypt_password_error_title)
                .setView(view).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (mContext == null) {
                    return;
                }

                String pwd = safepwd_et.getText().toString();
                // The entered text is MD5-hashed twice and compared, ignoring case, with each
                // file's checksum.
                String check = MD5Util.getMD5String(MD5Util.getMD5String(pwd));
                boolean verifyOk = false;
                // One password can unlock several files that share a checksum; remove(i--) keeps
                // the index right after a removal, e.g. with [A,B,C] where A matches, A is removed
                // and the next pass reads B at index 0.
                for (int i = 0; i < unDecryptedcloudFiles.size(); i++) {
                    CloudFile cloudFile = unDecryptedcloudFiles.get(i);
                    String originalChecksum = cloudFile.getChecksum();

                    // 密码输入正确，保存密码并移出待校验列表
                    if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(originalChecksum) && check.equalsIgnoreCase(originalChecksum)) {
                        verifyOk = true;
                        String oldPsd = DeviceInfoEx.getInstance(mDeviceInfo).getEncryptPwd();
                        // When the hash also equals the device's encryption password, it is kept
                        // as the device password and saved; otherwise it is kept only as the cloud
                        // safe-mode password.
                        if (check.equalsIgnoreCase(oldPsd)) {
                            DeviceInfoEx.getInstance(mDeviceInfo).setPassword(pwd);
                            DevPwdUtil.savePwd(mContext, mDeviceInfo.getDeviceSerial(), pwd,
                                    DeviceInfoEx.getInstance(mDeviceInfo).getSupportChangeSafePasswd()
                            );
                        } else {
                            DeviceInfoEx.getInstance(mDeviceInfo).setCloudSafeModePasswd(pwd);
                        }
                        //保存临时云视频密码
                        RemoteListUtil.saveTempCloudVideoPassword(mDeviceInfo.getDeviceSerial(), pwd);
                        unDecryptedcloudFiles.remove(i--);
                    }
                }

                // No file matched, so an error dialog offers a retry that reopens this dialog with
                // the same lists.
                if (!verifyOk) {
                    new EZDialog.Builder(mContext)
                            .setMessage(R.string.common_passwd_error)
                            .setPositiveButton(R.string.retry,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            showVerfiyDialog(unDecryptedcloudFiles, cloudFiles);
                                        }
                                    })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).show();
                } else if (unDecryptedcloudFiles.size() > 0) {
                    showVerfiyDialog(unDecryptedcloudFiles, cloudFiles);
                } else {
                    // Every file now has a password, so the whole list goes back through
                    // keyCheckSum to be queued.
                    keyCheckSum(cloudFiles);
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).show();

    }

    /**
     * 开始下载动画
     *
     * @param file
     */
    private void startDownAnimation(CloudFile file) {
        if (mContext == null) {
            return;
        }
        // Needs mounted external storage and free space above twice the file size plus 100 KiB,
        // e.g. a 1,000,000-byte file needs more than 2,102,400 free bytes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && MemoryUtil.getUnusedMemoryByte() > (file.getFileSize() + file.getFileSize() + 100 * 1024L)) {
            int msg = downloadHelper.addTask(mDeviceInfo.getDeviceSerial(), file);
            // Result 1002 shows the already-downloading toast and 1001 the download-limit toast;
            // any other result is treated as queued.
            if (msg == 1002) {
                CommonUtils.showToast(mContext, R.string.already_downloading);
            } else if (msg == 1001) {
                CommonUtils.showToast(mContext, R.string.downcount_max);
            } else {
                int orientation = mContext.getResources().getConfiguration().orientation;
                // In landscape the popup is dismissed instead of animated; in portrait the event
                // is logged, the badge shakes and the count refreshes.
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {//横版
                    dismissDownLoadPopupWindow();
                } else {//竖板
                    HikStat.onEvent(mContext, HikAction.ACTION_PBACK_CLOUD_DOWNLOAD);
                    mCloudVideoDownLayout.startAnimation(downShake);
                    updateDownloadingNumber();
                }
            }
            return;
        }
        LogUtil.errorLog(TAG, "startDownAnimation 内存卡未加载或者内存空间不足");
        // The storage warning shows only once until outMemory is cleared, though the log line is
        // written for every rejected file.
        if (!outMemory) {
            new AlertDialog.Builder(mContext).setMessage(R.string.sd_memory_full_tip)
                    .setPositiveButton(R.string.certain, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true).create().show();
        }
        outMemory = true;
    }

    /**
     * 开始GIF动画
     */
    private void startGifAnimation() {
        // setBackgroundResource replaces the drawable object, so the field is re-read before
        // start; the old reference would not animate the new background.
        if (downDrawable.isRunning() == false) {
            mDownLoading.setBackgroundResource(R.drawable.downback_ani_selector);
            downDrawable = (AnimationDrawable) mDownLoading.getBackground();
            downDrawable.start();
        }
    }

    /**
     * 释放GIF动画
     */
    private void stopGifAnimation() {
        if (downDrawable.isRunning()) {
            downDrawable.stop();
            // Swaps back to the static background and re-reads it so later isRunning checks look
            // at the current drawable.
            mDownLoading.setBackgroundResource(R.drawable.downback_anitem_selector);
            downDrawable = (AnimationDrawable) mDownLoading.getBackground();
        }
    }

    /**
     * A count of zero or less hides the text and dismisses the popup; any positive count shows
     * both.
     */
    public void updateDownloadingNumber() {
        int downcount = downloadHelper.getDownloadCountInQueue();
        if (downcount <= 0) {
            mDownLoadingNumber.setText("");
            mDownLoadingNumber.setVisibility(View.INVISIBLE);
            dismissDownLoadPopupWindow();
        } else {
            mDownLoadingNumber.setText(downcount + "");
            mDownLoadingNumber.setVisibility(View.VISIBLE);
            showDownLoadPopupWindow();
        }
    }

    /**
     * Passwords are looked up with the first file's serial but saved under mDeviceInfo's serial,
     * so the list is expected to come from that one device.
     */
    public void decryptionCloudVideos(List<CloudFile> cloudFiles) {
        if (cloudFiles == null || cloudFiles.size() <= 0) // 没有云视频
        {
            return;
        }
        // Cleared so the storage warning can be shown once for this new batch.
        outMemory = false;

        // 尝试从本地获取密码，没有的话再提示用户输入
        String realPass = DevPwdUtil.getPwd(LocalInfo.getInstance().getApplication(),
                cloudFiles.get(0).getDeviceSerial(), 1);
        String verifyPass = DevPwdUtil.getPwd(LocalInfo.getInstance().getApplication(),
                cloudFiles.get(0).getDeviceSerial(), 0);

        if (!TextUtils.isEmpty(realPass)) {
            //保存临时云视频密码
            RemoteListUtil.saveTempCloudVideoPassword(mDeviceInfo.getDeviceSerial(), realPass);
        }

        if (!TextUtils.isEmpty(verifyPass)) {
            //保存临时云视频密码
            RemoteListUtil.saveTempCloudVideoPassword(mDeviceInfo.getDeviceSerial(), verifyPass);
        }
        keyCheckSum(cloudFiles);
    }

    public void dismissDownLoadPopupWindow() {
        if (mDownLoadPopupWindow != null && mDownLoadPopupWindow.isShowing()) {
            mDownLoadPopupWindow.dismiss();
        }
        stopGifAnimation();
    }

    /**
     * 判断加密视频是否已经动过密码，没有的话就先去输密码
     *
     * @param cloudFiles 需下载的云视频
     */
    public void keyCheckSum(List<CloudFile> cloudFiles) {
        if (cloudFiles == null || cloudFiles.size() <= 0) {
            return;
        }
        List<CloudFile> needVerfiyKeys = new ArrayList<>();
        boolean verfiy = true;
        // 校验云视频密码是否已经输入过 ，若未输入，则需要输入
        for (CloudFile item : cloudFiles) {
            // Only files with a nonzero crypt value and a checksum need a password; the saved
            // remote-list password is tried first, then the temporary cloud one.
            if (item.getCrypt() != 0
                    && !TextUtils.isEmpty(item.getChecksum())) {
                String realpass = RemoteListUtil.getEncryptRemoteListPicPasswd(mDeviceInfo.getDeviceSerial(), item.getChecksum());
                if(TextUtils.isEmpty(realpass)){
                    realpass = RemoteListUtil.getTempCloudVideoPassword(mDeviceInfo.getDeviceSerial(), item.getChecksum());
                }
                if (TextUtils.isEmpty(realpass)) {
                    needVerfiyKeys.add(item);
                    verfiy = false;
                }
            }
        }

        // 无需校验密码时直接下载，否则需要输入密码
        if (verfiy) {
            for (CloudFile item : cloudFiles) {
                startDownAnimation(item);
            }
        } else {
            showVerfiyDialog(needVerfiyKeys, cloudFiles);
        }

    }

    public void removeCloundDownloadListener() {
        downloadHelper.removeCloundDownloadListener(this);
    }

    public void setDeviceInfo(String deciveSerial) {
        // Loads the locally cached device record for the serial; mDeviceInfo is read by later
        // downloads and password saves.
        mDeviceInfo = DeviceRepository.getDevice(deciveSerial, DeviceDataSource.ALL_FILTER).local();
    }

    /**
     * The parameters are ignored; the count is re-read from the helper and the views are updated
     * on the UI thread.
     */
    @Override
    public void countChangged(int type, int count, int max) {
        if (mContext == null) return;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the runnable runs later, after the context may have been
                // cleared.
                if (mContext == null) return;
                int downcount = downloadHelper.getDownloadCountInQueue();
                // Unlike updateDownloadingNumber, a zero count here stops the animation but leaves
                // the popup open.
                if (downcount <= 0) {
                    stopGifAnimation();
                    mDownLoadingNumber.setText("");
                    mDownLoadingNumber.setVisibility(View.INVISIBLE);
                } else {
                    showDownLoadPopupWindow();
                    mDownLoadingNumber.setText(String.format("%d", downcount));
                    mDownLoadingNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 点击下载弹出气泡
     */
    public void showDownLoadPopupWindow() {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        // One popup is created lazily and reused, always wrapping the same inflated view.
        if (mDownLoadPopupWindow == null) {
            mDownLoadPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDownLoadPopupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindowLocation.post(new Runnable() {
            @Override
            public void run() {
                mDownLoadPopupWindow.setOutsideTouchable(false);
                mDownLoadPopupWindow.setFocusable(false);
                // The popup sits 5 dp from the end and 130 dp up on API level 24, and 90 dp up on
                // every other level.
                if (Build.VERSION.SDK_INT == 24) {
                    mDownLoadPopupWindow.showAtLocation(popupWindowLocation,
                            Gravity.END | Gravity.BOTTOM,
                            CommonUtils.dip2px(mContext, 5),
                            CommonUtils.dip2px(mContext, 130));
                } else{
                    mDownLoadPopupWindow.showAtLocation(popupWindowLocation,
                            Gravity.END | Gravity.BOTTOM,
                            CommonUtils.dip2px(mContext, 5),
                            CommonUtils.dip2px(mContext, 90));
                }
            }
        });
        startGifAnimation();
    }
}
