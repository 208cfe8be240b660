/*
 * Shows a draggable floating button over other apps while the service runs. Tapping it opens the
 * main tab for a logged-in user and the guide screen otherwise. onStartCommand calls
 * showFloatingEntrance, which builds the overlay once and attaches a FloatingOnTouchListener
 * sharing its LayoutParams, so a drag moves the window by editing that same object. onDestroy
 * removes the overlay if one was added.
 */
package com.videogo.floating;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.oblatix.xrouter.XRouter;
import com.videogo.common.R;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.navigator.MainNavigator;

public class HomeFloatingEntranceService extends Service {
    /**
     * These three fields are set only once the overlay is built, so they stay null when
     * showFloatingEntrance returns early, and onDestroy relies on that.
     */
    public WindowManager windowManager;
    public View         floatingView;
    public ImageView    entranceView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Android O and later do not allow apps to use TYPE_PHONE and require
        // TYPE_APPLICATION_OVERLAY instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps key input with the app beneath, and NOT_TOUCH_MODAL passes touches
        // outside the button through to it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 300;
        layoutParams.y = 150;
        return layoutParams;
    }

    @SuppressLint("InflateParams")
    public final void showFloatingEntrance() {
        // entranceView doubles as the already-shown flag, so repeated start commands add the
        // overlay only once.
        if (entranceView != null) {
            return;
        }

        // Without overlay permission nothing is shown and all three fields stay null.
        if (!Settings.canDrawOverlays(this)) {
            return;
        }

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams layoutParams = createLayoutParams();

        floatingView = LayoutInflater.from(this).inflate(R.layout.service_floating_entrance, null);
        entranceView = floatingView.findViewById(R.id.entrance_iv);
        floatingView.setOnTouchListener(new FloatingOnTouchListener(layoutParams));
        windowManager.addView(floatingView, layoutParams);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingEntrance();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (entranceView != null) {
            entranceView.setVisibility(View.GONE);
        }
        // Skips removal when the overlay was never added, in which case both fields are null.
        if (windowManager != null && floatingView != null) {
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }

    public class FloatingOnTouchListener implements View.OnTouchListener {

        /**
         * This is the same object passed to addView, so changes to x and y persist across moves.
         */
        public final WindowManager.LayoutParams layoutParams;

        /**
         * Holds the last raw screen touch point, so each move applies only the step since the
         * previous event.
         */
        public int  lastRawX;
        public int  lastRawY;
        public long downTime;

        public FloatingOnTouchListener(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // a short press counts as a click
                    if (System.currentTimeMillis() - downTime < 200) {
                        // Example: a down at t=1000 ms and an up at t=1150 ms give 150 < 200, so
                        // this branch navigates.
                        if (LocalInfo.getInstance().getIsLogin()) {
                            ActivityUtil.goToMainTab(v.getContext());
                        } else {
                            XRouter.getRouter().create(MainNavigator.class).toGuideActivity();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    // Example: lastRawX 500 and rawX 520 give deltaX 20, which adds 20 to
                    // layoutParams.x.
                    int deltaX = rawX - lastRawX;
                    int deltaY = rawY - lastRawY;

                    lastRawX = rawX;
                    lastRawY = rawY;

                    layoutParams.x = layoutParams.x + deltaX;
                    layoutParams.y = layoutParams.y + deltaY;

                    //窗口管理器响应事件，更新指定View的布局
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
            }

            return false;
        }
    }
}
