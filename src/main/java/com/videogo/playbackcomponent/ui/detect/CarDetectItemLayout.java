/*
 * Shows one detection-category tile: a cover image loaded with Glide and a caption built from a
 * date label and a video count. A caller either passes a CloudFile to setCloudFile, which builds a
 * cover URL through RemoteListUtil and loads it with the shared request builder, or passes a plain
 * URL to setPicData. The isSetFile flag records that setCloudFile has run, so callers can stop
 * searching for further files for the same tile.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.videogo.back.R;
import com.videogo.glide.url.CloudVideoCoverUrl;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.remoteplayback.RemoteListUtil;

public class CarDetectItemLayout extends RelativeLayout {
    public Context mContext;
    public TextView countText;
    public ImageView detectAvatar;
    /**
     * Built once in init with a placeholder cover; both listener callbacks return false, so Glide
     * still applies its own result and error handling to the target.
     */
    public RequestBuilder<Drawable> mImageRequestBuilder;
    public boolean isSetFile = false;

    public CarDetectItemLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Returns "" for a null file, when there is no cover picture, or when the file has a checksum
     * but no password could be derived for it; only otherwise is a URL built from the picture,
     * checksum and password.
     */
    private String getCloudCover(CloudFile cloudFile) {
        String gifCover = "";
        if (cloudFile == null) {
            return "";
        }

        String password = RemoteListUtil.getEncryptRemoteListPicPasswd(cloudFile.getDeviceSerial(), cloudFile.getChecksum());
        if (!TextUtils.isEmpty(cloudFile.getCoverPic()) && (TextUtils.isEmpty(cloudFile.getChecksum()) || !TextUtils.isEmpty(password))) {
            gifCover = RemoteListUtil.getCloudListItemPicUrl(cloudFile.getCoverPic(), cloudFile.getChecksum(), password);
        }
        return gifCover;
    }

    private void init(Context context) {
        mContext = context;

        inflate(context, R.layout.car_item_layout, this);

        countText = findViewById(R.id.car_num);
        detectAvatar = findViewById(R.id.detect_avatar);

        mImageRequestBuilder = Glide.with(mContext)
                .asDrawable()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_cover))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                });
    }

    private void loadCoverPicUse(CloudFile cloudFile, ImageView imageView) {
        if (imageView != null) {
            // Clears any earlier request on this view first, so a slower previous load cannot
            // overwrite the new cover; if no URL results, the view stays cleared.
            Glide.with(mContext).clear(imageView);
        }
        String coverPicurl = getCloudCover(cloudFile);
        if (!TextUtils.isEmpty(coverPicurl)) {
            mImageRequestBuilder.load(new CloudVideoCoverUrl(coverPicurl)).into(imageView);
        }
    }

    public boolean isSetCloudFile() {
        return isSetFile;
    }

    public void setCloudFile(CloudFile cloudFile) {
        loadCoverPicUse(cloudFile, detectAvatar);
        // Set even when no cover URL could be built, so it marks that a file was chosen, not that
        // an image loaded.
        isSetFile = true;
    }

    public void setPicData(String url) {
        // Uses a fresh request, without the shared placeholder or listener.
        Glide.with(mContext).asDrawable().load(url).into(detectAvatar);
    }

    public void setData(String calendar, int countValue) {
        // A null date label becomes an empty string before it is formatted with the count into the
        // string resource.
        countText.setText(mContext.getString(R.string.num_of_videos, calendar == null ? "" : calendar, countValue));
    }
}
