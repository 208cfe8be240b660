/*
 * Prepares the wired-connection step of device adding. lunch copies the caller's bundle into an
 * Intent, marks Wi-Fi as unsupported and network as supported, and starts this screen. Its OK
 * button then passes the same extras on to AutoWifiConnectingActivity.
 */
package com.videogo.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.add.center.AutoWifiConnectingActivity;
import com.videogo.common.ActivityStack;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

@Route(path = "/adddevice/AutoWifiLineConnectPrepareActivity", extras = 5)
public class AutoWifiLineConnectPrepareActivity extends RootActivity {
    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.wired_connection);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The two flags are set after putExtras, so they replace any same-keyed values in the caller's
     * bundle. For example, a bundle with the Wi-Fi flag set to true still arrives here with false.
     */
    public static void lunch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AutoWifiLineConnectPrepareActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_WIFI",false);
        intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_NET_WORK",true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity registers itself with ActivityStack under its class name before
        // super.onCreate runs.
        ActivityStack.getInstance().addSingleActivity(AutoWifiLineConnectPrepareActivity.class.getName(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_line_connect_prepare_activity);

        initTitleBar();

        findViewById(R.id.btnLineConnetOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes on this activity's own extras unchanged, including the two flags set by
                // lunch.
                AutoWifiConnectingActivity.lunch(AutoWifiLineConnectPrepareActivity.this, getIntent().getExtras());
            }
        });
    }
}
