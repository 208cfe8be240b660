/*
 * Wraps an EZFECMediaPlayer to run fisheye correction. It switches video between one main play
 * surface and one or four correction sub-ports, and turns touch gestures into parameter, PTZ or
 * 3D-rotation calls on those ports. Open, close, resume and surface rebinding post their work to a
 * long-lived ThreadManager pool. There each task locks this instance and re-checks
 * mEZFECMediaPlayer, mFecCorrectType and mActive, because these can change between posting and
 * running. mPlayerSubPorts uses -1 for "no port" and is shared by every path. setFecMediaPlayer
 * and setActive must come first, since nearly every public entry point returns early without a
 * player or while inactive.
 */
package com.videogo.fecplay;

import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import com.ez.player.EZFECMediaPlayer;
import com.videogo.main.AppManager;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

/**
 * Fec播放类
 */
public class FecMediaPlayer implements IFecMediaPlayer {

    public static final String TAG = "FecMediaPlayer";
    // max sub-window num
    public static final int MAX_SUB_PORT_NUM = 4;
    // radius of circle
    public static final float RADIUS_4PTZ = 0.5f;
    // radius of offset for ptz
    public static final float RADIUS_4PTZ_OFFSET = 0.4999f;
    /**
     * Upper bound for the 3D-rotation fValue when window 0 is close to square; getMaxScale returns
     * 1.25 for other shapes.
     */
    public static final float MAX_SCALE = 1.55f;
    /**
     * Assumed current fValue when getFish3DRotate returns null; with a square window the step
     * becomes 1.55 - 2.0 = -0.45.
     */
    public static final float DEFAULT_SCALE = 2.0f;
    /**
     * Parameter snapshot read from a sub-port by getFecParam. It is refreshed on touch down, or
     * lazily when null, and is then the base for offset and PTZ drags until the next refresh.
     */
    public EZFECMediaPlayer.EZFISHEYE_PARAM fecParam;
    /**
     * Normalized touch-down point in the touched window (1-into-4 mode only); setPTZToWindow uses
     * it as the drag reference.
     */
    public EZFECMediaPlayer.EZPTZParam refPtzParam;
    /**
     * Direction of the last scroll (positive dy and positive dx); onFecTouchUp reads these to pick
     * the sign of its follow-on rotation.
     */
    public boolean moveUp = false, moveLeft = false;
    // 控制播放方式，2：多窗口预览
    public int mPlayMode = -1;
    // fec校准类型，-1:关闭，0:1破4，8:鱼眼三维，9:鱼眼三维模式2
    public int mFecCorrectType = -1;
    // fec播放窗格类型
    public int mFecPlaceType = 3;
    // fec本地窗格播放对象
    public Object[] mFecSurfaces = new Object[MAX_SUB_PORT_NUM];
    // fec播放 索引数组
    public int[] mPlayerSubPorts = new int[MAX_SUB_PORT_NUM];
    /**
     * Native player; while null, almost every method logs and returns without doing anything.
     */
    public EZFECMediaPlayer mEZFECMediaPlayer = null;
    /**
     * Main uncorrected surface; closeFecPlay binds video back to it.
     */
    public Object mPlaySurface = null;
    /**
     * Volatile because pool threads read it; every async task checks it before touching the
     * player.
     */
    public volatile boolean mActive = false;
    // ptz position array
    public PointF[] mMovePosition = new PointF[MAX_SUB_PORT_NUM];
    // last touch position
    public float xDistance = 0.0f, yDistance = 0.0f;
    // last ptz position
    public EZFECMediaPlayer.EZPTZParam mPtzParam;
    // result of ptz to rectangle
    public EZFECMediaPlayer.EZPTZParam mPtzOut = new EZFECMediaPlayer.EZPTZParam();
    // play surface width and height
    public int mSurfaceWidth, mSurfaceHeight;
    // touched sub port
    public int selectSubPort = 0x02;
    // sub surface width and height
    public int[] subSurfaceWidth = new int[MAX_SUB_PORT_NUM];
    /**
     * Sizes are recorded by setFecSurfaceSize; a zero entry means the size is unknown, and the
     * drag math skips that window.
     */
    public int[] subSurfaceHeight = new int[MAX_SUB_PORT_NUM];
    // current wide scan offset
    public float mOffSet = 0.0f;
    // anim flag
    public volatile int scaleAnimFlag = -1;

    /**
     * Used only by setSurfacePlaying.
     */
    public AppManager mAppManager;

    /**
     * Runs structural work (destroy/create ports, display rebinding, animations); the tasks
     * synchronize on this instance so they do not interleave.
     */
    public ThreadManager.ThreadPoolProxy mCorrectExecutorService;

    /**
     * Only fetches the singletons and resets ports and PTZ positions; the player and surfaces are
     * attached later through setters.
     */
    public FecMediaPlayer() {
        mAppManager = AppManager.getInstance();
        mCorrectExecutorService = ThreadManager.getLongPool();
        initFecSubPorts();
    }

    /**
     * Marks every port as absent (-1) and seeds each window's PTZ at the centre of one quadrant in
     * normalized coordinates: (0.3,0.3), (0.7,0.3), (0.3,0.7), (0.7,0.7). The final else is
     * reached only if MAX_SUB_PORT_NUM grows beyond 4.
     */
    private void initFecSubPorts() {
        for (int i = 0; i < MAX_SUB_PORT_NUM; i++) {
            mPlayerSubPorts[i] = -1;
            mMovePosition[i] = new PointF();
            if (0 == i) {
                mMovePosition[i].x = 0.3f;
                mMovePosition[i].y = 0.3f;
            } else if (1 == i) {
                mMovePosition[i].x = 0.7f;
                mMovePosition[i].y = 0.3f;
            } else if (2 == i) {
                mMovePosition[i].x = 0.3f;
                mMovePosition[i].y = 0.7f;
            } else if (3 == i) {
                mMovePosition[i].x = 0.7f;
                mMovePosition[i].y = 0.7f;
            } else {
                mMovePosition[i].x = RADIUS_4PTZ_OFFSET;
                mMovePosition[i].y = RADIUS_4PTZ_OFFSET;
            }
        }
    }

