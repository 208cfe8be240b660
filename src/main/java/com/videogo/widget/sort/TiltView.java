/*
 * Draws a copy of a bitmap scaled to the view's width and tilted by a Camera rotation about the X
 * axis, pivoting on the horizontal center.
 */
package com.videogo.widget.sort;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

public class TiltView extends View {

    public final Camera mCamera = new Camera();
    public final Matrix mMatrix = new Matrix();
    public final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Bitmap showBmp;

    public TiltView(Context context,Bitmap bitmap) {
        super(context);
        showBmp = Bitmap.createBitmap(bitmap);
	}
	
	private void prepareMatrix(Matrix outMatrix) {
		// save and restore stop the rotation from accumulating across draws.
		mCamera.save();
		mCamera.rotateX(-10);
        mCamera.getMatrix(outMatrix);
		mCamera.restore();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		int top = getTop();
		int left = getLeft();
		int right = getWidth();

		int halfWidth = right / 2;

		prepareMatrix(mMatrix);
        // E.g. a 200-wide bitmap in a 400-wide view scales by 2.
        float scale = getWidth() / (float)showBmp.getWidth();
		// tilt around the horizontal center, then move to the view's position
		mMatrix.preTranslate(-halfWidth, 0);
		mMatrix.postTranslate(halfWidth, 0);
		mMatrix.postTranslate(left, top);
		// As a pre-operation this applies first, so the bitmap is scaled before being centered,
		// tilted and moved.
		mMatrix.preScale(scale, scale);
		canvas.drawBitmap(showBmp, mMatrix, mPaint);
	}
}
