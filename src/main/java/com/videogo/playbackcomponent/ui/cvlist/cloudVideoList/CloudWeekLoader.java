/*
 * Drives the cloud-service weekly report banner. The constructor stores the activity, layout and
 * report, registers itself as the layout's click listener and fills the banner straight away. If
 * the report is visible, Glide loads the title image: the read picture, an unread animated GIF
 * (played once, with its audio clip started), or an unread static picture. A click opens a React
 * Native page described by the report's click JSON, switches to the read picture and records a
 * stat event. show/hideAnimation pass through to the layout, and onDestory stops the sound and
 * clears the handler.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.back.R;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;
import com.videogo.playbackcomponent.widget.CloudWeeklyLayout;
import com.videogo.player.PlaySoundImpl;
import com.videogo.reactnative.RNActivityUtils;
import com.videogo.stat.HikStat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云服务周报
 */
public class CloudWeekLoader implements View.OnClickListener {

    public Handler mHandler;
    public Activity mActivity;
    public CloudWeeklyLayout mCloudWeeklyLayout;
    public CloudWeeklyReports mCloudWeeklyReports;
    /**
     * JSON text from the report's getClickRN. It is set only when the report is visible, otherwise
     * it stays null, and onClick parses it.
     */
    public String picClickUrl;
    public PlaySoundImpl mPlaySoundImpl;

    /**
     * initAdvertisement runs last because it reads mCloudWeeklyReports and mCloudWeeklyLayout, and
     * its GIF callback later uses mPlaySoundImpl, so all three must be assigned first.
     */
    public CloudWeekLoader(Activity activity, CloudWeeklyLayout adLayout, CloudWeeklyReports cloudWeeklyReports) {
        mHandler = new Handler(Looper.getMainLooper());
        mActivity = activity;
        mCloudWeeklyReports = cloudWeeklyReports;
        mCloudWeeklyLayout = adLayout;
        mCloudWeeklyLayout.setOnClickListener(this);
        mPlaySoundImpl = new PlaySoundImpl();
        initAdvertisement();
    }

    /**
     * When the report is not visible, nothing is touched: the layout keeps its current visibility
     * and picClickUrl stays null.
     */
    private void initAdvertisement() {
        boolean visible = mCloudWeeklyReports.isVisible();
        if(visible) {
            // 是否显示
            mCloudWeeklyLayout.setVisibility(View.VISIBLE);
            mCloudWeeklyLayout.setTitle(mCloudWeeklyReports.getTitle());
            picClickUrl = mCloudWeeklyReports.getClickRN();

            if (mCloudWeeklyReports.isReadStatus()) {
                loadUrl(mCloudWeeklyReports.getReadedPicResource());
            } else {
                String gufUrl = mCloudWeeklyReports.getUnreadPicResource();
                // An unread URL counts as a GIF when it is non-empty and contains ".gif" anywhere.
                // For example, "x/a.gif?s=1" goes to loadGif, while a null, empty or ".png" URL
                // goes to loadUrl.
                if (!TextUtils.isEmpty(gufUrl) && gufUrl.contains(".gif")) {
                    loadGif(mCloudWeeklyReports.getUnreadPicResource());
                } else {
                    loadUrl(mCloudWeeklyReports.getUnreadPicResource());
                }
            }

        }
    }

    /**
     * 加载gif图
     */
    private void loadGif(String gifUrl) {

        // Uses noread_ico as the placeholder and also sets it again on failure. Returning false
        // from both callbacks lets Glide carry on with its normal handling of the target.
        Glide.with(mActivity)
                .asGif()
                .apply(RequestOptions.placeholderOf(R.drawable.noread_ico))
                .load(gifUrl)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        mCloudWeeklyLayout.getTitleImage().setImageResource(R.drawable.noread_ico);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // A loop count of 1 plays the animation only once. The audio starts
                            // when the GIF is first ready, and any exception is only printed, so
                            // the image still shows.
                            resource.setLoopCount(1);
                            loadMp3(mCloudWeeklyReports.getAudioResource());

                        } catch (Exception e){
                            e.printStackTrace();
                        }


                        return false;
                    }
                })
                .into(mCloudWeeklyLayout.getTitleImage());

    }

    private void loadMp3(String mp3Url) {
        mPlaySoundImpl.playVoiceUrl(mp3Url);
    }

    /**
     * 加载普通url图
     */
    private void loadUrl(String url) {
        // Static image path. It uses read_ico as its placeholder, unlike the GIF path's
        // noread_ico.
        Glide.with(mActivity).load(url)
                .apply(RequestOptions.placeholderOf(R.drawable.read_ico))
                .into(mCloudWeeklyLayout.getTitleImage());
    }

    /**
     * 隐藏动画
     */
    public void hideAnimation() {
        mCloudWeeklyLayout.hideAnimation();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the banner layout itself are handled.
        if (v == mCloudWeeklyLayout) {
            try {
                // A null value becomes "", which JSONObject rejects with JSONException. Then no
                // page opens and the picture is not swapped, but the stat event below still fires
                // because it sits outside the try.
                JSONObject jsonObject = new JSONObject(picClickUrl == null ? "" : picClickUrl);
                RNActivityUtils.startReactNaive(mActivity, jsonObject);
                // The report's read status is not changed here, so every click on an unread report
                // reloads the read picture.
                if (!mCloudWeeklyReports.isReadStatus()) {
                    loadUrl(mCloudWeeklyReports.getReadedPicResource());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HikStat.onEvent(13144);
        }
    }

    /**
     * Call once, when the owner is destroyed. removeCallbacksAndMessages(null) drops every pending
     * callback and message on mHandler.
     */
    public void onDestory() {
        mPlaySoundImpl.stopPlayVoice();
        mPlaySoundImpl = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * ui显示动画
     */
    public void showAnimation() {
        mCloudWeeklyLayout.showAnimation();
    }
}
