/*
 * Vertical list view that inflates a fixed layout, then appends one numbered black text line per
 * string given to setUpData.
 */
package com.videogo.update;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class VersionFeatureView extends LinearLayout {
    public VersionFeatureView(Context context) {
        this(context, null);
    }

    public VersionFeatureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersionFeatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors chain here, so inflation and orientation apply however the view is
        // created.
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_version_feature_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
    }

    private int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: dp 10 at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private int sp2px(int sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void setUpData(String[] verions) {
        // Items are appended after the inflated layout and any earlier items, never replaced, so a
        // second call adds a second list; numbering starts at 1, as in "1.first".
        for (int i = 0; i < verions.length; i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = dp2px(10);
            layoutParams.leftMargin = dp2px(30);
            textView.setTextColor(Color.BLACK);
            // The one-argument setTextSize takes sp.
            textView.setTextSize(16);
            textView.setText((i + 1) + "." + verions[i]);
            addView(textView, layoutParams);
        }
    }
}
