/*
 * Lists on/off settings on a page. openSwitchActivity stores the SwitchInfo in a static field and
 * then starts the page. onCreate builds an empty scrolling column, and onResume fills it with one
 * Switch per item. Toggling a row calls that item's onCheckStateChanged at once. The page keeps no
 * state of its own, so opening it again with another SwitchInfo changes what every later resume
 * shows.
 */
package com.ys7.sdk.devops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import java.util.List;

/**
 * A page of switches: one row per item of the SwitchInfo it was opened with, showing the item's
 * current state and handing each change to the item.
 */
public class SwitchActivity extends Activity {

    public interface SwitchInfo {

        interface SwitchInfoItem {
            String name();

            boolean state();

            void onCheckStateChanged(boolean state);
        }

        List<SwitchInfoItem> getSwitchIntoItems();
    }

    /** The page shows the switches of the last SwitchInfo opened. */
    private static SwitchInfo switchInfo;

    public static void openSwitchActivity(Context context, SwitchInfo info) {
        // The Intent carries no data, so the info has to be stored before startActivity; onResume
        // reads this field, and a null info shows an empty page.
        switchInfo = info;
        Intent intent = new Intent(context, SwitchActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开关配置");
        ScrollView scrollView = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The states are read again each time the page shows.
        list.removeAllViews();
        // A null info or a null item list leaves the list that was just cleared empty.
        if (switchInfo == null || switchInfo.getSwitchIntoItems() == null) {
            return;
        }
        // Converts 16 dp to pixels: with a density of 2.0 this gives 32 px of padding on each
        // side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (final SwitchInfo.SwitchInfoItem item : switchInfo.getSwitchIntoItems()) {
            Switch row = new Switch(this);
            row.setText(item.name());
            row.setPadding(padding, padding, padding, padding);
            // The checked state is set before the listener is attached, so showing the current
            // state is not reported back to the item as a change.
            row.setChecked(item.state());
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.onCheckStateChanged(isChecked);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
