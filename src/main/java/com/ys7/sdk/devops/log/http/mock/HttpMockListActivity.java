/*
 * Lists every saved mock key from HttpMockDataManager.getMockKeys, in sorted order, as a row with
 * a switch. Each switch starts from isMockEnabled and calls setMockEnabled as soon as it is
 * toggled, so there is no save step. onCreate only builds the empty scrolling container. onResume
 * clears and refills it each time, so mocks saved on another screen show up on return. With no
 * keys, a single placeholder text is shown.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

/**
 * The saved HTTP mocks ("METHOD url"), each with a switch that turns it on or off.
 */
public class HttpMockListActivity extends Activity {

    public static void toThis(Context context) {
        Intent intent = new Intent(context, HttpMockListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Mock列表");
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
        // Without clearing, each resume would append a second copy of every row.
        list.removeAllViews();
        final HttpMockDataManager manager = HttpMockDataManager.get();
        List<String> keys = manager.getMockKeys();
        // 16 dp in pixels. At a density of 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        if (keys.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setPadding(padding, padding, padding, padding);
            empty.setText("没有保存的Mock");
            list.addView(empty);
            return;
        }
        for (final String key : keys) {
            Switch row = new Switch(this);
            row.setText(key);
            row.setPadding(padding, padding, padding, padding);
            // The state is set before the listener is attached, so the initial value is not
            // written back to preferences.
            row.setChecked(manager.isMockEnabled(key));
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    manager.setMockEnabled(key, isChecked);
                }
            });
            list.addView(row);
        }
    }
}
