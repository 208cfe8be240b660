/*
 * Builds a display-only list row from one inflated layout: an image area with a main image and an
 * optional sub-image, a name label, a value label and an optional trailing arrow. The constructor
 * reads the EZListImageItem styled attributes and applies them through the same setters callers
 * use. The image mode and the arrow flag live in fields, and setImageMode and setShowArrow update
 * both the field and the matching views. No click handling is set up here.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.library.view.R;

public class SharedListItem extends FrameLayout {
    public FrameLayout mImageLayout;
    public ImageView   mImage;
    public ImageView   mSubImage;
    /**
     * Current mode, kept in step with the image area and sub-image visibility by setImageMode.
     */
    public ImageMode   mImageMode;
    public TextView    mName;
    public TextView    mValue;
    public ImageView   mArrow;
    /**
     * Mirrors the arrow's visibility as long as changes go through setShowArrow.
     */
    public boolean     mShowArrow;

    public SharedListItem(Context context) {
        this(context, null);
    }

    public SharedListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SharedListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.shared_list_item, this, false);
        super.addView(view);

        // Must run before the attributes are applied, since the setters write into the views it
        // finds.
        findViews(view);

        // Uses the EZListImageItem attribute set, with the R.style.EZListImageItem default style
        // filling in values the XML leaves out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZListImageItem,
                0, R.style.EZListImageItem);
        Drawable image = a.getDrawable(R.styleable.EZListImageItem_image);
        Drawable subImage = a.getDrawable(R.styleable.EZListImageItem_subImage);
        // The int is an ImageMode ordinal: the default 1 gives SINGLE, showing the image area and
        // hiding the sub-image; 0 hides the area, 2 shows both, and any other value throws
        // ArrayIndexOutOfBoundsException.
        mImageMode = ImageMode.values()[a.getInt(R.styleable.EZListImageItem_imageMode, 1)];
        String nameText = a.getString(R.styleable.EZListImageItem_nameText);
        ColorStateList nameTextColor = a.getColorStateList(R.styleable.EZListImageItem_nameTextColor);
        int nameTextSize = a.getDimensionPixelSize(R.styleable.EZListImageItem_nameTextSize, 0);
        String valueText = a.getString(R.styleable.EZListImageItem_valueText);
        ColorStateList valueTextColor = a.getColorStateList(R.styleable.EZListImageItem_valueTextColor);
        int valueTextSize = a.getDimensionPixelSize(R.styleable.EZListImageItem_valueTextSize, 0);
        a.getString(R.styleable.EZListImageItem_subValueText);
        Drawable arrow = a.getDrawable(R.styleable.EZListImageItem_arrow);
        // The arrow stays hidden unless the XML or the style sets showArrow.
        mShowArrow = a.getBoolean(R.styleable.EZListImageItem_showArrow, false);

        // Recycled once every value has been read; the array must not be used afterwards.
        a.recycle();

        setImage(image);
        mImageLayout.setVisibility(mImageMode == ImageMode.NONE ? GONE : VISIBLE);
        setSubImage(subImage);
        mSubImage.setVisibility(mImageMode == ImageMode.PIP ? VISIBLE : GONE);
        mName.setTextColor(nameTextColor);
        // Pixel units because getDimensionPixelSize has already converted the value; an unset size
        // arrives as 0.
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        setNameText(nameText);
        mValue.setTextColor(valueTextColor);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        setValueText(valueText);
        // The drawable is set even when the arrow is hidden, so setShowArrow(true) later shows it
        // without another setArrow call.
        mArrow.setImageDrawable(arrow);
        mArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    private void findViews(View parent) {
        mImageLayout = (FrameLayout) parent.findViewById(R.id.image_layout);
        mImage = (ImageView) parent.findViewById(R.id.image);
        mSubImage = (ImageView) parent.findViewById(R.id.sub_image);
        mName = (TextView) parent.findViewById(R.id.name);
        mValue = (TextView) parent.findViewById(R.id.value);
        mArrow = (ImageView) parent.findViewById(R.id.arrow);
    }

    /**
     * Extra views go inside the image area, so they are hidden with it when the mode is NONE.
     */
    public void addViewOnImage(View view, LayoutParams params) {
        mImageLayout.addView(view, params);
    }

    public ImageView getImageView() {
        return mImage;
    }

    public CharSequence getNameText() {
        return mName.getText();
    }

    public ImageView getSubImageView() {
        return mSubImage;
    }

    public CharSequence getValueText() {
        return mValue.getText();
    }

    /**
     * Returns the value label itself, so callers can change its look beyond the text setters.
     */
    public TextView getValueTextView() {
        return mValue;
    }

    /**
     * Returns the stored flag rather than reading the arrow view's visibility.
     */
    public boolean isShowArrow() {
        return mShowArrow;
    }

    public void removeViewOnImage(View view) {
        mImageLayout.removeView(view);
    }

    public void setArrow(Drawable drawable) {
        mArrow.setImageDrawable(drawable);
    }

    public void setArrow(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setImage(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    public void setImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    /**
     * Stores the mode and reapplies the constructor's visibility rules; the images themselves are
     * left as they are.
     */
    public void setImageMode(ImageMode mode) {
        mImageMode = mode;
        mImageLayout.setVisibility(mImageMode == ImageMode.NONE ? GONE : VISIBLE);
        mSubImage.setVisibility(mImageMode == ImageMode.PIP ? VISIBLE : GONE);
    }

    public void setNameText(int resId) {
        // Resolves the string resource through the view's context, keeping any text styling.
        setNameText(getContext().getText(resId));
    }

    public void setNameText(CharSequence text) {
        mName.setText(text);
    }

    /**
     * Updates the flag and the arrow's visibility together, so isShowArrow stays accurate.
     */
    public void setShowArrow(boolean showArrow) {
        mShowArrow = showArrow;
        mArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    public void setSubImage(Bitmap bitmap) {
        mSubImage.setImageBitmap(bitmap);
    }

    public void setSubImage(Drawable drawable) {
        mSubImage.setImageDrawable(drawable);
    }

    public void setSubImage(int resId) {
        mSubImage.setImageResource(resId);
    }

    public void setValueText(int resId) {
        // Resolves the string resource through the view's context, keeping any text styling.
        setValueText(getContext().getText(resId));
    }

    public void setValueText(CharSequence text) {
        mValue.setText(text);
    }
}
