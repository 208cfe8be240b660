/*
 * A playback control strip that combines a draggable seek bar, begin and end times, play, sound
 * and fullscreen buttons, and a thin progress bar that shows when the controls are hidden. The
 * child views are inflated and bound once in the constructor, and every setter works on those
 * bound fields. setMax and setProgress write to both the seek bar and the thin bar so they stay in
 * step. setOrientation rebuilds the constraint layout for landscape or portrait. Button clicks are
 * forwarded to a single external listener.
 */
package com.videogo.add;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.videogo.util.CommonUtils;
import com.videogo.widget.CheckTextButton;

public class PlaybackProgressBar extends LinearLayout implements View.OnClickListener {
    public TextView mBeginTimeTv;
    public TextView mEndTimeTv;
    public SeekBar mProgressSeekbar;
    public ViewGroup mProgressLayout;
    public ViewGroup mLeftControlLayout;
    public ViewGroup mRightControlLayout;
    public ProgressBar mProgressBar;
    public ViewGroup mPlaybackProgressLayout;
    public ImageView mSoundBtn;
    public ImageView mPlayBtn;
    public CheckTextButton mFullscreenButton;

    /**
     * The single receiver for sound, play and fullscreen clicks; it gets the clicked view, so it
     * tells the buttons apart by view id.
     */
    public View.OnClickListener mListener;

    public static final int PLAYBACK_PROGRESS_BAR_TIME = 5000;

    public PlaybackProgressBar(Context context) {
        this(context, null);
    }

