/*
 * Shows a drawable through a matrix built from two parts: a base matrix set from outside (the
 * gallery's edge shrink) and a supplementary matrix holding the user's zoom and pan. Measuring or
 * a new drawable runs setupImageView, which derives the min and max zoom, fits the image and
 * centres it. Zooming, panning and the animated variants all change the supplementary matrix and
 * push base-then-supplementary to the view. The display matrix and the value array are static, so
 * all instances share them.
 */
package com.videogo.widget.zoomgallery;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView {
	public static final String TAG = ZoomImageView.class.getSimpleName();
	public int mImageHeight;
	public int mImageWidth;

	/**
	 * Applied first: set only by setBaseScale, as a uniform scale about the image centre.
	 */
	public Matrix mBaseMatrix = new Matrix();
	/**
	 * Applied after the base matrix. Only uniform scales and translations go in, so its X scale
	 * entry equals the zoom read by getSuppScale.
	 */
	public Matrix mSuppMatrix = new Matrix();
	/**
	 * Static: every instance writes here, so the returned matrix is only valid until the next
	 * getImageViewMatrix call on any instance.
	 */
	public static final Matrix mDisplayMatrix = new Matrix(); 
	public static final float[] mMatrixValues = new float[9];
	public float mMinZoom;
	public float mMaxZoom;

	public Handler mHandler = new Handler();

	public int    mMeasuredWidth;
	public int    mMeasuredHeight;

	/**
	 * Running total of the shift already applied by the current postTranslateDur animation.
	 */
	public float _dy=0;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setupImageView();
	}

	/**
	 * 根据视图和图片尺寸设置ImageView的缩放倍数
	 */
	private void setupImageView() {
		// With no drawable or no size yet, the image is taken to be view-sized and the user
		// transform is cleared. The zoom limits are left unchanged.
		if (getDrawable() == null || getMeasuredHeight() == 0 || getMeasuredWidth() == 0) {
			mMeasuredHeight = getMeasuredHeight();
			mMeasuredWidth = getMeasuredWidth();
			mImageHeight = mMeasuredHeight;
			mImageWidth = mMeasuredWidth;
			if (mSuppMatrix == null) {
				mSuppMatrix = new Matrix();
			}
			mSuppMatrix.reset();
			setImageMatrix(getImageViewMatrix());
			layoutToCenter(true, true);
			return;
		}

		// Nothing changed since the last setup, so the current zoom and pan survive repeated
		// measure passes.
		if (mImageHeight == getDrawable().getIntrinsicHeight() && mImageWidth == getDrawable().getIntrinsicWidth() 
				&& mMeasuredWidth == getMeasuredWidth() && mMeasuredHeight == getMeasuredHeight()) {
			return;
		}
		mMeasuredHeight = getMeasuredHeight();
		mMeasuredWidth = getMeasuredWidth();
		mImageHeight = getDrawable().getIntrinsicHeight();
		mImageWidth = getDrawable().getIntrinsicWidth();

		// Example: view 1000x800, image 2000x1000: minZoom = min(0.5, 0.8) = 0.5 (fit inside) and
		// maxZoom = max(0.8, 2) = 2. The image size must be non-zero here.
		mMinZoom = Math.min(mMeasuredWidth / (float)mImageWidth, mMeasuredHeight / (float)mImageHeight);
		mMaxZoom = Math.max(Math.max(mMeasuredWidth / (float)mImageWidth, mMeasuredHeight / (float)mImageHeight),2);
		if (mSuppMatrix == null) {
			mSuppMatrix = new Matrix();
		}
		// Scaling about the view centre moves the image; layoutToCenter then realigns it.
		mSuppMatrix.setScale(mMinZoom, mMinZoom, mMeasuredWidth / 2f, mMeasuredHeight / 2f);
		setImageMatrix(getImageViewMatrix());
		layoutToCenter(true, true);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		setupImageView();
	}

	public Matrix getImageViewMatrix() {
		// Base first, then supplementary, matching the order setBaseScale and the zoom methods
		// expect.
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return mDisplayMatrix;
	}

	public float getScale(Matrix matrix) {
		return getValue(matrix, Matrix.MSCALE_X);
	}

	public float getValue(Matrix matrix, int whichValue) {
		matrix.getValues(mMatrixValues);
		return mMatrixValues[whichValue];
	}

	public int getImageHeight() {
		return mImageHeight;
	}

	public int getImageWidth() {
		return mImageWidth;
	}

	public float getMinZoom() {
		return mMinZoom;
	}

	public float getMaxZoom() {
		return mMaxZoom;
	}

	/**
	 * The user zoom alone; the base scale is not included.
	 */
	public float getSuppScale() {
		return getScale(mSuppMatrix);
	}
	/**
	 * 水平垂直居中显示
	 */
	public void layoutToCenter(boolean up, boolean down) { 
		Matrix ms = mSuppMatrix; 
		if(ms == null)
		{
			ms = new Matrix();
		}
		// Maps the image bounds through the supplementary matrix to learn where the scaled image
		// sits now.
		RectF r = new RectF(0, 0, mImageWidth, mImageHeight); 
		ms.mapRect(r); 

		float heightRemaining = 0; 
		float widthRemaining = 0; 
		float topLeft = 0, botRight = 0; 
		// First shifts the scaled image's top-left corner to the origin, per flag (up moves
		// horizontally, down vertically).
		if (down) { 
			heightRemaining = -r.top; 
		} 
		if (up) { 
			topLeft = -r.left; 
		} 
		postTranslate(topLeft, heightRemaining); 

		// Then adds half of any leftover space. Example: 2000x1000 at 0.5 in a 1000x800 view
		// leaves 0 and 300, so x stays and y gains 150.
		float _width = mImageWidth * getScale(ms); 
		float _height = mImageHeight * getScale(ms); 
		widthRemaining = mMeasuredWidth - _width; 
		heightRemaining = mMeasuredHeight - _height; 
		if (widthRemaining > 0) { 
			widthRemaining = widthRemaining / 2; 
		} else {
			widthRemaining = 0;
		}
		if (heightRemaining > 0) { 
			heightRemaining = heightRemaining / 2; 
		} else {
			heightRemaining = 0;
		}
		postTranslate(botRight + widthRemaining, heightRemaining); 
	} 

	public void zoomTo(float scale) {
		zoomTo(scale, getWidth() / 2F, getHeight() / 2F);
	}

	public void zoomTo(float scale, float centerX, float centerY) {
		// The request is clamped to [minZoom, maxZoom]. The change is relative: from 0.5 to 1 the
		// matrix is post-scaled by 2 about the pivot.
		scale = scale > mMaxZoom ? mMaxZoom : ( scale < mMinZoom ? mMinZoom : scale );
		float scaleChange = scale / getSuppScale();
		mSuppMatrix.postScale(scaleChange, scaleChange, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		// Re-centres or pulls edges in after each scale, so the pivot is only approximately held.
		center(true, true);
	}

	public void zoomTo( final float scale, final float centerX, final float centerY, final float durationMs ){ 

		// Linear ramp on the handler's thread. Example: 1 to 2 over 200 ms asks for 1.25 at 50 ms,
		// and each frame goes through the clamping zoomTo. The last frame lands exactly on the
		// target because elapsed time is capped at the duration.
		final float incrementPerMs = ( scale - getSuppScale() ) / durationMs; 
		final float oldScale = getSuppScale(); 
		final long startTime = System.currentTimeMillis(); 
		mHandler.post( new Runnable() { 
			@Override
			public void run() { 
				long now = System.currentTimeMillis(); 
				float currentMs = Math.min( durationMs, now - startTime ); 
				float target = oldScale + ( incrementPerMs * currentMs ); 
				zoomTo( target, centerX, centerY ); 
				if ( currentMs < durationMs ) { 
					mHandler.post( this ); 
				} 
			} 
		} ); 
	} 

	public void center(boolean horizontal,boolean vertical) { 
		Matrix m = mSuppMatrix; 
		if(m==null){
			m = new Matrix();
		}
		RectF rect = new RectF( 0, 0, mImageWidth, mImageHeight ); 
		m.mapRect( rect );

		float height = rect.height(); 
		float width = rect.width(); 

		float deltaX=0, deltaY=0;
		if (vertical) { 
			// Uses the laid-out size rather than the measured size kept in the fields.
			int viewHeight = getHeight();  
			// A smaller image is centred; a larger one only has a gap at one edge closed, so it
			// never leaves empty space inside the view.
			if (height < viewHeight) {  
				deltaY = (viewHeight - height) / 2 - rect.top;  
			} else if (rect.top > 0) {  
				deltaY = -rect.top;  
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;  
			}  
		} 

		if (horizontal) { 
			int viewWidth = getWidth();  
			if (width < viewWidth) {  
				deltaX = (viewWidth - width) / 2 - rect.left;
			} else if (rect.left > 0) {  
				deltaX = -rect.left;  
			} else if (rect.right < viewWidth) {  
				deltaX = viewWidth - rect.right;  
			}  
		} 

		postTranslate( deltaX, deltaY ); 
	} 

	/**以dur的时间移动dis的距离*/
	public void postTranslateDur(final float dis,final float durationMs){
		_dy =0;
		final float incrementPerMs = dis / durationMs; 
		final long startTime = System.currentTimeMillis();  
		mHandler.post( new Runnable() { 
			public void run() { 
				long now = System.currentTimeMillis(); 
				float currentMs = Math.min( durationMs, now - startTime ); 
				// Each frame applies only the part of the ramp not yet applied. Example: -30 over
				// 200 ms is -15 in total at 100 ms, minus what earlier frames moved.
				postTranslate( 0, incrementPerMs*currentMs-_dy);
				_dy = incrementPerMs*currentMs;
				if ( currentMs < durationMs ) { 
					mHandler.post( this ); 
				} 
			} 
		} ); 
	}

	public void postTranslate( float dx, float dy ) { 
		mSuppMatrix.postTranslate( dx, dy ); 
		setImageMatrix(getImageViewMatrix()); 
	} 

	public void setBaseScale( final float scale ){ 
		// The pivot is the image centre in image coordinates, because this matrix is applied
		// before the user transform.
		mBaseMatrix.setScale( scale, scale, mImageWidth / 2f, mImageHeight / 2f); 
		setImageMatrix(getImageViewMatrix());
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) { 
		// Back is tracked on first press so onKeyUp can tell a real release from a repeat or a
		// cancelled press.
		if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) { 
			event.startTracking(); 
			return true; 
		}else{ 
			return super.onKeyDown( keyCode, event ); 
		} 
	} 

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event ) { 
		if ( keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled() ) { 
			// Back first undoes zoom and consumes the key; at fit scale it falls through to the
			// default handling.
			if(getSuppScale()>mMinZoom)
			{
				zoomTo(mMinZoom);
				return true;
			} 
		} 
		return super.onKeyUp( keyCode, event ); 
	} 

}
