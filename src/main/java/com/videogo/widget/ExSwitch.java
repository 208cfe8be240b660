/*
 * A multi-position switch drawn inside a Button: a track drawable, a thumb drawable that slides
 * between equal-width slots, and optional per-slot labels drawn as centered StaticLayouts.
 * Measurement derives the slot width and the gap between slots, layout places the track against
 * the right padding edge, and drawing and hit testing read those cached values. A selection comes
 * from a tap (the slot under the finger) or from a thumb drag that ends in a fling or snaps to the
 * nearest slot. Each selection goes through setSelectedIndex, which notifies the listener and
 * moves the thumb to index times (slot width plus gap).
 */
package com.videogo.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Button;

import com.oblatix.library.view.R;

/**
 * 自定义Switch按钮
 */
public class ExSwitch extends Button{
    /** 按内容自适应宽度 */
    public static final int WRAP_CONTENT = -1;
    /**
     * Thumb and track are dereferenced without null checks in onDraw and hitThumb, and for the
     * thumb in onMeasure when there are no labels, so both are expected to be set.
     */
    public Drawable mThumbDrawable;
    public Drawable mTrackDrawable;
    /**
     * Null after the constructor when no textArray attribute is given; onMeasure then sizes slots
     * from the thumb drawable instead of from text.
     */
    public CharSequence mTextArray[] = new String[0];
    /**
     * mItemMeasuredWidth is the resolved slot width, mItemMaxWidth is the per-slot limit from the
     * available width, and mItemPadding is the gap between adjacent slots.
     * mSwitchLeft/Top/Right/Bottom are the track bounds set in onLayout.
     */
    public int mNumItems, mItemWidth = WRAP_CONTENT, mItemMeasuredWidth, mItemMaxWidth, mSwitchWidth, mSwitchHeight,
            mSwitchLeft, mSwitchTop, mSwitchRight, mSwitchBottom, mThumbWidth, mSwitchPadding, mSelectedIndex,
            mItemPadding, mThumbPaddingTop, mThumbPaddingBottom, mThumbPaddingLeft, mThumbPaddingRight;
    /** 可以拖动 */
    public boolean mDraggable;
    /**
     * Horizontal thumb offset in pixels from the slot origin, kept between 0 and
     * getThumbScrollRange() during a drag.
     */
    public float mThumbPosition;
    /**
     * One layout per label, rebuilt by makeTextLayouts and stays null until the view has a nonzero
     * measured width.
     */
    public Layout[] mTextLayouts;

    public TextPaint mTextPaint;
    /**
     * mMaxTextHeight is the tallest label layout and is used to center labels vertically; the
     * fling threshold is three times the platform minimum.
     */
    public int mMaxTextHeight, mTouchSlop, mMinFlingVelocity;
    /** 手指触摸的位置 X、Y **/
    public float mTouchX, mTouchY;
    /**
     * Moves IDLE, then DOWN once the thumb is pressed, then DRAGGING after the finger passes the
     * touch slop with dragging enabled.
     */
    public int mTouchMode;
    /** 触摸拖动效果 */
    public static final int TOUCH_MODE_IDLE = 0, TOUCH_MODE_DOWN = 1, TOUCH_MODE_DRAGGING = 2;
    /**
     * Recycled in onDetachedFromWindow and obtained again in onAttachedToWindow, so between those
     * calls it is null.
     */
    public VelocityTracker mVelocityTracker = VelocityTracker.obtain();
    public final GestureDetector mGestureDetector;
    /** 切换按钮监听器 */
    public OnSwitchListener mListener;
    public Rect mTempRect = new Rect();

    /** 切换按钮接口 */
    public interface OnSwitchListener{
        /**
         * Called on every move event while the thumb is being dragged, including moves that do not
         * change its position.
         */
        void onDragging();

        /**
         * setSelectedIndex passes the newly requested index first and the previous selection
         * second.
         */
        void onSwitch(int currentIndex, int shouldIndex);
    }

    public ExSwitch(Context context){
        this(context, null);
    }

