package com.videogo.devicemedia.newremindvoice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The recommended voices of the reminder voice page: a list inside the page's scroll view, so it
 * takes the full height of its items instead of scrolling itself.
 */
public class VoiceListView extends ListView {

    public VoiceListView(Context context) {
        super(context);
    }

    public VoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
