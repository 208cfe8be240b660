/*
 * Builds and shows a configurable dialog from a nested fluent Builder. The Builder gathers title,
 * message, up to three buttons, a sub button, custom views, a checkbox and input-field settings,
 * and create() hands it to the dialog constructor, which applies only the cancel, dismiss and key
 * listeners. The layout is inflated and filled in onCreate, which runs when the dialog is first
 * created or shown, and the dialog keeps a reference to the builder, so builder fields read there
 * reflect changes made after create(). Until onCreate runs, the public view fields are null, so
 * setMessage, getInput and the button setters need it to have run first.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.videogo.ysmp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog whose views are looked up by id in onCreate and stored in public fields. These fields are
 * filled from mBuilder, so callers can reach individual views after the dialog is created.
 */
public class EzDialog extends Dialog {

    /**
     * 无需回调事件的键值
     */
    public static final int NO_ACTION_KEY = 0;

    /**
     * 文字颜色没有设置，使用默认颜色
     */
    public static final int UNSET_TEXT_COLOR = 0;

    /**
     * Horizontal is the absence of the BUTTON_VERTICAL bit, not a separate flag. It only takes
     * effect when exactly two buttons are set.
     */
    public static final int BUTTON_HORIZONTAL = 0;

    /**
     * Uses bit value 2, so it does not overlap STYLE_BOTTOM (1). Both can be combined, for example
     * STYLE_BOTTOM | BUTTON_VERTICAL gives 3 and yields a bottom sheet with stacked buttons.
     */
    public static final int BUTTON_VERTICAL = 1 << 1;

    /**
     * A value without the STYLE_BOTTOM bit gets the common theme and centered gravity.
     */
    public static final int STYLE_CENTER = 0;

    /**
     * Tested with a mask, so any style value whose lowest bit is set counts as bottom style.
     */
    public static final int STYLE_BOTTOM = 1;

    public TextView mTitle;
    /**
     * Bit flags from STYLE_* and BUTTON_VERTICAL, read once by the constructor and again in
     * createButtons.
     */
    public int mStyle;
    public TextView mMessage;
    public LinearLayout mContentLayout;
    public LinearLayout mButtonLayout;
    public View mButtonLayoutDivider;
    /**
     * Stays null unless the builder's positive slot has non-empty text, and until createButtons
     * runs. Every setter below checks for null, but the input-mode regex watcher does not.
     */
    public Button mPositiveButton = null;
    public Button mNeutralButton = null;
    /**
     * Null when the (Context, int) constructor is used, in which case onCreate shows the bare
     * layout without filling it.
     */
    public Builder mBuilder;
    /**
     * Its selected flag is the checkbox value, which each tap toggles.
     */
    public ImageView checkBox;
    public View checkItem;
    public TextView checkBoxText;
    public TextView mSubButton;
    public View margin6dp;
    /**
     * Holds the view passed to Builder.setRnView. This is a different container from
     * mContentLayout, which receives Builder.setView.
     */
    public ViewGroup mRnViewContainer;
    /**
     * 输入框Dialog相关控件
     */
    public FrameLayout mInputFrame;
    public View mBtnClearInput;
    public EditText mEditText;

    /**
     * Views are not built here; onCreate builds them from the builder. A single flag drives both
     * cancelable and cancel-on-touch-outside, so they cannot differ.
     */
    public EzDialog(Builder builder) {
        this(builder.mContext, builder.mStyle);
        mBuilder = builder;
        setCancelable(builder.mCancelable);
        setCanceledOnTouchOutside(builder.mCancelable);
        setOnCancelListener(builder.mOnCancelListener);
        setOnDismissListener(builder.mOnDismissListener);
        setOnKeyListener(builder.mOnKeyListener);
    }

    /**
     * @param style 设置对话框样式，STYLE_CENTER和STYLE_BOTTOM
     */
    public EzDialog(Context context, int style) {
        // The theme must be chosen in the super call, because a Dialog's theme cannot be changed
        // after construction.
        super(context,(style & STYLE_BOTTOM) == STYLE_BOTTOM  ? R.style.YsmpBottomDialog : R.style.YsmpCommonDialog);
        mStyle = style;
        if ((mStyle & STYLE_BOTTOM) == STYLE_BOTTOM) {
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        } else {
            getWindow().setGravity(Gravity.CENTER);
        }
        // Clearing the decor padding, together with WRAP_CONTENT width and height, lets the window
        // shrink to the layout's own size instead of the theme's default width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(lp);
    }

