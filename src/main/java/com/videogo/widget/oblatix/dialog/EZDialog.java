/*
 * Builds and shows a configurable dialog with a title, a message, an optional secondary text
 * button, an embedded view, custom content and up to three action buttons. Builder only records
 * settings in public fields. The EZDialog constructor picks the window theme and gravity from the
 * style bits and applies the cancel and listener settings. The views themselves are created in
 * onCreate, which inflates the fixed layout, looks up its children and then fills them from the
 * builder in a set order: title and message, then custom content, then buttons. Button settings
 * live in three-slot arrays indexed by the DialogInterface button constant plus 3.
 */
package com.videogo.widget.oblatix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import com.oblatix.library.view.R;
import com.videogo.widget.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以设置布局的对话框
 */
public class EZDialog extends Dialog {

    /**
     * An action key of 0 means the created button gets no content description; any other key is
     * written as its decimal string.
     */
    public static final int NO_ACTION_KEY = 0;
    /**
     * Stays null when the dialog is made with the (Context, style) constructor; onCreate then
     * finds the views but leaves them as the layout defines them.
     */
    public Builder mBuilder;

    /**
     * Holds the builder's mCustomView, separately from mContentLayout, which receives the view
     * given to setView.
     */
    public ViewGroup mRnViewContainer;
    public TextView mTitle;
    public TextView mMessage;
    public LinearLayout mButtonLayout;
    public LinearLayout mContentLayout;
    public View mButtonLayoutDivider;
    public TextView mSubButton;

    /**
     * Assigned in createButtons only when positive text is non-empty, so it is null before
     * onCreate and when no positive button was configured.
     */
    public Button mPositiveButton = null;
    public Button mNeutralButton = null;

    /**
     * The style values act as bit flags: bit 1 (STYLE_BOTTOM) selects the bottom theme and
     * gravity, and bit 2 (BUTTON_VERTICAL) forces stacked buttons. For example, style 3 gives a
     * bottom dialog with vertical buttons.
     */
    public static final int STYLE_CENTER = 0;
    public static final int STYLE_BOTTOM = 1;
    /**
     * A text color of 0 means the resource default color is used, so a fully transparent color int
     * of 0 cannot be requested through the builder.
     */
    public static final int UNSET_TEXT_COLOR = 0;
    /**
     * 横向排列（仅两个按钮时）<br>
     * 顺序：取消 动作 确定（从左到右）
     */
    public static final int BUTTON_HORIZONTAL = 0;

    /**
     * 纵向排列<br>
     * 顺序：确定（上） 动作（中） 取消（下）
     */
    public static final int BUTTON_VERTICAL = 2;
    /**
     * Read by the constructor for theme and gravity, and by createButtons for the BUTTON_VERTICAL
     * bit.
     */
    public int mStyle;

    /**
     * The dialog keeps a reference to this builder and reads its fields only in onCreate, so
     * changes made after create() but before the dialog is first shown still take effect.
     */
    public static class Builder {

        public Context mContext;
        public int mStyle;
        public CharSequence mTitle;
        /**
         * A size of 0 or less keeps the title size from the layout.
         */
        public float mTitleSize = 0.f;
        public int mTitleColor = 0;
        public CharSequence mMessage;
        /**
         * A gravity of 0 or less leaves the message gravity from the layout unchanged.
         */
        public int mGravity;
        /**
         * mView and mViewLayoutResId are kept mutually exclusive by the two setView overloads;
         * createCustomView prefers mView if both are somehow set.
         */
        public View mView;
        public View mCustomView;
        public CharSequence[] mItems;
        /**
         * Single-choice setters store one index here; multi-choice setters store the caller's
         * array.
         */
        public int[] mCheckedItems;
        public boolean mIsSingleChoice;
        public boolean mIsMultiChoice;
        public int mViewLayoutResId;
        public ListAdapter mListAdapter;
        public DialogInterface.OnKeyListener mOnKeyListener;
        public DialogInterface.OnClickListener mSubButtonClickListener;
        public String mSubButtonText;
        public int mSubButtonColor;
        public boolean mCancelable = true;
        /**
         * Each button array has three slots indexed by whichButton + 3: BUTTON_NEUTRAL (-3) maps
         * to 0, BUTTON_NEGATIVE (-2) to 1 and BUTTON_POSITIVE (-1) to 2.
         */
        public final int[] mButtonActionKeys;
        public final CharSequence[] mButtonTexts;
        public final int[] mButtonTextColors;
        public final DialogInterface.OnClickListener[] mButtonOnClickListeners;
        public final boolean[] mButtonAutoDismiss;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnClickListener mListOnClickListeners;
        public DialogInterface.OnMultiChoiceClickListener mOnMultiChoiceClickListener;
        public AdapterView.OnItemSelectedListener mOnItemSelectedListener;

