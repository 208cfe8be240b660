package com.videogo.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.videogo.widget.SwipeMenuLayout;

/**
 * A swipe row (content, then the right-hand buttons) of the app's lists.
 */
public class EZRecyclerViewItem extends SwipeMenuLayout {

    public EZRecyclerViewItem(Context context) {
        super(context);
    }

    public EZRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EZRecyclerViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Closes the row (the buttons slide back out of view).
     */
    public void apply() {
        closeMenu();
    }

    /**
     * Width of the right-hand buttons; 0 hides them.
     */
    public void setRightLayoutWidth(int width) {
        setMenuWidth(width);
    }
}
