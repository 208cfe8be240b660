/*
 * Configures and shows an Android PopupWindow from a set of public fields, which are filled
 * directly or through the chained setters of the nested PopupWindowBuilder. build() gets the
 * content view, inflating the layout id when no view was given, and creates the PopupWindow once
 * per instance. It then copies every setting onto that window and calls update(). Later build()
 * calls reuse the same window and only reapply the settings. The show methods do nothing until
 * build() has created the window, and do nothing while it is already showing.
 */
package com.videogo.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class CommonPopupWindow
{
	public Context mContext;

	public int mResLayoutId;

	public int mWidth;

	public int mHeight;

	public boolean mFocusable;

	public View mContentView;

	public boolean mOutsideTouchable;

	public int mSoftInputMode;

	public int mInputMethodMode;

	public boolean mClippingEnabled;

	public boolean mIgnoreCheekPress;

	public int mAnimationStyle;

	public PopupWindow.OnDismissListener mDismissListener;

	public View.OnTouchListener mOnTouchInterceptor;

	public boolean mTouchable;

	public PopupWindow mPopupWindow;

	public CommonPopupWindow(Context context)
	{

		// A value of -1 means not set: apply() skips these three setters, so the PopupWindow keeps
		// its own defaults for input method mode, soft input mode and animation style.
		mInputMethodMode = -1;
		mSoftInputMode = -1;
		mAnimationStyle = -1;
		this.mContext = context;
	}

	/**
	 * The boolean flags are always written, so a false here overrides whatever the window had,
	 * while the optional values are written only when set. A fully transparent ColorDrawable is
	 * installed as the background on every call.
	 */
	private void apply(@NonNull PopupWindow popupWindow) {

		popupWindow.setClippingEnabled(mClippingEnabled);
		if (mIgnoreCheekPress)
			popupWindow.setIgnoreCheekPress();
		if (mInputMethodMode != -1)
			popupWindow.setInputMethodMode(mInputMethodMode);
		if (mSoftInputMode != -1)
			popupWindow.setSoftInputMode(mSoftInputMode);
		if (mDismissListener != null)
			popupWindow.setOnDismissListener(mDismissListener);
		if (mOnTouchInterceptor != null)
			popupWindow.setTouchInterceptor(mOnTouchInterceptor);
		if (mAnimationStyle != -1)
			popupWindow.setAnimationStyle(mAnimationStyle);
		popupWindow.setTouchable(mTouchable);
		popupWindow.setFocusable(mFocusable);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOutsideTouchable(mOutsideTouchable);
	}

	/**
	 * 获取 PopupWindow
	 *
	 */
	public PopupWindow build()
	{
		// A view given through setView(View) takes priority; otherwise the layout id is inflated
		// with no parent, so the root's XML layout params are not applied.
		if (this.mContentView == null)
			this.mContentView = LayoutInflater.from(this.mContext).inflate(this.mResLayoutId, null);
		try
		{
			if (this.mContentView == null)
				throw new Exception("contentView is can't null");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (this.mPopupWindow != null)
			;
		else
		{
			synchronized (CommonPopupWindow.class)
			{
				if (this.mPopupWindow != null)
					;
				else
				{
					// A zero in either dimension causes both to be measured: width 300 with height
					// 0 ends with the 300 replaced by the measured width as well. measure(0, 0)
					// passes UNSPECIFIED specs, so the view reports the size it wants.
					if ((this.mWidth == 0) || (this.mHeight == 0))
					{
						this.mContentView.measure(0, 0);
						this.mWidth = this.mContentView.getMeasuredWidth();
						this.mHeight = this.mContentView.getMeasuredHeight();
					}
					this.mPopupWindow = new PopupWindow(this.mContentView, this.mWidth, this.mHeight);
				}
			}
		}
		// This runs on every build, even when the window already existed, so settings changed
		// after the first build take effect. Size changes do not, because the window is only
		// created once.
		apply(this.mPopupWindow);
		this.mPopupWindow.update();
		return this.mPopupWindow;
	}

	public void dismiss()
	{
		if (this.mPopupWindow != null)
			this.mPopupWindow.dismiss();
	}

	/**
	 * Remeasures the content view and overwrites the stored height, so mContentView must already
	 * be set by build() or setView(View). The stored value reaches a window only if it has not
	 * been created yet.
	 */
	public int getHeight()
	{
		this.mContentView.measure(0, 0);
		this.mHeight = this.mContentView.getMeasuredHeight();
		return this.mHeight;
	}

	/**
	 * Same as getHeight, for the width.
	 */
	public int getWidth()
	{
		this.mContentView.measure(0, 0);
		this.mWidth = this.mContentView.getMeasuredWidth();
		return this.mWidth;
	}

	/**
	 * Only has an effect before the first build(), because the size is read only when the
	 * PopupWindow is created.
	 */
	public void setHeight(int paramInt)
	{
		this.mHeight = paramInt;
	}

	public void setWidth(int paramInt)
	{
		this.mWidth = paramInt;
	}

	/**
	 * Does nothing before build() or while the window is already showing, and returns this so
	 * calls can be chained.
	 */
	public CommonPopupWindow showAsDropDown(View anchor)
	{
		if (this.mPopupWindow != null)
			if (!this.mPopupWindow.isShowing())
				this.mPopupWindow.showAsDropDown(anchor);
		return this;
	}

	public CommonPopupWindow showAtLocation(View parent, int gravity, int x, int y)
	{
		if (this.mPopupWindow != null)
			if (!this.mPopupWindow.isShowing())
				this.mPopupWindow.showAtLocation(parent, gravity, x, y);
		return this;
	}

	public CommonPopupWindow showAsDropDown(View anchor, int xoff, int yoff)
	{
		if (this.mPopupWindow != null)
			if (!this.mPopupWindow.isShowing())
				this.mPopupWindow.showAsDropDown(anchor, xoff, yoff);
		return this;
	}

	@RequiresApi(api = 19)
	public CommonPopupWindow showAsDropDown(View anchor, int xoff, int yoff, int gravity)
	{
		if (this.mPopupWindow != null)
			if (!this.mPopupWindow.isShowing())
				this.mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
		return this;
	}

	public static class PopupWindowBuilder
	{
		public CommonPopupWindow mCommonPopupWindow;

		/**
		 * The field is always null in a new builder, so each builder creates its own
		 * CommonPopupWindow.
		 */
		public PopupWindowBuilder(Context paramContext)
		{
			if (this.mCommonPopupWindow == null)
				synchronized (PopupWindowBuilder.class)
				{
					if (this.mCommonPopupWindow == null)
						this.mCommonPopupWindow = new CommonPopupWindow(paramContext);
				}
		}

		/**
		 * Can be called more than once; each call reapplies the current settings to the same
		 * PopupWindow.
		 */
		public CommonPopupWindow build()
		{
			this.mCommonPopupWindow.build();
			return this.mCommonPopupWindow;
		}

		public PopupWindowBuilder setAnimationStyle(int paramInt)
		{
			this.mCommonPopupWindow.mAnimationStyle = paramInt;
			return this;
		}

		public PopupWindowBuilder setClippingEnabled(boolean paramBoolean)
		{
			this.mCommonPopupWindow.mClippingEnabled = paramBoolean;
			return this;
		}

		public PopupWindowBuilder setDismissListener(PopupWindow.OnDismissListener paramOnDismissListener)
		{
			this.mCommonPopupWindow.mDismissListener = paramOnDismissListener;
			return this;
		}

		public PopupWindowBuilder setFocusable(boolean paramBoolean)
		{
			this.mCommonPopupWindow.mFocusable = paramBoolean;
			return this;
		}

		public PopupWindowBuilder setIgnoreCheekPress(boolean paramBoolean)
		{
			this.mCommonPopupWindow.mIgnoreCheekPress = paramBoolean;
			return this;
		}

		public PopupWindowBuilder setInputMethodMode(int paramInt)
		{
			this.mCommonPopupWindow.mInputMethodMode = paramInt;
			return this;
		}

		public PopupWindowBuilder setOnTouchInterceptor(View.OnTouchListener paramOnTouchListener)
		{
			this.mCommonPopupWindow.mOnTouchInterceptor = paramOnTouchListener;
			return this;
		}

		public PopupWindowBuilder setOutsideTouchable(boolean paramBoolean)
		{
			this.mCommonPopupWindow.mOutsideTouchable = paramBoolean;
			return this;
		}

		public PopupWindowBuilder setSize(int width, int height)
		{
			this.mCommonPopupWindow.mWidth = width;
			this.mCommonPopupWindow.mHeight = height;
			return this;
		}

		public PopupWindowBuilder setSoftInputMode(int paramInt)
		{
			this.mCommonPopupWindow.mSoftInputMode = paramInt;
			return this;
		}

		public PopupWindowBuilder setTouchable(boolean paramBoolean)
		{
			this.mCommonPopupWindow.mTouchable = paramBoolean;
			return this;
		}

		/**
		 * Clearing mContentView makes the next build() inflate this layout. Once the PopupWindow
		 * exists, its content view is not replaced.
		 */
		public PopupWindowBuilder setView(int paramInt)
		{
			this.mCommonPopupWindow.mResLayoutId = paramInt;
			this.mCommonPopupWindow.mContentView = null;
			return this;
		}

		/**
		 * The layout id is set to -1 and is not read while a view is present.
		 */
		public PopupWindowBuilder setView(View paramView)
		{
			this.mCommonPopupWindow.mResLayoutId = -1;
			this.mCommonPopupWindow.mContentView = paramView;
			return this;
		}
	}
}
