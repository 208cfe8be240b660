package com.oblatix.changeskin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A hook that may create the view for a tag before the default inflation; null lets the next one try.
 */
public interface ISkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
