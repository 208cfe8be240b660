// Stand-in for the stream SDK's EZFECMediaPlayer (fisheye-correcting player): no native correction on a JVM, every port request fails.
package com.ez.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;

/**
 * Every fisheye call is a no-op: creation and PTZ port lookups give NO_PORT, setters give false,
 * getters give null, and file time and progress give 0.
 */
public class EZFECMediaPlayer extends EZMediaPlayer {

    /** Port number answered when no correction port can be made. */
    public static final int NO_PORT = -1;

    public static class EZPTZParam {
        public float x;
        public float y;
    }

    public static class EZCycleParam {
        public float radiusLeft;
        public float radiusTop;
        public float radiusRight;
        public float radiusBottom;
    }

    public static class EZFISHEYE_PARAM {
        public float zoom;
        public float wideScanOffset;
        public EZPTZParam ptzParam = new EZPTZParam();
        public EZCycleParam cycleParam = new EZCycleParam();
    }

    public static class EZFECTransformElement {
        public float fAxisX;
        public float fAxisY;
        public float fValue;
    }

    public interface PlayerFECDisplayCB {
        void onFECDisplay(int port, int drawId);
    }

    /**
     * Both constructors hand off to EZMediaPlayer, so the inherited start() still reports its
     * error.
     */
    public EZFECMediaPlayer(EZStreamClientManager manager, InitParam param) {
        super(manager, param);
    }

    public EZFECMediaPlayer(EZStreamClientManager manager, String path) {
        super(manager, path);
    }

    public int createFEC(int placeType, int correctType) {
        return NO_PORT;
    }

    public void destroyFEC(int port) {
    }

    public void setDisplay(int port, SurfaceHolder holder) {
    }

    public void setDisplayEx(int port, SurfaceTexture texture) {
    }

    public boolean setParamFEC(int port, int type, float zoom, float wideScanOffset, float x, float y,
                               float radiusLeft, float radiusTop, float radiusRight, float radiusBottom) {
        return false;
    }

    public EZFISHEYE_PARAM getParamFEC(int port) {
        return null;
    }

    public boolean setPTZToWindow(int port, EZPTZParam origin, EZPTZParam ref, EZPTZParam move, EZPTZParam out) {
        return false;
    }

    public boolean setPTZoutLineShowMode(int mode) {
        return false;
    }

    public int getCurrentPTZPortFEC(int port, float x, float y) {
        return NO_PORT;
    }

    public boolean setCurrentPTZPortFEC(int port) {
        return false;
    }

    public boolean setAnimation(int port, int type, int value, int total) {
        return false;
    }

    public boolean setFish3DRotate(int port, EZFECTransformElement element) {
        return false;
    }

    public EZFECTransformElement getFish3DRotate(int port) {
        return null;
    }

    public EZFECTransformElement getFish3DRotateSpecialView(int port) {
        return null;
    }

    public void setFECDisplayCB(int port, PlayerFECDisplayCB callback) {
    }

    public long getFileTime() {
        return 0;
    }

    public int getPlayProcess() {
        return 0;
    }

    public boolean setPlayProgress(int progress) {
        return false;
    }
}
