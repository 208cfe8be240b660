/*
 * A FrameLayout that inflates a layout holding an EditText, a clear control and a visibility
 * toggle, and forwards text, hint, input type, background and focus-listener calls to that
 * EditText. A text watcher shows the controls container only while the input holds at least one
 * character. The clear control empties the input, which makes the watcher hide the controls again.
 * The toggle flips isVisible between plain display and password masking and swaps its icon to
 * match. After construction the controls are hidden and the text is masked.
 */
package com.oblatix.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.user.R;

public class MultiEditTextView extends FrameLayout {

    /**
     * Starts false, so initVisibility masks the text at first; it changes only through
     * changeTextVisibility.
     */
    public boolean isVisible = false;

    public View mClearView;

    public EditText mInputEt;

    public View mInputControllersView;

    public ImageView mInputVisibilitySelectorIv;

    public MultiEditTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MultiEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void addTextChangedListener(TextWatcher textWatcher){
        mInputEt.addTextChangedListener(textWatcher);
    }

    public void addTextWatcher(TextWatcher mCheckBtnStatusWatcher) {
        this.mInputEt.addTextChangedListener(mCheckBtnStatusWatcher);
    }

    /**
     * Returns null only when the EditText gives no Editable; an empty input yields "".
     */
    public String getText() {
        return mInputEt.getText() != null ? mInputEt.getText().toString() : null;
    }

    /**
     * Forces plain display and removes the toggle, so the text stays unmasked with no control left
     * to mask it.
     */
    public void hideVisibilitySwitchBtn() {
        mInputVisibilitySelectorIv.setVisibility(GONE);
        changeTextVisibility(true);
    }

    /**
     * The view lookups must come before initListener and initVisibility, because both dereference
     * these fields and would throw on null.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_multi_edit_text_view, this);
        mClearView = findViewById(R.id.view_clear);
        mInputVisibilitySelectorIv = findViewById(R.id.iv_visibility_selector);
        mInputEt = findViewById(R.id.et_input);
        mInputControllersView = findViewById(R.id.view_input_controllers);
        initListener();
        initVisibility();
    }

    private void initListener() {
        this.mInputEt.addTextChangedListener(this.mInputChangeWatcher);
        this.mInputVisibilitySelectorIv.setOnClickListener(this.mOnClickVisibilitySelectorLister);
        this.mClearView.setOnClickListener(this.mOnClickClearListener);
    }

    /**
     * Applies the drawable to the EditText instead of the frame, so the frame's own background is
     * left as it is.
     */
    @Override
    public void setBackgroundResource(int drawableId) {
        mInputEt.setBackgroundResource(drawableId);
    }

    public void setHintText(String hint) {
        mInputEt.setHint(hint);
    }

    private void initVisibility() {
        this.mInputControllersView.setVisibility(GONE);
        this.changeTextVisibility(this.isVisible);
    }

    public void setInputType(int inputType) {
        this.mInputEt.setInputType(inputType);
    }

    /**
     * The listener is attached to the EditText, so it hears the EditText's focus changes and not
     * the frame's.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mInputEt.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setText(String text) {
        mInputEt.setText(text);
    }

    private void changeTextVisibility(boolean visible) {
        this.isVisible = visible;
        // HideReturnsTransformationMethod shows the characters, while PasswordTransformationMethod
        // masks them.
        this.mInputEt.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        this.mInputVisibilitySelectorIv.setImageResource(visible ? R.drawable.common_login_icon_visible : R.drawable.common_login_icon_invisible);
        // Puts the cursor after the last character; for example, for "secret" the selection
        // becomes 6.
        if (mInputEt.getText() != null)
            this.mInputEt.setSelection(mInputEt.getText().toString().length());
    }

    public TextWatcher mInputChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // True exactly when the text has at least one character; clearing to "" sets the
            // controls to GONE.
            boolean inputControllerVisible = s != null && !TextUtils.isEmpty(s.toString()) && s.toString().length() >= 1;
            int visibility = inputControllerVisible ? View.VISIBLE : View.GONE;
            findViewById(R.id.view_input_controllers).setVisibility(visibility);
        }
    };

    public OnClickListener mOnClickVisibilitySelectorLister = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click inverts the current state, so two clicks return to the starting mode.
            changeTextVisibility(!isVisible);
        }
    };

    public OnClickListener mOnClickClearListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Setting null leaves an empty Editable and fires afterTextChanged, which hides the
            // controls.
            mInputEt.setText(null);
        }
    };
}
