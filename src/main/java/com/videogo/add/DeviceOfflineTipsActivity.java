/*
 * Screen shown when a device is offline. A link at the end of the tip text opens
 * ResetIntroduceActivity to reconfigure the device, and an underlined help text opens a web page.
 * launch is the entry point: it chooses a cat-eye add page for some devices and this screen for
 * the rest. onCreate registers the screen with ActivityStack, inflates the layout and binds views
 * with ButterKnife, which fills mTitleBar, mHelp and tip2 and routes help clicks to onClick. Only
 * after that does it set up the title bar and text.
 */
package com.videogo.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.common.ActivityStack;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.YSDeviceCategory;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;

@Route(path = "/adddevice/DeviceOfflineTipsActivity",extras = 5)
public class DeviceOfflineTipsActivity extends RootActivity {

    public TitleBar mTitleBar;
    public TextView mHelp;
    public TextView tip2;
    public String mDeviceSeriaNo;
    public DeviceInfo mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addSingleActivity(DeviceOfflineTipsActivity.class.getName(),this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_offline_tips_activity);
        // Must run before initTitleBar and initView, because initView uses the tip2 and mHelp
        // fields filled here.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.realplay_fail_device_not_exist);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If onBackPressed throws, the activity is finished anyway, so the back button
                // always closes the screen.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    finish();
                }
            }
        });
    }

    private void initView(){

        CharSequence string = getResources().getString(R.string.wifi_ofline_tip2);
        Spannable wordToSpan = new SpannableString(string);
        // Reads the device id under the same key launch writes for this screen.
        mDeviceSeriaNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        // Local lookup only. mDevice may be null, which startConfigPage checks before reading the
        // device type.
        mDevice = DeviceRepository.getDevice(mDeviceSeriaNo, DeviceDataSource.ALL_FILTER).local();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startConfigPage();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_v5_blue));
            }
        };
        // The last 10 characters of the tip act as a link to the reset/config page
        wordToSpan.setSpan(clickableSpan,wordToSpan.length() - 10,wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip2.setMovementMethod(LinkMovementMethod.getInstance());
        tip2.setText(wordToSpan);
        // The HTML u tags underline the help text so it looks like a link. Its clicks come through
        // onClick.
        mHelp.setText(Html.fromHtml("<u>" + getResources().getString(R.string.auto_wifi_more_help) + "</u>"));

    }

    /**
     * Example: a known CatEye device whose AP mode is not 2 goes to CatEyeDeviceAddPageActivity
     * with EXTRA_FROM_OFFLINE set, and that intent carries no device id. A device with AP mode 2,
     * a device of another category, or one not found locally opens this screen with the id.
     */
    public static void launch(Context context,String deviceId){
        // Uses the one-argument getDevice, while initView passes DeviceDataSource.ALL_FILTER.
        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceId).local();
        Intent intent;
        if(deviceInfo != null
                && deviceInfo.getYsDeviceCategory() == YSDeviceCategory.CatEye
                && deviceInfo.getSupports().getSupportApMode() != 2) {
            intent = new Intent(context, CatEyeDeviceAddPageActivity.class);
            intent.putExtra("com.oblatix.smart.EXTRA_FROM_OFFLINE",true);
        } else {
            intent = new Intent(context, DeviceOfflineTipsActivity.class);
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID",deviceId);
        }
        context.startActivity(intent);
    }

    private void startConfigPage() {
        // Uses the same extra keys that the DeviceConfigPrama Intent constructor reads. The device
        // type is added only when the local device was found. finish afterwards takes this tip
        // screen off the back stack.
        Intent intent = new Intent(this, ResetIntroduceActivity.class);
        intent.putExtra("com.oblatix.smart.EXTRA_IS_FROM_DEVICE_SETTING",true);
        intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID",mDeviceSeriaNo);
        if(mDevice != null){
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE",mDevice.getDeviceType());
        }
        startActivity(intent);
        finish();
    }

    /**
     * Called through the binding for clicks on R.id.help. It records a HikStat event and then
     * opens the offline-help web page.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.help:
                HikStat.onEvent(this, HikAction.ACTION_device_more_help);
                WebUtil.openDeviceNotOnlineIntro(DeviceOfflineTipsActivity.this);
                break;
            default:
                break;
        }
    }

}
