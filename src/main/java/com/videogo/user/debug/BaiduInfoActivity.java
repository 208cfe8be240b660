/*
 * Debug screen that shows the configured Baidu map API key and the flag saying whether one is set,
 * as two lines in the layout of the device info screen.
 */
package com.videogo.user.debug;

import android.os.Bundle;
import android.widget.TextView;

import com.videogo.constant.Config;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;

public class BaiduInfoActivity extends BaseActivity {
    private static final String TAG = "BaiduInfoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_deviceinfo);
        TextView textView = findViewById(R.id.device_info_tv);
        StringBuilder stringBuilder = new StringBuilder();
        // The key and the flag are printed as they stand in Config, each on its own line.
        stringBuilder.append("BaiduApi: ").append(Config.baiduApiKey).append("\n");
        stringBuilder.append("hasBaiduApiKey: ").append(Config.hasBaiduApiKey).append("\n");
        textView.setText(stringBuilder.toString());
    }
}