        /**
         * Style 0 gives a centered dialog whose buttons sit side by side when there are exactly
         * two.
         */
        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int style) {
            mContext = context;
            mStyle = style;
            mButtonActionKeys = new int[3];
            mButtonTextColors = new int[3];
            mButtonTexts = new CharSequence[3];
            mButtonOnClickListeners = new DialogInterface.OnClickListener[3];
            mButtonAutoDismiss = new boolean[3];
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            mTitle = mContext.getText(title);
            return this;
        }

        public Builder setTitleSize(float size) {
            mTitleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            mTitleColor = color;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            mMessage = mContext.getText(message);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * The short overloads use the resource default color, no action key and auto-dismiss on
         * click.
         */
        public Builder setButton(int whichButton, CharSequence text,
                                 DialogInterface.OnClickListener listener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, NO_ACTION_KEY, listener, true);
        }

        public Builder setButton(int whichButton, @StringRes int text,
                                 DialogInterface.OnClickListener listener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, NO_ACTION_KEY, listener, true);
        }

        public Builder setButton(int whichButton, CharSequence text, int actionKey,
                                 DialogInterface.OnClickListener listener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, actionKey, listener, true);
        }

        public Builder setButton(int whichButton, @StringRes int text, int actionKey,
                                 DialogInterface.OnClickListener listener) {
            return setButton(whichButton, text, UNSET_TEXT_COLOR, actionKey, listener, true);
        }

        /**
         * whichButton must be one of the three DialogInterface button constants; any other value
         * indexes outside the three-slot arrays and throws ArrayIndexOutOfBoundsException. The
         * string resource is resolved at once through the builder's context, and a later call for
         * the same button overwrites every setting in that slot.
         */
        public Builder setButton(int whichButton, @StringRes int text, int textColor, int actionKey,
                                 DialogInterface.OnClickListener listener, boolean autoDismiss) {
            mButtonActionKeys[whichButton + 3] = actionKey;
            mButtonTexts[whichButton + 3] = mContext.getText(text);
            mButtonTextColors[whichButton + 3] = textColor;
            mButtonOnClickListeners[whichButton + 3] = listener;
            mButtonAutoDismiss[whichButton + 3] = autoDismiss;
            return this;
        }

        /**
         * Null or empty text leaves the slot without a button, because createButtons skips slots
         * whose text is empty.
         */
        public Builder setButton(int whichButton, CharSequence text, int textColor, int actionKey,
                                 DialogInterface.OnClickListener listener, boolean autoDismiss) {
            mButtonActionKeys[whichButton + 3] = actionKey;
            mButtonTexts[whichButton + 3] = text;
            mButtonTextColors[whichButton + 3] = textColor;
            mButtonOnClickListeners[whichButton + 3] = listener;
            mButtonAutoDismiss[whichButton + 3] = autoDismiss;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, listener);
        }

        public Builder setNeutralButton(CharSequence text, int actionKey,
                                        DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, actionKey, listener);
        }

        public Builder setNeutralButton(CharSequence text, int textColor, int actionKey,
                                        DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, textColor, actionKey, listener, true);
        }

        public Builder setNeutralButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, listener);
        }

        public Builder setNeutralButton(@StringRes int text, int actionKey,
                                        DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, actionKey, listener);
        }

        public Builder setNeutralButton(@StringRes int text, int textColor, int actionKey,
                                        DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, textColor, actionKey, listener, true);
        }

        public Builder setNeutralButton(@StringRes int text, int textColor, int actionKey,
                                        DialogInterface.OnClickListener listener, boolean autoDismiss) {
            return setButton(DialogInterface.BUTTON_NEUTRAL, text, textColor, actionKey, listener, autoDismiss);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        public Builder setNegativeButton(CharSequence text, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, actionKey, listener);
        }

        public Builder setNegativeButton(CharSequence text, int textColor, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, textColor, actionKey, listener, true);
        }

        public Builder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        }

        public Builder setNegativeButton(@StringRes int text, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, actionKey, listener);
        }

        public Builder setNegativeButton(@StringRes int text, int textColor, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_NEGATIVE, text, textColor, actionKey, listener, true);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        }

        public Builder setPositiveButton(CharSequence text, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, actionKey, listener);
        }

        public Builder setPositiveButton(CharSequence text, int textColor, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, textColor, actionKey, listener, true);
        }

        public Builder setPositiveButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        }

        public Builder setPositiveButton(@StringRes int text, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, actionKey, listener);
        }

        public Builder setPositiveButton(@StringRes int text, int textColor, int actionKey,
                                         DialogInterface.OnClickListener listener) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, textColor, actionKey, listener, true);
        }

        public Builder setPositiveButton(@StringRes int text, int textColor, int actionKey,
                                         DialogInterface.OnClickListener listener, boolean autoDismiss) {
            return setButton(DialogInterface.BUTTON_POSITIVE, text, textColor, actionKey, listener, autoDismiss);
        }

        /**
         * Clears any View set earlier, so only the layout resource is inflated later.
         */
        public Builder setView(int layoutResId) {
            mView = null;
            mViewLayoutResId = layoutResId;
            return this;
        }

        /**
         * Resets the layout resource to 0 so this view is the only content source.
         */
        public Builder setView(View view) {
            mView = view;
            mViewLayoutResId = 0;
            return this;
        }

        /**
         * The color is a color int passed straight to setTextColor. Unlike the other setters, this
         * method returns nothing, so it cannot be chained.
         */
        public void setSubButton(String subButtonText, int subButtonColor, DialogInterface.OnClickListener listener) {
            mSubButtonText = subButtonText;
            mSubButtonColor = subButtonColor;
            mSubButtonClickListener = listener;
        }

        /**
         * The view is added to mRnViewContainer in createTitleMessage, so it must not already have
         * a parent at that point.
         */
        public void setRnView(View rnView) {
            mCustomView = rnView;
        }

        /**
         * Adapter and item array are exclusive list sources, so each list setter clears the other.
         */
        private Builder setAdapter(ListAdapter adapter,
                                   final DialogInterface.OnClickListener listener) {
            mItems = null;
            mListAdapter = adapter;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setItems(CharSequence[] items,
                                 final DialogInterface.OnClickListener listener) {
            mItems = items;
            mListAdapter = null;
            mListOnClickListeners = listener;
            return this;
        }

        /**
         * Set list items. If {code}listener{/code} is {@code null} then list selection will be
         * disabled.
         *
         * @param itemsId  ID of string array containing the list items.
         * @param listener Receives notifications when a list item is clicked.
         */
        private Builder setItems(@ArrayRes int itemsId, final DialogInterface.OnClickListener listener) {
            mItems = mContext.getResources().getTextArray(itemsId);
            mListAdapter = null;
            mListOnClickListeners = listener;
            return this;
        }

        /**
         * The single checked index is wrapped in a one-element array, the same field the
         * multi-choice setters fill.
         */
        private Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
                                             final DialogInterface.OnClickListener listener) {
            mItems = null;
            mListAdapter = adapter;
            mCheckedItems = new int[]{checkedItem};
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        private Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                             final DialogInterface.OnClickListener listener) {
            mItems = items;
            mListAdapter = null;
            mCheckedItems = new int[]{checkedItem};
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        /**
         * Set list items. If {code}listener{/code} is {@code null} then list selection will be
         * disabled.
         *
         * @param itemsId     ID of string array containing the list items.
         * @param checkedIndex Which item is initially checked.
         * @param listener    Receives notifications when a list item is clicked.
         */
        private Builder setSingleChoiceItems(
                @ArrayRes int itemsId, int checkedIndex,
                final DialogInterface.OnClickListener listener) {
            mItems = mContext.getResources().getTextArray(itemsId);
            mListAdapter = null;
            mCheckedItems = new int[]{checkedIndex};
            mIsSingleChoice = true;
            mListOnClickListeners = listener;
            return this;
        }

        /**
         * The caller's checked array is stored as the same reference, so later changes by the
         * caller are visible through mCheckedItems.
         */
        private Builder setMultiChoiceItems(CharSequence[] items, int[] checkedItems,
                                            final DialogInterface.OnMultiChoiceClickListener listener) {
            mItems = items;
            mListAdapter = null;
            mCheckedItems = checkedItems;
            mIsMultiChoice = true;
            mOnMultiChoiceClickListener = listener;
            return this;
        }

        /**
         * Set list items that are used for multiple choice selections.
         * If {code}listener{/code} is {@code null} then list selection will be
         * disabled.
         *
         * @param itemsId     ID of string array containing the list items.
         * @param checkedItems Which items are initially checked.
         * @param listener    Receives notifications when a list item is clicked.
         */
        private Builder setMultiChoiceItems(
                @ArrayRes int itemsId, int[] checkedItems,
                final DialogInterface.OnMultiChoiceClickListener listener) {
            mItems = mContext.getResources().getTextArray(itemsId);
            mListAdapter = null;
            mCheckedItems = checkedItems;
            mIsMultiChoice = true;
            mOnMultiChoiceClickListener = listener;
            return this;
        }

        private Builder setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
            mOnItemSelectedListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            mOnKeyListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        /**
         * The returned dialog has not run onCreate yet, so its view fields and button fields are
         * still null.
         */
        public EZDialog create() {
            EZDialog dialog = new EZDialog(this);
            return dialog;
        }

        /**
         * Showing triggers onCreate, after which the button getters and setters below have views
         * to act on.
         */
        public EZDialog show() {
            EZDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * The theme and window gravity both follow bit 1 of style. For example, style 1 or 3 gives
     * BottomDialog with bottom-center gravity, while 0 or 2 gives CommonDialog centered.
     */
    public EZDialog(Context context, int style) {
        super(context, ((style & STYLE_BOTTOM) == STYLE_BOTTOM) ? R.style.BottomDialog
                : R.style.CommonDialog);
        mStyle = style;
        if ((mStyle & STYLE_BOTTOM) == STYLE_BOTTOM) {
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        } else {
            getWindow().setGravity(Gravity.CENTER);
        }
        // Zero decor padding lets the window hug the dialog layout, which the theme may otherwise
        // inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Wrap-content width and height make the window size follow the inflated layout rather
        // than the theme's defaults.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * One cancelable flag governs both the back key and touches outside the window, so the two
     * cannot be set apart through the builder.
     */
    public EZDialog(Builder builder) {
        this(builder.mContext, builder.mStyle);
        mBuilder = builder;
        setCancelable(mBuilder.mCancelable);
        setCanceledOnTouchOutside(mBuilder.mCancelable);
        setOnCancelListener(mBuilder.mOnCancelListener);
        setOnDismissListener(mBuilder.mOnDismissListener);
        setOnKeyListener(mBuilder.mOnKeyListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oblatix_dialog_layout);
        findViews();
        if (mBuilder != null) {
            initViews();
        }
    }

    /**
     * Each cast assumes the layout declares these ids with matching view types; a wrong type fails
     * here with ClassCastException.
     */
    private void findViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(R.id.message);
        mContentLayout = (LinearLayout) findViewById(R.id.content_layout);
        mButtonLayout = (LinearLayout) findViewById(R.id.button_layout);
        mButtonLayoutDivider = findViewById(R.id.button_layout_divider);
        mSubButton = (TextView) findViewById(R.id.subButton);
        mRnViewContainer = findViewById(R.id.rn_view_container);
        // set title font to bold
        mTitle.getPaint().setFakeBoldText(true);
    }

    /**
     * createTitleMessage must run before createCustomView, because the latter reads the title
     * visibility that the former sets in order to decide the content padding.
     */
    private void initViews() {
        createTitleMessage();
        createCustomView();
        createButtons();
    }

    /**
     * Same as the full overload with auto-dismiss on.
     */
    private Button createButton(int action, CharSequence text, int textColor, int actionKey,
                                final DialogInterface.OnClickListener listener) {
        return createButton(action, text, textColor, actionKey, listener, true);
    }

    /**
     * Builds one action button whose weight of 1 makes buttons share the row equally when laid out
     * horizontally.
     */
    private Button createButton(int action, CharSequence text, int textColor, int actionKey,
                                final DialogInterface.OnClickListener listener, final boolean autoDismiss) {
        Button button = new Button(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        button.setLayoutParams(layoutParams);
        // With the unset color, the positive button takes the positive text color resource and
        // every other button takes the shared button color; any non-zero int is used as given.
        button.setTextColor(textColor == UNSET_TEXT_COLOR
                ? getContext().getResources().getColor(action == DialogInterface.BUTTON_POSITIVE
                ? R.color.oblatix_dialog_positive_button_text_color : R.color.oblatix_dialog_button_text_color)
                : textColor);
        button.setText(text);
        // For example, action key 42 becomes the content description "42", and key 0 clears it.
        button.setContentDescription(actionKey == 0 ? null : Integer.toString(actionKey));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimensionPixelSize(R.dimen.oblatix_dialog_button_text_size));
        button.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen.oblatix_dialog_button_minHeight));
        int left =
                getContext().getResources().getDimensionPixelSize(R.dimen.oblatix_dialog_button_padding_left_right);
        int top = getContext().getResources().getDimensionPixelSize(
                R.dimen.oblatix_dialog_button_padding_top_bottom);
        button.setPadding(left, top, left, top);
        // The listener runs before dismiss, so it sees the dialog still showing. With autoDismiss
        // false, the dialog stays open unless the listener closes it. The listener receives the
        // DialogInterface button constant, not a slot index.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(EZDialog.this, action);
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
        return button;
    }

    private View createButtonDivider(boolean horizontal) {
        View divider = new View(getContext());
        divider.setBackgroundColor(getContext().getResources().getColor(R.color.oblatix_dialog_divider_color));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(horizontal ?
                ViewGroup.LayoutParams.MATCH_PARENT : Utils.dp2px(getContext(), 1),
                horizontal ? Utils.dp2px(getContext(), 1) : ViewGroup.LayoutParams.MATCH_PARENT);
        divider.setLayoutParams(params);
        return divider;
    }

    /**
     * The list ends up ordered negative, neutral, positive: neutral is appended, negative is
     * inserted at the front, and positive is appended last.
     */
    private void createButtons() {
        Button button;
        List<Button> buttons = new ArrayList<Button>();
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[DialogInterface.BUTTON_NEUTRAL + 3])) {
            mNeutralButton = createButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    mBuilder.mButtonTexts[DialogInterface.BUTTON_NEUTRAL + 3],
                    mBuilder.mButtonTextColors[DialogInterface.BUTTON_NEUTRAL + 3],
                    mBuilder.mButtonActionKeys[DialogInterface.BUTTON_NEUTRAL + 3],
                    mBuilder.mButtonOnClickListeners[DialogInterface.BUTTON_NEUTRAL + 3],
                    mBuilder.mButtonAutoDismiss[DialogInterface.BUTTON_NEUTRAL + 3]);
            buttons.add(mNeutralButton);
        }
        // Inserting at index 0 keeps negative first whether or not a neutral button was added.
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[DialogInterface.BUTTON_NEGATIVE + 3])) {
            buttons.add(0, createButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    mBuilder.mButtonTexts[DialogInterface.BUTTON_NEGATIVE + 3],
                    mBuilder.mButtonTextColors[DialogInterface.BUTTON_NEGATIVE + 3],
                    mBuilder.mButtonActionKeys[DialogInterface.BUTTON_NEGATIVE + 3],
                    mBuilder.mButtonOnClickListeners[DialogInterface.BUTTON_NEGATIVE + 3],
                    mBuilder.mButtonAutoDismiss[DialogInterface.BUTTON_NEGATIVE + 3]));
        }
        if (!TextUtils.isEmpty(mBuilder.mButtonTexts[DialogInterface.BUTTON_POSITIVE + 3])) {
            mPositiveButton = createButton(
                    DialogInterface.BUTTON_POSITIVE,
                    mBuilder.mButtonTexts[DialogInterface.BUTTON_POSITIVE + 3],
                    mBuilder.mButtonTextColors[DialogInterface.BUTTON_POSITIVE + 3],
                    mBuilder.mButtonActionKeys[DialogInterface.BUTTON_POSITIVE + 3],
                    mBuilder.mButtonOnClickListeners[DialogInterface.BUTTON_POSITIVE + 3],
                    mBuilder.mButtonAutoDismiss[DialogInterface.BUTTON_POSITIVE + 3]);
            buttons.add(mPositiveButton);
        }
        if (buttons.size() > 0) {
            mButtonLayoutDivider.setVisibility(View.VISIBLE);
            // Side-by-side layout needs both the BUTTON_VERTICAL bit clear and exactly two
            // buttons. For example, negative plus positive under style 0 gives negative on the
            // left and positive on the right, while three buttons are always stacked.
            if ((mStyle & BUTTON_VERTICAL) == 0 && buttons.size() == 2) {
                mButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
                button = buttons.get(0);
                button.setBackgroundResource(R.drawable.oblatix_dialog_left_button);
                mButtonLayout.addView(button);

                mButtonLayout.addView(createButtonDivider(false));

                button = buttons.get(1);
                button.setBackgroundResource(R.drawable.oblatix_dialog_right_button);
                mButtonLayout.addView(button);
            } else {
                mButtonLayout.setOrientation(LinearLayout.VERTICAL);
                // Walking the list from the end puts positive on top. For [negative, neutral,
                // positive] the order added is positive, divider, neutral, divider, negative. A
                // divider precedes every button except the first one added, and index 0 takes the
                // bottom background, so a lone button gets no divider and the bottom shape.
                for (int index = buttons.size() - 1; index > -1; index--) {
                    if (index < buttons.size() - 1) {
                        mButtonLayout.addView(createButtonDivider(true));
                    }
                    button = buttons.get(index);
                    button.setBackgroundResource(index == 0 ? R.drawable.oblatix_dialog_bottom_button
                            : R.drawable.oblatix_dialog_normal_button);
                    mButtonLayout.addView(button);
                }
            }
        } else {
            // Without buttons, the divider above the button area is hidden too.
            mButtonLayoutDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Inflating with mContentLayout as parent but without attaching yields layout params from that
     * parent, and the view is then added once with both dimensions set to MATCH_PARENT.
     */
    private void createCustomView() {
        View customView = null;
        if (mBuilder.mView != null) {
            customView = mBuilder.mView;
        } else if (mBuilder.mViewLayoutResId != 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            customView = inflater.inflate(mBuilder.mViewLayoutResId, mContentLayout, false);
        }
        if (customView != null) {
            // The title is GONE only when both title and message are empty, so padding is removed
            // only for a dialog whose content is the custom view alone.
            if (mTitle.getVisibility() == View.GONE) {
                mContentLayout.setPadding(0, 0, 0, 0);
            }
            mContentLayout.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Each element is reset to empty text and a hidden state when unset, so the layout's
     * placeholder content never shows.
     */
    private void createTitleMessage() {
        if (!TextUtils.isEmpty(mBuilder.mTitle)) {
            mTitle.setText(mBuilder.mTitle);
            mTitle.setVisibility(View.VISIBLE);
            if (mBuilder.mTitleSize > 0) {
                // The single-argument setTextSize reads the value as scaled pixels (sp).
                mTitle.setTextSize(mBuilder.mTitleSize);
            }
            // A color of 0 means unset here, so the layout's title color is kept.
            if (mBuilder.mTitleColor != 0) {
                mTitle.setTextColor(mBuilder.mTitleColor);
            }
        } else {
            mTitle.setText("");
            // With no title but a message, INVISIBLE keeps the title's space above the message;
            // with neither, GONE removes it.
            mTitle.setVisibility(TextUtils.isEmpty(mBuilder.mMessage) ? View.GONE : View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mBuilder.mMessage)) {
            mMessage.setText(mBuilder.mMessage);
            mMessage.setVisibility(View.VISIBLE);
            if (mBuilder.mGravity > 0) {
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
                public void onClick(View view) {
                    if (mBuilder.mSubButtonClickListener != null) {
                        // The listener receives the sub-button's view id as its which argument,
                        // not a DialogInterface button constant.
                        mBuilder.mSubButtonClickListener.onClick(EZDialog.this, view.getId());
                    }
                }
            });
            mSubButton.setVisibility(View.VISIBLE);
        } else {
            mSubButton.setText("");
            mSubButton.setVisibility(View.GONE);
        }
        if (mBuilder.mCustomView != null) {
            // Clearing first keeps the container down to this one view.
            mRnViewContainer.removeAllViews();
            mRnViewContainer.setVisibility(View.VISIBLE);
            mRnViewContainer.addView(mBuilder.mCustomView);
        } else {
            mRnViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 获取确认按钮Button
     */
    public Button getPositiveButton() {
        // Returns null before onCreate and whenever no positive text was configured.
        return mPositiveButton;
    }

    /**
     * 设置确认按钮是否可用
     */
    public void setPositiveButtonEnable(boolean enable) {
        if (mPositiveButton != null) {
            mPositiveButton.setEnabled(enable);
        }
    }

    /**
     * 设置确认按钮的字体颜色
     */
    public void setPositiveButtonColor(int color) {
        if (mPositiveButton != null) {
            // Takes a color resource id, resolved through getColor, whereas the builder's
            // textColor is a color int.
            mPositiveButton.setTextColor(getContext().getResources().getColor(color));
        }
    }

    /**
     * 设置中性按钮的字体颜色
     */
    public void setNeutralButtonColor(int color) {
        if (mNeutralButton != null) {
            // Also expects a color resource id, and does nothing when no neutral button was
            // created.
            mNeutralButton.setTextColor(getContext().getResources().getColor(color));
        }
    }

    /**
     * 设置中性按钮是否可用
     */
    public void setNetralButtonEnable(boolean enable) {
        if (mNeutralButton != null) {
            // Does nothing when no neutral button was created, including before onCreate.
            mNeutralButton.setEnabled(enable);
        }
    }

    /**
     * 设置中性按钮文本
     */
    public void setNetralButtonText(String text) {
        if (mNeutralButton != null) {
            // Replaces only the label; the click listener and action key set through the builder
            // stay as they were.
            mNeutralButton.setText(text);
        }
    }

    /**
     * 更新描述信息
     * @param text 描述信息，为空时隐藏
     */
    public void setMessage(CharSequence text) {
        // Usable only after onCreate, since mMessage is assigned in findViews. Unlike
        // createTitleMessage, this update does not touch the message gravity or the title's
        // visibility.
        if (!TextUtils.isEmpty(text)) {
            mMessage.setText(text);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setText("");
            mMessage.setVisibility(View.GONE);
        }
    }
}
