// Stand-in for the floating-action-button library's FloatingActionsMenu (not served): a button row; collapsed, only its first button shows.
package com.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {

    /**
     * Starts expanded, so all buttons show until collapse() is called; the library's menu starts
     * collapsed.
     */
    private boolean expanded = true;

    public FloatingActionsMenu(Context context) {
        super(context);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand() {
        expanded = true;
        requestLayout();
    }

    public void collapse() {
        expanded = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(expanded ? 1f : 0f);
            child.setClickable(expanded);
        }
    }
}
