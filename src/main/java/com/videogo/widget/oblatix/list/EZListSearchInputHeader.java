/*
 * Builds a search bar with an input field, a delete button, and an exit text whose label comes
 * from the exitText attribute. The delete button clears the input. A text watcher shows the delete
 * button only while the input holds text, so clearing it also hides the button. Callers read the
 * field through getInput and react to exit through setOnExitClickListener.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblatix.library.view.R;
import com.videogo.widget.Utils;

public class EZListSearchInputHeader extends FrameLayout {

    public TextView mExit;
    public EditText mInput;
    public ImageButton mDelete;

    public EZListSearchInputHeader(Context context) {
        this(context, null);
    }

    public EZListSearchInputHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZListSearchInputHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oblatix_list_search_input_header, this, false);
        super.addView(view);

        findViews(view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EZListSearchInputHeader, 0, R.style.EZListSearchInputHeader);
        String exitText = a.getString(R.styleable.EZListSearchInputHeader_exitText);
        a.recycle();

        // Padding here is 8 before conversion, against 10 in EZListSearchHeader.
        int padding = Utils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(context.getResources().getColor(R.color.c8));

        mExit.setText(exitText);
        // Clearing goes through setText, which fires the watcher below and so hides the delete
        // button.
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInput.setText("");
            }
        });
        // The watcher runs only on changes, so the delete button's state before the first edit
        // comes from the layout.
        mInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDelete.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
    }

    private void findViews(View view) {
        mInput = (EditText) view.findViewById(R.id.search_input);
        mExit = (TextView) view.findViewById(R.id.search_exit);
        mDelete = (ImageButton) view.findViewById(R.id.search_delete);
    }

    public EditText getInput() {
        return mInput;
    }

    /**
     * Replaces any earlier exit listener; passing null removes it.
     */
    public void setOnExitClickListener(OnClickListener listener) {
        mExit.setOnClickListener(listener);
    }
}
