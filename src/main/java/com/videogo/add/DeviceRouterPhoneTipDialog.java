/*
 * Shows a centred tip dialog whose size fits its content and whose close control dismisses it. The
 * window is set up in the constructor, but the layout is only set in onCreate, so the close view
 * can only be found once the dialog has been created.
 */
package com.videogo.add;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DeviceRouterPhoneTipDialog extends Dialog {

    public DeviceRouterPhoneTipDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Padding on the decor view is cleared so that the wrap-content size set below is not
        // enlarged by any padding the dialog style gives the window.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_router_phone_tip_dialog);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
