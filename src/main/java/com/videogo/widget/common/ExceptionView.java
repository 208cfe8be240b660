/*
 * Shows an error page made of an image, a prompt and an optional action button, inflated directly
 * into this FrameLayout. The constructor fills the three views from XML attributes, and the
 * setters replace the image, prompt, button text or listener at runtime. The button is visible
 * only while it has non-empty text.
 */
package com.videogo.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.library.view.R;

/**
 * 异常页面提示
 *
 */
public class ExceptionView extends FrameLayout {

    public ImageView mExceptionFace;
    public TextView mExceptionPrompt;
    public Button mHandleButton;

    public ExceptionView(Context context) {
        this(context, null);
    }

    public ExceptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExceptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // findViews must run first, because setAttributes writes into the views it finds.
        findViews();
        setAttributes(attrs, defStyle);
    }

    private void findViews() {
        // Passing this as root attaches the children directly, so findViewById on this view finds
        // them.
        LayoutInflater.from(getContext()).inflate(R.layout.exception_layout, this);
        mExceptionFace = (ImageView) findViewById(R.id.exception_face);
        mExceptionPrompt = (TextView) findViewById(R.id.exception_prompt);
        mHandleButton = (Button) findViewById(R.id.handle_button);
    }

    private void setAttributes(AttributeSet attrs, int defStyle) {
        // Missing attributes yield null. That leaves the prompt empty and the image cleared, and
        // hides the button. recycle releases the TypedArray after the last read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExceptionView, defStyle, 0);
        mExceptionPrompt.setText(a.getText(R.styleable.ExceptionView_exceptionText));
        Drawable drawable = a.getDrawable(R.styleable.ExceptionView_exceptionImage);
        mExceptionFace.setImageDrawable(drawable);
        CharSequence buttonText = a.getText(R.styleable.ExceptionView_buttonText);
        mHandleButton.setVisibility(TextUtils.isEmpty(buttonText) ? GONE : VISIBLE);
        mHandleButton.setText(buttonText);
        a.recycle();
    }

    /**
     * 设置异常提示语
     */
    public void setExceptionText(int resId) {
        mExceptionPrompt.setText(resId);
    }

    /**
     * 设置异常提示语
     */
    public void setExceptionText(CharSequence text) {
        mExceptionPrompt.setText(text);
    }

    /**
     * 设置异常提示图片
     */
    public void setExceptionImage(int resId) {
        mExceptionFace.setImageResource(resId);
    }

    /**
     * 设置异常提示图片
     */
    public void setExceptionImage(Drawable drawable) {
        mExceptionFace.setImageDrawable(drawable);
    }

    public void setExceptionImage(Bitmap drawable) {
        mExceptionFace.setImageBitmap(drawable);
    }

    /**
     * 设置按钮文字
     *
     * @param listener Null 不设置点击事件
     */
    public void setButtonText(int resId, OnClickListener listener) {
        // resId 0 means no label: the button is hidden and its old text is kept. The listener is
        // still replaced, and null removes click handling.
        mHandleButton.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) {
            mHandleButton.setText(resId);
        }
        mHandleButton.setOnClickListener(listener);
    }

    /**
     * 设置按钮文字
     *
     * @param listener Null 不设置点击事件
     */
    public void setButtonText(CharSequence text, OnClickListener listener) {
        // Unlike the int overload, the text is always set, so null or an empty string both hides
        // the button and clears its label.
        mHandleButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        mHandleButton.setText(text);
        mHandleButton.setOnClickListener(listener);
    }

    /**
     * 设置按钮点击事件
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        // Changes only the listener; the label and visibility stay as they were.
        mHandleButton.setOnClickListener(listener);
    }
}
