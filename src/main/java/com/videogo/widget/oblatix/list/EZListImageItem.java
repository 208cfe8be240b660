/*
 * Builds a list row from an inflated layout holding a main image with an overlaid sub image, a
 * name, a value, two sub values, an arrow, a check mark and a tip area with clickable text. The
 * constructor inflates the layout and caches its child views in findViews. It then reads styled
 * attributes and pushes them into those views through the same public setters callers use. The
 * child views are also public fields, so callers may use either the setters or the views directly.
 * ImageMode drives two visibilities together: NONE hides the whole image frame, and only PIP shows
 * the sub image.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.library.view.R;

/**
 * item需要显示图标
 */
public class EZListImageItem extends FrameLayout {

    public FrameLayout mImageLayout;
    public ImageView mArrow;
    public ImageView mImage;
    public ImageView mSubImage;
    public TextView mName;
    public TextView mValue;
    public TextView mSubValue;
    public TextView mSubValue_1;
    public ImageView messageCheck;

    public boolean mShowArrow;
    public boolean iShowBatchRenew;
    public ImageMode mImageMode;
    public TextView mShareDiltationTv;
    public ViewGroup mShareDiltationLayout;

    public EZListImageItem(Context context) {
        this(context, null);
    }

    public EZListImageItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZListImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against this parent with attachToRoot false lets the root's layout_*
        // attributes resolve as FrameLayout params before the view is added on the next line.
        View view = inflater.inflate(R.layout.oblatix_list_image_item, this, false);
        super.addView(view);

        // Must run before any setter below, since every setter dereferences the cached child
        // views.
        findViews(view);

        // Values absent from XML fall back to the R.style.EZListImageItem default style, and the
        // TypedArray is recycled as soon as everything is read, before any view is touched.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZListImageItem, 0, R.style.EZListImageItem);
        Drawable image = a.getDrawable(R.styleable.EZListImageItem_image);
        Drawable subImage = a.getDrawable(R.styleable.EZListImageItem_subImage);
        // The integer attribute is used directly as an index into ImageMode.values(), so attribute
        // values must follow the enum's declaration order. The fallback 1 picks the second
        // constant, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        mImageMode = ImageMode.values()[a.getInt(R.styleable.EZListImageItem_imageMode, 1)];
        String nameText = a.getString(R.styleable.EZListImageItem_nameText);
        ColorStateList nameTextColor = a.getColorStateList(R.styleable.EZListImageItem_nameTextColor);
        // A size found in neither XML nor the default style falls back to 0 and is applied below
        // as a zero-pixel text size.
        int nameTextSize = a.getDimensionPixelSize(R.styleable.EZListImageItem_nameTextSize, 0);
        String valueText = a.getString(R.styleable.EZListImageItem_valueText);
        ColorStateList valueTextColor = a.getColorStateList(R.styleable.EZListImageItem_valueTextColor);
        int valueTextSize = a.getDimensionPixelSize(R.styleable.EZListImageItem_valueTextSize, 0);
        String subValue = a.getString(R.styleable.EZListImageItem_subValueText);
        Drawable arrow = a.getDrawable(R.styleable.EZListImageItem_arrow);
        mShowArrow = a.getBoolean(R.styleable.EZListImageItem_showArrow, false);
        a.recycle();

        setImage(image);
        mImageLayout.setVisibility(mImageMode == ImageMode.NONE ? GONE : VISIBLE);
        setSubImage(subImage);
        mSubImage.setVisibility(mImageMode == ImageMode.PIP ? VISIBLE : GONE);
        mName.setTextColor(nameTextColor);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        setNameText(nameText);
        mValue.setTextColor(valueTextColor);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        setValueText(valueText);
        // Both sub values reuse the value's colour and size, since there are no separate
        // attributes for them.
        mSubValue.setTextColor(valueTextColor);
        mSubValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        mSubValue_1.setTextColor(valueTextColor);
        mSubValue_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        setSubValueText(subValue);
        // The arrow drawable is set even when hidden, so a later setShowArrow(true) shows it
        // without another setArrow call.
        mArrow.setImageDrawable(arrow);
        mArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    private void findViews(View view) {
        mImageLayout = (FrameLayout) view.findViewById(R.id.image_layout);
        mImage = (ImageView) view.findViewById(R.id.image);
        mSubImage = (ImageView) view.findViewById(R.id.sub_image);
        mName = (TextView) view.findViewById(R.id.name);
        mValue = (TextView) view.findViewById(R.id.value);
        mSubValue = (TextView) view.findViewById(R.id.sub_value);
        mSubValue_1 = (TextView) view.findViewById(R.id.sub_value_1);
        mArrow = (ImageView) view.findViewById(R.id.arrow);
        messageCheck = (ImageView) view.findViewById(R.id.message_check);
        mShareDiltationLayout = (ViewGroup) view.findViewById(R.id.share_dilatation_tip);
        mShareDiltationTv = (TextView) findViewById(R.id.share_dilatation_tv);
    }

