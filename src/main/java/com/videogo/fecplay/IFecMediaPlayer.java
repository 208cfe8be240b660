package com.videogo.fecplay;

import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.ez.player.EZFECMediaPlayer;

/**
 * Per the comments below, call setActive before openFecPlay and setAbort once playback has ended.
 */
public interface IFecMediaPlayer {
    /**
     * Values for the mode argument of openFecPlay.
     */
    public final static int FEC_MODE_PLAY_REAL = 1;
    public final static int FEC_MODE_PLAY_BACK = 2;
    public final static int FEC_MODE_PLAY_FILE = 3;

    /**
     * fec播放初始化
     * @param videoPager 播放画面个数
     * @param mode 模式 实时还是回放
     */
    void openFecPlay(int videoPager, int mode);

    /**
     * 设置 fec解码器单元 置入fecplayer
     * @param player
     * @param index
     */
    void setFecMediaPlayer(EZFECMediaPlayer player, int index);


    void setFecSurfaceSize(int videoPager, int width, int height);

    /**
     * 设置播放view
     * @param index
     * @param fecSurface
     */
    void setFecPlayerView(int index, SurfaceHolder fecSurface);

    /**
     * 设置播放view
     * @param index
     * @param fecSurface
     */
    void setFecPlayerViewEx(int index, SurfaceTexture fecSurface);

    /**
     * 开始播放
     */
    void resumeFecPlay();

    /**
     * 暂停播放
     */
    void closeFecPlay();

    /**
     * 销毁接口, 播放结束后调用
     */
    void setAbort();

    /**
     * 恢复接口, 调用open play 前调用
     */
    void setActive();

    /**
     * fec触屏操作
     *
     * @param action 事件操作类型
     * @param x x坐标
     * @param y y坐标
     */
    void onFecTouchDown(int action, float x, float y);
    /**
     * Touch-up carries only the action, no coordinates, unlike the other touch callbacks.
     */
    void onFecTouchUp(int action);
    void onFecTouchMove(int action, float x, float y);
    void onFecTouchScroll(int action, float x, float y);
    void onFecTouchScale(int action, float x, float y);

    /**
     * 设置屏幕大小
     *
     * @param width  宽
     * @param height 高
     */
    void setSurfaceSize(int width, int height);

    /**
     * Positions are passed as an array of points.
     */
    void setFecMovePosition(PointF[] pa);

    PointF[] getFecMovePosition();

    int getFecCorrectType();

    /**
     * 设置播放surface
     *
     * @param playSurface
     */
    void setPlaySurface(Object playSurface);

    /**
     * 弧形模式开关
     * @param isEnable
     */
    void setArcEnable(boolean isEnable);
}
