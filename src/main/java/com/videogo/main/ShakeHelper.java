/*
 * Detects shakes from accelerometer events and captures the app's topmost window as image bytes.
 * One process-wide instance from getInstance keeps the state between events. resume registers it
 * with the SensorManager and pause unregisters it. onSensorChanged counts strong motion samples
 * and calls the OnShakeListener when enough arrive close together. The two capture methods find
 * the window root views by reflection on the platform window manager, caching the Field objects in
 * LocalInfo, then turn the chosen view's drawing cache into a Bitmap and encode it. screenCapture
 * gives a full-size JPEG; screenshot halves the size, shrinks further until under a byte budget,
 * and encodes PNG.
 */
package com.videogo.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ShakeHelper implements SensorEventListener {

    public Context mContext;

    public static final String TAG = "ShakeHelper";

    /**
     * Time of the last sample above FORCE_THRESHOLD; a gap longer than SHAKE_TIMEOUT since then
     * resets mShakeCount.
     */
    public long mLastForce;

    //3次检测时间间隔
    public static final int SHAKE_TIMEOUT = 500;

    //当手机持续不断摇动时，最短的摇动间隔时间，控制多次摇一摇事件
    public static final int SHAKE_DURATION = 1000;

    //保存上次摇动的时间，控制多次摇一摇事件
    public long mLastShake;

    //加速度达到多少时，检测到摇动，阀值越小，需要摇动的幅度越小
    public static final int FORCE_THRESHOLD = 1000;

    /**
     * Number of strong samples, each within SHAKE_TIMEOUT of the previous one, needed to report a
     * shake.
     */
    public static final int SHAKE_COUNT = 3;

    public int mShakeCount = 0;

    /**
     * The first processed sample is compared against a sum of -3, but its speed is tiny because
     * mLastTime starts at 0 and the elapsed time is huge.
     */
    public float mLastX=-1.0f, mLastY=-1.0f, mLastZ=-1.0f;

    public SensorManager mSensorMgr;

    /**
     * Time of the last processed sample; samples arriving within TIME_THRESHOLD ms of it are
     * ignored entirely, including for baseline updates.
     */
    public long mLastTime;

    public static final int TIME_THRESHOLD = 100;

    public ShakeHelper(Context context) {
        this.mContext = context;

    }

    public static ShakeHelper mShakeHelper;

    /**
     * The context passed on the first call is kept for the instance's lifetime; contexts given on
     * later calls are ignored.
     */
    public static ShakeHelper getInstance(Context context) {
        if (mShakeHelper == null) {
            synchronized (ShakeHelper.class) {
                if (mShakeHelper == null) {
                    mShakeHelper = new ShakeHelper(context);
                }
            }
        }
        return mShakeHelper;
    }

    /**
     * Written by the capture methods and read by view2Bitmap, which compares the top window's size
     * against them.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        LogUtil.infoLog(TAG, "accuracy:" + accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        //现在检测时间
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - mLastForce;
        if (diffTime > SHAKE_TIMEOUT) {
            mShakeCount = 0;
        }

        diffTime = currentTime - mLastTime;
        if (diffTime > TIME_THRESHOLD) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Measures the change in the sum of the three axes per millisecond, times 10000. For
            // example, a change of 12 over 120 ms gives 12/120*10000 = 1000, which is not above
            // the threshold; a change of 2.5 over the same time gives about 208.
            float speed = Math.abs(x + y + z - mLastX - mLastY - mLastZ) / diffTime *
                    10000;

            if (speed > FORCE_THRESHOLD) {
                // The count keeps rising during the SHAKE_DURATION cool-down, so once it reaches 3
                // the next strong sample after the cool-down fires at once.
                if (++mShakeCount >= SHAKE_COUNT && currentTime - mLastShake
                        > SHAKE_DURATION) {
                    mLastShake = currentTime;
                    mShakeCount = 0;
                    if (mOnShakeListener != null) {
                        mOnShakeListener.onShake();
                    }
                }
                // Refreshing this on each strong sample keeps the count alive across consecutive
                // strong samples.
                mLastForce = currentTime;
            }

            mLastTime = currentTime;
            mLastX = event.values[0];
            mLastY = event.values[1];
            mLastZ = event.values[2];
        }

    }

    /**
     * 截屏功能
     *
     * @param mActivity
     * @return bitmap的字节
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public byte[] screenCapture(Activity mActivity) {
        // Returns null when the SDK is below 16, when no root views are found, when no bitmap can
        // be drawn, or when an OutOfMemoryError is caught.
        byte[] mBitmapByte = null;
        ArrayList<View> decorViews = null;
        if (android.os.Build.VERSION.SDK_INT == 16) {
            decorViews = getWindowDecorViewsApi16();
        } else if (android.os.Build.VERSION.SDK_INT > 16) {
            decorViews = getWindowDecorViewsApiUp17();
        }
        try {
            WindowManager windowManager = mActivity.getWindowManager();
            // If this lookup throws, the fields keep their previous values, which start at 0.
            mScreenWidth = windowManager.getDefaultDisplay().getWidth();
            mScreenHeight = windowManager.getDefaultDisplay().getHeight();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bitmap bitmap = view2Bitmap(decorViews);
            if (bitmap != null) {
                // Scales to the full display size and encodes as JPEG at quality 100.
                bitmap = Bitmap.createScaledBitmap(bitmap, mScreenWidth, mScreenHeight, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                mBitmapByte = baos.toByteArray();
                baos.close();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmapByte;
    }

    /**
     * Used by getScaleBitmap as a size budget of 50 * 1024 = 51200 bytes, not as a compression
     * quality.
     */
    private static final int mQuality = 50;

    public byte[] screenshot(Activity mActivity) {
        byte[] mBitmapByte = null;
        ArrayList<View> decorViews = null;
        if (android.os.Build.VERSION.SDK_INT == 16) {
            decorViews = getWindowDecorViewsApi16();
        } else if (android.os.Build.VERSION.SDK_INT > 16) {
            decorViews = getWindowDecorViewsApiUp17();
        }
        try {
            WindowManager windowManager = mActivity.getWindowManager();
            mScreenWidth = windowManager.getDefaultDisplay().getWidth();
            mScreenHeight = windowManager.getDefaultDisplay().getHeight();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bitmap bitmap = view2Bitmap(decorViews);
            if (bitmap != null) {
                // Halves each dimension, for example a 1080x1920 display gives 540x960.
                bitmap = Bitmap.createScaledBitmap(bitmap, mScreenWidth / 2, mScreenHeight / 2, true);
                bitmap = getScaleBitmap(bitmap, 2);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                mBitmapByte = baos.toByteArray();
                baos.close();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmapByte;
    }

    /**
     * Recurses until the pixel byte count is at most 51200. Each pass multiplies the width and
     * height by (s³−1)/s³, which is 7/8 for s = 2, using integer division. Example: 540x960 at 4
     * bytes per pixel is 2,073,600 bytes, so the next pass gives 472x840, and this repeats until
     * the size fits.
     */
    private Bitmap getScaleBitmap(Bitmap bitmapOrg, int scale) {
        int byteCount = bitmapOrg.getByteCount();
        //超过50K时需要进行压缩
        if (byteCount > mQuality * 1024) {
            int tw = bitmapOrg.getWidth() * (scale * scale * scale - 1) / (scale * scale * scale);
            int th = bitmapOrg.getHeight() * (scale * scale * scale - 1) / (scale * scale * scale);
            bitmapOrg = Bitmap.createScaledBitmap(bitmapOrg, tw, th, true);
            bitmapOrg = getScaleBitmap(bitmapOrg, scale);
        }
        return bitmapOrg;
    }

    /**
     * Shares the two cached Field slots in LocalInfo with the 17+ method; because the SDK level is
     * fixed, only one of the two methods ever fills them.
     */
    private ArrayList<View> getWindowDecorViewsApi16() {
        ArrayList<View> decorViews = null;
        try {
            Field viewsField = LocalInfo.viewsField;
            Field instanceField = LocalInfo.instanceField;
            if (viewsField == null || instanceField == null) {
                Class windowManagerClass = Class.forName("android.view.WindowManagerImpl");
                viewsField = windowManagerClass.getDeclaredField("mViews");
                instanceField = windowManagerClass.getDeclaredField("sWindowManager");
                LocalInfo.viewsField = viewsField;
                LocalInfo.instanceField = instanceField;
                LogUtil.infoLog(TAG, "16采用反射截屏");
            }
            viewsField.setAccessible(true);
            instanceField.setAccessible(true);
            // The instance field is static, so it is read with a null receiver.
            Object instance = instanceField.get(null);
            decorViews = (ArrayList<View>) viewsField.get(instance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return decorViews;
    }

    private ArrayList<View> getWindowDecorViewsApiUp17() {
        ArrayList<View> decorViews = null;
        try {
            Field viewsField = LocalInfo.viewsField;
            Field instanceField = LocalInfo.instanceField;
            if (viewsField == null || instanceField == null) {
                // On 17 and above, the root views are held by the global window manager class
                // instead.
                Class windowManagerClass = Class.forName("android.view.WindowManagerGlobal");
                viewsField = windowManagerClass.getDeclaredField("mViews");
                instanceField = windowManagerClass.getDeclaredField("sDefaultWindowManager");
                LocalInfo.viewsField = viewsField;
                LocalInfo.instanceField = instanceField;
                LogUtil.infoLog(TAG, "17采用反射截屏");
            }
            viewsField.setAccessible(true);
            instanceField.setAccessible(true);
            Object instance = instanceField.get(null);
            decorViews = (ArrayList<View>) viewsField.get(instance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return decorViews;
    }

    /**
     * The last entry is taken as the topmost window; if it is smaller than the display in either
     * dimension, for example a dialog, and a lower window exists, the one beneath it is drawn
     * instead.
     */
    private Bitmap view2Bitmap(ArrayList<View> decorViews) {
        View view;
        if (decorViews != null && decorViews.size() > 0) {
            view = decorViews.get(decorViews.size() - 1);
            LogUtil.infoLog(TAG, mScreenWidth + ":" + view.getWidth());
            //顶层窗口小于屏幕时，改用下一层窗口
            if (decorViews.size() > 1 && (mScreenWidth > view.getWidth() || mScreenHeight > view.getHeight())) {
                view = decorViews.get(decorViews.size() - 2);
            }
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            Bitmap bitmap = null;
            if (drawingCache != null) {
                // The result is built from the cache before destroyDrawingCache releases it; it
                // stays null if the view produced no cache.
                bitmap = Bitmap.createBitmap(drawingCache);
            }
            view.destroyDrawingCache();
            return bitmap;
        }
        return null;
    }

    // 移除传感
    public void pause() {
        // Setting the manager to null makes a repeated pause do nothing.
        if (mSensorMgr != null) {
            mSensorMgr.unregisterListener(this);
            mSensorMgr = null;
        }
    }

    // 注册传感
    public void resume() {
        mSensorMgr = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorMgr == null) {
            throw new UnsupportedOperationException("Sensors not supported");
        }
        // Without an accelerometer, getDefaultSensor returns null, registration reports false, and
        // the listener is unregistered, so no shakes are detected.
        boolean supported = mSensorMgr.registerListener(this, mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        if (!supported) {
            mSensorMgr.unregisterListener(this);
        }
    }

    /**
     * May stay null; onSensorChanged then resets the count without notifying anyone.
     */
    public OnShakeListener mOnShakeListener;

    public interface OnShakeListener {
        void onShake();
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.mOnShakeListener = onShakeListener;
    }


}
