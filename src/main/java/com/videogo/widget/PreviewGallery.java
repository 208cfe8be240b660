/*
 * Image preview gallery that decides, per gesture, whether to page between items or to zoom and
 * pan the selected PreviewImageView. A touch listener pinch-zooms using the distance between two
 * fingers. It returns false, so onTouchEvent still runs: there the GestureDetector handles double
 * tap and confirmed single tap, and on ACTION_UP a zoomed image is slid back vertically. onScroll
 * pages the gallery unless an image larger than the screen still has room to pan. Each handler
 * sets imageView from getSelectedView before using it.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

public class PreviewGallery extends Gallery
{
    public static final String	 TAG			 = "PreviewGallery";
    public PreviewImageView 	 imageView; 				  // gallery中的选项滑动对象
    public GestureDetector		 gestureScanner;
    public OnClickListener		 mClickListener; 			  // 点击监听
    public interface OnClickListener
    {
        void onClick(View view, int position);
    }

    public class MySimpleGesture extends GestureDetector.SimpleOnGestureListener
    {
        private MySimpleGesture()
        {
        }

        // 按两下的第二下Touch down时触发
        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            View selectedView = getSelectedView();
            if(selectedView instanceof PreviewImageView)
            {
                imageView = (PreviewImageView) selectedView;
                // If the image is scaled above getScaleRate it zooms back to that rate, otherwise
                // to getMaxZoom. Both zooms centre on half the screen size and pass 200 as the
                // last argument.
                if(imageView.getScale() > imageView.getScaleRate())
                { // 如果大于缩放范围的基准，则缩小
                    imageView.zoomTo(imageView.getScaleRate(), imageView.getScreenWidth()/2.0F, imageView.getScreenHeight()/2.0F, 200);
                }else
                {
                    imageView.zoomTo(imageView.getMaxZoom(), imageView.getScreenWidth()/2.0F , imageView.getScreenHeight()/2.0F, 200);
                }
            }
            // The double tap is always reported as handled, even when no PreviewImageView is
            // selected.
            return true;
        }

        // 确认为单击时触发
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            if(mClickListener == null)
            {
                // Both paths return false, so a single tap is never reported as consumed.
                return false;
            }
            mClickListener.onClick(getSelectedView(), getSelectedItemPosition());
            return false;
        };

    }

    public PreviewGallery(Context context)
    {
        super(context);
        init();
    }

    public PreviewGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        gestureScanner = new GestureDetector(new MySimpleGesture());
        this.setOnTouchListener(new View.OnTouchListener() {
            // baseValue 0 means no reference finger distance yet: it is reset on ACTION_DOWN and
            // set on the first two-finger move.
            float baseValue;
            float originalScale;

            public boolean onTouch(View v, MotionEvent event) {
                View selectedView = getSelectedView();
                if(selectedView instanceof PreviewImageView)
                {
                    imageView = (PreviewImageView) selectedView;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        baseValue = 0;
                        originalScale = imageView.getScale();
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (event.getPointerCount() == 2) {
                            float x = event.getX(0) - event.getX(1);
                            float y = event.getY(0) - event.getY(1);
                            float value = (float) Math.sqrt(x * x + y * y);// 计算两点的距离
                            if (baseValue == 0) {
                                baseValue = value;
                            } else {
                                // Example: fingers 200 px apart at the first move, now 300 px
                                // apart, scale 1.5 at touch down: zoomTo receives 1.5 × 1.5 =
                                // 2.25. The focus x + getX(1) equals getX(0), so zooming centres
                                // on the first pointer.
                                float scale = value / baseValue;// 当前两点间的距离除以手指落下时两点间的距离就是需要缩放的比例。
                                imageView.zoomTo(originalScale * scale, x + event.getX(1), y + event.getY(1));
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    public PreviewGallery(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Returns false without calling super, so flings do not move the gallery.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        View selectedView = getSelectedView();
        if(selectedView instanceof PreviewImageView)
        {
            // 获取当前选择视图的matrix
            imageView = (PreviewImageView) selectedView;
            Matrix m = imageView.getImageMatrix();
            float[] values = new float[9];
            m.getValues(values);

            // 计算图片当前宽度和高度
            float imgWidthCur = imageView.getImageWidth() * imageView.getScale();
            float imgHeigthCur = imageView.getImageHeight() * imageView.getScale();
            
            //如果图片宽度和高度都不超过屏幕，则直接滚动图库
            if((int)imgWidthCur <= imageView.getScreenWidth() && (int)imgHeigthCur <= imageView.getScreenHeight()){
                // Gallery scrolling receives twice the horizontal finger distance.
                super.onScroll(e1, e2, distanceX * 2, distanceY);
            }else{
                // Right edge of the image in view coordinates. Example: translation −300 and width
                // 1500 give 1200; on a 1080 px screen that is not less than 1080, so the image
                // still pans.
                float xTransfer = values[Matrix.MTRANS_X] + imgWidthCur;
                Rect visible = new Rect();
                imageView.getGlobalVisibleRect(visible);	// 可视的部分
                //如果高度小于等于屏幕高度,上下则不能移动
                distanceY =	(int)imgHeigthCur <= imageView.getScreenHeight() ? 0 : distanceY;
                if(distanceX > 0)
                { // 向左滑,需要到达左边缘才能图库整体向左移动
                    // A visible left edge past 0 means the gallery is already shifted mid-page, so
                    // paging continues rather than panning.
                    if(visible.left > 0)
                    {
                        super.onScroll(e1, e2, distanceX*2, distanceY);
                    }else if(xTransfer < imageView.getScreenWidth())
                    {
                        super.onScroll(e1, e2, distanceX*2, distanceY);
                    }else
                    {
                        // The image moves opposite to the scroll distance so it follows the
                        // finger.
                        imageView.postTranslate(-distanceX, -distanceY);
                    }
                }else if(distanceX <= 0)
                { // 向右滑动
                    if(visible.right < imageView.getScreenWidth())
                    {
                        super.onScroll(e1, e2, distanceX*2, distanceY);
                    }else if(values[Matrix.MTRANS_X] > 0)
                    {
                        super.onScroll(e1, e2, distanceX*2, distanceY);
                    }else
                    {
                        imageView.postTranslate(-distanceX, -distanceY);
                    }
                }
            }
        }else
        {
            // 调用底层屏幕滚动
            super.onScroll(e1, e2, distanceX*2, distanceY);
        }

        return false;

    }
    
    // 处理手势，抬起时将超出上下边缘的图片移回
    public boolean onTouchEvent(MotionEvent event)
    {
        // The detector sees every event before the ACTION_UP handling below.
        gestureScanner.onTouchEvent(event);
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            View selectedView = getSelectedView();
            if(selectedView instanceof PreviewImageView)
            {
                imageView = (PreviewImageView) selectedView;
                Matrix m = imageView.getImageMatrix();
                float[] values = new float[9];
                m.getValues(values);
                
                // 计算图片当前宽度和高度
                float imgWidthCur = imageView.getImageWidth() * imageView.getScale();
                float imgHeigthCur = imageView.getImageHeight() * imageView.getScale();
                
                //图片宽度和高度都超出屏幕时才处理
                if((int)imgWidthCur > imageView.getScreenWidth() && (int)imgHeigthCur > imageView.getScreenHeight()){
                    float transY = values[Matrix.MTRANS_Y];
                    float yTransfer = transY + imgHeigthCur;
                    // 到达顶部偏移量反向移动
                    if(transY > 0)
                    {
                        float offset = -transY;
                        imageView.postTranslateDur(offset, 200);
                    }
                    // 图片底部高于屏幕底部时向下移回
                    if((yTransfer < imageView.getScreenHeight()))
                    {
                    	imageView.postTranslateDur(imageView.getScreenHeight() - yTransfer, 200);
                    }
                }
            }
        }
        // super still receives every event, so the Gallery keeps its own touch handling.
        return super.onTouchEvent(event);
    }

    /**
     * The parameter type differs from View.OnClickListener, so this overloads and does not
     * override; the View version never sets mClickListener.
     */
    public void setOnClickListener(OnClickListener listener)
    {
        mClickListener = listener;
    }
}
