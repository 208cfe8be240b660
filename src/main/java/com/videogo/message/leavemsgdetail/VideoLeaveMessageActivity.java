/*
 * Screen that inflates the video leave-message layout and binds its views through ButterKnife in
 * onCreate. The layout is set before bind because the generated binder searches the window's decor
 * view. initView and initData then run once the fields are filled.
 */
package com.videogo.message.leavemsgdetail;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.message.R;
import com.videogo.ui.BaseActivity;

/**
 * 视频留言 界面
 */

public class VideoLeaveMessageActivity extends BaseActivity {

    public ImageView mPicIv;
    public SurfaceView mPlaySv;
    public ProgressBar mWattingPb;
    public ImageView mPlayIv;
    public ImageView mCloseIv;
    public ImageView mMoreIv;
    public LinearLayout mPortraitMoreLl;
    public TextView mdownTv;
    public TextView mDeteltTv;
    public LinearLayout mControlLl;
    public ImageView mPlayImage;
    public TextView mPlayingTimeTv;
    public SeekBar mSeekBar;
    public SeekBar mSurplusTimeTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.moudle_message_activi_video_leave_message);
        // bind throws if any required id is absent from this layout or has a different view class
        // than its field.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {

    }
}
