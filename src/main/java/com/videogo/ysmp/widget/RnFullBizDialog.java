/*
 * Shows a full-screen dialog that hosts the EZHybrid React Native application and passes it the
 * given ReadableMap, plus public parameters from YsmpConfig, as initial properties. The map also
 * shapes the dialog: an optional close key sets the close button's visibility, and an optional
 * height key, in dp, sets the root view height. The React root view is created and started in
 * onCreate. It is unmounted in onDetachedFromWindow, where its reference is cleared.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;

public class RnFullBizDialog extends Dialog {

    public  final Activity mContext;
    public final ReadableMap mData;
    /**
     * Created in onCreate and set to null after unmounting, so a repeated detach skips the
     * unmount.
     */
    public ReactRootView reactRootView;
    public ImageView mClose;
    public FrameLayout mContainer;

    public RnFullBizDialog(Activity context, ReadableMap data) {
        super(context, R.style.YsmpCommonDialog);
        this.mContext = context;
        // Centres the window with no decor padding and makes it match the parent in both
        // directions, so the dialog fills the screen.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        this.mData = data;
    }

    /**
     * Converts dp to pixels, rounding to the nearest: dp 10.4 at density 1.5 gives 15.6 + 0.5 =
     * 16.1, which is cast to 16. With a null context the dp value is returned truncated.
     */
    public int dip2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_rn_biz_full_dialog);

        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (mData.hasKey("close")) {
            // The int is used directly as a visibility constant, so JS must send View values such
            // as 0 for visible or 8 for gone.
            mClose.setVisibility(mData.getInt("close"));
        }

        mContainer = findViewById(R.id.container);
        reactRootView = new ReactRootView(getContext());
        // Without a height key the root view wraps its content; otherwise the dp value is
        // converted to pixels using the host activity's density.
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (mData.hasKey("height")) {
            height = dip2px(mContext, (float) mData.getDouble("height"));
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        reactRootView.setLayoutParams(params);

        // The whole data map becomes the initial props, and the public parameters are put
        // afterwards, so they replace any data keys with the same names.
        Bundle initialProperties = Arguments.toBundle(mData);

        PubParamsInterface pubParams = YsmpConfig.getInstance().getPubParams();
        initialProperties.putString("host", pubParams.getHost());
        initialProperties.putString("sessionId", pubParams.getSessionId());
        initialProperties.putString("clientType", pubParams.getClientType());
        initialProperties.putString("clientVersion", pubParams.getClientVersion());
        initialProperties.putString("netType", pubParams.getNetType());

        reactRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", initialProperties);
        // Clears the container before adding, so it holds only this root view.
        mContainer.removeAllViews();
        mContainer.addView(reactRootView);
    }

    @Override
    public void onDetachedFromWindow() {
        // The views are removed and the React application is unmounted before the superclass call.
        mContainer.removeAllViews();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        super.onDetachedFromWindow();
    }
}
