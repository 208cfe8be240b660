/*
 * Shows a face picture described by a JSON string: setInfo parses it into DynamicInfo and starts a
 * Glide bitmap load into this view. Encrypted pictures pass decryption data through a request
 * option and are cut to the face rect by a transform, while plain ones are circle-cropped. Every
 * load starts from a clone of one builder made in the constructor, targets 324x324 and uses the
 * round avatar drawable as placeholder.
 */
package com.videogo.reactnative.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.alarm.DynamicInfo;
import com.videogo.glide.OblatixFileLoader;
import com.videogo.glide.decrypt.DecryptFileInfo;
import com.videogo.glide.decrypt.DecryptPasswordInfo;
import com.videogo.glide.transformation.DynamicImagTransform;
import com.videogo.reactnative.R;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;

public class FaceServiceImageView extends AppCompatImageView {
    public static final String TAG = FaceServiceImageView.class.getName();
    public DynamicInfo dynamicInfo;
    public String info;

    /**
     * The base bitmap builder is bound to the constructing context and cloned per request, so one
     * request's options never stick to the next.
     */
    public RequestBuilder<Bitmap> mGlide;

    public FaceServiceImageView(@NonNull Context context) {
        this(context, null);
    }

    public FaceServiceImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceServiceImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGlide = Glide.with(context).asBitmap();
    }

    public String getInfo() {
        return info;
    }

    /**
     * The raw JSON is kept for getInfo before it is parsed, and each call starts a fresh load into
     * this view.
     */
    public void setInfo(String info) {
        this.info = info;
        LogUtil.debugLog(TAG, info);
        dynamicInfo = JsonUtils.fromJson(info, DynamicInfo.class);
        // Either a non-empty checksum or a nonzero crypt selects decryption. For example, crypt 0
        // with checksum "ab" still decrypts, while crypt 0 with an empty checksum loads plainly.
        if (!TextUtils.isEmpty(dynamicInfo.getCheckSum()) || dynamicInfo.getCrypt() != 0) {
            Object mDecryptInfo = null;
            // Only crypt 2 builds password info from the checksum alone. Every other value, 0 and
            // 1 included, pairs the sub-serial with the checksum.
            if (dynamicInfo.getCrypt() == 2) {//密码加密
                mDecryptInfo = new DecryptPasswordInfo(dynamicInfo.getCheckSum());
            } else {//随机数加密
                mDecryptInfo = new DecryptFileInfo(dynamicInfo.getSubSerial(), dynamicInfo.getCheckSum());
            }
            // Decrypt info travels through the OblatixFileLoader.EXTRA option. The face rect and URL
            // go to the transform, and output is fixed at 324x324 with no circle crop.
            mGlide.clone().apply(new RequestOptions()
                    .placeholder(R.drawable.default_user_avatar_circle)
                    .set(OblatixFileLoader.EXTRA, mDecryptInfo)
                    .transform(new DynamicImagTransform(getContext(), dynamicInfo.getFaceRect(),
                            dynamicInfo.getPicUrl(), true , 0))
                    .override(324, 324))
                    .load(dynamicInfo.getPicUrl())
                    .into(this);
        } else {
            if (!TextUtils.isEmpty(dynamicInfo.getPicUrl())) {
                mGlide.clone().apply(new RequestOptions().placeholder(R.drawable.default_user_avatar_circle))
                        .load(dynamicInfo.getPicUrl())
                        .apply(new RequestOptions().circleCrop().override(324, 324))
                        .into(this);
            } else {
                // With no picture URL, the placeholder drawable itself is loaded, so the view
                // still shows a circle-cropped avatar.
                mGlide.clone().load(R.drawable.default_user_avatar_circle)
                        .apply(new RequestOptions().circleCrop().override(324, 324))
                        .into(this);
            }
        }
    }

}