    public PlaybackProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot set to false so the binder can fill the fields from the
        // content view first; the view is then added to this layout through the superclass.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.playback_progress_bar, this, false);
        // Binding happens before addView, so every public field is set by the time construction
        // returns; a layout that lacks any bound id fails here.
        ButterKnife.bind(this, contentView);
        super.addView(contentView);
    }

    public int getMax() {
        return mProgressSeekbar.getMax();
    }

    public int getProgress() {
        return mProgressSeekbar.getProgress();
    }

    /**
     * Reports only the progress row's visibility, which setVisible keeps in step with the two
     * control groups.
     */
    public boolean isVisible() {
        return (mProgressLayout.getVisibility() == VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before setListener has been called are dropped.
        if (null != mListener) {
            mListener.onClick(view);
        }
    }

    public void setBeginTime(String string) {
        mBeginTimeTv.setText(string);
    }

    public void setEndTime(String string) {
        mEndTimeTv.setText(string);
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Both bars share one range, so the same progress value puts both at the same position.
     */
    public void setMax(int max) {
        mProgressBar.setMax(max);
        mProgressSeekbar.setMax(max);
    }

    @Override
    public void setOrientation(int orientation) {
        // This override never changes how LinearLayout stacks its children; it only rearranges the
        // controls, with the fullscreen button hidden in landscape.
        setOrientation(orientation, GONE);
    }

    /**
     * Detaches all three groups first so each can be added back with fresh ConstraintLayout
     * parameters, because adding a view that still has a parent throws. The constraints refer to
     * ids inside mPlaybackProgressLayout, so the three views must keep those ids.
     */
    public void setOrientation(int orientation, int fullscreenBtnVisibility) {
        mPlaybackProgressLayout.removeView(mLeftControlLayout);
        mPlaybackProgressLayout.removeView(mRightControlLayout);
        mPlaybackProgressLayout.removeView(mProgressLayout);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: both control groups sit on the progress row, left and right of it
            mFullscreenButton.setVisibility(fullscreenBtnVisibility);

            ConstraintLayout.LayoutParams leftControlLayoutLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            leftControlLayoutLayoutParams.leftToLeft = R.id.playback_progress_layout;
            leftControlLayoutLayoutParams.topToTop = R.id.progress_layout;
            leftControlLayoutLayoutParams.bottomToBottom = R.id.progress_layout;
            // The left group and the progress row constrain each other, which chains them
            // horizontally with the right group.
            leftControlLayoutLayoutParams.rightToLeft = R.id.progress_layout;
            mLeftControlLayout.setLayoutParams(leftControlLayoutLayoutParams);
            mPlaybackProgressLayout.addView(mLeftControlLayout);

            ConstraintLayout.LayoutParams rightControlLayoutLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rightControlLayoutLayoutParams.bottomToBottom = R.id.playback_progress_layout;
            rightControlLayoutLayoutParams.topToTop = R.id.playback_progress_layout;
            rightControlLayoutLayoutParams.rightToRight = R.id.playback_progress_layout;
            rightControlLayoutLayoutParams.leftToRight = R.id.progress_layout;
            // 5dp margins on both sides keep the right group clear of the progress row and of the
            // parent's edge.
            rightControlLayoutLayoutParams.setMargins(CommonUtils.dip2px(getContext(), 5.0F), 0, CommonUtils.dip2px(getContext(), 5.0F), 0);
            mRightControlLayout.setLayoutParams(rightControlLayoutLayoutParams);
            mPlaybackProgressLayout.addView(mRightControlLayout);

            ConstraintLayout.LayoutParams progressLayoutLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            progressLayoutLayoutParams.leftToRight = R.id.left_control_layout;
            progressLayoutLayoutParams.rightToLeft = R.id.right_control_layout;
            progressLayoutLayoutParams.bottomToBottom = R.id.playback_progress_layout;
            progressLayoutLayoutParams.topToTop = R.id.playback_progress_layout;
            // The row width is the screen width minus room for the side controls: 100dp without
            // the fullscreen button and 126dp with it. For example, on a 1080px-wide screen where
            // dip2px turns 100dp into 300px, the row gets 780px.
            progressLayoutLayoutParams.width = getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(getContext(), (fullscreenBtnVisibility == GONE) ? 100.0F : 126.0F);
            progressLayoutLayoutParams.setMargins(0, CommonUtils.dip2px(getContext(), 5.0F), 0, CommonUtils.dip2px(getContext(), 5.0F));
            mProgressLayout.setLayoutParams(progressLayoutLayoutParams);
            mPlaybackProgressLayout.addView(mProgressLayout);
        } else {
            // Portrait: progress row on top, control groups below it
            mFullscreenButton.setVisibility(VISIBLE);

            ConstraintLayout.LayoutParams leftControlLayoutLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            leftControlLayoutLayoutParams.leftToLeft = R.id.playback_progress_layout;
            // Both control groups hang below the progress row at the bottom of the parent, one
            // aligned left and one aligned right.
            leftControlLayoutLayoutParams.topToBottom = R.id.progress_layout;
            leftControlLayoutLayoutParams.bottomToBottom = R.id.playback_progress_layout;
            mLeftControlLayout.setLayoutParams(leftControlLayoutLayoutParams);
            mPlaybackProgressLayout.addView(mLeftControlLayout);

            ConstraintLayout.LayoutParams rightControlLayoutLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rightControlLayoutLayoutParams.bottomToBottom = R.id.playback_progress_layout;
            rightControlLayoutLayoutParams.topToBottom = R.id.progress_layout;
            rightControlLayoutLayoutParams.rightToRight = R.id.playback_progress_layout;
            mRightControlLayout.setLayoutParams(rightControlLayoutLayoutParams);
            mPlaybackProgressLayout.addView(mRightControlLayout);

            ConstraintLayout.LayoutParams progressLayoutLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            progressLayoutLayoutParams.leftToLeft = R.id.playback_progress_layout;
            progressLayoutLayoutParams.rightToRight = R.id.playback_progress_layout;
            progressLayoutLayoutParams.topToTop = R.id.playback_progress_layout;
            // Tying the row's bottom to the left group's top stacks the row directly above the
            // controls.
            progressLayoutLayoutParams.bottomToTop = R.id.left_control_layout;
            // The row takes the full screen width, because no controls share its row in portrait.
            progressLayoutLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
            mProgressLayout.setLayoutParams(progressLayoutLayoutParams);
            mPlaybackProgressLayout.addView(mProgressLayout);
        }
    }

    public void setPlayStatus(boolean status) {
        if (status) {
            // While playing, the button shows the pause image; otherwise it shows the play image.
            mPlayBtn.setImageResource(R.drawable.remote_list_pause_btn_selector);
        } else {
            mPlayBtn.setImageResource(R.drawable.remote_list_play_btn_selector);
        }
    }

    /**
     * Applied to both bars so that the thin bar shown while the controls are hidden matches the
     * seek bar.
     */
    public void setProgress(int progress) {
        mProgressSeekbar.setProgress(progress);
        mProgressBar.setProgress(progress);
    }

    /**
     * Only the seek bar gets this listener; the thin bar reports no changes.
     */
    public void setProgressBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        mProgressSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setSoundOpen(boolean enable) {
        if (enable) {
            mSoundBtn.setImageResource(R.drawable.remote_list_soundon_btn_selector);
        } else {
            mSoundBtn.setImageResource(R.drawable.remote_list_soundoff_btn_selector);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button gives up its space in the control
     * group.
     */
    public void setSoundVisible(boolean visible) {
        if (visible) {
            mSoundBtn.setVisibility(VISIBLE);
        } else {
            mSoundBtn.setVisibility(GONE);
        }
    }

    /**
     * The full controls and the thin bar are mutually exclusive: showing one hides the other.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            mProgressLayout.setVisibility(VISIBLE);
            mLeftControlLayout.setVisibility(VISIBLE);
            mRightControlLayout.setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
        } else {
            mProgressLayout.setVisibility(GONE);
            mLeftControlLayout.setVisibility(GONE);
            mRightControlLayout.setVisibility(GONE);
            mProgressBar.setVisibility(VISIBLE);
        }
    }
}
