/*
 * Infers soft keyboard show and hide from changes in the height of the activity's content view,
 * checked on every global layout. The first non-zero height becomes the baseline and triggers no
 * callback. Each later change of height measures the shrink against that baseline and reports it
 * to the listener. The monitor stays registered until destroy is called.
 */
package com.oblatix.common.widgets;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardChangeMonitor implements ViewTreeObserver.OnGlobalLayoutListener {

    public static final String TAG = SoftKeyboardChangeMonitor.class.getSimpleName();

    public View mContentView;

    public int mOriginHeight;

    public int mPreHeight;

    public KeyBoardListener mKeyBoardListen;

    public interface KeyBoardListener{
        void onKeyboardChange(boolean isShowKeyboard, int keyboardHeight);
    }

    /**
     * A null activity leaves mContentView null and registers nothing, so no callbacks ever arrive.
     */
    public SoftKeyboardChangeMonitor(Activity contextObj) {
        if (contextObj == null) {
            Log.i(TAG, "contextObj is null");
            return;
        }
        mContentView = findContentView(contextObj);
        if (mContentView != null) {
            addContentTreeObserver();
        }
    }

    private void addContentTreeObserver() {
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private View findContentView(Activity contextObj) {
        return contextObj.findViewById(android.R.id.content);
    }

    public void destroy() {
        // Removal happens only on API 16 and above; on older versions the listener stays on the
        // view tree.
        if (mContentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        int currHeight = mContentView.getHeight();
        // A zero height, such as before the first layout, is ignored and does not become the
        // baseline.
        if (currHeight == 0) {
            return;
        }
        boolean hasChange = false;
        // A zero mPreHeight means no baseline has been recorded yet.
        if (mPreHeight == 0) {
            mPreHeight = currHeight;
            mOriginHeight = currHeight;
        } else {
            if (mPreHeight != currHeight) {
                hasChange = true;
                mPreHeight = currHeight;
            } else {
                hasChange = false;
            }
        }
        if (hasChange) {
            int keyboardHeight;
            boolean isShowKeyboard;
            // For example, with a baseline of 2000 and a current height of 1200, the height is
            // 800, which is above 400, so the keyboard is shown. At 1900 the height is 100, so it
            // reports false with 100. A view taller than the baseline gives a negative height with
            // false.
            keyboardHeight = mOriginHeight - currHeight;
            // the keyboard counts as shown once it takes more than a fifth of the original height
            if (keyboardHeight >= 0
                    && keyboardHeight > (mOriginHeight * 0.2)) {
                isShowKeyboard = true;
                keyboardHeight = mOriginHeight - currHeight;
            } else {
                isShowKeyboard = false;
            }

            // mPreHeight is updated even with no listener set, so changes before
            // setKeyBoardListener are not replayed.
            if (mKeyBoardListen != null) {
                mKeyBoardListen.onKeyboardChange(isShowKeyboard, keyboardHeight);
            }
        }
    }

    public void setKeyBoardListener(KeyBoardListener listener){
        this.mKeyBoardListen = listener;
    }
}
