/*
 * Builds a floating copy of a view or bitmap inside a white CardView and attaches it to the
 * activity's content view, or to the parent activity's content view when one exists. The public
 * createView overloads first record a touch point and, for the touch variant, the finger's offset
 * from the view's corner in public fields. They then all funnel into the private createView, which
 * makes either a plain coloured card or a card holding an ImageView snapshot. getFloatViewX/Y
 * derive the float's top-left from those fields, so changing touchRawX/touchRawY moves the
 * reported position. removeView detaches the float from the parent recorded at creation.
 */
package com.videogo.anim;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.videogo.util.Utils;

public class AnimateFloatViewHelper
{
    public int touchRawX, touchRawY;//触摸点的原始坐标值
    public int offsetX, offsetY;//控件左上角与手指触摸点的偏移值

    public View currTouchedView;//当前触摸的视图
    public ViewGroup parent;

    public View getFloatView(){
        return currTouchedView;
    }
    /**
     * Top-left is the touch point minus the finger offset: a touch at 160 with offset 60 gives
     * 100.
     */
    public int getFloatViewX(){
        return touchRawX - offsetX;
    }
    /**
     * With the touch example below, 420 - 170 = 250, which is the view's screen top of 300 less
     * the 50-pixel status bar, so the value lies in content coordinates.
     */
    public int getFloatViewY(){
        return touchRawY - offsetY;
    }

    /**
     * Does nothing until a createView call has attached the float; the fields are not cleared, so
     * a repeat call passes the same view again.
     */
    public void removeView(){
        if(currTouchedView != null && parent != null){
            parent.removeView(currTouchedView);
        }
    }

    /**
     * Uses no drawable, no colour, a size factor of 1 and square corners.
     */
    public View createView(Activity activity, View fromView){
        return createView(activity, fromView, 0, 0, 1.0F, 0);
    }
    /**
     * Places the float at the view's screen corner raised by the status bar; offsets keep earlier
     * values, zero on a fresh helper. padding scales the view's width and height to size the card,
     * e.g. 200x100 with 1.2 gives 240x120.
     */
    public View createView(Activity activity, View fromView, int backgroudRes, int backgroudColrRes, float padding, float radius){
        int[] location = getLocation(fromView);
        touchRawX = location[0];//控件横坐标
        touchRawY = location[1] - Utils.getNotifiHeight(activity);//减去状态栏高度
        return createView(activity, fromView, null, backgroudRes, backgroudColrRes, padding,  radius);
    }

    public View createView(Activity activity, View fromView, int x, int y){
        int[] location = getLocation(fromView);
        // Example: a view at screen (100, 300), a touch at (160, 420) and a status bar of 50 give
        // offsets 60 and 170.
        offsetX = x - location[0];
        offsetY = y - location[1] + Utils.getNotifiHeight(activity);//减去状态栏高度

        touchRawX = x;
        touchRawY = y;
        return createView(activity, fromView, null, 0, 0, 1.0F, 0);
    }
    /**
     * Offsets are not reset here, so the bitmap's corner sits at the touch point minus whatever
     * offsets earlier calls left.
     */
    public View createView(Activity activity, Bitmap fromBitmap, int x, int y){
        touchRawX = x;
        touchRawY = y;
        return createView(activity, null, fromBitmap, 0, 0, 1.0F, 0);
    }
    /**
     * A null view yields {0, 0}, as Java zero-fills the new array.
     */
    private int[] getLocation(View fromView)
    {
        int[] location = new int[2];
        if (fromView != null)
        {
            fromView.getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * Prefers the parent activity so that, for an embedded activity, the float is added to the
     * outer window's content.
     */
    private Activity getActivity(Activity activity){
        if(activity.getParent() != null){
            return activity.getParent();
        } else{
            return activity;
        }
    }

    /**
     * Zero elevation and a white background; the private createView replaces the colour when a
     * colour resource is given.
     */
    private CardView createCardView(Activity activity){
        CardView cardView = new CardView(activity);
        cardView.setCardElevation(0F);
        cardView.setPreventCornerOverlap(true);
        cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        return cardView;
    }

    /**
     * The same layout params size the snapshot child and the card itself. Without a source view
     * the colour card fills the parent and the image card wraps its content.
     */
    private View createView(Activity activity, View fromView, Bitmap fromBitmap, int backgroudRes, int backgroudColrRes, float padding,  float radius){
        CardView cardView = createCardView(activity);
        cardView.setRadius(radius);
        FrameLayout.LayoutParams layoutParams ;
        if(backgroudColrRes != 0){
            cardView.setCardBackgroundColor(activity.getResources().getColor(backgroudColrRes));
            if(fromView != null) {
                layoutParams = new FrameLayout.LayoutParams((int) (fromView.getWidth() * padding), (int) (fromView.getHeight() * padding));
            } else{
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
        } else {
            ImageView imageView = createFloatView(activity, fromView, fromBitmap, backgroudRes);
            if(fromView != null){
                layoutParams = new FrameLayout.LayoutParams((int) (fromView.getWidth() * padding), (int) (fromView.getHeight() * padding));
            } else{
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            cardView.addView(imageView, layoutParams);
        }
        // Stored before attaching, so getFloatView returns the card even when no content view is
        // found; parent then keeps its previous value.
        this.currTouchedView = cardView;
        View contentView = getActivity(activity).findViewById(android.R.id.content); //获取根View
        if (contentView != null)
        {
            parent = (ViewGroup) contentView;
            parent.addView(currTouchedView, layoutParams);
        }
        return currTouchedView;
    }

    /**
     * A drawable resource wins; otherwise a fresh drawing-cache snapshot of fromView replaces any
     * bitmap argument, and if neither yields a usable bitmap the ImageView stays empty.
     */
    public ImageView createFloatView(Activity activity, View fromView, Bitmap fromBitmap, int backgroudRes){
        ImageView iv = new ImageView(activity);
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (backgroudRes != 0) {
            iv.setImageResource(backgroudRes);
        } else{
            if(fromView != null) {
                fromView.destroyDrawingCache();// 需要重新绘制，不然一执行就是上次保存的内容
                fromView.setDrawingCacheEnabled(true);
                fromBitmap = fromView.getDrawingCache();
            }
            // Drawing a recycled bitmap throws, so such a bitmap is skipped.
            if(fromBitmap != null && !fromBitmap.isRecycled()) {
                iv.setImageBitmap(Bitmap.createBitmap(fromBitmap));
            }
        }
        return iv;
    }
}
