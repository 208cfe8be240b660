// Stand-in for the PlayM4 play library (native HIK file/stream decoder): no port can be had on a JVM.
package org.MediaPlayer.PlayM4;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Every call here ignores its arguments and fails with a fixed value (false, 0, -1 or the
 * no-decoder error), where the real PlayM4 Player decodes through native ports. No callback passed
 * in is ever stored or called.
 */
public class Player {

    /** Last error of every port: the native decoder is missing. */
    public static final int ERROR_NO_DECODER = 1;

    private static final Player INSTANCE = new Player();

    public static class MPInteger {
        public int value;
    }

    public static class MPSystemTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
        public int ms;
    }

    public static Player getInstance() {
        return INSTANCE;
    }

    /** -1: no free decoding port. */
    public int getPort() {
        return -1;
    }

    public boolean freePort(int port) {
        return false;
    }

    public int getLastError(int port) {
        return ERROR_NO_DECODER;
    }

    public boolean openFile(int port, String path) {
        return false;
    }

    public boolean closeFile(int port) {
        return false;
    }

    public boolean setStreamOpenMode(int port, int mode) {
        return false;
    }

    public boolean openStream(int port, byte[] head, int size, int bufferSize) {
        return false;
    }

    public boolean closeStream(int port) {
        return false;
    }

    public boolean setSecretKey(int port, int type, byte[] key, int bits) {
        return false;
    }

    public boolean setFileEndCB(int port, PlayerCallBack.PlayerPlayEndCB callback) {
        return false;
    }

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callback) {
        return false;
    }

    public boolean setEncryptTypeCallBack(int port, int type, PlayerCallBack.PlayerEncryptTypeCB callback) {
        return false;
    }

    public boolean renderPrivateData(int port, int type, int enable) {
        return false;
    }

    public boolean play(int port, SurfaceHolder holder) {
        return false;
    }

    public boolean playEx(int port, SurfaceTexture texture) {
        return false;
    }

    public boolean setVideoWindow(int port, int region, SurfaceHolder holder) {
        return false;
    }

    public boolean setVideoWindowEx(int port, int region, SurfaceTexture texture) {
        return false;
    }

    public boolean pause(int port, int pause) {
        return false;
    }

    public boolean stop(int port) {
        return false;
    }

    public boolean playSound(int port) {
        return false;
    }

    public boolean stopSound() {
        return false;
    }

    public int getSourceBufferRemain(int port) {
        return 0;
    }

    public boolean getPictureSize(int port, MPInteger width, MPInteger height) {
        return false;
    }

    public boolean getSystemTime(int port, MPSystemTime time) {
        return false;
    }

    public int getPlayedTime(int port) {
        return 0;
    }

    public long getFileTime(int port) {
        return 0;
    }

    public int getFileTotalFrames(int port) {
        return 0;
    }

    public int getCurrentFrameNum(int port) {
        return 0;
    }

    public boolean setCurrentFrameNum(int port, int frame) {
        return false;
    }
}
