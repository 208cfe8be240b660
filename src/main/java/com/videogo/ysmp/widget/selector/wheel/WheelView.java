package com.videogo.ysmp.widget.selector.wheel;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker wheel of these selectors: the app's wheel (com.videogo.widget.wheel.WheelView) fed
 * by this package's adapters, telling OnWheelChangedListeners when the current item changes.
 */
public class WheelView extends com.videogo.widget.wheel.WheelView {
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(final WheelAdapter adapter) {
        super.setAdapter(adapter == null ? null : new com.videogo.widget.wheel.WheelAdapter() {
            @Override
            public String getItem(int index) {
                return adapter.getItem(index);
            }

            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            @Override
            public int getMaximumLength() {
                return adapter.getMaximumLength();
            }
        });
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    @Override
    protected void onItemChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
