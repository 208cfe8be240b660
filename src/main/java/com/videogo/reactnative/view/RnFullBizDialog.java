/*
 * Shows a full-screen dialog that runs the "EZHybrid" React Native app from the shared instance
 * manager. The constructor sizes the window; onCreate inflates the layout, wires the close button,
 * builds a ReactRootView whose height may come from the data's "height" entry, and starts it with
 * the data plus session and client details as launch props. onDetachedFromWindow unmounts the
 * React app and empties the container.
 */
package com.videogo.reactnative.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.reactnative.R;
import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

public class RnFullBizDialog extends Dialog {


    public final Activity mContext;
    public FrameLayout mContainer;
    public final ReadableMap mData;

    public RnFullBizDialog(Activity context, ReadableMap data) {
        super(context, R.style.CommonDialog);
        mContext = context;
        // The window is set up in the constructor, before onCreate runs, so the layout is inflated
        // into an already full-width, full-height window.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // -1 is the value of MATCH_PARENT, so the window fills the screen height.
        attributes.height = -1;
        getWindow().setAttributes(attributes);

        mData = data;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rn_biz_full_dialog);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mContainer = findViewById(R.id.container);
        // The back key and outside touches do not dismiss the dialog; in this code only the close
        // button or a direct dismiss call closes it.
        setCancelable(false);

        ReactRootView mReactRootView = new ReactRootView(getContext());
        // Without a "height" key the root view wraps its content; with one, the value is treated
        // as dp and converted to pixels by dip2px.
        int maxDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mData.hasKey("height")) {
            double height = mData.getDouble("height");
            maxDialogHeight = CommonUtils.dip2px(mContext, (float) height);
        }

        mReactRootView.setLayoutParams(new LinearLayout.LayoutParams(-1, maxDialogHeight));

        // Keys added below replace same-named keys from the data, because Bundle.putString
        // overwrites existing entries.
        Bundle bundle = Arguments.toBundle(mData);

        RestfulBaseInfo restfulBaseInfo = RestfulBaseInfo.getInstance();
        bundle.putString("host", LocalInfo.getInstance().getServAddr());
        bundle.putString("sessionId", VideoGoNetSDK.getInstance().getSessionID());
        bundle.putString("clientType", restfulBaseInfo.getClientType());
        bundle.putString("clientVersion", restfulBaseInfo.getClientVersion());
        bundle.putString("netType", restfulBaseInfo.getNetType());

        // The bundle becomes the initial props of the "EZHybrid" module.
        mReactRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", bundle);

        // Clearing first keeps exactly one React root in the container.
        mContainer.removeAllViews();
        mContainer.addView(mReactRootView);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unmount the React root view and detach it from the container when the dialog window goes away.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            if (child instanceof ReactRootView) {
                ((ReactRootView) child).unmountReactApplication();
            }
        }
        mContainer.removeAllViews();
        super.onDetachedFromWindow();
    }
}
