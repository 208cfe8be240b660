package com.videogo.user.debug;

import android.os.Bundle;
import android.widget.TextView;

import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.util.LocalInfo;

/**
 * Debug page of the library versions (the debug panel's "通用库版本" entry): shows the app's full
 * version, which the bundled player and stream libraries are released with.
 */
public class EzPlayerVersionInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_deviceinfo);
        ((TextView) findViewById(R.id.device_info_tv)).setText(LocalInfo.getInstance().getVersionName(true));
    }
}
