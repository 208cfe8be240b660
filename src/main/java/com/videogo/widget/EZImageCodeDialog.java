/*
 * Shows a captcha image for an account, lets the user type the code and hands the code to a
 * listener. onCreate sets the layout, sizes the window, binds the views and starts the first image
 * fetch. The refresh text repeats that fetch. The account comes from the constructor or, if empty,
 * from LocalInfo at fetch time. setIsThird must be called before the dialog is first shown,
 * because that first fetch already reads the flag.
 */
package com.videogo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrelix.common.http.callback.IEZIoTResultCallback;
import com.dorrelix.user.DorreLixUserManager;
import com.dorrelix.user.model.area.DorreLixUserAreaInfo;
import com.videogo.common.R;
import com.videogo.util.JsonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.ToastUtils;

public class EZImageCodeDialog extends Dialog {

    private Activity activity;

    private ImageView imageCodeIv;
    private TextView refreshImageCodeTv;
    private Button sureBtn;
    private ProgressBar verifyCodePb;
    private EditText versionCodeEt;

    private OnPositionClickListener positionClickListener;

    private Handler mainHandler;

    private String account;

    /**
     * When true, the image is requested with a null area, skipping the parse of the stored area
     * info.
     */
    private boolean isThird = false;

    public EZImageCodeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    public EZImageCodeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public EZImageCodeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Passing the account here avoids the LocalInfo fallback, which only runs when this field is
     * empty or null.
     */
    public EZImageCodeDialog(@NonNull Context context, String account) {
        super(context, R.style.CommonDialog);
        this.account = account;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setIsThird(boolean isThird) {
        this.isThird = isThird;
    }

    /**
     * Hides the image and shows the progress bar until the server answers. Both callbacks restore
     * the image view, so a failed load leaves the old image visible under a toast.
     */
    private void getImageCode() {
        if (TextUtils.isEmpty(account)) {
            account = LocalInfo.getInstance().getAccount();
        }
        String areaInfo = LocalInfo.getInstance().getAreaInfo();
        verifyCodePb.setVisibility(View.VISIBLE);
        imageCodeIv.setVisibility(View.GONE);
        // third-party logins request the image without an area code
        String area = null;
        if (!isThird) {
            // Concatenating with an empty string turns the telephone code into the text form the
            // request takes.
            area = "" + JsonUtils.fromJson(areaInfo, DorreLixUserAreaInfo.class).getTelephoneCode();
        }

        DorreLixUserManager.INSTANCE.getVerifyCodeImage(account, area, new IEZIoTResultCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Posting to the view runs the updates on the UI thread, whichever thread delivers
                // the callback.
                verifyCodePb.post(new Runnable() {
                    @Override
                    public void run() {
                        verifyCodePb.setVisibility(View.GONE);
                        imageCodeIv.setVisibility(View.VISIBLE);
                        imageCodeIv.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                verifyCodePb.post(new Runnable() {
                    @Override
                    public void run() {
                        verifyCodePb.setVisibility(View.GONE);
                        imageCodeIv.setVisibility(View.VISIBLE);
                        Utils.showToast(getContext(), getContext().getString(R.string.user_login__captcha_identity__load_image_failed));
                    }
                });
            }
        });
    }

    public void setOnSureClickListener(OnPositionClickListener listener) {
        positionClickListener = listener;
    }

    private void initView() {
        imageCodeIv = findViewById(R.id.imageCodeIv);
        refreshImageCodeTv = findViewById(R.id.getImageCodeTv);
        sureBtn = findViewById(R.id.sureBtn);
        versionCodeEt = findViewById(R.id.versionCodeEt);
        verifyCodePb = findViewById(R.id.verifyCodePb);
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EZImageCodeDialog.this.dismiss();
            }
        });
        // Without a registered listener the button does nothing and the dialog stays open.
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positionClickListener != null) {
                    String verCode = versionCodeEt.getText().toString();
                    // An empty entry shows a toast and keeps the dialog open. Any non-empty text
                    // is passed on unchecked, then the dialog closes.
                    if (!TextUtils.isEmpty(verCode)) {
                        positionClickListener.onPositionClick(verCode);
                        EZImageCodeDialog.this.dismiss();
                    } else {
                        ToastUtils.showShort(R.string.company_addr_is_empty);
                    }
                }
            }
        });
        refreshImageCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImageCode();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose lookups would otherwise find no views, and
        // initView must run before getImageCode, which uses those views.
        setContentView(R.layout.image_code_dialog);
        // Back presses and outside touches no longer dismiss the dialog. It closes only through
        // the close button or a non-empty submission.
        setCancelable(false);
        mainHandler = new Handler();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point point = new Point();
        d.getSize(point);
        // dialog takes 80% of the screen width
        p.width = (int) (point.x * 0.8);
        initView();
        getImageCode();
    }

    /**
     * Receives the text the user typed, which is known to be non-empty when the sure button
     * delivers it.
     */
    public interface OnPositionClickListener{
        void onPositionClick(@NonNull String predictedCode);
    }
}
