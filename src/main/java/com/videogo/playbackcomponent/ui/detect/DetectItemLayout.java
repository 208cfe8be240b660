/*
 * Custom RelativeLayout that shows one detected face as a name and a circular avatar. Both
 * constructors inflate detect_item_layout into this view and look up the two child views, so
 * setName and setAvatarData work right after construction. setAvatarData keeps the picture
 * parameters in public fields and passes them to loadHeadPic, which chooses a plain or a
 * decrypting Glide load based on crypt.
 */
package com.videogo.playbackcomponent.ui.detect;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.back.R;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.transformation.DynamicImagTransform;
import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.widget.ImageViewCircle;

public class DetectItemLayout extends RelativeLayout {

    public Context mContext;
    public TextView faceName;
    public ImageViewCircle detectAvatar;

    public String deviceId;
    public String picUrl;
    public String checkSum;
    public FaceRect faceRect;

    public int crypt;


    public DetectItemLayout(Context context) {
        super(context);
        init(context);
    }

    public DetectItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.detect_item_layout, this);
        faceName = view.findViewById(R.id.face_name);
        detectAvatar = view.findViewById(R.id.detect_avatar);
    }

    private void loadHeadPic(String deviceId, int crypt, String picUrl, FaceRect faceRect, String checkSum, ImageView mLoadingBg) {
        Object decryptInfo;
        // The default cover is set before any load starts. An item with neither picUrl nor
        // faceRect therefore shows the cover instead of an image left over from earlier data.
        mLoadingBg.setImageResource(R.drawable.default_cover);
        if (!TextUtils.isEmpty(picUrl)) {
            // crypt 0 loads picUrl through Glide as a plain image. Any other value goes through
            // OblatixFileLoader with decryption info and a DynamicImagTransform built from faceRect.
            if (crypt == 0) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_cover);
                // Glide.with(this) scopes the request to the host that contains this view, and
                // into replaces any earlier request on the same ImageView.
                Glide.with(this)
                        .asBitmap()
                        .apply(options)
                        .load(picUrl)
                        .into(mLoadingBg);
            } else {
                // With crypt 2, decryption uses a password object built from checkSum alone. Every
                // other non-zero value uses a file-decryption object that combines deviceId with
                // checkSum. Example: crypt 1 for device D gives DecryptFileInfo(D, checkSum).
                if (crypt == 2) {
                    decryptInfo = new DecryptPasswordInfo(checkSum);
                } else {
                    decryptInfo = new DecryptFileInfo(deviceId, checkSum);
                }
                RequestOptions requestOptions = new RequestOptions()
                        .set(OblatixFileLoader.EXTRA, decryptInfo).transform(new DynamicImagTransform(mContext, faceRect, picUrl));
                Glide.with(this)
                        .asBitmap()
                        .apply(requestOptions)
                        .load(picUrl)
                        .into(mLoadingBg);
            }
        } else {
            // With an empty picUrl, a load starts only when faceRect is present. It makes the same
            // choice between crypt 2 and all other values as above.
            if (faceRect != null) {
                if (crypt == 2) {
                    decryptInfo = new DecryptPasswordInfo(checkSum);
                } else {
                    decryptInfo = new DecryptFileInfo(deviceId, checkSum);
                }
                RequestOptions requestOptions = new RequestOptions()
                        .set(OblatixFileLoader.EXTRA, decryptInfo).transform(new DynamicImagTransform(mContext, faceRect, picUrl));
                Glide.with(this)
                        .asBitmap()
                        .apply(requestOptions)
                        .load(picUrl)
                        .into(mLoadingBg);
            }
        }
    }

    public void setData(String name, int state) {

    }

    public void setName(String name) {
        faceName.setText(name);
    }

    /**
     * The values are stored before loading so callers can read back what the avatar was last
     * given. The load targets detectAvatar, the view looked up in init.
     */
    public void setAvatarData(String deviceId, String picUrl, String checkSum, int crypt, FaceRect faceRect) {
        this.deviceId = deviceId;
        this.picUrl = picUrl;
        this.checkSum = checkSum;
        this.crypt = crypt;
        this.faceRect = faceRect;
        loadHeadPic(deviceId, crypt, picUrl, faceRect, checkSum, detectAvatar);
    }
}
