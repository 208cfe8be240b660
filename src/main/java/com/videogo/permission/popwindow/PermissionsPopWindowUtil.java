/*
 * Shows a single reusable banner at the top of an activity to explain a permission request, and
 * hides it again. Both calls post their work to a main-looper Handler, so they may be made from
 * any thread and run in the order they were posted. A hide posted after a show therefore dismisses
 * that show.
 */
package com.videogo.permission.popwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.videogo.common.R;

public class PermissionsPopWindowUtil {
    /**
     * Created lazily with double-checked locking; volatile makes the published instance visible to
     * other threads.
     */
    public volatile static PermissionsPopWindowUtil instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PopupWindow popWindow;

    public static PermissionsPopWindowUtil getInstance() {
        if (instance == null) {
            synchronized (PermissionsPopWindowUtil.class) {
                if (instance == null) {
                    instance = new PermissionsPopWindowUtil();
                }
            }
        }
        return instance;
    }

    public void showPermissionPop(final Activity activity, final PermissionEnum permissionEnum) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                    View view = rootView.getChildAt(0);
                    // The window is inflated only once and then reused. A second show while it is
                    // visible just updates its text and image in place. hidePopWindow clears the
                    // field, so the next show inflates again with the calling activity.
                    if (popWindow == null) {
                        View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_popupwindow, null);
                        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    TextView textView = (TextView) popWindow.getContentView().findViewById(R.id.textView);
                    textView.setText(activity.getString(permissionEnum.getStringId(), activity.getString(R.string.app_name)));
                    ImageView img = (ImageView) popWindow.getContentView().findViewById(R.id.img);
                    img.setImageResource(permissionEnum.getImgId());
                    // Anchored to the first child of the content view, at the top with no offset.
                    if (!popWindow.isShowing())
                        popWindow.showAtLocation(view, Gravity.TOP, 0, 0);
                } catch (Exception e) {
                }
            }
        });
    }

    public void hidePopWindow(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (popWindow!=null && popWindow.isShowing()){
                    popWindow.dismiss();
                    popWindow = null;
                }
            }
        });
    }
}
