/*
 * Hosts the detection record screen. It reads a detected face, a cloud file and member details
 * from its Intent, and record and device data from DetectData.INSTANCE. The face, file and member
 * values go to a DetectRecordFragment placed in content_view. The activity forwards resume, pause
 * and destroy to the React Native instance manager, passes orientation changes to the fragment,
 * and stops the fragment's sound on back. onCreate must call initData before initView, because
 * initView fills the Bundle that initData creates.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.baseplay.BasePlayerActivity;
import com.videogo.baseplay.message.LivePlayCallback;
import com.videogo.baseplay.plugin.IPlayVideoPlugin;
import com.videogo.baseplay.plugin.PlayVideoPlugin;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.playbackcomponent.data.PlaybackStaticInfo;
import com.videogo.playbackcomponent.ui.recordData.YsPlaybackRecordData;
import com.videogo.playerdata.device.IPlayDataInfo;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

public class DetectRecordActivity extends BasePlayerActivity {
    public Bundle mBundle;
    public DetectRecordFragment mDetectionRecordFragment;

    /**
     * This field is static, so it is shared by every instance and replaced on each onCreate. It is
     * built from the IPlayDataInfo taken from DetectData.
     */
    public static PlaybackStaticInfo playbackStaticInfo;
    public YsPlaybackRecordData ysPlaybackRecordData;
    public IPlayDataInfo iPlayDataInfo;

    public DetectFace detectFace;
    public CloudFile cloudFile;
    public int videoType;
    public String memberId;
    public String nickname;
    /**
     * These names are used both as Intent extra keys in initData and as fragment argument keys in
     * initView. Inside this class, DetectFace in an expression resolves to this String constant,
     * not to the class.
     */
    public final static String DetectFace = "DetectFace";
    public final static String CloudFile = "CloudFile";
    public final static String PlayDataInfo = "PlayDataInfo";
    public final static String MemberId = "MemberId";
    public final static String Nickname = "Nickname";
    public static final String PlayBackRecord = "PlayBackRecrod";

    public Boolean needFull;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_record);
        ButterKnife.bind(this);
        initData();
        initView();
        playbackStaticInfo = new PlaybackStaticInfo(iPlayDataInfo);
    }

    private void initData() {
        // Parcels.unwrap expects each extra to be a Parceler wrapper and returns the object it
        // holds.
        detectFace = Parcels.unwrap(getIntent().getParcelableExtra(DetectFace));
        cloudFile = Parcels.unwrap(getIntent().getParcelableExtra(CloudFile));
        // videoType falls back to -1 when the Intent has no PlayDataInfo extra.
        videoType = getIntent().getIntExtra(PlayDataInfo, -1);
        memberId = getIntent().getStringExtra(MemberId);
        nickname = getIntent().getStringExtra(Nickname);
        ysPlaybackRecordData = DetectData.INSTANCE.getPlaybackRecordData();
        iPlayDataInfo = DetectData.INSTANCE.getPlayDataInfo();
        mBundle = new Bundle();
    }

    private void initView() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment is created only when none exists yet. Its arguments are set before the
        // replace is committed.
        if (mDetectionRecordFragment == null) {
            mDetectionRecordFragment = new DetectRecordFragment();
        }

        mBundle.putInt(PlayDataInfo, videoType);
        mBundle.putString(MemberId, memberId);
        mBundle.putString(Nickname, nickname);
        mBundle.putParcelable(DetectFace, Parcels.wrap(detectFace));
        mBundle.putParcelable(CloudFile, Parcels.wrap(cloudFile));

        mDetectionRecordFragment.setArguments(mBundle);

        transaction.replace(R.id.content_view, mDetectionRecordFragment);
        transaction.commit();
        disableSensorOrientation();
    }

    @Override
    public void onResume() {
        super.onResume();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostResume(this, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EZReactContextManager.getReactNativeHost().getReactInstanceManager().onHostDestroy(this);
    }

    @Override
    public void onCtrlViewShow() {
        super.onCtrlViewShow();
    }

    @Override
    public void onCtrlViewHide() {
        super.onCtrlViewHide();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mDetectionRecordFragment != null) {
            mDetectionRecordFragment.stopPlaySoundArea();
        }
    }

    /**
     * The callback registration and play-mode switching hooks below are left empty, so these
     * requests do nothing on this screen.
     */
    @Override
    public void registerLivePlayCallback(@NotNull IPlayVideoPlugin iPlayVideoPlugin, @NotNull LivePlayCallback livePlayCallback) {

    }

    @Override
    public void unregisterLivePlayCallback(@NotNull IPlayVideoPlugin iPlayVideoPlugin) {

    }

    @Override
    public void switchToPlayback(@NotNull PlayVideoPlugin playVideoPlugin) {

    }

    @Override
    public void switchToLivePlay() {

    }

    @Override
    public int playViewMaxHeight() {
        return super.playViewMaxHeight();
    }


    @NotNull
    @Override
    public View getMainLayout() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes to setLandVisible and every other orientation goes to setVerticalVisible.
        // Both calls use the fragment assigned in initView.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDetectionRecordFragment.setLandVisible(newConfig);
        } else {
            mDetectionRecordFragment.setVerticalVisible(newConfig);
        }
    }

    @Override
    public void switchPlayBusView(boolean show) {

    }

    @Override
    public void startAnimation(boolean isChooseShow) {

    }
}
