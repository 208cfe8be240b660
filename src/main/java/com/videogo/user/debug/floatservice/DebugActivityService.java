/*
 * Shows a draggable floating overlay that displays the class name of the current top activity, as
 * a debugging aid. Each start command calls showFloatingWindow, which adds the overlay only when
 * overlay permission is granted and no overlay exists yet. It then registers the service with
 * DebugActivityStack so that onActivityChange can update the label. The windowManager and
 * layoutParams fields are set there and are shared with the drag listener, which moves the window,
 * and with onDestroy, which unregisters the service and removes the view.
 */
package com.videogo.user.debug.floatservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.videogo.common.ActivityStackListener;
import com.videogo.user.R;
import com.videogo.user.debug.DebugActivityStack;

public class DebugActivityService extends Service implements ActivityStackListener {

    /**
     * Created in showFloatingWindow; the drag listener changes its x and y in place and passes it
     * back to updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Also acts as the "overlay already shown" flag that showFloatingWindow and onDestroy check.
     */
    private TextView mNameTv;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service only runs through start commands.
        return null;
    }

    /**
     * 显示可拖拽控件
     */
    @SuppressLint("InflateParams")
    private void showFloatingWindow() {
        // Repeated start commands would otherwise add a second overlay window.
        if (mNameTv != null) return;
        int currVersion = Build.VERSION.SDK_INT;
        // Without the permission nothing is added and no stack listener is registered, so
        // onActivityChange is never called and mNameTv stays null.
        if (Settings.canDrawOverlays(this)) {//判断是否获取到权限
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            //设置参数
            layoutParams = new WindowManager.LayoutParams();
            if (currVersion >= Build.VERSION_CODES.O) {//8.0特殊处理
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input stays with the app below; not touch modal, so touches
            // outside the overlay go to the windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT; //控件的宽
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//控件的高
            // Starting position in pixels; each drag step adds its movement to these values.
            layoutParams.x = 300;
            layoutParams.y = 300;
            //获取控件
            View contentView = LayoutInflater.from(this).inflate(R.layout.debug_top_activity, null);
            mNameTv = contentView.findViewById(R.id.top_activity_name_tv);
            mNameTv.setVisibility(View.VISIBLE);
            // The listener is set on the root content view, so touching anywhere on it drags the
            // whole overlay.
            contentView.setOnTouchListener(new FloatingOnTouchListener());//设置触摸监听事件
            windowManager.addView(contentView, layoutParams);//设置给 WindowManager
            // Registered only after mNameTv is set, because onActivityChange writes to it.
            DebugActivityStack.getInstance().addStackListener(this);
        }

    }

    /**
     * 触摸监听类
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Last raw screen position seen, which gives the baseline for the next move step.
         */
        private int x;
        private int y;

        private FloatingOnTouchListener() {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Raw coordinates are screen-relative, so moving the window does not change
                    // the reference frame.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Example: a touch goes down at (500,800) and moves to (520,790), so the
                    // movement is (20,-10), and the window moves from (300,300) to (320,290).
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    // 更新悬浮球控件位置
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                }
                default:
                    break;
            }
            // Returns false, so the view's own touch handling still runs after this one.
            return false;
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered first so that no activity change touches the label while the view is being
        // removed.
        DebugActivityStack.getInstance().removeStackListener(this);
        if (mNameTv != null) {
            mNameTv.setVisibility(View.GONE);
            // getRootView returns the inflated content view, which is the view that was added to
            // the window manager.
            windowManager.removeView(mNameTv.getRootView());
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onActivityChange(Activity activity) {
        // Shows the fully qualified class name after a Chinese label meaning "current top Activity
        // name".
        if (activity != null) {
            mNameTv.setText("当前顶部的Activity名称：" + activity.getComponentName().getClassName());
        }
    }
}
