/*
 * Inflates a fixed search header layout and gives it equal padding on every side and the c8
 * background colour; it reads no attributes and keeps no references to its child views.
 */
package com.videogo.widget.oblatix.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.oblatix.library.view.R;
import com.videogo.widget.Utils;

public class EZListSearchHeader extends FrameLayout {

    public EZListSearchHeader(Context context) {
        this(context, null);
    }

    public EZListSearchHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZListSearchHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oblatix_list_search_header, this, false);
        super.addView(view);

        findViews(view);

        // The 10 is passed through Utils.dp2px with this context before being applied to all four
        // sides.
        int padding = Utils.dp2px(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(context.getResources().getColor(R.color.c8));
    }

    private void findViews(View view) {

    }
}
