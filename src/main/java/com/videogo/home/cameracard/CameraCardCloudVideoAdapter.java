/*
 * Backs a list of cloud video clips for a camera card: each row shows a cover image loaded through
 * Glide and a day label worked out from the clip's start time. getView inflates a row or reuses
 * one, fills it, and stores the CloudFile on the cover view's tag. The ViewHolder's click listener
 * reads that tag back to start cloud playback, hosted by the home page activity captured at
 * construction.
 */
package com.videogo.home.cameracard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.glide.url.CloudVideoCoverUrl;
import com.videogo.home.homepage.view.HomePageActivity;
import com.videogo.home.widget.RoundImageView;
import com.videogo.homepage.R;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.stat.HikStat;
import com.videogo.util.ActivityUtil;
import com.videogo.xrouter.navigator.PlayBackNavigator;

import java.util.List;

public class CameraCardCloudVideoAdapter extends BaseAdapter {
    public Context context;
    public List<CloudFile> cloudFileList;
    public final LayoutInflater layoutInflater;
    public final RequestManager requestManager;
    public final Activity activity;

    public CameraCardCloudVideoAdapter(Context context, List<CloudFile> cloudFileList) {
        this.context = context;
        this.cloudFileList = cloudFileList;
        this.layoutInflater = LayoutInflater.from(context);
        this.requestManager = Glide.with(context);
        // Looked up once by class name, so every click starts playback from the home page activity
        // found at construction time, not from the adapter's own context.
        this.activity = ActivityStack.getInstance().getSingleActivities().get(HomePageActivity.class.getName());
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem has no null guard and relies on the list view
        // asking only for positions below this count.
        return cloudFileList == null ? 0 : cloudFileList.size();
    }

    @Override
    public CloudFile getItem(int position) {
        return cloudFileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows move in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row gets a ViewHolder stored as its tag and a recycled row reuses it, so view
        // lookup and listener setup run once per row view.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.home_page_camera_card_cloud_video_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CloudFile cloudFile = getItem(position);
        if (cloudFile != null) {
            loadCoverPic(cloudFile.getDeviceSerial(), cloudFile.getChecksum(), cloudFile.getCoverPic(), viewHolder.coverIv);
            String date = ActivityUtil.getNumberOfDaysFromToday(context, cloudFile.getStartTime());
            // The label is cleared explicitly when empty; otherwise a recycled row would keep the
            // previous clip's date.
            if (!TextUtils.isEmpty(date)) {
                viewHolder.timeTv.setText(date);
            } else {
                viewHolder.timeTv.setText("");
            }
            // The listener attached once in ViewHolder reads this tag, so it always plays the clip
            // the row currently shows.
            viewHolder.coverIv.setTag(cloudFile);
        }

        return convertView;
    }

    /**
     * Derives a picture password from the serial and checksum, then cancels any pending Glide load
     * on the target so a recycled row cannot show an old cover. It loads only when needImageLoader
     * allows; with no target view, submit() fetches the image without displaying it.
     */
    private void loadCoverPic(String deviceSerial, String checkSum, String remoteListCover, ImageView imageView) {
        final String passwd = RemoteListUtil.getEncryptRemoteListPicPasswd(deviceSerial, checkSum);
        if (imageView != null) {
            requestManager.clear(imageView);
        }
        if (needImageLoader(remoteListCover, checkSum, passwd)) {
            remoteListCover = RemoteListUtil.getCloudListItemPicUrl(remoteListCover, checkSum, passwd);
            if (imageView != null) {
                requestManager.load(new CloudVideoCoverUrl(remoteListCover)).into(imageView);
            } else {
                requestManager.load(new CloudVideoCoverUrl(remoteListCover)).submit();
            }
        }
    }

    /**
     * No URL means there is nothing to load, and no checksum means the URL is used without needing
     * a password. With a checksum, it loads only if a password was derived. For example, a URL
     * with checksum set and an empty password returns false, leaving the view cleared.
     */
    private boolean needImageLoader(String coverUrl, String checkSum, String passwd) {
        if (TextUtils.isEmpty(coverUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(checkSum)) {
            return true;
        }
        return !TextUtils.isEmpty(passwd);
    }

    /**
     * Holds a row's cover and label views; its one click listener depends on the tag set in
     * getView.
     */
    public class ViewHolder {
        public final RoundImageView coverIv;
        public final TextView timeTv;

        public ViewHolder(View view) {
            coverIv = view.findViewById(R.id.mainpage_cover);
            timeTv = view.findViewById(R.id.cloud_video_item_text);
            coverIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records a statistics event before navigating, even when no clip is tagged.
                    HikStat.onEvent(16329);
                    CloudFile cloudFile = (CloudFile) coverIv.getTag();
                    if (cloudFile != null) {
                        // Gets the playback navigator through the router and opens cloud playback
                        // for the clip's device, channel and start time.
                        XRouter.getRouter().create(PlayBackNavigator.class)
                                .getPlayBackService()
                                .startCloudPlayBack(activity, cloudFile.getDeviceSerial(), cloudFile.getChannelNo(), cloudFile.getStartTime(), false);
                    }
                }
            });
        }
    }
}
