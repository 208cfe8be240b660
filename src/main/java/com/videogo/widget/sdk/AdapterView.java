/*
 * Declares an adapter-backed ViewGroup with one selected child. Subclasses supply access to the
 * adapter and the selection, and the listener set here is kept in a public field that subclasses
 * call.
 */
package com.videogo.widget.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view whose children come from an adapter and one of which is selected.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }

    public OnItemSelectedListener mOnItemSelectedListener;

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract View getSelectedView();

    public abstract int getSelectedItemPosition();

    public abstract void setSelection(int position);
}
