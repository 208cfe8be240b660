/*
 * Extends a gallery so the selected page can be pinch-zoomed, double-tap toggled and panned; each
 * page child carries its ZoomImageView as a view tag. The touch listener handles two-finger zoom
 * and then lets the event go on to onTouchEvent. onTouchEvent first feeds the gesture detector
 * (single tap to the stored click listener, double tap toggles zoom) and on finger up slides a
 * zoomed image back vertically. onScroll decides per drag whether the image pans or the gallery
 * pages, and trackMotionScroll shrinks pages touching either edge through their base scale. The
 * imageView field is re-read from the selected page at each entry point, so it is only a cache of
 * the current page.
 */
package com.videogo.widget.zoomgallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.oblatix.library.view.R;
import com.videogo.widget.sdk.Gallery;

/**
 * 带缩放功能的Gallery
 */
public class ZoomGallery extends Gallery {
    public static final String TAG = ZoomGallery.class.getSimpleName();
    public ZoomImageView imageView;
    public GestureDetector gestureScanner;
    public View.OnClickListener mOnClickListener;

    public ZoomGallery(Context context) {
        this(context, null);
    }

    public ZoomGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Taps and double taps are detected here; onTouchEvent feeds this detector before anything
        // else.
        gestureScanner = new GestureDetector(context, new MySimpleGesture());
        this.setOnTouchListener(new OnTouchListener() {
            // Pinch state kept across events of one gesture: the start distance between the two
            // fingers and the supplementary scale at that moment.
            float baseValue;
            float originalScale;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = selectedZoomView();
                if (view instanceof ZoomImageView) {
                    imageView = (ZoomImageView) view;

                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                        // Zero marks "no pinch distance yet"; a second finger landing resets it
                        // too, so the first two-finger move records the start distance.
                        baseValue = 0;
                        originalScale = imageView.getSuppScale();
                    }
                    // Only moves with exactly two pointers zoom; with three or more fingers the
                    // pinch is ignored.
                    if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
                        float x = event.getX(0) - event.getX(1);
                        float y = event.getY(0) - event.getY(1);
                        float value = (float) Math.sqrt(x * x + y * y);// 计算两点的距离
                        if (baseValue == 0) {
                            baseValue = value;
                        } else {
                            float scale = value / baseValue;// 当前两点间的距离除以手指落下时两点间的距离就是需要缩放的比例。
                            // Because x is pointer 0 minus pointer 1, x plus pointer 1's X gives
                            // pointer 0's X. Example: fingers at 300 and 100 give x = 200 and a
                            // pivot of 300. Example scale: start 100 px, now 150 px, scale 1.5;
                            // from 0.5 this asks for 0.75, which zoomTo then clamps to its range.
                            imageView.zoomTo(originalScale * scale, x + event.getX(1), y + event.getY(1));
                        }
                    }
                }
                // Returning false lets the event reach onTouchEvent, so the gesture detector and
                // the finger-up snap still run.
                return false;
            }
        });
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        View view = selectedZoomView();
        if (view instanceof ZoomImageView) {
            imageView = (ZoomImageView) view;
            float matrixValues[] = new float[9];
            imageView.getImageMatrix().getValues(matrixValues);
            // Sizes use only the supplementary (user) scale. The base scale set by
            // trackMotionScroll is left out.
            float expectWidth = imageView.getSuppScale() * imageView.getImageWidth();
            float expectHeight = imageView.getSuppScale() * imageView.getImageHeight();
            // An image that fits the view both ways has nothing to pan, so the drag pages the
            // gallery.
            if ((int) expectWidth <= imageView.getMeasuredWidth() && (int) expectHeight <= imageView.getMeasuredHeight()) {
                super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                float translateX = matrixValues[Matrix.MTRANS_X];
                float translateRight = translateX + expectWidth;
                Rect rect = new Rect();
                imageView.getGlobalVisibleRect(rect);
                // When only the width overflows, vertical drag is dropped so the pan stays
                // horizontal.
                if ((int) expectHeight <= imageView.getMeasuredHeight()) {
                    distanceY = 0;
                }
                // A positive distanceX means the finger moves left. The gallery takes over if this
                // page is already shifted away from the screen's left edge, or if the image's
                // right edge is already inside the view; otherwise the image itself moves by the
                // negated distance.
                if (distanceX > 0) {
                    if (rect.left > 0) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else {
                        if (translateRight < imageView.getMeasuredWidth()) {
                            super.onScroll(e1, e2, distanceX, distanceY);
                        } else {
                            imageView.postTranslate(-distanceX, -distanceY);
                        }
                    }
                } else if (distanceX <= 0) {
                    if (rect.right < imageView.getMeasuredWidth()) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else {
                        if (translateX > 0) {
                            super.onScroll(e1, e2, distanceX, distanceY);
                        } else {
                            imageView.postTranslate(-distanceX, -distanceY);
                        }
                    }
                }
            }
        } else {
            super.onScroll(e1, e2, distanceX, distanceY);
        }
        // Always false, whether the image panned or the gallery scrolled.
        return false;
    }

    /**
     * Receives events from gestureScanner; both callbacks act on the gallery's current state.
     */
    public class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {

        private MySimpleGesture() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // A click is only reported after the detector rules out a double tap, and it plays the
            // standard click sound. Without a listener the tap is not consumed.
            if (null != mOnClickListener) {
                playSoundEffect(SoundEffectConstants.CLICK);
                mOnClickListener.onClick(ZoomGallery.this);
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            View view = selectedZoomView();
            if (view instanceof ZoomImageView) {
                imageView = (ZoomImageView) view;
                // Toggles: any zoom above the fit scale goes back to it, otherwise it goes to
                // maxZoom, both about the view centre over 200 ms.
                if (imageView.getSuppScale() > imageView.getMinZoom()) {
                    imageView.zoomTo(imageView.getMinZoom(), imageView.getMeasuredWidth() / 2f, imageView.getMeasuredHeight() / 2f, 200);
                } else {
                    imageView.zoomTo(imageView.getMaxZoom(), imageView.getMeasuredWidth() / 2f, imageView.getMeasuredHeight() / 2f, 200);
                }
            }
            // Returns true even when the selected page has no zoomable image, so onTouchEvent
            // stops there.
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector consumes (a confirmed tap with a listener, a double tap) skip the
        // snap and the gallery's own handling.
        if (gestureScanner.onTouchEvent(event)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View view = selectedZoomView();
            if (view instanceof ZoomImageView) {
                imageView = (ZoomImageView) view;
                float expectWidth = imageView.getSuppScale() * imageView.getImageWidth();
                float expectHeight = imageView.getSuppScale() * imageView.getImageHeight();
                // The vertical snap only applies when the image overflows both ways. Horizontal
                // edges are kept in onScroll instead.
                if ((int) expectWidth > imageView.getMeasuredWidth() && (int) expectHeight > imageView.getMeasuredHeight()) {
                    float matrixValues[] = new float[9];
                    imageView.getImageMatrix().getValues(matrixValues);
                    float translateY = matrixValues[Matrix.MTRANS_Y];
                    float translateBottom = translateY + expectHeight;
                    // At most one branch fires: a gap at the top (translateY > 0) and one at the
                    // bottom together would need expectHeight below the view height, which the
                    // check above excludes. Example: translateY = 30 animates a shift of -30 over
                    // 200 ms.
                    if (translateY > 0) {
                        imageView.postTranslateDur(-translateY, 200);
                    }
                    if (translateBottom < imageView.getMeasuredHeight()) {
                        imageView.postTranslateDur(imageView.getMeasuredHeight() - translateBottom, 200);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored rather than passed to the view, so clicks come only from onSingleTapConfirmed.
        this.mOnClickListener = l;
    }

    @Override
    public void trackMotionScroll(int deltaX) {
        super.trackMotionScroll(deltaX);
        // Integer division happens before conversion to float, so an odd sum loses half a pixel.
        float centerX = (getRight() + getLeft()) / 2;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);

            // A child reaching the right edge is scaled by how far its left side sits from that
            // edge. Example: gallery 0 to 1000, centre 500; left at 750 gives 250/500*0.5+0.5 =
            // 0.75; left at 1000 gives 0.5; left at or before 500 is capped at 1.
            if (child.getRight() >= getRight()) {
                ZoomImageView imageView = (ZoomImageView) child.getTag(R.id.tag_key_zoom_imageview);
                float dis = getRight();
                float scale = (dis - child.getLeft()) / (getRight() - centerX) * 0.5f + 0.5f;
                if (scale > 1) {
                    scale = 1;
                }
                if (null != imageView) {
                    imageView.setBaseScale(scale);
                }
            }

            // The mirror rule for the left edge uses the child's right side. A child spanning both
            // edges ends with this second value.
            if (child.getLeft() <= getLeft()) {
                ZoomImageView imageView = (ZoomImageView) child.getTag(R.id.tag_key_zoom_imageview);
                float dis = child.getRight();
                float scale = (dis - getLeft()) / (centerX - getLeft()) * 0.5f + 0.5f;
                if (scale > 1) {
                    scale = 1;
                }
                if (null != imageView) {
                    imageView.setBaseScale(scale);
                }
            }
        }
    }

    /** The zoomable image tagged on the selected child, or null (no child selected, or no tag). */
    private View selectedZoomView() {
        // Returns null as well when the tag is missing; the callers' instanceof checks reject
        // null.
        View selected = getSelectedView();
        return selected == null ? null : (View) selected.getTag(R.id.tag_key_zoom_imageview);
    }
}