    public ExSwitch(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ExSwitch(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Resources res = getResources();
        mTextPaint.density = res.getDisplayMetrics().density;

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.ExSwitch, defStyle, 0);
        mThumbDrawable = a.getDrawable(R.styleable.ExSwitch_thumb);
        mTrackDrawable = a.getDrawable(R.styleable.ExSwitch_switchTrack);
        // When present, the label count overrides the numItems attribute.
        mTextArray = a.getTextArray(R.styleable.ExSwitch_textArray);
        if (mTextArray != null){
            mNumItems = mTextArray.length;
        } else{
            mNumItems = a.getInt(R.styleable.ExSwitch_numItems, 0);
        }
        // A missing attribute yields WRAP_CONTENT (-1), so slots size to their content.
        mItemWidth = a.getDimensionPixelSize(R.styleable.ExSwitch_itemWidth, WRAP_CONTENT);
        int thumbPadding = a.getDimensionPixelSize(R.styleable.ExSwitch_thumbPadding, 0);
        // Each side falls back to the shared thumbPadding value when its own attribute is absent.
        mThumbPaddingTop = a.getDimensionPixelSize(R.styleable.ExSwitch_thumbPaddingTop, thumbPadding);
        mThumbPaddingBottom =
                a.getDimensionPixelSize(R.styleable.ExSwitch_thumbPaddingBottom, thumbPadding);
        mThumbPaddingLeft =
                a.getDimensionPixelSize(R.styleable.ExSwitch_thumbPaddingLeft, thumbPadding);
        mThumbPaddingRight =
                a.getDimensionPixelSize(R.styleable.ExSwitch_thumbPaddingRight, thumbPadding);
        mDraggable = a.getBoolean(R.styleable.ExSwitch_draggable, true);
        // 更新文字大小
        mTextPaint.setTextSize(getTextSize());
        requestLayout();
        a.recycle();
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        // Example: with a scaled minimum of 50 px/s, a release counts as a fling only above 150
        // px/s.
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity() * 3;
        refreshDrawableState();
        setClickable(true);
        mGestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
                    @Override
                    public boolean onSingleTapUp(MotionEvent e){
                        // Picks the first slot whose right edge, mSwitchWidth*(i+1)/mNumItems, is
                        // at or past x. Example: width 300, three slots, x 150: i=0 tests 450<=300
                        // (false) and i=1 tests 450<=600 (true), so slot 1 is chosen.
                        float x = e.getX();
                        for (int i = 0; i < mNumItems; i++){
                            if (x * mNumItems <= mSwitchWidth * (i + 1)){
                                setSelectedIndex(i, true);
                                break;
                            }
                        }
                        return true;
                    }

                    @Override
                    public boolean onDown(MotionEvent e){
                        // Returning true from onDown is what allows the detector to report the
                        // later single tap.
                        return true;
                    }
                });
    }

    public void setOnSwitchListener(OnSwitchListener listener){
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow(){
        super.onAttachedToWindow();
        // Restores the tracker after an earlier detach; onTouchEvent calls it unconditionally.
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        if (mVelocityTracker != null){
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void setTextArray(CharSequence[] textArray){
        mTextArray = textArray;
        mNumItems = (mTextArray == null ? 0 : mTextArray.length);
        makeTextLayouts();
        requestLayout();
    }

    public void setItemWidth(int itemWidth){
        mItemWidth = itemWidth;
        makeTextLayouts();
        requestLayout();
    }

    public int getItemWidth(){
        return mItemWidth;
    }

    public void setThumb(Drawable thumb){
        mThumbDrawable = thumb;
        requestLayout();
    }

    public void setTrack(Drawable track){
        mTrackDrawable = track;
        requestLayout();
    }

    public void setDraggable(boolean draggable){
        mDraggable = draggable;
    }

    public CharSequence[] getTextArray(){
        return mTextArray;
    }

    public void setThumbPadding(int left, int top, int right, int bottom){
        mThumbPaddingTop = top;
        mThumbPaddingBottom = bottom;
        mThumbPaddingLeft = left;
        mThumbPaddingRight = right;
        requestLayout();
    }

    @Override
    public boolean verifyDrawable(Drawable who){
        // Lets the thumb and track drawables schedule and invalidate through this view as the
        // button's own drawables do.
        return super.verifyDrawable(who) || who == mThumbDrawable || who == mTrackDrawable;
    }

    @Override
    public void drawableStateChanged(){
        super.drawableStateChanged();
        int[] myDrawableState = getDrawableState();
        // Set the state of the Drawable
        if (mThumbDrawable != null){
            // Both drawables follow the view's state (pressed, enabled, and so on) so their
            // state-list images change with it.
            mThumbDrawable.setState(myDrawableState);
        }
        if (mTrackDrawable != null){
            mTrackDrawable.setState(myDrawableState);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        int switchLeft = mSwitchLeft;
        int switchTop = mSwitchTop;
        int switchRight = mSwitchRight;
        int switchBottom = mSwitchBottom;
        // The track is drawn first so that the thumb and labels paint over it.
        mTrackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);
        mTrackDrawable.draw(canvas);
        canvas.save();
        mTrackDrawable.getPadding(mTempRect);
        final int switchInnerLeft = switchLeft + mTempRect.left;
        final int switchInnerTop = switchTop + mTempRect.top;
        final int switchInnerRight = switchRight - mTempRect.right;
        final int switchInnerBottom = switchBottom - mTempRect.bottom;
        // Clipping uses the track's inner horizontal edges but its full height, so the thumb
        // cannot draw past the track padding on the sides.
        canvas.clipRect(switchInnerLeft, switchTop, switchInnerRight, switchBottom);
        mThumbDrawable.getPadding(mTempRect);
        // Adding 0.5 rounds the fractional drag position to the nearest pixel.
        final int thumbPos = (int) (mThumbPosition + 0.5f);
        // The thumb's own drawable padding is subtracted so that its visible body, not its padded
        // bounds, starts at the slot origin.
        final int thumbLeft = switchInnerLeft - mTempRect.left + mThumbPaddingLeft + thumbPos;
        final int thumbRight = thumbLeft + mTempRect.left + mThumbWidth + mTempRect.right;
        mThumbDrawable.setBounds(thumbLeft, switchTop + mThumbPaddingTop, thumbRight, switchBottom
                - mThumbPaddingBottom);
        mThumbDrawable.draw(canvas);
        if (mTextLayouts != null && mTextArray != null){
            canvas.save();
            // Labels start at the same x as slot 0 and are shifted so that the tallest label is
            // centered between the inner top and bottom of the track.
            canvas.translate(switchInnerLeft + mThumbPaddingLeft, (switchInnerTop + switchInnerBottom)
                    / 2 - (mMaxTextHeight / 2));
            // The selected slot takes the color for the selected state; every other slot takes the
            // color for the view's current state.
            final ColorStateList textColors = getTextColors();
            for (int i = 0; i < mTextArray.length; i++){
                if (textColors != null){
                    if (i == mSelectedIndex)
                        mTextPaint.setColor(textColors.getColorForState(new int[]{android.R.attr.state_selected},
                                textColors.getDefaultColor()));
                    else
                        mTextPaint.setColor(textColors.getColorForState(getDrawableState(),
                                textColors.getDefaultColor()));
                }
                mTextLayouts[i].draw(canvas);
                // Steps by slot width plus gap, the same spacing that setSelectedIndex uses for
                // the thumb, so each label sits under its thumb position.
                canvas.translate(mItemMeasuredWidth + mItemPadding, 0);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without labels, the slot width comes from the thumb's intrinsic width or the fixed item
        // width, capped at the per-slot maximum.
        if (mTextArray == null){
            computeItemMaxWidth();
            if (mItemWidth == WRAP_CONTENT)
                mItemMeasuredWidth = mThumbDrawable.getIntrinsicWidth();
            else
                mItemMeasuredWidth = mItemWidth;
            if (mItemMeasuredWidth > mItemMaxWidth)
                mItemMeasuredWidth = mItemMaxWidth;
        }else if (mTextLayouts == null && mTextArray.length > 0){
            // Layouts built earlier return nothing while the measured width is still 0, so they
            // are built here on the first measure pass that has a width.
            makeTextLayouts();
        }
        int switchPadding;
        int switchWidth;
        int switchHeight;
        if (mTrackDrawable == null)
            mTempRect.setEmpty();
        else
            mTrackDrawable.getPadding(mTempRect);
        // Example: three slots of 80 px, no track padding and thumb paddings of 5 give 80*3+10 =
        // 250.
        switchWidth =
                mItemMeasuredWidth * mNumItems + mTempRect.left + mTempRect.right + mThumbPaddingLeft
                        + mThumbPaddingRight;
        // The width left over is split among the n-1 gaps. Example: a measured width of 300 with
        // 250 used gives (300-250)/2 = 25 px between slots. With a single slot there is no gap.
        switchPadding = mNumItems > 1 ? (getMeasuredWidth() - switchWidth) / (mNumItems - 1) : 0;
        // A fixed item width leaves the height at -1, which the next lines read as using the
        // view's measured height.
        if (mItemWidth == WRAP_CONTENT)
            switchHeight = mTrackDrawable.getIntrinsicHeight();
        else
            switchHeight = WRAP_CONTENT;
        int measuredHeight = getMeasuredHeight();
        mThumbWidth = mItemMeasuredWidth;
        mSwitchWidth = getMeasuredWidth();
        mSwitchHeight = switchHeight == -1 ? measuredHeight : switchHeight;
        mItemPadding = switchPadding;
        // Grows the view only when the track's intrinsic height is taller; the -1 case never
        // triggers it.
        if (measuredHeight < switchHeight)
            setMeasuredDimension(getMeasuredWidth(), switchHeight);
    }

    public int getSelectedIndex(){
        return mSelectedIndex;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
        // Puts the thumb back on the selected slot after every layout pass, which also discards
        // any drag in progress.
        mThumbPosition = mSelectedIndex * (mItemMeasuredWidth + mItemPadding);
        // mSwitchWidth equals the measured width, so the track runs from the right padding edge to
        // the left by that amount.
        int switchRight = getWidth() - getPaddingRight();
        int switchLeft = switchRight - mSwitchWidth;
        int switchTop;
        int switchBottom;
        // Gravities other than top, center or bottom fall into the top case.
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK){
            default:
            case Gravity.TOP:
                switchTop = getPaddingTop();
                switchBottom = switchTop + mSwitchHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                switchTop = ((getPaddingTop() + getHeight() - getPaddingBottom()) / 2) - (mSwitchHeight / 2);
                switchBottom = switchTop + mSwitchHeight;
                break;
            case Gravity.BOTTOM:
                switchBottom = getHeight() - getPaddingBottom();
                switchTop = switchBottom - mSwitchHeight;
        }
        mSwitchLeft = switchLeft;
        mSwitchTop = switchTop;
        mSwitchBottom = switchBottom;
        mSwitchRight = switchRight;
    }

    /** 计算每个按钮宽度 */
    private void computeItemMaxWidth(){
        if (mTrackDrawable == null)
            mTempRect.setEmpty();
        else
            mTrackDrawable.getPadding(mTempRect);
        // Example: measured width 300, no track padding and thumb paddings of 5 leave 290, so
        // three slots may be at most 96 px each.
        int availableWidth =
                getMeasuredWidth() - mTempRect.left - mTempRect.right - mThumbPaddingLeft - mThumbPaddingRight;
        // With zero slots, the whole available width is the limit and no division by zero occurs.
        mItemMaxWidth = mNumItems != 0 ? (availableWidth / mNumItems) : availableWidth;
    }

    private Layout makeTextLayout(CharSequence text, int w){
        return new StaticLayout(text, mTextPaint, w, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
    }

    /** 测量文本宽度 */
    private void makeTextLayouts(){
        computeItemMaxWidth();
        // Before the first measure there is no width to divide, so nothing is built and onMeasure
        // calls this method again later.
        if (mTextArray == null || getMeasuredWidth() == 0)
            return;
        // In wrap mode the slot width is the widest label, rounded up to a whole pixel.
        if (mItemWidth == WRAP_CONTENT){
            mItemMeasuredWidth = 0;
            for (int i = 0; i < mTextArray.length; i++)
                mItemMeasuredWidth =
                        Math.max(mItemMeasuredWidth, (int) Math.ceil(Layout.getDesiredWidth(mTextArray[i], mTextPaint)));
        }else
            mItemMeasuredWidth = mItemWidth;
        // Keeps the slots within the width available so that all of them fit. Longer text wraps
        // inside the StaticLayout rather than widening the slot.
        if (mItemMeasuredWidth > mItemMaxWidth)
            mItemMeasuredWidth = mItemMaxWidth;
        mMaxTextHeight = 0;
        mTextLayouts = new Layout[mTextArray.length];
        for (int i = 0; i < mTextArray.length; i++){
            // Each label is laid out centered in the slot width, and the tallest layout sets the
            // vertical centering used in onDraw.
            mTextLayouts[i] = makeTextLayout(mTextArray[i], mItemMeasuredWidth);
            if (mTextLayouts[i].getHeight() > mMaxTextHeight)
                mMaxTextHeight = mTextLayouts[i].getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){
        // Every event feeds the tracker so that stopDrag can measure the release velocity.
        mVelocityTracker.addMovement(ev);
        final int action = ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                final float x = ev.getX();
                final float y = ev.getY();
                // A press is consumed here only when it lands on the enabled thumb. Other presses
                // go to the gesture detector below, where a tap selects a slot.
                if (isEnabled() && hitThumb(x, y)){
                    mTouchMode = TOUCH_MODE_DOWN;
                    mTouchX = x;
                    mTouchY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending a drag returns right away. Any other release resets the mode and clears
                // the tracker before the detector sees the event.
                if (mTouchMode == TOUCH_MODE_DRAGGING){
                    stopDrag(ev);
                    return true;
                }
                mTouchMode = TOUCH_MODE_IDLE;
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                switch (mTouchMode){
                    case TOUCH_MODE_DOWN:
                        final float xx = ev.getX();
                        final float yy = ev.getY();
                        final float dx = xx - mTouchX;
                        final float dy = yy - mTouchY;
                        // Once the finger passes the slop in either direction, this view claims
                        // the gesture. Without dragging enabled, the mode stays DOWN and later
                        // moves are still consumed here.
                        if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop){
                            if (mDraggable)
                                mTouchMode = TOUCH_MODE_DRAGGING;
                            // Stops a scrolling parent from taking the gesture away once the
                            // movement has begun.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            mTouchX = xx;
                            mTouchY = yy;
                            return true;
                        }
                        break;
                    case TOUCH_MODE_DRAGGING:
                        // The thumb follows the finger's x movement, kept between 0 and the scroll
                        // range.
                        final float newPos = Math.max(0, Math.min(mThumbPosition + ev.getX() - mTouchX, getThumbScrollRange()));
                        if (newPos != mThumbPosition){
                            mThumbPosition = newPos;
                            mTouchX = ev.getX();
                            invalidate();
                        }
                        if (mListener != null){
                            mListener.onDragging();
                        }
                        return true;
                }
                break;
        }
        // Events not consumed above go to tap detection, then to the Button's own handling.
        return mGestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /** 取消超类的触摸 */
    private void cancelSuperTouch(MotionEvent ev){
        // A copy marked as cancel ends the Button's pressed state without a click, because the
        // drag has already handled the gesture.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /** 停止当前的拖动状态 */
    private void stopDrag(MotionEvent ev){
        mTouchMode = TOUCH_MODE_IDLE;
        // Only an up event on an enabled view commits a new position; a cancel snaps the thumb
        // back to the current slot.
        final boolean commitChange = isEnabled() && ev.getAction() == MotionEvent.ACTION_UP;
        cancelSuperTouch(ev);
        if (commitChange){
            // The unit 1000 gives velocity in pixels per second, the same unit as
            // mMinFlingVelocity.
            mVelocityTracker.computeCurrentVelocity(1000);
            final float xVelocity = mVelocityTracker.getXVelocity();
            // A fast release moves one slot in the fling's direction (positive means right). A
            // slow release picks the slot from where the thumb came to rest.
            if (Math.abs(xVelocity) > mMinFlingVelocity)
                setSelectedIndex(getNextIndex(xVelocity > 0), true);
            else
                setSelectedIndex(getTargetIndex(), true);
        }else
            setSelectedIndex(mSelectedIndex, true);
    }

    /** 返回拖动后的位置 */
    private int getTargetIndex(){
        // Divides the scroll range into mNumItems equal bands. Example: range 210 with three
        // slots: position 105 gives (315-0.5)/210 = 1.49, so slot 1, and position 150 gives 2.14,
        // so slot 2.
        int index =
                (int) (((mThumbPosition * mNumItems) - 0.5f) / getThumbScrollRange());
        return index;
    }

    private int getNextIndex(boolean whichChild){
        // The result stays within 0 to mNumItems-1; at either end the current index is returned
        // unchanged.
        int index = mSelectedIndex;
        if (whichChild){
            if (mSelectedIndex < mNumItems - 1)
                index = mSelectedIndex + 1;
        }else{
            if (mSelectedIndex > 0)
                index = mSelectedIndex - 1;
        }
        return index;
    }

    /** 手指是否触摸到拖动按钮 true 是 */
    private boolean hitThumb(float x, float y){
        // Horizontally the hit box starts touch-slop pixels left of the thumb position and spans
        // the thumb width plus its drawable padding. Vertically it covers the track plus the slop
        // above and below.
        mThumbDrawable.getPadding(mTempRect);
        // Relax the constraints for the Y coordinate. We don't want the user
        // to have to hit the thumb vertically, only horizontally.
        final int thumbTop = mSwitchTop - mTouchSlop;
        final int thumbLeft = mSwitchLeft + ((int) (mThumbPosition + 0.5f)) - mTouchSlop;
        final int thumbRight =
                thumbLeft + mThumbWidth + mTempRect.left + mTempRect.right + mTouchSlop;
        final int thumbBottom = mSwitchBottom + mTouchSlop;
        return x > thumbLeft && x < thumbRight && y > thumbTop && y < thumbBottom;
    }

    public void setSelectedIndex(int index){
        setSelectedIndex(index, false);
    }

    /** 设置选中项 */
    public void setSelectedIndex(int index, boolean shouldPlaySound){
        // The listener sees the change before the field is updated, so getSelectedIndex still
        // returns the old value during the callback.
        if (mListener != null){
            mListener.onSwitch(index, mSelectedIndex);
        }
        mSelectedIndex = index;
        // The index is not range-checked; an index at or past mNumItems places the thumb past the
        // last slot.
        mThumbPosition = index * (mItemMeasuredWidth + mItemPadding);
        if (shouldPlaySound)
            playSoundEffect(SoundEffectConstants.CLICK);
        invalidate();
    }

    /** 返回拖动范围 */
    private int getThumbScrollRange(){
        // With no track, the range is 0, so a drag cannot move the thumb.
        if (mTrackDrawable == null)
            return 0;
        Rect mTempRect = this.mTempRect;
        mTrackDrawable.getPadding(mTempRect);
        // Example: width 300, thumb 80 and paddings of 5 give 210, which equals the last slot's
        // position 2*(80+25). Integer division in the gap width can make these differ slightly.
        final int trackWidth =
                mSwitchWidth - mThumbWidth - mThumbPaddingRight - mThumbPaddingLeft;
        return trackWidth - mTempRect.left - mTempRect.right;
    }
}
