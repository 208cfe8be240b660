package com.videogo.user.debug;

import android.os.Bundle;
import android.widget.TextView;

import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.util.LocalInfo;

/**
 * Debug page of the app id (the debug panel's "配置AppId" entry): shows the app id that the client
 * sends with its requests.
 */
public class ConfigAppIdActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_deviceinfo);
        ((TextView) findViewById(R.id.device_info_tv)).setText(LocalInfo.getInstance().getAppId());
    }
}
