/*
 * Loads a cloud file's cover thumbnail with Glide. It builds a signature from the device info and
 * the file checksum, and turns cover, checksum and signature into a cover URL. The image is loaded
 * into the given view, or only preloaded into Glide's cache when the view is null.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.back.R;
import com.videogo.glide.url.CloudVideoCoverUrl;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.remoteplayback.RemoteListUtil;
import com.videogo.util.LogUtil;

public class CloudImageLoader {

    public Context mContext;
    public IPlayDataInfo playDataInfo;

    public CloudImageLoader(Context context,IPlayDataInfo playDataInfo) {
        mContext = context;
        this.playDataInfo = playDataInfo;

    }

    public void loadCoverPic(CloudFile cloud, ImageView imageView) {
        // The signature is needed only for files that carry a checksum.
        String signature = RemoteListUtil.getEncryptRemoteListPicPasswd(playDataInfo.getDeviceInfoEx(), cloud.getChecksum());
        LogUtil.d("loadCoverPic1111", cloud.getStartTimeStr() + "  " + cloud.getCoverPic() + "   " + cloud.getChecksum() + "  " + signature);
        // Skips loading when there is no cover URL. It also skips when a checksum exists but no
        // signature could be built. Clearing the view cancels any earlier request for it, so it
        // does not keep loading a previous image.
        if (TextUtils.isEmpty(cloud.getCoverPic()) || (!TextUtils.isEmpty(cloud.getChecksum()) && TextUtils.isEmpty(signature))) {
            if (imageView != null) {
                Glide.with(mContext).clear(imageView);
            }
            return;
        }

        // The combined URL is wrapped in CloudVideoCoverUrl for Glide.
        String coverPic = RemoteListUtil.getCloudListItemPicUrl(cloud.getCoverPic(), cloud.getChecksum(), signature);
        if (imageView != null) {
            LogUtil.d("loadCoverPic", coverPic);
            // default_cover serves as both the placeholder and the error image.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(RequestOptions.placeholderOf(R.drawable.default_cover).error(R.drawable.default_cover))
                    .load(new CloudVideoCoverUrl(coverPic))
                    .into(imageView);
        } else {
            // With no target view, preload only warms the cache, so a later load of the same URL
            // can be served from it.
            Glide.with(mContext)
                    .asBitmap()
                    .apply(RequestOptions.placeholderOf(R.drawable.default_cover).error(R.drawable.default_cover))
                    .load(new CloudVideoCoverUrl(coverPic))
                    .preload();
        }
    }
}