    /**
     * Makes the tip text clickable from index 3 to its end, leaving the first three characters
     * plain; LinkMovementMethod is what lets the span receive taps. The current text must have at
     * least 3 characters or setSpan throws. Any earlier spans are dropped because the text is
     * rebuilt from its plain string.
     */
    public void setClickableSpan(ClickableSpan clickableSpan){
        SpannableString spannableString = new SpannableString(mShareDiltationTv.getText().toString());
        spannableString.setSpan(clickableSpan, 3, mShareDiltationTv.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mShareDiltationTv.setText(spannableString);
        mShareDiltationTv.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Added views sit inside the image frame, so they are hidden with it under ImageMode.NONE.
     */
    public void addViewOnImage(View view, FrameLayout.LayoutParams layoutParams) {
        mImageLayout.addView(view, layoutParams);
    }

    public void removeViewOnImage(View view) {
        mImageLayout.removeView(view);
    }

    public ImageView getImageView() {
        return mImage;
    }

    public ImageView getSubImageView() {
        return mSubImage;
    }

    public CharSequence getNameText() {
        return mName.getText();
    }

    public CharSequence getValueText() {
        return mValue.getText();
    }

    public TextView getValueTextView() {
        return mValue;
    }
    public TextView getSubTextView() {
        return mSubValue;
    }
    public TextView getSubTextView_1() {
        return mSubValue_1;
    }

    public CharSequence getSubValueText() {
        return mSubValue.getText();
    }

    public boolean isShowArrow() {
        return mShowArrow;
    }

    public void setArrow(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setArrow(Drawable drawable) {
        mArrow.setImageDrawable(drawable);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    public void setImage(Bitmap bitmap) {
        mImage.setImageBitmap(bitmap);
    }

    public void setImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    /**
     * Applies the same visibility rules as the constructor and leaves the images themselves
     * unchanged.
     */
    public void setImageMode(ImageMode mode) {
        mImageMode = mode;
        mImageLayout.setVisibility(mImageMode == ImageMode.NONE ? GONE : VISIBLE);
        mSubImage.setVisibility(mImageMode == ImageMode.PIP ? VISIBLE : GONE);
    }

    public void setNameText(CharSequence text) {
        mName.setText(text);
    }

    public void setNameText(int resId) {
        setNameText(getContext().getText(resId));
    }

    /**
     * Selection goes only to the check mark view, whose visibility is handled separately by
     * setShowBatchRenew.
     */
    @Override
    public void setSelected(boolean selected) {
        messageCheck.setSelected(selected);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setShareDiltationVisible(int visible){
        mShareDiltationLayout.setVisibility(visible);
    }

    /**
     * The flag is stored so isShowArrow can report it.
     */
    public void setShowArrow(boolean showArrow) {
        mShowArrow = showArrow;
        mArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    public void setShowBatchRenew(boolean showBatchRenew) {
        iShowBatchRenew = showBatchRenew;
        messageCheck.setVisibility(iShowBatchRenew ? VISIBLE : GONE);
    }

    public void setSubImage(int resId) {
        mSubImage.setImageResource(resId);
    }

    public void setSubImage(Bitmap bitmap) {
        mSubImage.setImageBitmap(bitmap);
    }

    public void setSubImage(Drawable drawable) {
        mSubImage.setImageDrawable(drawable);
    }

    /**
     * Unlike setSubValueText, this also hides the second sub value when the text is null or empty,
     * and shows it otherwise.
     */
    public void setSubValeText_1(CharSequence subValueText){
        if(TextUtils.isEmpty(subValueText)){
            mSubValue_1.setVisibility(GONE);
        }else{
            mSubValue_1.setVisibility(VISIBLE);
        }
        mSubValue_1.setText(subValueText);

    }

    /**
     * Visibility is left unchanged, even for empty text.
     */
    public void setSubValueText(CharSequence subValueText) {
        mSubValue.setText(subValueText);
    }

    public void setValueText(CharSequence valueText) {
        mValue.setText(valueText);
    }

    public void setValueText(int resId) {
        setValueText(getContext().getText(resId));
    }
}
