/*
 * Hosts the device activation flow as fragments in one container and moves between them from
 * fragment callbacks. It starts on SadpFragment. A device found but not activated moves to the
 * password fragment, while an activated device or a finished activation moves on to the
 * serial-number search screen. A device that is not found moves to a Wi-Fi config fragment.
 * ActivateManager's scanning runs only between onStart and onStop, and back either steps back from
 * the config fragment or asks before leaving.
 */
package com.videogo.add;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.add.seachDevice.SeriesNumSearchActivity;
import com.videogo.main.RootActivity;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

/**
 * SADP設備激活
 */
@Route(extras = 5, path = "/adddevice/ActivateActivity")
public class ActivateActivity extends RootActivity implements SadpFragment.SadpFragmentListener, ActivateFragment.ActivateFragmentListener, SmartConfigSadpFragment.SmartConfigSadpFragmentListener, SadpFragment.BackNumSearchActivityListener {

    public static final String TAG = ActivateActivity.class.toString();
    public TitleBar titleBar;
    public String serialNo;
    public String deviceType;
    /**
     * Read from the launch intent and passed to every SadpFragment created here.
     */
    public boolean supportAP;

    public String verifyCode;
    /**
     * True while SmartConfigSadpFragment is shown, so back returns to SadpFragment instead of
     * opening the quit dialog.
     */
    public boolean isSmartConfigPage = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(R.string.title_activate_device);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuitDialog();
            }

        });

        // These keys match the ones written by launch().
        serialNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");
        verifyCode = getIntent().getStringExtra("com.oblatix.smart.EXTRA_VERIFY_CODE");
        deviceType = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE");
        supportAP = getIntent().getBooleanExtra("com.oblatix.smart.EXTRA_SUPPORT_AP", false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // After recreation the fragment manager restores the previous fragment itself; adding a
        // new SadpFragment here would replace it.
        if (savedInstanceState != null) {
            return;
        }

        getFragmentManager().beginTransaction().replace(R.id.container, SadpFragment.newInstance(serialNo, supportAP)).commit();

    }

    /**
     * 连接智能设备-激活设备的跳转方法
     *
     * @param context
     * @param deviceSerial
     * @param verifycode
     * @param deviceType
     * @param supportAP
     */
    public static void launch(Context context, String deviceSerial, String verifycode, String deviceType, boolean supportAP) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, ActivateActivity.class);
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_ID", deviceSerial);
            intent.putExtra("com.oblatix.smart.EXTRA_VERIFY_CODE", verifycode);
            intent.putExtra("com.oblatix.smart.EXTRA_DEVICE_TYPE", deviceType);
            intent.putExtra("com.oblatix.smart.EXTRA_SUPPORT_AP", supportAP);
            context.startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    //输入系列号
    private void gotoSeriesNumSearchActivity() {
        final Intent intent = new Intent(ActivateActivity.this, SeriesNumSearchActivity.class);
        final Bundle bs = new Bundle();
        bs.putString("com.oblatix.smart.EXTRA_DEVICE_ID", serialNo);
        bs.putString("com.oblatix.smart.EXTRA_VERIFY_CODE", verifyCode);
        // EXTRA_ACTIVATED is always true here: every caller reaches this only once the device is
        // activated or activation has finished.
        bs.putBoolean("com.oblatix.smart.EXTRA_ACTIVATED", true);
        bs.putString("com.oblatix.smart.EXTRA_DEVICE_TYPE", deviceType);
        intent.putExtras(bs);
        startActivity(intent);
        // finish() removes this screen, so going back from the next screen does not return to
        // activation.
        finish();
    }

    private void showQuitDialog() {
        //如果激活后直接回到智能连接界面，点击返回键，回到激活前界面
        if (isSmartConfigPage) {
            titleBar.setTitle(R.string.title_activate_device);
            // This overload of SadpFragment.newInstance takes an extra true argument, unlike the
            // one used in onCreate.
            getFragmentManager().beginTransaction().replace(R.id.container, SadpFragment.newInstance(serialNo, true, supportAP)).commit();
            isSmartConfigPage = false;
        } else {
            final EZDialog.Builder builder = new EZDialog.Builder(this);
            builder.setMessage(R.string.sadp_quit_activate)
                    .setPositiveButton(R.string.certain, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public void onDestroy() {
        // ActivateManager's device-found listener is cleared before the activity goes away.
        ActivateManager.getInstance().setOnDeviceFoundListener(null);
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceFound(String serialNo, boolean activated) {
        LogUtil.debugLog(TAG, "进入回调4 最终回调..isActivated " + activated + ",deviceSerialNo = " + serialNo);
        // A device that is not activated needs a password first; an activated one goes straight to
        // the serial search screen.
        if (!activated) {
            getFragmentManager().beginTransaction().replace(R.id.container, ActivateFragment.newInstasnce(serialNo)).commit();
        } else {
            gotoSeriesNumSearchActivity();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeviceNotFound() {
        //如果激活后直接回到智能连接界面，点击返回键，回到激活前界面
        titleBar.setTitle(R.string.config_wifi);
        // Set together with the config fragment so that showQuitDialog can step back to
        // SadpFragment instead of asking to quit.
        isSmartConfigPage = true;
        getFragmentManager().beginTransaction().replace(R.id.container, SmartConfigSadpFragment.newInstance(serialNo)).commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivateSucc() {
        gotoSeriesNumSearchActivity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivateFinish() {
        gotoSeriesNumSearchActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Device scanning runs only while the screen is visible; onStop stops it.
        ActivateManager.getInstance().startSadp();
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivateManager.getInstance().stopSadp();
    }

    @Override
    public void onDeviceFoundByWIFI(String deviceSerial, boolean activated) {
        // Same branching as onDeviceFound, except that the title is also reset to the activation
        // title.
        if (!activated) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleBar.setTitle(R.string.title_activate_device);
                }
            });
            getFragmentManager().beginTransaction().replace(R.id.container, ActivateFragment.newInstasnce(deviceSerial)).commit();
        } else {
            gotoSeriesNumSearchActivity();
        }
    }

    /**
     * Left empty, so a Wi-Fi search that finds nothing leaves the current fragment on screen.
     */
    @Override
    public void onDeviceNotFoundByWIFI() {
    }
}