    public void setPositiveButtonEnable(boolean enable) {
        if (null != mPositiveButton) {
            mPositiveButton.setEnabled(enable);
        }
    }

    /**
     * Takes a color resource id and resolves it, unlike the Builder's textColor arguments, which
     * are color values.
     */
    public void setPositiveButtonColor(int resId) {
        if (null != mPositiveButton) {
            mPositiveButton.setTextColor(getContext().getResources().getColor(resId));
        }
    }

    public void setNeutralButtonColor(int resId) {
        if (null != mNeutralButton) {
            mNeutralButton.setTextColor(getContext().getResources().getColor(resId));
        }
    }

    /**
     * Does nothing when there is no neutral button, for example when the builder's neutral slot
     * had empty text.
     */
    public void setNetralButtonEnable(boolean enable) {
        if (null != mNeutralButton) {
            mNeutralButton.setEnabled(enable);
        }
    }

    public void setNetralButtonText(String message) {
        if (null != mNeutralButton) {
            mNeutralButton.setText(message);
        }
    }

    /**
     * Needs onCreate to have run, because mMessage is assigned in findViews. Null or empty text
     * hides the message row entirely instead of leaving a blank line.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            mMessage.setText(message);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setText("");
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the title, message, sub button and custom container from the builder. The
     * size and color overrides apply only when set: titleSize must be above 0 and is in sp as
     * TextView.setTextSize(float) uses it, and a color of 0 keeps the layout's color. Message
     * gravity applies only when above 0; Gravity.CENTER is 17, for example.
     */
    private void createTitleMessage() {
        if (!TextUtils.isEmpty(mBuilder.mTitle)) {
            mTitle.setText(mBuilder.mTitle);
            mTitle.setVisibility(View.VISIBLE);
            if (mBuilder.mTitleSize > 0) {
                mTitle.setTextSize(mBuilder.mTitleSize);
            }
            if (mBuilder.mTitleColor != 0) {
                mTitle.setTextColor(mBuilder.mTitleColor);
            }
        } else {
            mTitle.setText("");
            mTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBuilder.mMessage)) {
            mMessage.setText(mBuilder.mMessage);
            mMessage.setVisibility(View.VISIBLE);
            if(mBuilder.mGravity > 0){
                mMessage.setGravity(mBuilder.mGravity);
            }
        } else {
            mMessage.setText("");
            mMessage.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBuilder.mSubButtonText)) {
            mSubButton.setText(mBuilder.mSubButtonText);
            mSubButton.setTextColor(mBuilder.mSubButtonColor);
            mSubButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives the sub button's view id as its "which" argument, not
                    // one of the DialogInterface button constants.
                    if (mBuilder.mSubButtonClickListener != null)
                        mBuilder.mSubButtonClickListener.onClick(EzDialog.this, v.getId());
                }

            });
            mSubButton.setVisibility(View.VISIBLE);
        } else {
            mSubButton.setText("");
            mSubButton.setVisibility(View.GONE);
        }

        if (mBuilder.mCustomView != null) {
            // Clears the container first so a view is never added twice to the same container.
            mRnViewContainer.removeAllViews();
            mRnViewContainer.setVisibility(View.VISIBLE);
            mRnViewContainer.addView(mBuilder.mCustomView);
        } else {
            mRnViewContainer.setVisibility(View.GONE);
        }
        // The spacer appears only when both the title and the sub button are hidden, keeping some
        // gap above the message. This reads the visibilities set just above, so it must stay last.
        if(mTitle.getVisibility() == View.GONE && mSubButton.getVisibility() == View.GONE){
            margin6dp.setVisibility(View.VISIBLE);
        }else{
            margin6dp.setVisibility(View.GONE);
        }
    }

    /**
     * Convenience overload that dismisses the dialog after each click.
     */
    private Button createButton(int whichButton, CharSequence text, int textColor, int actionKey,
                                OnClickListener listener) {
        return createButton(whichButton, text, textColor, actionKey, listener, true);
    }

    /**
     * Builds one button in code; each button's action key is stored as its content description.
     * Width MATCH_PARENT with weight 1 in a horizontal LinearLayout gives two buttons equal
     * halves: the leftover space is parent minus two parents, and each button gets parent minus
     * half a parent.
     */
    private Button createButton(final int whichButton, CharSequence text, int textColor, final int actionKey,
                                final OnClickListener listener, final boolean autoClose) {
        Button button = new Button(getContext());
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The positive button (DialogInterface.BUTTON_POSITIVE, -1) gets its own default color;
        // negative and neutral share the other default.
        if (textColor == UNSET_TEXT_COLOR) {
            button.setTextColor(getContext().getResources().getColor(whichButton == DialogInterface.BUTTON_POSITIVE ? R.color.ysmp_dialog_positive_button_text_color : R.color.ysmp_dialog_button_text_color));
        } else {
            button.setTextColor(textColor);
        }
        button.setText(text);
        // An action key of 7 becomes the description "7". NO_ACTION_KEY leaves the description
        // null.
        button.setContentDescription(actionKey == NO_ACTION_KEY ? null : String.valueOf(actionKey));
        // The dimension is already converted to pixels, so the unit must be PX to avoid scaling it
        // a second time.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_text_size));
        button.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_minHeight));
        int paddingLR = getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_padding_left_right);
        int paddingTB = getContext().getResources().getDimensionPixelSize(R.dimen.ysmp_oblatix_dialog_button_padding_top_bottom);
        button.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
        // The listener runs before dismiss. With autoClose false the dialog stays open, so the
        // listener can keep it up, for example after checking the input.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(EzDialog.this, whichButton);
                }
                if (autoClose) {
                    dismiss();
                }
            }
        });
        return button;
    }

    /**
     * isHorizontal means a horizontal line: full width and 0.5dp tall, used between stacked
     * buttons. Otherwise it is a vertical line, 0.5dp wide and full height, used between two
     * side-by-side buttons.
     */
    private View createButtonDivider(boolean isHorizontal) {
        View divider = new View(getContext());
        divider.setBackgroundColor(getContext().getResources().getColor(R.color.ysmp_dialog_divider_color));
        divider.setLayoutParams(new ViewGroup.LayoutParams(isHorizontal ? ViewGroup.LayoutParams.MATCH_PARENT : dp2px(getContext(), 0.5f),
                isHorizontal ? dp2px(getContext(), 0.5f) : ViewGroup.LayoutParams.MATCH_PARENT));
        return divider;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For 0.5dp at density 3.0, 1.5 +
     * 0.5 = 2.0 gives 2px; at density 1.0, 0.5 + 0.5 = 1.0 gives 1px. A null context returns the
     * dp value truncated, which is 0 for 0.5.
     */
    private int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * A view object wins over a layout id. Builder.setView clears the other source, so normally
     * only one is set. Inflating against mContentLayout without attaching gives LinearLayout
     * params, and the view is then added explicitly at full size.
     */
    private void createCustomView() {
        View view = null;
        if (mBuilder.mView != null) {
            view = mBuilder.mView;
        } else if (mBuilder.mViewLayoutResId != 0) {
            view = LayoutInflater.from(getContext()).inflate(mBuilder.mViewLayoutResId, mContentLayout, false);
        }
        if (view != null) {
            // Reads the title visibility that createTitleMessage sets, so initViews must call that
            // method first. Content padding is removed only when there is no title.
            if (mTitle.getVisibility() == View.GONE) {
                mContentLayout.setPadding(0, 0, 0, 0);
            }
            mContentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Builder slots are whichButton + 3: neutral (-3) is 0, negative (-2) is 1, positive (-1) is
     * 2. Neutral is appended, negative is inserted at the front and positive is appended, so all
     * three give [negative, neutral, positive]. Negative plus positive gives [negative, positive],
     * and neutral plus positive gives [neutral, positive].
     */
    private void createButtons() {
        List<Button> mButtons = new ArrayList<>();
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[0])) {
            mNeutralButton = createButton(-3, mBuilder.mButtonTexts[0], mBuilder.mButtonTextColors[0], mBuilder.mButtonActionKeys[0], mBuilder.mButtonOnClickListeners[0], mBuilder.mButtonAutoDismiss[0]);
            mButtons.add(mNeutralButton);
        }
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[1])) {
            Button negativeButton = createButton(-2, mBuilder.mButtonTexts[1], mBuilder.mButtonTextColors[1], mBuilder.mButtonActionKeys[1], mBuilder.mButtonOnClickListeners[1], mBuilder.mButtonAutoDismiss[1]);
            mButtons.add(0, negativeButton);
        }
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[2])) {
            mPositiveButton = createButton(-1, mBuilder.mButtonTexts[2], mBuilder.mButtonTextColors[2], mBuilder.mButtonActionKeys[2], mBuilder.mButtonOnClickListeners[2], mBuilder.mButtonAutoDismiss[2]);
            mButtons.add(mPositiveButton);
        }

        if (mButtons.size() > 0) {
            mButtonLayoutDivider.setVisibility(View.VISIBLE);
            // Side by side only when BUTTON_VERTICAL is unset and exactly two buttons exist. List
            // index 0 takes the left background and index 1 the right, so negative appears left of
            // positive.
            if ((mStyle & BUTTON_VERTICAL) == 0 && mButtons.size() == 2) {
                mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);

                Button button = mButtons.get(0);
                button.setBackgroundResource(R.drawable.ysmp_oblatix_dialog_left_button);
                mButtonLayout.addView(button);
                mButtonLayout.addView(createButtonDivider(false));

                button = mButtons.get(1);
                button.setBackgroundResource(R.drawable.ysmp_oblatix_dialog_right_button);
                mButtonLayout.addView(button);
            } else {
                // One or three buttons always land here, whatever the style bits are. Iterating
                // from the end puts the last list entry on top; with three buttons that is
                // positive, divider, neutral, divider, negative. Index 0 gets the bottom
                // background.
                mButtonLayout.setOrientation(LinearLayout.VERTICAL);
                for (int i = mButtons.size() - 1; i > -1; i--) {
                    // A divider goes before every button except the first one added, so dividers
                    // appear only between buttons.
                    if (i < mButtons.size() - 1) {
                        mButtonLayout.addView(createButtonDivider(true));
                    }

                    Button button = mButtons.get(i);
                    button.setBackgroundResource(i == 0 ? R.drawable.ysmp_oblatix_dialog_bottom_button
                            : R.drawable.ysmp_oblatix_dialog_normal_button);
                    mButtonLayout.addView(button);
                }
            }
        } else {
            // With no buttons, the line above the button row is hidden as well.
            mButtonLayoutDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false before onCreate has set checkBox, and false when the box is not selected.
     */
    public boolean getCheckBoxValue() {
        return checkBox != null && checkBox.isSelected();
    }

    /**
     * The content must be set before findViews, because findViewById searches the inflated layout.
     * initViews runs only when a builder exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_oblatix_dialog_layout);
        findViews();
        if (mBuilder != null) {
            initViews();
        }
    }

    /**
     * If the window gains focus while its decor still measures 0 in either dimension, a new layout
     * pass is requested so the wrap-content window gets a real size.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            int height = decorView.getHeight();
            int width = decorView.getWidth();
            if (height == 0 || width == 0) {
                decorView.requestLayout();
            }
        }
    }

    /**
     * The checkbox views are not looked up here; setupCheckBox finds them itself.
     */
    private void findViews() {
        mTitle = findViewById(R.id.title);
        mMessage = findViewById(R.id.message);
        mContentLayout = findViewById(R.id.content_layout);
        mButtonLayout =  findViewById(R.id.button_layout);
        mButtonLayoutDivider =   findViewById(R.id.button_layout_divider);
        mSubButton = (TextView) findViewById(R.id.subButton);
        mRnViewContainer =  findViewById(R.id.rn_view_container);
        margin6dp =  findViewById(R.id.margin6dp);
        /**
         * 输入框Dialog相关控件
         */
        mInputFrame =  findViewById(R.id.dialog_input_frame);
        mBtnClearInput =   findViewById(R.id.btn_clear_input);
        mEditText =   findViewById(R.id.dialog_edit_text);
    }

    /**
     * Order matters: createCustomView reads the title visibility set by createTitleMessage, and
     * setupInputMode's regex watcher uses mPositiveButton, which createButtons assigns.
     */
    private void initViews() {
        createTitleMessage();
        createCustomView();
        createButtons();
        setupCheckBox();
        setupInputMode();
    }

    /**
     * The row is made visible only for a non-empty title; otherwise its visibility stays as the
     * layout defines it. The initial selection comes from the builder, and each tap inverts it.
     */
    private void setupCheckBox() {
        checkBox = (ImageView) findViewById(R.id.checkboxIcon);
        checkBoxText = (TextView) findViewById(R.id.checkboxText);
        checkItem = findViewById(R.id.checkboxItem);
        if (!TextUtils.isEmpty(mBuilder.checkTitle)) {
            checkItem.setVisibility(View.VISIBLE);
            checkBox.setSelected(mBuilder.checkValue);
            checkBox.setOnClickListener(v -> {
                checkBox.setSelected(!checkBox.isSelected());
            });
            checkBoxText.setText(mBuilder.checkTitle);
        }
    }

    /**
     * 输入框模式相关设置
     */
    private void setupInputMode() {
        // Nothing is set up unless the builder enables input mode; the input frame then keeps its
        // layout visibility.
        if (mBuilder.isInputDialog) {
            mInputFrame.setVisibility(View.VISIBLE);
            mBtnClearInput.setOnClickListener(v -> {
                mEditText.setText(null);
            });
            // Filtering and positive-button toggling are installed only when a regex is given. In
            // that case the builder must define a positive button, because the watcher calls
            // mPositiveButton without a null check.
            if (!TextUtils.isEmpty(mBuilder.regex)) {
                mEditText.addTextChangedListener(new TextWatcher() {
                    // Text captured before each edit so that a rejected edit can be rolled back.
                    // Inside onTextChanged the int parameter of the same name hides this field, so
                    // only afterTextChanged reads it.
                    String before = "";

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        before = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The positive button is enabled exactly when the field is non-empty, and
                        // dimmed to half opacity when disabled.
                        mPositiveButton.setEnabled(s.length() > 0);
                        if (mPositiveButton.isEnabled()) {
                            mPositiveButton.setAlpha(1f);
                        } else {
                            mPositiveButton.setAlpha(0.5f);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // String.matches needs the whole text to match, and empty text is always
                        // accepted. With regex "[0-9]*", typing "a" after "12" gives "12a", which
                        // fails, so the field is reset to "12". The nested setText runs the
                        // watchers again; a restored text that matches passes that second round
                        // unchanged.
                        if (!editable.toString().matches(mBuilder.regex) && !"".equals(editable.toString())) {
                            mEditText.setText(before);
                            mEditText.setSelection(mEditText.getText().toString().length());// 光标回到最后
                        }
                    }

                });
            }
            // Applies to every input dialog, with or without a regex. INVISIBLE keeps the clear
            // button's space so the field does not shift as text appears.
            mEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBtnClearInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // A length of 0 or less means no limit. setFilters replaces any filters already on the
            // field.
            if (mBuilder.maxTextLen > 0) {
                mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mBuilder.maxTextLen)});//设置字符长度
            }
            mEditText.setHint(mBuilder.hint);
            // The text is set after the watchers and the length filter are in place, so initial
            // text is trimmed to maxTextLen, checked against the regex (reset to empty if it
            // fails), and drives the clear-button and positive-button state. The cursor is then
            // moved to the end.
            mEditText.setText(mBuilder.text);
            mEditText.setSelection(mEditText.getText().length());
            // With neither flag set, the field keeps the input type from the layout. The number
            // keyboard combined with password gives a numeric password field.
            if (mBuilder.isNumberKeyboard) {
                if(mBuilder.isPassword){
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                }else{
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else {
                if (mBuilder.isPassword)
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

        }
    }

    /**
     * Needs onCreate to have run, because mEditText is null before findViews.
     */
    public String getInput() {
        return mEditText.getText().toString();
    }

    /**
     * Mutable fluent builder. The dialog keeps a reference to it and reads it in onCreate, not a
     * snapshot. The five button arrays are parallel, one slot per button kind, indexed by
     * DialogInterface button constant + 3.
     */
    public static class Builder {
        public final int[] mButtonActionKeys;
        public final int[] mButtonTextColors;
        public final CharSequence[] mButtonTexts;
        public final OnClickListener[] mButtonOnClickListeners;
        public final boolean[] mButtonAutoDismiss;
        public int mStyle;
        /**
         * 0 means no override; a positive value is used as an sp size.
         */
        public float mTitleSize = 0;
        /**
         * 0 means keep the layout color, so a fully transparent color cannot be set this way.
         */
        public int mTitleColor = 0;
        public Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        /**
         * Drives both back-key cancel and cancel on touch outside.
         */
        public boolean mCancelable = true;
        public OnCancelListener mOnCancelListener;
        public OnDismissListener mOnDismissListener;
        public OnKeyListener mOnKeyListener;
        public String mSubButtonText;
        public DialogInterface.OnClickListener mSubButtonClickListener;
        public int mSubButtonColor;
        //check box
        public String checkTitle;
        public boolean checkValue;
        public CharSequence[] mItems;
        public ListAdapter mListAdapter;
        public OnClickListener mListOnClickListeners;
        public int mViewLayoutResId;
        public View mView;
        public int[] mCheckedItems;
        public View mCustomView;
        public boolean mIsMultiChoice;
        public boolean mIsSingleChoice;
        public DialogInterface.OnMultiChoiceClickListener mOnMultiChoiceClickListener;
        public AdapterView.OnItemSelectedListener mOnItemSelectedListener;
        /**
         * 输入框Dialog相关参数
         **/
        public boolean isInputDialog;
        public boolean isPassword;
        public boolean isNumberKeyboard;
        public int minTextLen;
        public int maxTextLen;
        public String regex;
        public String hint;
        public String text;
        /**
         * Only values above 0 are applied to the message.
         */
        public int mGravity;
        /**
         * Style 0 means a centered dialog with horizontal buttons when there are two.
         */
        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * The slots start with no text, so no button is built until a setButton call fills the
         * slot.
         */
        public Builder(Context context, int style) {
            mContext = context;
            mStyle = style;
            mButtonActionKeys = new int[3];
            mButtonTextColors = new int[3];
            mButtonTexts = new CharSequence[3];
            mButtonOnClickListeners = new OnClickListener[3];
            mButtonAutoDismiss = new boolean[3];
        }

        /**
         * Not fluent; it returns nothing, so it cannot be chained.
         */
        public void setRnView(View customView) {
            mCustomView = customView;
        }

        public void setSubButton(String text, int colorRes, DialogInterface.OnClickListener listener) {
            mSubButtonText = text;
            mSubButtonColor = colorRes;
            mSubButtonClickListener = listener;
        }

        /**
         * An empty or null title leaves the checkbox row as the layout defines it.
         */
        public Builder setCheckBox(String title, boolean checked) {
            checkValue = checked;
            checkTitle = title;
            return this;
        }

        /**
         * Each call builds a new dialog over this same builder. Cancel, dismiss and key listeners
         * are copied now, while everything else is read when the dialog's onCreate runs.
         */
        public EzDialog create() {
            return new EzDialog(this);
        }

        /**
         * Shorthand for create() followed by show(); show triggers onCreate, so the returned
         * dialog's views are already filled.
         */
        public EzDialog show() {
            EzDialog dialog = null;
            dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Resolved immediately with getText, which keeps any styling in the string resource.
         */
        public Builder setTitle(@StringRes int resId) {
            mTitle = mContext.getText(resId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            mTitleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity){
            mGravity = gravity;
            return this;
        }

        public Builder setMessage(@StringRes int resId) {
            mMessage = mContext.getText(resId);
            return this;
        }

        /**
         * Each list setter sets either mItems or mListAdapter and clears the other, so at most one
         * list source is set.
         */
        private Builder setItems(@ArrayRes int itemsId,
                                OnClickListener listener) {
            mItems = mContext.getResources().getTextArray(itemsId);
            mListAdapter = null;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setItems(CharSequence[] items,
                                OnClickListener listener) {
            mItems = items;
            mListAdapter = null;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setAdapter(final ListAdapter adapter,
                                  final OnClickListener listener) {
            mItems = null;
            mListAdapter = adapter;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            mOnItemSelectedListener = listener;
            return this;
        }

        private Builder setSingleChoiceItems(@ArrayRes int itemsId,
                                            int checkedItem, final OnClickListener listener) {
            mItems = mContext.getResources().getTextArray(itemsId);
            mListAdapter = null;
            // A single checked index is wrapped in a one-element array so single and multi choice
            // share mCheckedItems.
            mCheckedItems = new int[]{checkedItem};
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setSingleChoiceItems(CharSequence[] items,
                                            int checkedItem, final OnClickListener listener) {
            mItems = items;
            mListAdapter = null;
            mCheckedItems = new int[]{checkedItem};
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setSingleChoiceItems(final ListAdapter adapter,
                                            int checkedItem, final OnClickListener listener) {
            mItems = null;
            mListAdapter = adapter;
            mCheckedItems = new int[]{checkedItem};
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }


        private Builder setMultiChoiceItems(@ArrayRes int itemsId,
                                           int[] checkedItems, final OnMultiChoiceClickListener listener) {
            mItems = mContext.getResources().getTextArray(itemsId);
            mListAdapter = null;
            // The caller's array is stored as is, not copied.
            mCheckedItems = checkedItems;
            mIsMultiChoice = true;
            mOnMultiChoiceClickListener = listener;
            return this;
        }

        private Builder setMultiChoiceItems(CharSequence[] items,
                                           int[] checkedItems, final OnMultiChoiceClickListener listener) {
            mItems = items;
            mListAdapter = null;
            mCheckedItems = checkedItems;
            mIsMultiChoice = true;
            mOnMultiChoiceClickListener = listener;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Shows the input field; its filtering, limits and keyboard come from setInputConfig.
         */
        public Builder setInputMode(boolean isInputMode) {
            isInputDialog = isInputMode;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * Every positive overload maps to slot 2. Overloads without a color use UNSET_TEXT_COLOR,
         * those without an action key use NO_ACTION_KEY, and those without autoClose dismiss on
         * click.
         */
        public Builder setPositiveButton(@StringRes int textId,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textId, listener);
        }

        public Builder setPositiveButton(@StringRes int textId, int actionKey,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textId, actionKey, listener);
        }

        public Builder setPositiveButton(@StringRes int textId, int textColor,
                                         int actionKey,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textId, textColor, actionKey, listener, true);
        }

        public Builder setPositiveButton(@StringRes int textId, int textColor,
                                         int actionKey, OnClickListener listener, boolean autoClose) {
            return setButton(DialogInterface.BUTTON_POSITIVE, textId, textColor, actionKey, listener, autoClose);
        }

        public Builder setPositiveButton(CharSequence text,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        }

        public Builder setPositiveButton(CharSequence text, int actionKey,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, actionKey, listener);
        }

        public Builder setPositiveButton(CharSequence text, int textColor,
                                         int actionKey, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, textColor, actionKey, listener, true);
        }

        /**
         * Negative overloads map to slot 1 and always dismiss on click.
         */
        public Builder setNegativeButton(@StringRes int textId,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textId, listener);
        }

        public Builder setNegativeButton(CharSequence text,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        public Builder setNegativeButton(@StringRes int textId, int actionKey, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textId, actionKey, listener);
        }


        public Builder setNegativeButton(CharSequence text, int actionKey,
                                         OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, actionKey, listener);
        }

        public Builder setNegativeButton(@StringRes int textId, int textColor,
                                         int actionKey, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, textId, textColor, actionKey, listener, true);
        }

        public Builder setNegativeButton(CharSequence text, int textColor,
                                         int actionKey, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, textColor, actionKey, listener, true);
        }

        /**
         * Neutral overloads map to slot 0. Only the last one lets the caller turn off dismiss on
         * click.
         */
        public Builder setNeutralButton(@StringRes int textId,
                                        OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textId, listener);
        }

        public Builder setNeutralButton(CharSequence text,
                                        OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, listener);
        }

        public Builder setNeutralButton(@StringRes int textId, int actionKey,
                                        OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textId, actionKey, listener);
        }

        public Builder setNeutralButton(CharSequence text, int actionKey,
                                        OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, actionKey, listener);
        }

        public Builder setNeutralButton(@StringRes int textId, int textColor,
                                        int actionKey, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textId, textColor, actionKey, listener, true);
        }

        public Builder setNeutralButton(CharSequence text, int textColor,
                                        int actionKey, OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, textColor, actionKey, listener, true);
        }

        public Builder setNeutralButton(@StringRes int textId, int textColor,
                                        int actionKey, OnClickListener listener, boolean autoClose) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, textId, textColor, actionKey, listener, autoClose);
        }

        /**
         * Generic form; whichButton must be one of the DialogInterface button constants.
         */
        public Builder setButton(int whichButton, @StringRes int textId,
                                 OnClickListener listener) {
            return setButton(whichButton, textId, UNSET_TEXT_COLOR, NO_ACTION_KEY, listener, true);
        }

        public Builder setButton(int whichButton, @StringRes int textId, int actionKey,
                                 OnClickListener listener) {
            return setButton(whichButton, textId, UNSET_TEXT_COLOR, actionKey, listener, true);
        }

        /**
         * -3..-1 becomes 0..2; any other value throws ArrayIndexOutOfBoundsException. A second
         * call for the same button overwrites all five entries of its slot.
         */
        public Builder setButton(int whichButton, @StringRes int textId,
                                 int textColor, int actionKey, OnClickListener listener, boolean autoClose) {
            int btnPos = whichButton + 3;
            mButtonActionKeys[btnPos] = actionKey;
            // The resource text is resolved here, so the builder's context must stay valid until
            // this call.
            mButtonTexts[btnPos] = mContext.getText(textId);
            mButtonTextColors[btnPos] = textColor;
            mButtonOnClickListeners[btnPos] = listener;
            mButtonAutoDismiss[btnPos] = autoClose;
            return this;
        }

        public Builder setButton(int whichButton, CharSequence text,
                                 OnClickListener listener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, NO_ACTION_KEY, listener, true);
        }

        public Builder setButton(int whichButton, CharSequence text, int actionKey,
                                 OnClickListener listener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, actionKey, listener, true);
        }

        /**
         * Null or empty text leaves the slot without a button, even if a listener is given.
         */
        public Builder setButton(int whichButton, CharSequence text,
                                 int textColor, int actionKey, OnClickListener listener, boolean autoClose) {
            int btnPos = whichButton + 3;
            mButtonActionKeys[btnPos] = actionKey;
            mButtonTexts[btnPos] = text;
            mButtonTextColors[btnPos] = textColor;
            mButtonOnClickListeners[btnPos] = listener;
            mButtonAutoDismiss[btnPos] = autoClose;
            return this;
        }

        /**
         * Clears the layout id so that the view object is the only content source.
         */
        public Builder setView(View view) {
            mView = view;
            mViewLayoutResId = 0;
            return this;
        }

        /**
         * Passing 0 clears both sources, so no content view is added.
         */
        public Builder setView(int layoutResId) {
            mView = null;
            mViewLayoutResId = layoutResId;
            return this;
        }

        /**
         * A null or empty regex disables input filtering and positive-button toggling. maxLen of 0
         * or less means unlimited. The hint and text are applied in setupInputMode, and the two
         * flags pick the keyboard and password masking.
         */
        public Builder setInputConfig(String regex, int maxLen, int minLen, String hint, String text, boolean isPassword, boolean isNumberKeyboard) {
            this.regex = regex;
            maxTextLen = maxLen;
            minTextLen = minLen;
            this.hint = hint;
            this.text = text;
            this.isPassword = isPassword;
            this.isNumberKeyboard = isNumberKeyboard;
            return this;
        }

    }


}
