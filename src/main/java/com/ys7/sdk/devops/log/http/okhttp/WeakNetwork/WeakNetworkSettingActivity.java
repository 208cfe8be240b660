/*
 * Builds the weak network settings screen in code: two switches and a numeric delay field. Each
 * control starts from WeakNetworkManager and writes back on every change, so there is no save
 * button and closing the screen loses nothing. Every control reads and writes the same manager
 * that WeakNetworkInterceptor reads.
 */
package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Settings of the weak network simulation: on/off, requests time out, delay per request (ms).
 */
public class WeakNetworkSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("弱网模拟");
        final WeakNetworkManager manager = WeakNetworkManager.get();
        // 16 dp in pixels. At a density of 3.0 this is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        Switch active = new Switch(this);
        active.setText("开启弱网模拟");
        // The state is set before the listener is attached, so filling the screen does not write
        // to preferences.
        active.setChecked(manager.isActive());
        active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                manager.setActive(isChecked);
            }
        });
        root.addView(active);

        Switch timeout = new Switch(this);
        timeout.setText("请求超时");
        // Same order as above: read the stored state first, then listen for user changes.
        timeout.setChecked(manager.isTimeout());
        timeout.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                manager.setTimeout(isChecked);
            }
        });
        root.addView(timeout);

        TextView delayLabel = new TextView(this);
        delayLabel.setText("每个请求延迟(毫秒)");
        root.addView(delayLabel);
        EditText delay = new EditText(this);
        delay.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The text is filled before the watcher is added, so this initial value is not saved
        // again.
        delay.setText(String.valueOf(manager.getDelayMs()));
        delay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Each keystroke stores the current value. Typing "1500" stores 1, 15, 150 and
                    // then 1500. Empty text stores 0. A value too large for long throws and is
                    // ignored, which leaves the last stored delay in place.
                    manager.setDelayMs(s.length() == 0 ? 0 : Long.parseLong(s.toString()));
                } catch (NumberFormatException ignore) {
                }
            }
        });
        root.addView(delay);
        setContentView(root);
    }
}
