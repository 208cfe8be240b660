package com.oblatix.changeskin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * May wrap the context a view is inflated with (for example with its theme); null keeps the context.
 */
public interface ISkinWrapper {
    Context wrapContext(Context context, View parent, AttributeSet attrs);
}