    /**
     * Set when type 3 is built as a type-8 port because arcEnable is true. openFecPlay then moves
     * between 3 and 8 by animation instead of rebuilding (below API 26). It is cleared by
     * closeFecPlay and by every full rebuild.
     */
    public boolean latFlag = false;
    /**
     * Results of the two setFish3DRotate calls in onFecTouchScroll; a false value makes
     * onFecTouchUp add a follow-on rotation.
     */
    public boolean scrollResultX = false;// 手指上下滑的结果
    public boolean scrollResultY = false;// 手指左右滑的结果
    /**
     * When true, type 3 is created as a type-8 port with an animation state instead of a plain
     * type-3 port.
     */
    public boolean arcEnable = false;    //是否有鱼眼规划能力集

    @Override
    public void setArcEnable(boolean arcEnable) {
        this.arcEnable = arcEnable;
    }

    /**
     * 创建子窗口
     */
    private void createFecSubPorts() {
        // Requires a player, no existing port in slot 0 (callers must destroy first), and a
        // surface in slot 0. For type 0 only slot 0 is checked here.
        if (mEZFECMediaPlayer == null || mPlayerSubPorts[0] != -1 || mFecSurfaces[0] == null) {
            LogUtil.e(TAG, "createFecSubPorts mPlayerSubPorts" + mPlayerSubPorts[0] + ",mFecSurfaces:" + mFecSurfaces[0]);
            return;
        }

        LogUtil.i(TAG, "createFecSubPorts mFecCorrectType:" + mFecCorrectType);
        // Types 1, 2, 8, 9 and 3 create a single port in slot 0, type 0 fills all four slots, and
        // any other value creates nothing.
        switch (mFecCorrectType) {
            case 0:
                // 创建FEC播放
                createFec4PtzPorts();
                break;
            case 1:
            case 2:
                mPlayerSubPorts[0] = mEZFECMediaPlayer.createFEC(mFecPlaceType, mFecCorrectType);
                LogUtil.i(TAG, "createFecSubPorts mPlayerSubPorts[" + 0 + "]:" + mPlayerSubPorts[0]);
                setDisplay(mPlayerSubPorts[0], mFecSurfaces[0]);
                break;
            case 8:
                mPlayerSubPorts[0] = mEZFECMediaPlayer.createFEC(mFecPlaceType, mFecCorrectType);
                LogUtil.i(TAG, "createFecSubPorts mPlayerSubPorts[" + 0 + "]:" + mPlayerSubPorts[0]);
                // Type 8 applies the initial zoom before the display is bound.
                setFish3DRotate(0);
                setDisplay(mPlayerSubPorts[0], mFecSurfaces[0]);
                break;
            case 9:
                mPlayerSubPorts[0] = mEZFECMediaPlayer.createFEC(mFecPlaceType, mFecCorrectType);
                LogUtil.i(TAG, "createFecSubPorts mPlayerSubPorts[" + 0 + "]:" + mPlayerSubPorts[0]);
                setDisplay(mPlayerSubPorts[0], mFecSurfaces[0]);
                // Type 9 binds the display first, then arranges a zoom animation that starts on
                // the first displayed frame.
                startFish3DAnimation(0);
                break;
            case 3:
                if (arcEnable) {
                    latFlag = true;
                    // Passes 8 instead of mFecCorrectType, so the port is a fisheye-3D port while
                    // mFecCorrectType stays 3.
                    mPlayerSubPorts[0] = mEZFECMediaPlayer.createFEC(mFecPlaceType, 8);
                    LogUtil.i(TAG, "createFecSubPorts mPlayerSubPorts[" + 0 + "]:" + mPlayerSubPorts[0] + "   " + mFecSurfaces[0] + "   " + subSurfaceHeight[0] + "   " + subSurfaceWidth[0]);
                    // Flag 1 makes setFish3DRotate skip its -0.5 offset and its zoom animation.
                    scaleAnimFlag = 1;// 只有这次从鱼眼切换回来需要缩放
                    setFish3DRotate(0);
                    // Same call that openFecPlay steps from 1 to 100 when moving toward type 3;
                    // here it is set straight to its end value 100.
                    mEZFECMediaPlayer.setAnimation(mPlayerSubPorts[0], 1, 100, 100);
                    setDisplay(mPlayerSubPorts[0], mFecSurfaces[0]);
                } else {
                    mPlayerSubPorts[0] = mEZFECMediaPlayer.createFEC(mFecPlaceType, mFecCorrectType);
                    LogUtil.i(TAG, "createFecSubPorts mPlayerSubPorts[" + 0 + "]:" + mPlayerSubPorts[0]);
                    setDisplay(mPlayerSubPorts[0], mFecSurfaces[0]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates one port per window and positions each with param mode 8 at its stored
     * mMovePosition. Because setFecMovePosition writes positions back, a rebuild restores where
     * the user left each view. A port that comes back -1 gets no parameters or display, and the
     * loop carries on with the next slot.
     */
    private void createFec4PtzPorts() {
        for (int i = 0; i < mPlayerSubPorts.length; i++) {
            mPlayerSubPorts[i] = mEZFECMediaPlayer.createFEC(mFecPlaceType, mFecCorrectType);
            LogUtil.i(TAG, "createFecSubPorts mPlayerSubPorts[" + i + "]:" + mPlayerSubPorts[i]);

            if (mPlayerSubPorts[i] != -1) {
                if (!mEZFECMediaPlayer.setParamFEC(mPlayerSubPorts[i], 8, 0.0f,
                        0.0f, mMovePosition[i].x, mMovePosition[i].y, 0.0f, 0.0f, 0.0f, 0.0f)) {
                    LogUtil.d(TAG, "setParamFEC return fail");
                }
                setDisplay(mPlayerSubPorts[i], mFecSurfaces[i]);
            }
        }
        if (!mEZFECMediaPlayer.setPTZoutLineShowMode(0)) {
            LogUtil.d(TAG, "setPTZLineShowMode return fail");
        }
    }

    /**
     * 销毁子窗口
     */
    private void destroyFecSubPorts() {
        // Iterates every slot; destroyFecSubPort skips -1 entries, so a second call does nothing.
        if (mEZFECMediaPlayer == null) {
            return;
        }
        LogUtil.i(TAG, "destroyFecSubPorts mFecCorrectType:" + mFecCorrectType);
        for (int i = 0; i < mPlayerSubPorts.length; i++) {
            destroyFecSubPort(i);
        }
    }

    /**
     * 销毁单个子窗口
     */
    private void destroyFecSubPort(int index) {
        if (mPlayerSubPorts[index] != -1) {
            mEZFECMediaPlayer.destroyFEC(mPlayerSubPorts[index]);
            // Resetting to -1 lets createFecSubPorts pass its slot-0 guard later.
            mPlayerSubPorts[index] = -1;
        }
    }

    /**
     * 获取sub view的偏移量
     */
    private float getFecOffset(final int index, float x, float maxOffSet) {
        // Maps a horizontal drag to a wide-scan offset: base + maxOffSet * (x - touch-down x) /
        // width, wrapped with %. Example: width 1080, max 360, down at 100, now 640 gives 180; on
        // a base of 270 that is 450 % 360 = 90. Java % keeps the sign, so leftward drags can give
        // negative offsets.
        float offset = x;
        if (subSurfaceWidth[index] != 0 && x != xDistance && null != fecParam) {
            offset = fecParam.wideScanOffset + maxOffSet / subSurfaceWidth[index] * (x - xDistance);
            offset = offset % maxOffSet;
        } else {
            LogUtil.e(TAG, "getFecOffset return");
            // Falls back to the last applied offset, which makes setFecMoveOffset see no change
            // and return.
            offset = mOffSet;
        }
        return offset;
    }

    /**
     * 获取FEC参数
     */
    private void getFecParam(int index) {
        // With no port, the previous fecParam is kept unchanged.
        if (mPlayerSubPorts[index] == -1) {
            return;
        }

        fecParam = mEZFECMediaPlayer.getParamFEC(mPlayerSubPorts[index]);
        if (mFecCorrectType == 0) {
            if (null != fecParam) {
                // In 1-into-4 mode a PTZ at exactly (0.5, 0.5) is rewritten as (0.4999, 0.4999).
                // The other fields are written back as read, and the params are then re-read so
                // fecParam reflects the nudged point.
                if (fecParam.ptzParam.x == RADIUS_4PTZ &&
                        fecParam.ptzParam.y == RADIUS_4PTZ) {
                    LogUtil.e(TAG, "getFecParam setParamFEC RADIUS_4PTZ_OFFSET");
                    if (!mEZFECMediaPlayer.setParamFEC(mPlayerSubPorts[index], 8,
                            fecParam.zoom, fecParam.wideScanOffset, RADIUS_4PTZ_OFFSET, RADIUS_4PTZ_OFFSET,
                            fecParam.cycleParam.radiusLeft, fecParam.cycleParam.radiusTop,
                            fecParam.cycleParam.radiusRight, fecParam.cycleParam.radiusBottom)) {
                        LogUtil.d(TAG, "getFecParam setParamFEC return fail");
                    }
                    fecParam = mEZFECMediaPlayer.getParamFEC(mPlayerSubPorts[index]);
                }
            }
        }
    }

    /**
     * get the ptz position,if it is out of bounds,fix it.
     */
    private EZFECMediaPlayer.EZPTZParam getPtzPosition(final int index, float x, float y) {
        // Converts pixels to the 0..1 range of the window and clamps. Example: x = 1200 on width
        // 1000 gives 1.2, clamped to 1.0; x = -20 gives 0.
        EZFECMediaPlayer.EZPTZParam mPosition = new EZFECMediaPlayer.EZPTZParam();
        mPosition.x = x / subSurfaceWidth[index];
        mPosition.y = y / subSurfaceHeight[index];
        LogUtil.d(TAG, index + " getPtzPosition x:" + mPosition.x + ", y:" + mPosition.y);
        mPosition.x = Math.min(1.0f, Math.max(0.0f, mPosition.x));
        mPosition.y = Math.min(1.0f, Math.max(0.0f, mPosition.y));
        return mPosition;
    }

    /**
     * 检查fecSurfaceView是否已经创建
     */
    private boolean isFecSurfaceViewCreated() {
        // Type 0 needs all four window surfaces, while every other type needs only slot 0.
        if (mFecCorrectType == 0) {
            // 1破4 需要四个窗口都创建
            if (mFecSurfaces[0] != null &&
                    mFecSurfaces[1] != null &&
                    mFecSurfaces[2] != null &&
                    mFecSurfaces[3] != null) {
                return true;
            }
        } else {
            if (mFecSurfaces[0] != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重新设置FEC rotate
     */
    private void resetFish3DRotate(final int index) {
        // Acts only for type 8 while active. The work is posted to the pool and the same
        // conditions are re-checked under the lock, since the type may change before it runs.
        if (null == mEZFECMediaPlayer || mFecCorrectType != 8 || !mActive) {
            return;
        }
        mCorrectExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (FecMediaPlayer.this) {
                    if (null != mEZFECMediaPlayer && mFecCorrectType == 8 && mActive) {
                        setFish3DRotate(index);
                    }
                }
            }
        });
    }

    @Override
    public void closeFecPlay() {
        if (mEZFECMediaPlayer == null) {
            LogUtil.e(TAG, "closeFecPlay mEZFECMediaPlayer is null");
            return;
        }

        if (!mActive) {
            return;
        }

        LogUtil.e(TAG, "closeFecPlay");
        // Setting -1 right away makes pending open/resume tasks skip their rebuild. This close
        // task in turn skips if a newer open changes the type before it runs.
        mFecCorrectType = -1;
        latFlag = false;
        mCorrectExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (FecMediaPlayer.this) {
                    // The close also runs after setAbort has cleared mActive, so mActive is not
                    // checked here.
                    if (null != mEZFECMediaPlayer && mFecCorrectType == -1) {
                        // 销毁子窗口
                        destroyFecSubPorts();

                        if (null != mPlaySurface) {
                            // On API 26 and above the main display is unbound and the thread
                            // pauses 60 ms before the main surface is bound again.
                            if (Build.VERSION.SDK_INT >= 26) {
                                setDisplay(null);
                                try {
                                    Thread.sleep(60);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                            setDisplay(mPlaySurface);
                            // Only has an effect in play mode 2.
                            setSurfacePlaying(mPlaySurface, true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void resumeFecPlay() {
        if (mEZFECMediaPlayer == null) {
            LogUtil.e(TAG, "resumeFecPlay mEZFECMediaPlayer is null");
            return;
        }

        if (!mActive) {
            return;
        }

        // Rebuilds the ports for the current type and place; nothing is posted while correction is
        // off or the needed surfaces are missing.
        if (isFecSurfaceViewCreated() &&
                (mFecCorrectType != -1)) {
            mCorrectExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (FecMediaPlayer.this) {
                        if (null != mEZFECMediaPlayer && isFecSurfaceViewCreated() && mFecCorrectType != -1 && mActive) {
                            destroyFecSubPorts();
                            // Re-checked because setAbort clears mActive without taking the lock
                            // and can do so while ports are being destroyed.
                            if (!mActive) {
                                return;
                            }
                            // The main surface is unbound before the correction ports take the
                            // video.
                            setDisplay(null);
                            createFecSubPorts();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void openFecPlay(final int fecCorrectType, final int fecPlaceType) {
        if (null == mEZFECMediaPlayer) {
            LogUtil.e(TAG, "openFecPlay mEZFECMediaPlayer is null");
            return;
        }

        if (!mActive) {
            LogUtil.e(TAG, "openFecPlay is not active");
            return;
        }

        // Closing when already closed is a no-op.
        if (mFecCorrectType == fecCorrectType && mFecCorrectType == -1) {
            return;
        }

        // Both -1 and -2 are treated as a close request.
        if (fecCorrectType == -1 || fecCorrectType == -2) {
            closeFecPlay();
            return;
        }

        // A repeated request with the same type and place does nothing; a different place alone
        // still triggers a rebuild.
        if (mFecCorrectType == fecCorrectType && mFecPlaceType == fecPlaceType) {
            return;
        }

        // Below API 26, with the arc-built port present, 3 and 8 are switched by animating the
        // existing slot-0 port instead of rebuilding. This takes 100 steps at 10 ms, about one
        // second: step i toward type 3, 100 - i toward type 8. The lock is held for the whole
        // loop, and steps are skipped once the state no longer allows them.
        if (latFlag && (fecCorrectType == 3 || fecCorrectType == 8) && Build.VERSION.SDK_INT < 26) {
            mFecPlaceType = fecPlaceType;
            mFecCorrectType = fecCorrectType;
            mCorrectExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (FecMediaPlayer.this) {
                        for (int i = 1; i <= 100; i++) {
                            if (null != mEZFECMediaPlayer && mFecCorrectType != -1 && mActive) {
                                mEZFECMediaPlayer.setAnimation(mPlayerSubPorts[0], 1, fecCorrectType == 3 ? i : 100 - i, 100);
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            mFecPlaceType = fecPlaceType;
            mFecCorrectType = fecCorrectType;
            // A full rebuild drops the arc state; createFecSubPorts sets latFlag again if the new
            // type is 3 with arcEnable.
            latFlag = false;
            mCorrectExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (FecMediaPlayer.this) {
                        if (null != mEZFECMediaPlayer && mFecCorrectType != -1 && mActive) {
                            destroyFecSubPorts();
                            if (!mActive) {
                                return;
                            }
                            setDisplay(null);
                            // Types 8 and 0 on API 26 and above wait 60 ms between unbinding the
                            // main surface and creating ports.
                            if (Build.VERSION.SDK_INT >= 26 && (fecCorrectType == 8 || fecCorrectType == 0)) {
                                try {
                                    Thread.sleep(60);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            createFecSubPorts();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getFecCorrectType() {
        return mFecCorrectType;
    }

    @Override
    public void onFecTouchDown(final int index, float x, float y) {
        if (mEZFECMediaPlayer == null) {
            LogUtil.e(TAG, "onFecTouchDown mEZFECMediaPlayer is null");
            return;
        }

        if (!mActive) {
            return;
        }

        if (index < 0 || index >= MAX_SUB_PORT_NUM) {
            LogUtil.e(TAG, "onFecTouchDown return index:" + index);
            return;
        }

        LogUtil.d(TAG, "onFecTouchDown index:" + index + ",x:" + x + ",y:" + y);
        // Stored as the drag origin for getFecOffset and as the previous point for
        // setFecTouchScroll.
        xDistance = x;
        yDistance = y;
        int temp = 0;
        switch (mFecCorrectType) {
            // Type 0 records the reference point and params for PTZ dragging, types 1 to 3 refresh
            // params for offset dragging, and type 8 records only the point.
            case 0:
                refPtzParam = getPtzPosition(index, x, y);
                getFecParam(index);
                break;
            case 1:
            case 2:
            case 3:
                getFecParam(index);
                break;
            default:
                // Every other type except 8, including 9 and -1, asks the player which PTZ port
                // lies under the normalized point on the main surface, once its size is known.
                if (mFecCorrectType != 8 && mPlaySurface != null && mSurfaceWidth > 0 && mSurfaceHeight > 0) {
                    temp = mEZFECMediaPlayer.getCurrentPTZPortFEC(0, x / (float) mSurfaceWidth,
                            y / (float) mSurfaceHeight);
                    selectSubPort = temp;
                }
                break;
        }

    }

    @Override
    public void onFecTouchMove(final int index, final float x, final float y) {
        if (mEZFECMediaPlayer == null) {
            LogUtil.e(TAG, "onFecTouchMove mEZFECMediaPlayer is null");
            return;
        }
        if (!mActive) {
            return;
        }

        if (index < 0 || index >= MAX_SUB_PORT_NUM) {
            LogUtil.e(TAG, "onFecTouchMove return index:" + index);
            return;
        }

        LogUtil.d(TAG, "onFecTouchMove index:" + index + ",x:" + x + ",y:" + y);
        // Each move is handled on the pool without the lock, and reads mFecCorrectType when the
        // task runs rather than when it is posted.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                switch (mFecCorrectType) {
                    case 0:
                        setFecMovePosition(index, x, y);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // A full horizontal sweep of one window width corresponds to an offset of
                        // 360.
                        setFecMoveOffset(index, x, 360.0f);
                        break;
                    case 8:
                    case 9:
                        // Absolute points are turned into deltas and applied as 3D rotations.
                        setFecTouchScroll(index, x, y);
                        break;
                    default:
                        // Moves the port found at touch down to the normalized main-surface point
                        // with param mode 8.
                        if (mPlaySurface != null && mSurfaceWidth > 0 && mSurfaceHeight > 0) {
                            if (!mEZFECMediaPlayer.setParamFEC(selectSubPort, 8,
                                    0.0f, 0.0f, x / mSurfaceWidth, y / mSurfaceHeight, 0.0f, 0.0f, 0.0f, 0.0f)) {
                                LogUtil.d(TAG, "onFecTouchMove setParamFEC return fail");
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onFecTouchScroll(final int index, final float xDistanceTemp, final float yDistanceTemp) {
        if (mEZFECMediaPlayer == null) {
            LogUtil.e(TAG, "onFecTouchScroll mEZFECMediaPlayer is null");
            return;
        }
        if (!mActive) {
            return;
        }
        if (index < 0 || index >= MAX_SUB_PORT_NUM || mPlayerSubPorts[index] == -1) {
            LogUtil.e(TAG, "onFecTouchScroll return index:" + index);
            return;
        }
        LogUtil.d(TAG, "onFecTouchScroll index:" + index + ",dx:" + xDistanceTemp + ",dy:" + yDistanceTemp);
        EZFECMediaPlayer.EZFECTransformElement tempElement = new EZFECMediaPlayer.EZFECTransformElement();
        // Vertical drag rotates about X and horizontal drag about Y, at 400 px per unit; dy = 40
        // gives 0.1. fAxisX is zeroed before the second call so that call rotates about Y only.
        tempElement.fAxisX = yDistanceTemp / 400;
        scrollResultX = mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement);
        tempElement.fAxisX = 0;
        tempElement.fAxisY = xDistanceTemp / 400;
        scrollResultY = mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement);

        // Zero counts as neither up nor left.
        moveUp = yDistanceTemp > 0 ? true : false;
        moveLeft = xDistanceTemp > 0 ? true : false;
        if (!scrollResultX || !scrollResultY) {
            LogUtil.d(TAG, "onFecTouchScroll setFish3DRotate return fail");
        }
    }

    @Override
    public void onFecTouchUp(final int index) {
        if (!mActive) {
            return;
        }
        // Type 9 with a failed X rotation gets 50 extra steps of 0.005 about X (0.25 total over
        // about 500 ms), with the sign taken from moveUp. It stops early once inactive.
        if (!scrollResultX && mFecCorrectType == 9) {//手指松开时继续朝滑动方向转动一段
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    EZFECMediaPlayer.EZFECTransformElement tempElement = new EZFECMediaPlayer.EZFECTransformElement();
                    tempElement.fAxisX = moveUp ? -0.005f : 0.005f;
                    for (int i = 0; i < 50; i++) {
                        if (!mActive) {
                            break;
                        }
                        mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else if (!scrollResultY && mFecCorrectType == 8) {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    EZFECMediaPlayer.EZFECTransformElement tempElement = new EZFECMediaPlayer.EZFECTransformElement();
                    tempElement.fAxisY = moveLeft ? -0.005f : 0.005f;
                    for (int i = 0; i < 50; i++) {
                        if (!mActive) {
                            break;
                        }
                        mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses window 0 for any index: a width-height difference under 50 px gives 1.55, otherwise
     * 1.25. For example 1080x1080 gives 1.55 and 1080x600 gives 1.25; two unknown (zero) sizes
     * count as square.
     */
    private float getMaxScale() {
        if (subSurfaceWidth != null && subSurfaceWidth.length > 0 && subSurfaceHeight != null && subSurfaceHeight.length > 0) {
            if (Math.abs(subSurfaceWidth[0] - subSurfaceHeight[0]) < 50) {
                return MAX_SCALE;
            } else {
                return 1.25f;
            }
        }
        return MAX_SCALE;
    }

    @Override
    public void onFecTouchScale(final int index, final float scale, final float last_scale) {
        if (mEZFECMediaPlayer == null) {
            LogUtil.e(TAG, "onFecTouchScale mEZFECMediaPlayer is null");
            return;
        }
        if (!mActive) {
            return;
        }
        if (index < 0 || index >= MAX_SUB_PORT_NUM || mPlayerSubPorts[index] == -1) {
            LogUtil.e(TAG, "onFecTouchScale return index:" + index);
            return;
        }
        // Type 0 caps scale at last_scale and sends (scale - 1) / last_scale as zoom with param
        // mode 2. Example: scale 1.5 with last 4 gives 0.125; scale 5 is capped to 4 and gives
        // 0.75.
        if (mFecCorrectType == 0) {
            float diffRatio = scale;
            if (mPlayerSubPorts[index] != -1) {
                if (diffRatio > last_scale) {
                    diffRatio = last_scale;
                }
                diffRatio = (diffRatio - 1.0f) / last_scale;
                if (!mEZFECMediaPlayer.setParamFEC(mPlayerSubPorts[index],
                        2, diffRatio, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)) {
                    LogUtil.d(TAG, "setFecScale setParamFEC return fail");
                }
            }
        } else {
            LogUtil.d(TAG, "onFecTouchScale index:" + index + ",scaleFactor:" + scale);
            // The other types use a relative step of (1 - scale) * 2, so 0.998 gives +0.004 and
            // scales above 1 give negative steps. A positive step is cut so fValue lands exactly
            // on the maximum. Example: current 1.548 with max 1.55 sends 0.002 instead of 0.004.
            float scaleFactor = 1 - scale;

            scaleFactor *= 2.0f;
            EZFECMediaPlayer.EZFECTransformElement srTrans = mEZFECMediaPlayer.getFish3DRotate(mPlayerSubPorts[index]);
            if (srTrans == null) return;
            LogUtil.i(TAG, "onFecTouchScale srtransElement.fValue = " + srTrans.fValue);
            // 已达最大值时不再放大
            if (srTrans.fValue >= getMaxScale() && scaleFactor > 0) return;

            EZFECMediaPlayer.EZFECTransformElement tempElement = new EZFECMediaPlayer.EZFECTransformElement();
            tempElement.fValue = (srTrans.fValue + scaleFactor) > getMaxScale() ?
                    getMaxScale() - srTrans.fValue : scaleFactor;
            if (!mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement)) {
                LogUtil.d(TAG, "onFecTouchScale setFish3DRotate return fail");
            }
        }
    }

    /**
     * 设置FEC播放view
     */
    @Override
    public void setFecPlayerView(int index, SurfaceHolder holder) {
        // Accepts a SurfaceHolder; setFecPlayerViewEx is the SurfaceTexture variant of the same
        // path.
        this.setFecPlaySurface(index, holder);
    }

    @Override
    public void setFecPlayerViewEx(int index, SurfaceTexture surface) {
        this.setFecPlaySurface(index, surface);
    }

    @Override
    public void setFecMediaPlayer(EZFECMediaPlayer mediaPlayer, int playMode) {
        // Only stores the player and mode; no port is created until openFecPlay runs.
        mEZFECMediaPlayer = mediaPlayer;
        mPlayMode = playMode;
    }

    @Override
    public PointF[] getFecMovePosition() {
        // Returns the live array, so changes by the caller alter the stored positions.
        return mMovePosition;
    }

    @Override
    public void setFecMovePosition(PointF[] position) {
        if (position == null) {
            return;
        }

        // The array holds the given PointF objects themselves, and position may hold at most
        // MAX_SUB_PORT_NUM entries.
        for (int i = 0; i < position.length; i++) {
            mMovePosition[i] = position[i];
        }
    }

    @Override
    public void setFecSurfaceSize(int index, int width, int height) {
        // Zero sizes are rejected so the stored sizes stay usable as divisors in the drag math.
        if (index < 0 || index >= MAX_SUB_PORT_NUM || width == 0 || height == 0) {
            LogUtil.e(TAG, "setFecSurfaceSize return index:" + index);
            return;
        }
        LogUtil.d(TAG, "setFecSurfaceSize index:" + index + ",width:" + width + ",height:" + height);
        subSurfaceWidth[index] = width;
        subSurfaceHeight[index] = height;
        if (mActive) {
            // Re-applies the zoom after a resize; resetFish3DRotate does this only for type 8.
            resetFish3DRotate(index);
        }
    }

    @Override
    public void setPlaySurface(Object surface) {
        mPlaySurface = surface;
    }

    @Override
    public void setSurfaceSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    /**
     * Computes a zoom delta that brings fValue to the maximum, max - current, using 2.0 as current
     * when unknown. Unless scaleAnimFlag is 1, 0.5 is taken off; when it is -1 a 150-step
     * animation adds 0.004 per step, capped at the max. Example: square window, current 2.0 gives
     * -0.95 and fValue 1.05, and the animation reaches 1.55 after 125 steps.
     */
    private void setFish3DRotate(final int index) {
        if (null == mEZFECMediaPlayer || mPlayerSubPorts[index] == -1) {
            LogUtil.e(TAG, "setFish3DRotate mPlayerSubPorts:" + mPlayerSubPorts[index]);
            return;
        }
        EZFECMediaPlayer.EZFECTransformElement srTransElement =
                mEZFECMediaPlayer.getFish3DRotate(mPlayerSubPorts[index]);

        EZFECMediaPlayer.EZFECTransformElement tempElement
                = new EZFECMediaPlayer.EZFECTransformElement();
        if (srTransElement != null) {
            LogUtil.i(TAG, "setFish3DRotate element.fValue 1 = " + srTransElement.fValue);
            tempElement.fValue = getMaxScale() - srTransElement.fValue;
        } else {
            tempElement.fValue = getMaxScale() - DEFAULT_SCALE;
        }

        if (scaleAnimFlag != 1) {
            tempElement.fValue -= 0.5;
            if (scaleAnimFlag != 0) {
                // 缩放动画
                mCorrectExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        scaleAnimFlag = 0;
                        for (int i = 0; i < 150; i++) {
                            onFecTouchScale(index, 0.998f, 4.0f);
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        scaleAnimFlag = 1;
                    }
                });

            }
        }
        if (!mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement)) {
            LogUtil.d(TAG, "setFish3DRotate return fail");
        }
        srTransElement =
                mEZFECMediaPlayer.getFish3DRotate(mPlayerSubPorts[index]);
        if (srTransElement != null) {
            LogUtil.i(TAG, "setFish3DRotate element.fValue 2 = " + srTransElement.fValue);
        }
    }

    /**
     * Does nothing unless mPlayMode is 2.
     */
    private void setSurfacePlaying(Object playSurface, final boolean play) {
        if (mPlayMode != 2) {
            return;
        }
        mAppManager.setSurfacePlaying(playSurface, play);
    }

    private void setFecMoveOffset(int index, float x, float maxOffset) {
        // Params are fetched lazily so a drag without a prior touch down still has a base.
        if (fecParam == null) {
            getFecParam(index);
        }
        float offSet = getFecOffset(index, x, maxOffset);
        // An unchanged offset, including the fallback case of getFecOffset, sends nothing to the
        // player.
        if (mOffSet == offSet) {
            LogUtil.e(TAG, "setFecMoveOffset offset return");
            return;
        }

        if (fecParam != null && mPlayerSubPorts[index] != -1) {
            mOffSet = offSet;
            LogUtil.d(TAG, "setFecMoveOffset offset:" + offSet);
            if (!mEZFECMediaPlayer.setParamFEC(mPlayerSubPorts[index], 4, 0.0f,
                    mOffSet, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)) {
                LogUtil.d(TAG, "setFecMoveOffset setParamFEC return fail");
            }
        }
    }

    /**
     * 1破4模式下移动子窗口的ptz位置
     */
    private void setFecMovePosition(int index, float x, float y) {
        // Needs a known window size, a touch-down reference and a live port.
        if (subSurfaceWidth[index] == 0 || subSurfaceHeight[index] == 0 || refPtzParam == null
                || mPlayerSubPorts[index] == -1) {
            LogUtil.e(TAG, index + " setFecMovePosition subSurfaceWidth:" + subSurfaceWidth[index]
                    + ",subSurfaceHeight:" + subSurfaceHeight[index]);
            return;
        }
        EZFECMediaPlayer.EZPTZParam position = getPtzPosition(index, x, y);
        // 移动距离太小时忽略
        if (mPtzParam != null && Math.abs(mPtzParam.x - position.x) < 0.1f
                && Math.abs(mPtzParam.y - position.y) < 0.1f) {
            LogUtil.e(TAG, index + " setFecMovePosition position return");
            return;
        }
        mPtzParam = position;
        // Makes this port the current PTZ port, then maps the touch-down PTZ, reference point and
        // current point to mPtzOut. It applies mPtzOut with mode 8 and saves it so a rebuild
        // restores the view.
        if (!mEZFECMediaPlayer.setCurrentPTZPortFEC(mPlayerSubPorts[index])) {
            LogUtil.d(TAG, "setFecMovePosition setCurrentPTZPortFEC return fail");
        }
        if (fecParam == null) {
            getFecParam(index);
        }
        if (fecParam != null) {
            LogUtil.d(TAG, index + " setFecMovePosition x:" + mPtzParam.x + ", y:" + mPtzParam.y);
            if (!mEZFECMediaPlayer.setPTZToWindow(mPlayerSubPorts[index], fecParam.ptzParam, refPtzParam,
                    mPtzParam, mPtzOut)) {
                LogUtil.d(TAG, "setFecMovePosition setPTZToWindow return fail");
            }
            if (!mEZFECMediaPlayer.setParamFEC(mPlayerSubPorts[index], 8, 0.0f, 0.0f,
                    mPtzOut.x, mPtzOut.y, 0.0f, 0.0f, 0.0f, 0.0f)) {
                LogUtil.d(TAG, "setFecMovePosition setParamFEC return fail");
            }
            mMovePosition[index].x = mPtzOut.x;
            mMovePosition[index].y = mPtzOut.y;
        }
    }

    /**
     * The surface is always recorded, even while inactive, so the next createFecSubPorts picks it
     * up. Rebinding happens only when this slot already has a port.
     */
    private void setFecPlaySurface(final int index, final Object playSurface) {
        if (index < 0 || index >= MAX_SUB_PORT_NUM) {
            LogUtil.e(TAG, "setFecPlayerView return index:" + index);
            return;
        }
        LogUtil.d(TAG, "setFecPlayerView index:" + index + ",holder:" + playSurface);
        mFecSurfaces[index] = playSurface;

        if (!mActive) {
            return;
        }

        if (null != mEZFECMediaPlayer && mPlayerSubPorts[index] != -1 && mFecCorrectType != -1) {
            mCorrectExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (FecMediaPlayer.this) {
                        if (!mActive) {
                            return;
                        }
                        if (null != mEZFECMediaPlayer && mPlayerSubPorts[index] != -1 && mFecCorrectType != -1) {
                            if (mFecSurfaces[index] != null) {
                                if (mFecSurfaces[index] == mPlaySurface) {
                                    // When the sub-surface is the same object as the main surface,
                                    // the main display is unbound first.
                                    setDisplay(null);
                                }
                                setDisplay(mPlayerSubPorts[index], mFecSurfaces[index]);
                            } else if (mFecSurfaces[index] == null) {
                                setDisplay(mPlayerSubPorts[index], null);
                            }
                        }
                    }
                }
            });
        }
    }

    private void setFecTouchScroll(final int index, float x, float y) {
        // Turns absolute points into deltas since the previous point and advances that point.
        // Example: down at (100,200), move to (140,180) gives dx 40 and dy -20, which means -0.05
        // about X and 0.1 about Y.
        float xOffset = x - xDistance;
        float yOffset = y - yDistance;
        xDistance = x;
        yDistance = y;

        onFecTouchScroll(index, xOffset, yOffset);
    }

    @Override
    public void setAbort() {
        // closeFecPlay posts nothing while inactive, so it must run before mActive is cleared.
        closeFecPlay();
        mActive = false;
    }

    @Override
    public void setActive() {
        // Until this is called, open, resume, touch and surface rebinding return early.
        mActive = true;
    }

    /**
     * Binds by concrete type; other object types bind nothing but still trigger refreshPlay. Null
     * unbinds both kinds, and port -1 or a missing player does nothing.
     */
    private void setDisplay(int port, Object playSurface) {
        if (null != mEZFECMediaPlayer && port != -1) {
            if (playSurface != null) {
                if (playSurface instanceof SurfaceTexture) {
                    mEZFECMediaPlayer.setDisplayEx(port, (SurfaceTexture) playSurface);
                } else if (playSurface instanceof SurfaceHolder) {
                    mEZFECMediaPlayer.setDisplay(port, (SurfaceHolder) playSurface);
                }
            } else {
                mEZFECMediaPlayer.setDisplay(port, null);
                mEZFECMediaPlayer.setDisplayEx(port, null);
            }

            mEZFECMediaPlayer.refreshPlay();
        }
    }

    /**
     * 设置主播放窗口
     */
    private void setDisplay(Object playSurface) {
        if (mEZFECMediaPlayer == null) {
            return;
        }
        Log.i(TAG, "set display fec. surface " + playSurface);
        if (playSurface != null) {
            if (playSurface instanceof SurfaceTexture) {
                mEZFECMediaPlayer.setDisplayEx((SurfaceTexture) playSurface);
            } else if (playSurface instanceof SurfaceHolder) {
                mEZFECMediaPlayer.setDisplay((SurfaceHolder) playSurface);
            }
        } else {
            mEZFECMediaPlayer.setDisplay(null);
            mEZFECMediaPlayer.setDisplayEx(null);
        }
        mEZFECMediaPlayer.refreshPlay();
    }

    /**
     * Registers a one-shot display callback. On the first frame it posts a task that removes the
     * callback and zooms in 101 steps, 10 ms apart, toward the player's special view minus a
     * margin fishWidth. The task stops once inactive, and any exception, including an interrupt,
     * ends it.
     */
    private void startFish3DAnimation(final int index) {
        LogUtil.debugLog(TAG, "startFec3DAnim");
        mEZFECMediaPlayer.setFECDisplayCB(mPlayerSubPorts[index], new EZFECMediaPlayer.PlayerFECDisplayCB() {
            @Override
            public void onFECDisplay(int nPort, int drawID) {
                LogUtil.debugLog(TAG, "startFec3DAnimExecute");
                mCorrectExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.debugLog(TAG, "startFec3DAnimToBest");
                            // 关闭回调
                            mEZFECMediaPlayer.setFECDisplayCB(mPlayerSubPorts[index], null);
                            EZFECMediaPlayer.EZFECTransformElement srTransElement =
                                    mEZFECMediaPlayer.getFish3DRotate(mPlayerSubPorts[index]);
                            EZFECMediaPlayer.EZFECTransformElement dstTransElement =
                                    mEZFECMediaPlayer.getFish3DRotateSpecialView(mPlayerSubPorts[index]);
                            int imgWidth = subSurfaceWidth[0];

                            // Margin: width * 0.38 / height when both are known, else 0.28; any
                            // landscape window uses 0.33. Example: 600x1080 gives about 0.211.
                            float fishWidth;
                            if (subSurfaceHeight[0] != 0 && subSurfaceWidth[0] != 0) {
                                fishWidth = subSurfaceWidth[0] * 0.38f / subSurfaceHeight[0];
                            } else {
                                fishWidth = 0.28f;
                            }
                            if (subSurfaceWidth[0] > subSurfaceHeight[0]) {
                                fishWidth = 0.33f;
                            }
                            // Example: dst 2.0, src 1.0, margin 0.33 gives a step of 0.0067.
                            float relValue = (dstTransElement.fValue - srTransElement.fValue - fishWidth) / 100;

                            EZFECMediaPlayer.EZFECTransformElement tempElement
                                    = new EZFECMediaPlayer.EZFECTransformElement();
                            tempElement.fValue = relValue;

                            // 分100步缩放到目标视图，窗口宽度变化时重新计算步长
                            for (int i = 0; i <= 100 && mActive; i++) {
                                // If window 0 changes width mid-way, the task waits 50 ms,
                                // re-reads both views and spreads the remaining distance over the
                                // 100 - i steps left.
                                if (imgWidth != subSurfaceWidth[0] && 100.0f != (float) i) {
                                    Thread.sleep(50);
                                    srTransElement =
                                            mEZFECMediaPlayer.getFish3DRotate(mPlayerSubPorts[index]);

                                    dstTransElement =
                                            mEZFECMediaPlayer.getFish3DRotateSpecialView(mPlayerSubPorts[index]);

                                    imgWidth = subSurfaceWidth[0];
                                    if (subSurfaceHeight[0] != 0 && subSurfaceWidth[0] != 0) {
                                        fishWidth = subSurfaceWidth[0] * 0.38f / subSurfaceHeight[0];
                                    } else {
                                        fishWidth = 0.28f;
                                    }
                                    if (subSurfaceWidth[0] > subSurfaceHeight[0]) {
                                        fishWidth = 0.33f;
                                    }
                                    relValue = (dstTransElement.fValue - srTransElement.fValue - fishWidth) / (100 - i);
                                    tempElement.fValue = relValue;
                                }
                                mEZFECMediaPlayer.setFish3DRotate(mPlayerSubPorts[index], tempElement);
                                Thread.sleep(10);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        });
    }
}
