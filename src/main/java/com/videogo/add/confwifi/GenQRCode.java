/*
 * Displays a QR code built from the extras sent by GatherWifiInfoActivity, with screen brightness
 * raised and a GenQRCodeDialog shown on start. The content joins SSID and password with CRLF and
 * appends BSSID and security type when they were sent. The buttons end the screen with different
 * results: complete tells the caller to close too, cancel tells it to close without passing a
 * result on, and next returns with no result so the caller stays open.
 */
package com.videogo.add.confwifi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.videogo.add.GenQRCodeDialog;
import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

public class GenQRCode extends RootActivity implements
        View.OnClickListener {

    public ImageView mQrCode;
    public View layoutView;

    public TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gen_qr_code);

        findViews();
        initTitleBar();
        initUI();
        // 0.8f is 80 percent of full brightness and applies only to this window.
        changeAppBrightness();
        GenQRCodeDialog genQRCodeDialog = new GenQRCodeDialog(this);
        genQRCodeDialog.show();
    }

    private void initTitleBar() {

        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitle(R.string.wificonf_title);
        // 标题使用 取消 按钮
        mTitleBar.addLeftButton(R.drawable.common_title_cancel_selector, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 返回，调用BACK事件
                setResult(Activity.RESULT_OK,new Intent().putExtra(GatherWifiInfoActivity.IS_REFEARSH, false));
                GenQRCode.this.onBackPressed();
            }
        });

        layoutView = findViewById(R.id.layout);
        // Posting defers the work until after layout, so the measured heights below are real.
        layoutView.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                Rect outRect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                // Spare height below the status area, title bar and content. For example, 1920
                // minus 72 minus 144 minus 1200 leaves 504, giving a 252-pixel top and bottom
                // margin that centres the content.
                int h = dm.heightPixels - outRect.top - mTitleBar.getMeasuredHeight()- layoutView.getMeasuredHeight();
                // When the content fills the screen or more, the margins are left unchanged.
                if (h > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutView
                            .getLayoutParams();
                    layoutParams.setMargins(CommonUtils.dip2px(GenQRCode.this,
                            15),h/2,CommonUtils.dip2px(GenQRCode.this,
                            15),h/2);
                    layoutView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void findViews() {

        mQrCode = (ImageView) findViewById(R.id.qr_code);
        View btnComplete = findViewById(R.id.complete_btn);
        View btnNext = findViewById(R.id.btnNext);

        btnComplete.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.complete_btn) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(GatherWifiInfoActivity.IS_REFEARSH, true));
            GenQRCode.this.onBackPressed();
        } else if (id == R.id.btnNext) {
            // No result is set, so the caller gets RESULT_CANCELED and stays open for another try.
            onBackPressed();
        }
    }

    public void changeAppBrightness() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = 0.8f;
        window.setAttributes(lp);
    }

    private void initUI() {
        String ssid = getIntent().getStringExtra(GatherWifiInfoActivity.WIFI_SSID_KEY);
        String pwd = getIntent().getStringExtra(GatherWifiInfoActivity.WIFI_PWD_KEY);

        // For example, ssid HomeNet and pwd secret give "HomeNet\r\nsecret"; with extras the
        // result is "HomeNet\r\nsecret\r\n<bssid>\r\n2".
        StringBuilder sb = new StringBuilder();
        sb.append(ssid);
        sb.append("\r\n");
        sb.append(pwd);

        if (getIntent().hasExtra(GatherWifiInfoActivity.WIFI_BSSID_KEY)) {
            String bssid = getIntent().getStringExtra(GatherWifiInfoActivity.WIFI_BSSID_KEY);
            // Defaults to 0, the same value as SECURITY_NONE, when the extra is missing.
            int pwdType = getIntent().getIntExtra(GatherWifiInfoActivity.WIFI_PWD_TYPE_KEY, 0);
            sb.append("\r\n");
            sb.append(bssid);
            sb.append("\r\n");
            sb.append(pwdType);
        }

        String qrssid= sb.toString();
        // the QR content holds the Wi-Fi password, so only the SSID is logged
        LogUtil.debugLog("qrssid", ssid);
        // A null return leaves the image view empty; the content here is never empty because CRLF
        // is always appended.
        Bitmap qrBitmap = QRutil.createQRBitmap(qrssid);
        mQrCode.setImageBitmap(qrBitmap);
    }
}
