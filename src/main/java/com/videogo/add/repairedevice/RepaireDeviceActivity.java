/*
 * Shows a waiting screen with a pulsing image and a seconds countdown while a SearchDeviceThread
 * looks for the device whose serial was passed through lunch. onCreate binds views, builds the
 * title bar, reads the serial, starts the countdown and then the thread. The thread's success
 * callback posts a SearchDeviceInfoEvent on the default EventBus and closes the screen. If the
 * countdown reaches zero first, a failure state with a finish button is shown. onDestroy stops
 * both the thread and the timer.
 */
package com.videogo.add.repairedevice;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.add.center.SearchDeviceThread;
import com.videogo.add.event.SearchDeviceInfoEvent;
import com.videogo.main.RootActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class RepaireDeviceActivity extends RootActivity {

    public static final String TAG = RepaireDeviceActivity.class.getName();
    /**
     * Starting countdown in seconds; the text of mTvTimer itself serves as the counter.
     */
    public static final int MAX_TIME = 120;
    public TitleBar titleBar;
    public TextView mTvStatus;
    public ImageView mImgAnimation;
    public TextView mTvTimer;
    public Button mTtnFinish;

    public String mSeriaNo;
    public SearchDeviceThread mSearchThread;
    public Timer mTimer;
    /**
     * Found in initTitleBar by the same id that the binding assigns to titleBar; startTimer posts
     * through this view, so it must be set first.
     */
    public TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repaire_device_activity);
        // Binding must come before initData and startTimer, which use views assigned by the
        // binding.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        startTimer();
        // The last argument evaluates to 120000; the first Runnable is the success path, and the
        // second only logs.
        mSearchThread = new SearchDeviceThread(this, mSeriaNo, new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "SearchDeviceThread success ");
                EventBus.getDefault().post(new SearchDeviceInfoEvent());
                finish();
            }
        }, new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "超时从服务器获取设备信息失败");
            }
        }, 60 * 1000 * 2);
        mSearchThread.start();
    }

    private void initData() {
        mSeriaNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        mTvTimer.setText(String.valueOf(MAX_TIME));
        mImgAnimation.setImageResource(R.drawable.repaire_device);
        startAlphAnimation(mImgAnimation);
    }

    private void startTimer() {
        mTimer = new Timer();
        // First run after 1000 ms, then every 1000 ms on the Timer's own thread, so view changes
        // are posted to the UI thread through mTitleBar.
        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mTitleBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        // Trace: the text starts at "120", ticks 1 to 120 lower it
                                        // to "0", and tick 121 sees 0, cancels the timer and shows
                                        // the failure page.
                                        int i = Integer.parseInt(mTvTimer.getText().toString());
                                        if (i > 0) {
                                            mTvTimer.setText(String.valueOf(--i));
                                        } else {
                                            mTimer.cancel();
                                            showFailedPage();
                                        }
                                    }
                                });
                            }
                        },
                1000, 1000);
    }

    private void showFailedPage() {
        stopAlphAnimation(mImgAnimation);
        mImgAnimation.setImageResource(R.drawable.add_finish_2x);
        mTtnFinish.setVisibility(View.VISIBLE);
        mTvStatus.setText(R.string.repaire_device_tip_reset);
        mTvTimer.setVisibility(View.GONE);
    }

    /**
     * 设置闪烁
     */
    private void startAlphAnimation(final ImageView Img) {
        // Tag protocol: null means keep looping and "stop" means do not restart. Any running loop
        // is stopped first, then the tag is reset so the new animation's end listener keeps
        // restarting it.
        stopAlphAnimation(Img);
        Img.setTag(null);
        Animation scan =
                AnimationUtils.loadAnimation(this, R.anim.alph_breath_anim);
        scan.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (Img.getTag() == null) {
                    Img.startAnimation(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        Img.startAnimation(scan);
    }

    /**
     * 停止闪烁
     */
    private void stopAlphAnimation(ImageView Img) {
        // The tag is set before clearAnimation so that any later end callback sees "stop" and does
        // not restart the loop.
        Img.setTag("stop");
        Img.clearAnimation();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves directly: the negative button finishes the
        // screen and the positive one keeps waiting. The title bar's back button uses this same
        // path.
        new EZDialog.Builder(this).setMessage(R.string.repaire_device_dialog_tip)
                .setNegativeButton(R.string.update_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.repaire_dialog_wait, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // setCancel(true) is the only stop signal given to the search thread; the timer is
        // cancelled and cleared so that no further ticks are scheduled.
        if (mSearchThread != null) {
            mSearchThread.setCancel(true);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.repaire_device);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Click target of the finish button, wired by the binding class.
     */
    public void onViewClicked() {
        ActivityUtil.goToMainTab(this, true);
    }

    /**
     * Stores the serial under the extra key that initData reads.
     */
    public static void lunch(Activity activity, String serial) {
        Intent intent = new Intent(activity, RepaireDeviceActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", serial);
        activity.startActivity(intent);
    }
}
