/*
 * Shows one video leave-message full screen, taking the item from a static holder in ActivityUtils
 * and looking up its device from the local cache. If the message carries an encryption hash and no
 * usable password exists yet, a password dialog must succeed before loadData runs. loadData either
 * plays an existing local copy at once or starts a download; the download callbacks (started,
 * error, finished) drive the spinner, the retry count, the album save and finally the VideoView.
 * Playback state is shared through mIsPrepared, currentPlayPosition and the seek bar, whose max is
 * the video duration in milliseconds. A handler message hides the overlay controls two seconds
 * after the last touch or click, and each touch or click restarts that countdown.
 */
package com.videogo.message.leavemsgdetail;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.GlideExtraException;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.url.MessageImageUrl;
import com.videogo.leavemessage.LeaveMessageItem;
import com.videogo.message.ActivityUtils;
import com.videogo.message.MessageUtil;
import com.videogo.message.R;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MD5Util;
import com.videogo.util.ToastUtils;
import com.videogo.util.Utils;
import com.videogo.widget.common.SingleEditText;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.io.File;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 留言视频详情
 */
public class LeaveMessageDetailActivity extends BaseActivity<LeaveMessageDetailConstract.Presenter>
        implements LeaveDownloadListener, LeaveMessageDetailConstract.View,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnTouchListener {


    public static final String TAG = LeaveMessageDetailActivity.class.getSimpleName();

    //中间layout隐藏message
    public static final int MOBILE_QUERY = 1;
    /**
     * 下载超时时间(毫秒)
     */
    public static final long DOWNLOAD_OUT_TIME = 1000 * 60;
    public ConstraintLayout mLeaveMessageDetailCl;
    public TextView mSurplusTimeTv;
    public RelativeLayout mVideoContentLy;
    public TextView mPlayingTimeTv;
    public SeekBar mSeekBar;
    public LinearLayout mControlLl;
    public ImageView mPlayIv;
    /**
     * Set to null in onDestroy, which is why the playback helpers check it for null before use.
     */
    public VideoView mPlaySv;

    public TextView mDeteltTv;
    public TextView mdownTv;

    public LinearLayout mPortraitMoreLl;
    public ImageView mCloseIv;
    public ImageView mPlayImage;
    public ImageView mMoreIv;
    /**
     * Spinner shown while a download runs or the player prepares; while it is visible,
     * updateBottomMenu keeps the control bar hidden.
     */
    public ProgressBar mWattingPb;
    public ImageView mPicIv;


    /**
     * Posts MOBILE_QUERY messages that hide the overlay; resetTime keeps at most one pending.
     */
    public EffectInVisiableHandler mtimeHandler;
    /**
     * Delay in milliseconds before the overlay hides, here 2000.
     */
    public long mEffectInVisiableTime = 2 * 1000;

    /**
     * Toggled by the more button to show or hide the more panel.
     */
    public boolean isShowMoreOperation = false;
    /**
     * Local path derived from the message id; album saving reads the file from here.
     */
    public String videoFilePath;
    /**
     * Becomes true once the user taps download; saveVideoToAlbum does nothing until then, so a
     * download that finishes later saves to the album only if this was set first.
     */
    public boolean isSaveVideoToAlbum=false;
    /**
     * Counts download errors; errors one to three start a new download, the fourth stops retrying.
     */
    public int reDownLoadCount;
    /**
     * True from the started callback until finished; error() does not clear it, and onDestroy
     * deletes the partial file while it is true.
     */
    public boolean isDownLoading = false;
    public LeaveMessageItem leaveMessageItem;
    /**
     * True only when loadData found a local copy, so the download button can save straight away.
     */
    public boolean isLocalVideo;
    public ScheduledExecutorService mVideoPlayTimer;
    public TimerTask mVideoPlayTimerTask;
    public boolean isPlayFinish;
    /**
     * May be null when the device is not in the local cache; the password dialog skips device
     * updates then.
     */
    public DeviceInfo mDeviceInfo;
    /**
     * Null until the user enters a password whose double MD5 matches the message hash; passed to
     * every checkVideoPassword call.
     */
    public String mPassword;
    /**
     * Position in milliseconds saved on pause and restored on resume.
     */
    public int currentPlayPosition;
    /**
     * Set by onPrepared; onPause and onResume only touch the player once this is true.
     */
    public boolean mIsPrepared;
    /**
     * Built in initPicIv and reused by loadMsgPic, so initPicIv must run first.
     */
    public RequestBuilder<Drawable> mImageRequestBuilder;

    /**
     * 判断本地视频是否保存到相册成功
     */
    public boolean isSaveVideoToAlbumSuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the view fields can be found.
        setContentView(R.layout.moudle_message_activi_video_leave_message);
        ButterKnife.bind(this);
        // If initData finishes the activity for a missing item, initHander and initView still run;
        // loadMsgPic returns early on a null item.
        initData();
        initHander();
        initView();

    }

    /**
     * 初始化留言数据
     */
    private void initData() {
        // The item arrives through a static field, so the caller must set it before starting this
        // screen.
        leaveMessageItem = ActivityUtils.leaveMessageItem;
        if (leaveMessageItem == null) {
            finish();
            return;
        }
        // Reads only the local device cache; the result can be null.
        DeviceInfo deviceInfo = DeviceRepository.
                getDevice(leaveMessageItem.getLeaveMessage().getDeviceSerial(), DeviceDataSource.ALL_FILTER).local();
        mDeviceInfo = deviceInfo;
        setPresenter(new LeaveMessageDetailPresenter(this, this));
        videoFilePath = MessageUtil.getLocalVideoLeaveMessageFilePath(leaveMessageItem.getLeaveMessage().getMessageId());
        // A non-empty strRev marks an encrypted message; with mPassword still null here, an empty
        // validate code means no stored password fits, so the dialog is shown instead of loading.
        if (!TextUtils.isEmpty(leaveMessageItem.getLeaveMessage().getStrRev())
                && TextUtils.isEmpty(MessageUtil.checkVideoPassword(leaveMessageItem, mPassword))) {
            handleEncryptPasswordError(leaveMessageItem);
        } else {
            loadData();
        }
    }

    private void handleEncryptPasswordError(final LeaveMessageItem leaveMessageItem) {
        // Builds the dialog from a custom layout; it reopens itself after each wrong entry until
        // the user cancels or enters a match.
        View v = LayoutInflater.from(this).inflate(R.layout.password_error_layout, null);
        final SingleEditText newPassword = (SingleEditText) v.findViewById(R.id.new_password);
        // Input is capped at 16 characters.
        newPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        TextView message1View = (TextView) v.findViewById(R.id.message1);
        TextView message2View = (TextView) v.findViewById(R.id.message2);
        message1View.setText(R.string.realplay_encrypt_password_error_message);
        message2View.setVisibility(View.GONE);
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setTitle(R.string.realplay_encrypt_password_error_title);
        builder.setView(v);
        // The positive button carries the cancel label and leaves the screen; the confirm label
        // sits on the negative button.
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        // Not cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (leaveMessageItem == null) {
                    return;
                }
                String inputStr = newPassword.getText().toString();
                String encryptPwd = leaveMessageItem.getLeaveMessage().getStrRev();
                // Matches when the message hash equals MD5 applied twice: the 32-character hex MD5
                // of the input is hashed again and compared as a string.
                if (TextUtils.equals(encryptPwd, MD5Util.getMD5String(MD5Util.getMD5String(inputStr)))) {
                    if (mDeviceInfo != null) {
                        // The password is stored on the device and persisted only when the device
                        // has no encrypt password or its stored one matches; the cloud safe-mode
                        // password is set whenever device info exists.
                        if (mDeviceInfo.getStatusInfo() != null &&
                                (TextUtils.isEmpty(mDeviceInfo.getStatusInfo().getEncryptPwd())
                                        || TextUtils.equals(mDeviceInfo.getStatusInfo().getEncryptPwd(), MD5Util.getTwiceMD5String(inputStr)))) {
                            DeviceInfoEx.getInstance(mDeviceInfo).setPassword(inputStr);
                            DevPwdUtil.savePwd(LeaveMessageDetailActivity.this, mDeviceInfo.getDeviceSerial(), inputStr,
                                    mDeviceInfo.getSupports().getSupportChangeSafePasswd());
                        }
                        DeviceInfoEx.getInstance(mDeviceInfo).setCloudSafeModePasswd(inputStr);
                    }
                    // Stored before loadData so checkVideoPassword can build the validate code
                    // from it.
                    mPassword = inputStr;
                    loadData();
                } else {
                    showToast(R.string.common_passwd_error);
                    // A wrong entry shows a toast and opens a fresh dialog with an empty field.
                    handleEncryptPasswordError(leaveMessageItem);
                }
            }
        });
        builder.show();
    }

    private void initHander() {
        // Schedules the first automatic hide two seconds after the screen opens.
        mtimeHandler = new EffectInVisiableHandler();
        Message msg = mtimeHandler.obtainMessage(MOBILE_QUERY);
        mtimeHandler.sendMessageDelayed(msg, mEffectInVisiableTime);
    }

    /**
     * Created with the no-argument Handler constructor in onCreate, so messages run on the main
     * thread's looper.
     */
    public class EffectInVisiableHandler extends Handler {
        private EffectInVisiableHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MOBILE_QUERY:
                    midLayoutInVisable();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Hides the control bar, more panel, more icon and close icon; updateBottomMenu later reads
     * the close icon's visibility as the shown/hidden state.
     */
    private void midLayoutInVisable() {
        mControlLl.setVisibility(View.GONE);
        mPortraitMoreLl.setVisibility(View.GONE);
        mMoreIv.setVisibility(View.GONE);
        mCloseIv.setVisibility(View.GONE);
    }

    private void initView() {
        // 进度条监听事件
        mSeekBar.setOnSeekBarChangeListener(this);
        mLeaveMessageDetailCl.setOnTouchListener(this);
        initPicIv();

        //加载图片
        loadMsgPic(leaveMessageItem);
    }

    /**
     * 初始化没有加载之前的图片
     */
    private void initPicIv() {
        // Makes the cover square at screen width, for example 1080 by 1080 on a 1080-pixel-wide
        // screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicIv.getLayoutParams();
        layoutParams.width = LocalInfo.getInstance().getScreenWidth();
        layoutParams.height = LocalInfo.getInstance().getScreenWidth();
        mPicIv.setLayoutParams(layoutParams);

        // The placeholder cover stays until the message picture loads.
        mImageRequestBuilder = Glide.with(this)
                .asDrawable()
                .apply(new RequestOptions().placeholder(R.drawable.leavevideo_cover));
    }

    private void loadData() {
        boolean isHasLocal = MessageUtil.isHasLocalLeaveVideo(leaveMessageItem);
        if (isHasLocal) {
            initVideoView(videoFilePath);
            isLocalVideo = true;
        } else {
            // No local copy, so the video is downloaded with the validate code derived from the
            // current password.
            downLoadVideo(leaveMessageItem, MessageUtil.checkVideoPassword(leaveMessageItem, mPassword));
        }
    }

    /**
     * 视频下载
     *
     * @param msg
     */
    private void downLoadVideo(LeaveMessageItem msg, String validateCode) {
        // The spinner shows at once; this activity receives the download callbacks.
        mWattingPb.setVisibility(View.VISIBLE);
        MessageUtil.downLoadVideoLeaveMessage(msg, validateCode, this);
    }

    /**
     * 初始化视频实例
     *
     * @param leaveMessageFilePath 视频文件
     */
    private void initVideoView(String leaveMessageFilePath) {
        // An empty path leaves the player untouched.
        if (TextUtils.isEmpty(leaveMessageFilePath)) {
            return;
        }
        mPlaySv.setVisibility(View.VISIBLE);
        mPlaySv.setZOrderOnTop(false);
        // Kept transparent until onPrepared sets alpha to 1, so the cover picture shows while
        // preparing.
        mPlaySv.setAlpha(0.0f);
        // 监听视频播放完的代码
        mPlaySv.setOnCompletionListener(this);
        mPlaySv.setOnErrorListener(this);
        mPlaySv.setOnPreparedListener(this);
        // Setting the path starts asynchronous preparation, which ends in onPrepared or onError.
        mPlaySv.setVideoPath(leaveMessageFilePath);

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mIsPrepared = true;
        mWattingPb.setVisibility(View.GONE);
        mPicIv.setVisibility(View.GONE);
        mPlaySv.setAlpha(1.0f);
        if (mPlaySv != null) {
            // The seek bar works in milliseconds: a 15000 ms clip gives max 15000 and the right
            // label shows the whole duration.
            mSeekBar.setMax(mp.getDuration());
            mPlayingTimeTv.setText(String.valueOf(Utils.converLongTimeToStr(mp.getCurrentPosition())));
            mSurplusTimeTv.setText(String.valueOf(Utils.converLongTimeToStr(mp.getDuration())));
            mPlaySv.start();
            mControlLl.setVisibility(View.VISIBLE);
            showPlayingView();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false leaves the error to VideoView's default handling.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stores the position so onResume can seek back to it.
        if (mIsPrepared) {
            onPausePlay();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        showPauseView();
        // Setting progress to max marks the clip as finished; onResumePlay sees this and restarts
        // from zero, and updateSeekBar stops moving the bar.
        int max = mSeekBar.getMax();
        mSurplusTimeTv.setText(String.valueOf(Utils.converLongTimeToStr(max)));
        mSeekBar.setProgress(max);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsPrepared) {
            onResumePlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback stops and the field is nulled so later callbacks skip the player.
        if (mPlaySv != null) {
            mPlaySv.stopPlayback();
            mPlaySv = null;
        }
        // A download still running leaves an incomplete file, which is deleted here.
        if (isDownLoading) {
            MessageUtil.deleteVideoFile(leaveMessageItem);
        }
        MessageUtil.cancelDownLoadVideoLeaveMessage();
        if (mtimeHandler != null) {
            // Pending hide messages are dropped so none reach the destroyed views.
            mtimeHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onClick(View v) {
        // Any click restarts the two-second hide countdown.
        resetTime();
        int id = v.getId();
        if (id == R.id.play_iv) {
            onResumePlay();
            mPlayIv.setVisibility(View.GONE);

        } else if (id == R.id.close_iv) {
            // Records a statistics event before leaving.
            HikStat.onEvent(15506);
            finish();

        } else if (id == R.id.more_iv) {
            HikStat.onEvent(15507);
            if (isShowMoreOperation) {
                mPortraitMoreLl.setVisibility(View.GONE);
                isShowMoreOperation = false;
            } else {
                mPortraitMoreLl.setVisibility(View.VISIBLE);
                isShowMoreOperation = true;
            }

        } else if (id == R.id.play_image) {
            HikStat.onEvent(15510);
            if (mPlaySv != null && mPlaySv.isPlaying()) {
                onPausePlay();
            } else {
                onResumePlay();
            }

        } else if (id == R.id.imagedetail_download_btn) {
            HikStat.onEvent(15508);
            mPortraitMoreLl.setVisibility(View.GONE);
            // While downloading, the button restarts the download only after more than three
            // errors, otherwise it just shows an in-progress toast.
            if (isDownLoading) {
                if (reDownLoadCount > 3) {
                    downLoadVideo(leaveMessageItem, MessageUtil.checkVideoPassword(leaveMessageItem, mPassword));
                } else {
                    ToastUtils.show(this, "下载中", 0);
                }
            }
            if (!isSaveVideoToAlbum) {//没有加过则把它加入到系统相册
                isSaveVideoToAlbum = true;
            }
            // A local copy is saved now; for a download, finished() calls saveVideoToAlbum once
            // the file exists.
            if (isLocalVideo) {
                saveVideoToAlbum();
            }

        } else if (id == R.id.imagedetail_delete_btn) {
            HikStat.onEvent(15509);
            mPortraitMoreLl.setVisibility(View.GONE);
            // The download is cancelled and playback paused before asking the presenter to delete;
            // the outcome returns through deleteMessageSuccess or deleteMessageFail.
            MessageUtil.cancelDownLoadVideoLeaveMessage();
            onPausePlay();
            getPresenter().deleteMessage(leaveMessageItem);
        }
    }

    /**
     * Starts, then seeks: at the end (progress 15000 of max 15000) it seeks to 0 and resets the
     * bar; otherwise it seeks to the saved position.
     */
    private void onResumePlay() {
        if (mPlaySv != null && !mPlaySv.isPlaying()) {
            mPlaySv.start();
            if (mSeekBar.getProgress() == mSeekBar.getMax()) {
                mPlaySv.seekTo(0);
                mSeekBar.setProgress(0);
            } else {
                mPlaySv.seekTo(currentPlayPosition);
            }
            showPlayingView();
        }
    }

    private void onPausePlay() {
        if (mPlaySv != null && mPlaySv.isPlaying()) {
            mPlaySv.pause();
            // Remembers the pause position in milliseconds for onResumePlay.
            currentPlayPosition = mPlaySv.getCurrentPosition();
            showPauseView();
        }
    }

    private void showPauseView() {
        mPlayIv.setVisibility(View.VISIBLE);
        mPlayImage.setImageResource(R.drawable.remote_list_play_btn_selector);
    }

    private void showPlayingView() {
        // Asks the presenter to refresh the seek bar each time playback starts or resumes.
        getPresenter().updateSeekBar();
        mPlayIv.setVisibility(View.GONE);
        mPlayImage.setImageResource(R.drawable.remote_list_pause_btn_selector);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Records a statistics event for the drag.
        HikStat.onEvent(15511);
        if (mPlaySv != null) {
            if (!mPlaySv.isPlaying()) {
                mPlaySv.start();
            }
            int progress = seekBar.getProgress();
            // Progress is in milliseconds because max is the duration, so it can go straight to
            // seekTo.
            mPlaySv.seekTo(progress);
            showPlayingView();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press toggles the overlay, so one tap means one toggle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            updateBottomMenu();
            resetTime();
        }
        // Returning false lets the touch event continue to other handlers.
        return false;
    }


    private void updateBottomMenu() {
        //如果正在下载的时候禁止点击
        if (mWattingPb.getVisibility() == View.VISIBLE || isDownLoading) {
            mControlLl.setVisibility(View.GONE);
        } else {
            // The close icon's visibility is the toggle state: hidden means show everything, shown
            // means hide everything.
            mControlLl.setVisibility(mCloseIv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        mMoreIv.setVisibility(mCloseIv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // The more panel always closes on a tap.
        mPortraitMoreLl.setVisibility(View.GONE);
        mCloseIv.setVisibility(mCloseIv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    public void resetTime() {
        if (mtimeHandler != null) {
            // Removing the pending message first keeps a single countdown, restarted from two
            // seconds.
            mtimeHandler.removeMessages(MOBILE_QUERY);
            Message msg = mtimeHandler.obtainMessage(MOBILE_QUERY);
            mtimeHandler.sendMessageDelayed(msg, mEffectInVisiableTime);
        }
    }

    /**
     * 保存视频到相册
     */
    public void saveVideoToAlbum() {

        // Nothing happens until the user has asked to save and the file exists.
        if (isSaveVideoToAlbum) {
            File localFile = new File(videoFilePath);
            if (localFile.exists()) {
                // Saves once; later calls only show the already-saved toast, and a failed save
                // leaves the flag false so the next tap tries again.
                if (!isSaveVideoToAlbumSuccess) {
                    try {
                        ImageUtil.saveVideoToAlbum(localFile, leaveMessageItem.getLeaveMessage().getDuration());
                        ToastUtils.show(this, R.string.save_success, 0);
                        isSaveVideoToAlbumSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(this, R.string.save_fail, 0);
                    }
                } else {
                    ToastUtils.show(this, R.string.saved, 0);
                }
            }
        }
    }

    /**
     * 更新进度
     */
    @Override
    public void updateSeekBar() {
        if (mPlaySv == null) {
            return;
        }
        // The time label updates even after the end is reached.
        mPlayingTimeTv.setText(String.valueOf(Utils.converLongTimeToStr(mPlaySv.getCurrentPosition())));
        // Once progress reaches max the bar stays at the end until onResumePlay resets it.
        if (mSeekBar.getProgress() >= mSeekBar.getMax()) {
            return;
        }
        int position = mPlaySv.getCurrentPosition();
        mSeekBar.setProgress(position);
    }

    @Override
    public void onCoverDownloadFinished(DownLoadTaskBean downLoadTaskBean) {

    }

    public void loadMsgPic(LeaveMessageItem leaveMessageItem) {

        // Nothing is requested when the message has no picture URL.
        if (leaveMessageItem == null || leaveMessageItem.getLeaveMessage() == null
                || CommonUtils.isBlankExt(leaveMessageItem.getLeaveMessage().getMsgPicUrl())) {
            return;
        }

        // The device serial and hash travel as a request option so the file loader can decrypt the
        // picture.
        mImageRequestBuilder
                .apply(new RequestOptions()
                        .set(OblatixFileLoader.EXTRA, new DecryptFileInfo(leaveMessageItem.getLeaveMessage().getDeviceSerial(),
                                leaveMessageItem.getLeaveMessage().getStrRev())))
                .load(new MessageImageUrl(leaveMessageItem.getLeaveMessage().getMsgPicUrl()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A decryption-related error shows the encrypted placeholder; returning
                        // true keeps Glide from applying its own failure handling.
                        if (GlideExtraException.hasExtraError(e)) {
                            mPicIv.setImageResource(R.drawable.alarm_encrypt_image_mid_leavemsg);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //加密消息且没有可用密码时显示加密图片
                        if (!TextUtils.isEmpty(LeaveMessageDetailActivity.this.leaveMessageItem.getLeaveMessage().getStrRev())
                                && TextUtils.isEmpty(MessageUtil.checkVideoPassword(LeaveMessageDetailActivity.this.leaveMessageItem, mPassword))) {

                            mPicIv.setImageResource(R.drawable.alarm_encrypt_image_mid_leavemsg);
                            return true;
                        }
                        return false;
                    }
                })
                .into(mPicIv);



    }

    @Override
    public void loadMsgPicExtraError(int extraError) {

    }

    @Override
    public void loadMsgPicSuccess(Drawable drawable) {
        this.mPicIv.setImageDrawable(drawable);
    }

    @Override
    public void started(final DownLoadTaskBean downLoadTaskBean) {
        // The flag is set on the callback's thread; view changes are posted to the UI thread and
        // skipped once the activity is finishing.
        isDownLoading = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                LogUtil.d(TAG, "started---" + downLoadTaskBean.getFilePath());
                mWattingPb.setVisibility(View.VISIBLE);
                mControlLl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void paused(DownLoadTaskBean downLoadTaskBean) {
        LogUtil.d(TAG, "paused---" + downLoadTaskBean.getFilePath());
    }

    @Override
    public void resumed(DownLoadTaskBean downLoadTaskBean) {
        LogUtil.d(TAG, "resumed---" + downLoadTaskBean.getFilePath());
    }

    @Override
    public void canceled(final DownLoadTaskBean downLoadTaskBean) {
        LogUtil.d(TAG, "canceled---" + downLoadTaskBean.getFilePath());
    }

    @Override
    public void error(final DownLoadTaskBean downLoadTaskBean, int errorCode) {
        LogUtil.d(TAG, "error---" + downLoadTaskBean.getFilePath() + "------errorCode" + errorCode);
        // The partial file is removed before counting the error, so each retry starts from an
        // empty file.
        MessageUtil.deleteVideoFile(downLoadTaskBean.getLeaveMessage());
        reDownLoadCount++;
        // With the counter after increment, errors one, two and three retry; the fourth hides the
        // spinner and shows a failure toast.
        if (reDownLoadCount > 3) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWattingPb.setVisibility(View.GONE);
                    ToastUtils.showShort("下载失败,请稍后重试");
                }
            });
        } else {
            downLoadVideo(leaveMessageItem, MessageUtil.checkVideoPassword(leaveMessageItem, mPassword));
        }
    }

    @Override
    public void finished(final DownLoadTaskBean downLoadTaskBean) {
        // The flag clears and the local path is recorded before the album save, which only writes
        // when the user tapped download earlier.
        isDownLoading = false;
        MessageUtil.saveLeaveVideoLocalPath(leaveMessageItem);
        saveVideoToAlbum();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // The player is created from the task's file path on the UI thread, skipped if the
                // screen is closing.
                initVideoView(downLoadTaskBean.getFilePath());
                mWattingPb.setVisibility(View.GONE);
                mControlLl.setVisibility(View.VISIBLE);
                ToastUtils.show(LeaveMessageDetailActivity.this, "下载完成", 0);
            }
        });


    }

    @Override
    public void onProgressChanged(final DownLoadTaskBean downLoadTaskBean, long headPosition, long tailPosition) {
        LogUtil.d(TAG, "onProgressChanged---" + downLoadTaskBean.getFilePath());
    }

    @Override
    public void deleteMessageFail() {
        ToastUtils.show(this, R.string.video_leave_message_delete_fail, 0);
    }

    @Override
    public void deleteMessageSuccess() {
        ToastUtils.show(this, R.string.delete_success, 0);
        // On success the local copy is removed, result code 200 is returned to the caller and the
        // screen closes.
        MessageUtil.deleteLocalLeaveVideo(leaveMessageItem);
        setResult(200);
        finish();
    }
}
