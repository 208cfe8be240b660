/*
 * A single-line text field with a clear button, inflated from single_edittext into this
 * FrameLayout. Construction finds the two children, applies the XML attributes to the inner
 * EditText, then wires up behaviour. A text watcher shows the clear button only while there is
 * text. It also resizes the field's right padding so the text stays clear of the button. The
 * remaining public methods forward text, hint, filter, paint, selection and watcher calls to the
 * inner EditText.
 */
package com.videogo.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.oblatix.library.view.R;
import com.videogo.log.LogInject;
import com.videogo.widget.Utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SingleEditText extends FrameLayout {
    public EditText mEditText;
    public ImageButton mClearButton;

    public SingleEditText(Context context) {
        this(context, null);
    }

    public SingleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Order matters: setAttributes writes into the mEditText found here, and initViews needs
        // the attribute text to set the first clear-button state.
        findViews();
        setAttributes(attrs, defStyle);
        initViews();
    }

    private void findViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.single_edittext, this);
        mClearButton = findViewById(R.id.del_button);
        mEditText = findViewById(R.id.text);
    }

    private void setAttributes(AttributeSet attrs, int defStyle) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SingleEditText, defStyle, 0);
        mEditText.setText(array.getText(R.styleable.SingleEditText_text));
        mEditText.setHint(array.getText(R.styleable.SingleEditText_hintText));

        // An unset inputType keeps the inner field's own type, and unset imeOptions fall back to IME_NULL.
        mEditText.setInputType(array.getInt(R.styleable.SingleEditText_inputType, mEditText.getInputType()));

        mEditText.setImeOptions(array.getInt(R.styleable.SingleEditText_imeOptions, EditorInfo.IME_NULL));

        // A value of -1 means unset. A value of 0 or more installs a length filter, so 0 blocks
        // all input and 20 caps the text at 20 characters. Otherwise an empty filter array
        // replaces any filters set in the layout.
        int maxLength = array.getInt(R.styleable.SingleEditText_maxLength, -1);
        if (maxLength >= 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            mEditText.setFilters(new InputFilter[]{});
        }

        array.recycle();
    }

    private void initViews() {
        // Sets the initial state from any attribute text, because the watcher added below only
        // reacts to later changes.
        mClearButton.setVisibility(mEditText.getText().length() == 0 ? View.GONE : View.VISIBLE);
        setEditTextPaddingRight();

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogInject.aspectOf().injectClick(Factory.makeJP(ajc$tjp_0, this, this, v));
                // After a join point is passed to LogInject, setting null empties the field, and
                // the watcher then hides this button.
                mEditText.setText(null);
            }
            JoinPoint.StaticPart ajc$tjp_0;
            {
                Factory factory = new Factory("SingleEditText.java", getClass());
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.widget.common.SingleEditText$1", "android.view.View", "v", "", "void"), 78);
            }
        });

        // Runs after setAttributes, so single-line mode is applied on top of the attribute
        // inputType.
        mEditText.setSingleLine(true);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                mClearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                setEditTextPaddingRight();
            }
        });
    }

    /**
     * Right padding is 10dp, plus the clear icon's intrinsic width while the button is visible. At
     * density 2 with a 40-pixel icon that gives 20 + 40 = 60 pixels, or 20 when the button is
     * hidden. Top and bottom padding are always reset to 0, and the button needs a drawable while
     * visible.
     */
    private void setEditTextPaddingRight() {
        int right = Utils.dp2px(getContext(), 10);
        if (mClearButton.getVisibility() != View.GONE) {
            right += mClearButton.getDrawable().getIntrinsicWidth();
        }
        mEditText.setPadding(mEditText.getPaddingLeft(), 0, right, 0);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public InputFilter[] getFilters() {
        return mEditText.getFilters();
    }

    /**
     * Replaces every filter, including the maxLength filter set from the attributes.
     */
    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public TextPaint getPaint() {
        return mEditText.getPaint();
    }

    public CharSequence getHint() {
        return mEditText.getHint();
    }

    public void setHint(int resid) {
        mEditText.setHint(resid);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setText(int text) {
        mEditText.setText(text);
    }

    /**
     * These selection helpers act on the inner EditText's Editable through android.text.Selection,
     * so they move the inner field's cursor.
     */
    public int getSelectionStart() {
        return Selection.getSelectionStart(getText());
    }

    public int getSelectionEnd() {
        return Selection.getSelectionEnd(getText());
    }

    public void setSelection(int index) {
        Selection.setSelection(getText(), index);
    }

    public void setSelection(int start, int stop) {
        Selection.setSelection(getText(), start, stop);
    }

    public void selectAll() {
        Selection.selectAll(getText());
    }

    public void extendSelection(int index) {
        Selection.extendSelection(getText(), index);
    }

    /**
     * Added watchers run alongside the internal watcher that updates the clear button.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mEditText.removeTextChangedListener(watcher);
    }
}
