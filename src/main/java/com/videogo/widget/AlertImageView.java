/*
 * Image view that cycles through a sequence of bitmaps, one every PLAY_PERIOD ms, while more than
 * one is set. Each onDraw posts this Runnable and advances current, and run then sets that bitmap,
 * so the cycle carries on through the redraws. The map form of setImageBitmaps places keys
 * "1".."n" into array slots and keeps the face rectangles passed with them; the array form clears
 * both.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.videogo.model.v3.cateye.FaceRect;
import com.videogo.util.LogUtil;
import com.videogo.widget.zoomgallery.ZoomImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图片序列播放
 * 
 */
public class AlertImageView extends ZoomImageView implements Runnable {

    public static final String TAG          = "AlertImageView";

    public Bitmap[]            bitmaps;
    public String[]            keys;
    public Map<String, List<FaceRect>> extendInfoAnalysis;
    public int                 current      = 0;

    public static final int    PLAY_PERIOD  = 500 ;

    public AlertImageView(Context context) {
        super(context);
    }

    public AlertImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 获取最大key值
    private int getMaxSize(Map<String, Bitmap> bmp) {
        int size = 0;
        try {  
	        Iterator iter = bmp.entrySet().iterator();
	        while (iter.hasNext()) {
	            Map.Entry entry = (Map.Entry) iter.next();
	            int key = Integer.valueOf((String)entry.getKey());
	            if (size < key) {
	                size = key;
	            }
	        }
        } catch (Exception e){
        	LogUtil.errorLog(TAG, e.getMessage());
        }
        return size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmaps != null && bitmaps.length > 1) {
            // Removing any pending run first leaves one step queued. Because current advances
            // right after posting, with three frames and current 0 the run 500 ms later shows
            // frame 1, and after frame 2 the index wraps to 0.
            removeCallbacks(this);
            postDelayed(this, PLAY_PERIOD);
            addCurrent();
        }
    }

    private void addCurrent() {
        current++;
        if (current >= bitmaps.length) {
            current = 0;
        }
    }

    public void run() {
        if (bitmaps != null && current < bitmaps.length) {
            // A missing or recycled frame is passed over by one step.
            if (bitmaps[current] == null || bitmaps[current].isRecycled()) {
                addCurrent();
            }
            this.setImageBitmap(bitmaps[current]);
        }
    }

    /**
     * 动画时图片组
     * 
     * @param bmp
     */
    public void setImageBitmaps(Map<String, Bitmap> bmp, Map<String, List<FaceRect>> extendInfoAnalysis) {

        int size = getMaxSize(bmp);
        bitmaps = new Bitmap[size];
        keys = new String[size];
        this.extendInfoAnalysis = extendInfoAnalysis;
        LogUtil.d(TAG,"extendInfoAnalysis:"+extendInfoAnalysis);
        try {  
	        Iterator iter = bmp.entrySet().iterator();
	        while (iter.hasNext()) {
	            Map.Entry entry = (Map.Entry) iter.next();
	            LogUtil.debugLog(TAG, "key= " + entry.getKey() + " and value= " + entry.getValue());
	            // Keys are 1-based: key "3" fills slot 2 and is named "pic3". Slots for numbers
	            // that are absent stay null.
	            int key = Integer.valueOf((String)entry.getKey()) - 1;
	            keys[key] = "pic"+entry.getKey();
	            bitmaps[key] = bmp.get(entry.getKey());
	        }
        } catch(Exception e){
        	LogUtil.errorLog(TAG, e.getMessage());
        }
        current = 0;
        if(bitmaps.length>0){
            if (bitmaps[current] != null && !bitmaps[current].isRecycled()) {
                this.setImageBitmap(bitmaps[current]);
            }
        }
        // Cancels the step queued for the old sequence; the redraw then restarts the cycle from
        // frame 0.
        removeCallbacks(this);
        invalidate();
    }

    /**
     * 设置图片序列
     * 
     * @param bm
     */
    public void setImageBitmaps(Bitmap[] bm) {
        bitmaps = bm;
        keys = null;
        extendInfoAnalysis = null;
        current = 0;
        removeCallbacks(this);
        invalidate();
    }
}
