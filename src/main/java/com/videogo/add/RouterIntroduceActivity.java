/*
 * Introduces router-based device setup with a title bar and a single button that opens
 * SeriesNumSearchActivity. The button passes on every extra this screen received, plus a flag
 * marking the origin. Leaving by back posts a ClearRouterFlagEvent on the default EventBus.
 */
package com.videogo.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.videogo.add.event.ClearRouterFlagEvent;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.device.DeviceInfoEx;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class RouterIntroduceActivity extends RootActivity {

    public static final String TAG = "RouterIntroduceActivity";

    /**
     * 是否从设备设置界面过来
     */
    public static String IS_FROM_DEVICE_SETTING = "FromPage";
    public static final String IS_FROM_ROUTER_INTRODUCE = "isFromRouterIntroduce";
    public TitleBar mTitleBar;
    public Button btnConfig;

    public DeviceInfoEx device;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ClearRouterFlagEvent());
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.auto_wifi_cer_config_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterIntroduceActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_wifi_router_introduce);
        initTitleBar();
        btnConfig = (Button) findViewById(R.id.btnConfig);
        btnConfig.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All incoming extras are copied first and IS_FROM_ROUTER_INTRODUCE is set to
                // true, so the search screen receives the same data plus its origin.
                Intent intent = new Intent(RouterIntroduceActivity.this, SeriesNumSearchActivity.class);
                intent.putExtras(RouterIntroduceActivity.this.getIntent().getExtras());
                intent.putExtra(IS_FROM_ROUTER_INTRODUCE, true);
                RouterIntroduceActivity.this.startActivity(intent);
            }
        });


    }


}
