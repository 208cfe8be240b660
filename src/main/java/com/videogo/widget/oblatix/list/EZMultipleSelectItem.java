/*
 * Builds a checkable list row from one inflated layout: an image area holding a main image and an
 * optional overlaid sub-image, a name label and a checkbox. The constructor reads styled
 * attributes, then applies them through the same setters callers use later. A tap anywhere on the
 * row reaches onClick, which logs the click through LogInject, flips the checkbox and then
 * notifies the listener stored by setOnClickListener. Checked state lives only in the checkbox, so
 * isChecked, setChecked and toggle all read or write it directly.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EZMultipleSelectItem extends FrameLayout implements View.OnClickListener {
    public CheckBox         mCheckBox;
    public FrameLayout      mImageLayout;
    public ImageView        mImage;
    public ImageView        mSubImage;
    /**
     * Current mode; setImageMode keeps it in step with the visibility of the image area and the
     * sub-image.
     */
    public ImageMode        mImageMode;
    public TextView         mName;
    /**
     * Outer click callback, run after the checkbox has toggled; null means no callback.
     */
    public OnClickListener  mOnClickListener;

    public EZMultipleSelectItem(Context context) {
        this(context, null);
    }

    public EZMultipleSelectItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZMultipleSelectItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so the root gets layout params from this FrameLayout, then
        // added as its child.
        View view = inflater.inflate(R.layout.oblatix_multiple_select_item, this, false);
        super.addView(view);

        // Must run before the attributes are applied, because the setters below write into the
        // views it looks up.
        findViews(view);

        // Attributes missing from the XML fall back to the R.style.EZMultipleSelectItem default
        // style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZMultipleSelectItem,
                0, R.style.EZMultipleSelectItem);
        Drawable image = a.getDrawable(R.styleable.EZMultipleSelectItem_image);
        Drawable subImage = a.getDrawable(R.styleable.EZMultipleSelectItem_subImage);
        // The int is used as an ImageMode ordinal: the default 0 gives NONE and 2 gives PIP; a
        // value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        mImageMode = ImageMode.values()[a.getInt(R.styleable.EZMultipleSelectItem_imageMode, 0)];
        String nameText = a.getString(R.styleable.EZMultipleSelectItem_nameText);
        ColorStateList nameTextColor = a.getColorStateList(R.styleable.EZMultipleSelectItem_nameTextColor);
        int nameTextSize = a.getDimensionPixelSize(R.styleable.EZMultipleSelectItem_nameTextSize, 0);
        // Without a value, 2 lines are used, which keeps the name out of single-line mode.
        int nameTextLines = a.getInt(R.styleable.EZMultipleSelectItem_nameTextLines, 2);
        boolean checked = a.getBoolean(R.styleable.EZMultipleSelectItem_checked, false);

        // Recycled once every value has been read; the array must not be touched after this.
        a.recycle();

        setImage(image);
        // NONE hides the whole image area; for example, SINGLE shows the area while the next
        // visibility step hides the sub-image.
        mImageLayout.setVisibility(mImageMode == ImageMode.NONE ? GONE : VISIBLE);
        setSubImage(subImage);
        mSubImage.setVisibility(mImageMode == ImageMode.PIP ? VISIBLE : GONE);
        mName.setTextColor(nameTextColor);
        // Pixel units because getDimensionPixelSize has already converted the dimension; 0 comes
        // through when neither the XML nor the style sets a size.
        mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        setNameText(nameText);
        setNameTextLines(nameTextLines);
        setChecked(checked);
    }

    private void findViews(View parent) {
        mImageLayout = (FrameLayout) parent.findViewById(R.id.image_layout);
        mImage = (ImageView) parent.findViewById(R.id.image);
        mSubImage = (ImageView) parent.findViewById(R.id.sub_image);
        mName = (TextView) parent.findViewById(R.id.name);
        mCheckBox = (CheckBox) parent.findViewById(R.id.checkbox);

        // Registers this row as its own click handler through super, because the override below
        // only stores the caller's listener; this keeps the toggle running on every tap.
        super.setOnClickListener(this);
    }

    /**
     * Extra views go inside the image area, so they disappear with it when the mode is NONE.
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

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    // Static join point describing onClick, used for click logging
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        // Runs once when the class loads, so the join point exists before any onClick.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("EZMultipleSelectItem.java", EZMultipleSelectItem.class);
        // Describes onClick as a public void method execution taking one View named v; the result
        // is shared by every instance.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.widget.oblatix.list.EZMultipleSelectItem", "android.view.View", "v", "", "void"), 95);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this row as both this and target, plus the clicked view, for the
        // click logger.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        LogInject.aspectOf().injectClick(joinPoint);
        // Toggling before the outer listener means a listener that reads isChecked sees the new
        // state.
        mCheckBox.toggle();

        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    public void removeViewOnImage(View view) {
        mImageLayout.removeView(view);
    }

    public void setCheckBoxSelector(int resId) {
        mCheckBox.setButtonDrawable(resId);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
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
        // Resolves the string resource through the view's context, keeping any styling the text
        // carries.
        setNameText(getContext().getText(resId));
    }

    public void setNameText(CharSequence text) {
        mName.setText(text);
    }

    public void setNameTextLines(int lines) {
        // A count of 1 also switches the name into single-line mode. Leaving that mode resets the
        // max lines, so the count is set after it.
        mName.setSingleLine(lines == 1);
        mName.setMaxLines(lines);
    }

    /**
     * Fires whenever the checkbox state actually changes, whether from a tap, toggle or
     * setChecked.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Does not call super: the View's real listener stays this row, and l is only invoked from
     * onClick after the toggle. Passing null removes the callback.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mOnClickListener = l;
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

    /**
     * Flips the checkbox without going through onClick, so no click is logged and the outer
     * listener is not called.
     */
    public void toggle() {
        mCheckBox.toggle();
    }
}
