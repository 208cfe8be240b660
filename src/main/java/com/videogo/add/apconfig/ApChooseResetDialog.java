/*
 * Builds and runs a centred dialog that tells the user the device hotspot could not be joined and
 * offers to reconnect, reset the device or close. addConfigPrama must be called before show(),
 * because onCreate and onClick both read mConfigPrama. onCreate writes an HTML message with the
 * hotspot name (name prefix plus upper-cased device id) in the brand colour. When manual
 * verify-code entry is on, it adds a second line and relabels the reconnect button. Each click
 * goes to the optional listener and then always dismisses.
 */
package com.videogo.add.apconfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.add.DeviceConfigPrama;
import com.videogo.add.R;
import com.videogo.add.WifiConfigUtil;
import com.videogo.add.util.ConfigUtil;
import com.videogo.util.AddStaticPrama;
import com.videogo.util.CommonUtils;

/**
 * 设备热点连接失败时，选择重新连接或重置设备的弹窗
 */

public class ApChooseResetDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for resource and locale lookups in onCreate and isZH.
     */
    public Context context;
    /**
     * button重新连接设备热点
     */
    public Button reconnectDevice;
    /**
     * button恢复设备出厂设置
     */
    public Button resetDevice;
    /**
     * dialog关闭按钮
     */
    public ImageView close;

    /**
     * Read in onCreate and onClick, so it must be set through addConfigPrama before show().
     */
    public DeviceConfigPrama mConfigPrama;

    /**
     * May be null: every click branch checks it and still dismisses the dialog.
     */
    public OnItemClickListener onItemClickListener;

    public TextView mWifiErrorTip;
    public TextView addDilogTip;


    /**
     * 设置监听器
     */
    public ApChooseResetDialog addOnBusLisrener(OnItemClickListener listener) {
        // Returns this so the setters chain, e.g. new
        // ApChooseResetDialog(ctx).addConfigPrama(p).addOnBusLisrener(l).show().
        onItemClickListener = listener;
        return this;
    }



    public ApChooseResetDialog addConfigPrama(DeviceConfigPrama configPrama){
        this.mConfigPrama = configPrama;
        return this;
    }

    /**
     * 弹窗按钮监听器
     */
    public interface OnItemClickListener {

        /**
         * Called from the reconnect button only when isManualVerifyCode() is false.
         * onReTypeVerifyCodeClick takes its place when the flag is true.
         */
        void onRecnectClick(Dialog dialog, DeviceConfigPrama prama);

        void onResetDeviceClick(Dialog dialog);

        void onCloseClick(Dialog dialog);

        void onReTypeVerifyCodeClick(Dialog dialog, DeviceConfigPrama prama);
    }


    /**
     * 构造方法
     */
    public ApChooseResetDialog(Context context) {
        super(context, R.style.CommonDialog);
        Window window = getWindow();
        // Centring, zero decor padding and WRAP_CONTENT on both axes make the window size follow
        // the layout's content.
        window.setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ap_choose_reset);
        //初始化控件
        reconnectDevice = (Button) findViewById(R.id.reconnect_device);
        resetDevice = (Button) findViewById(R.id.reset_device);

        mWifiErrorTip = (TextView) findViewById(R.id.wifi_error_tip);
        addDilogTip = (TextView) findViewById(R.id.add_dilog_tip);

        close = (ImageView) findViewById(R.id.close);
        reconnectDevice.setOnClickListener(this);
        resetDevice.setOnClickListener(this);
        close.setOnClickListener(this);

        // The brand colour becomes a hex string so it can go into the HTML font tags below.
        String color = CommonUtils.toHexEncoding(context.getResources().getColor(R.color.brand_color));

        // For a prefix P and device id ab12, this yields a font tag around "PAB12", which fills
        // the placeholder of add_wifi_error_tip.
        String wifiNameText =new StringBuilder("<font color= \"").append(color).append("\">").append(getDeviceWifiName()).append("</font>").toString();
        String error = getContext().getString(R.string.add_wifi_error_tip,wifiNameText);
        // The same flag decides in onClick which listener method the relabelled button triggers.
        if(mConfigPrama.isManualVerifyCode()){
            // The HAP or OBLATIX label comes from isHap().
            error = new StringBuilder(error).append("<br/>").append(getContext().getString(R.string.add_wifi_error_tip2,isHap()?"HAP":"OBLATIX")).toString();
            reconnectDevice.setText(R.string.retype_verify_code);
        }

        mWifiErrorTip.setText(Html.fromHtml(error));
        String tip = getContext().getString(R.string.add_dilog_tip);
        String endinfo = getContext().getString(R.string.add_dilog_tip2);
        // The second string is highlighted only when it appears inside the first. Otherwise the
        // tip is shown uncoloured.
        if(tip.contains(endinfo)){
            tip=tip.replace(endinfo,new StringBuilder("<font color= \"").append(color).append("\">").append(endinfo).append("</font>").toString());
        }
        addDilogTip.setText(Html.fromHtml(tip));
        // With cancelling off, the dialog is not cancelled by the back key.
        setCancelable(false);
        ImageView im=(ImageView) findViewById(R.id.hint_iv);
        // The hint image language follows the country check in isZH, not the UI language.
        if(isZH()){
            im.setImageResource(R.drawable.img_paste_password_china);
        }
        else{
            im.setImageResource(R.drawable.img_paste_password_en);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch notifies the listener if one is set and then dismisses, so the dialog closes
        // even without a listener.
        int id = view.getId();
        if (id == R.id.reconnect_device) {
            if (onItemClickListener != null) {
               if(mConfigPrama.isManualVerifyCode()){
                   onItemClickListener.onReTypeVerifyCodeClick(this,mConfigPrama);
               }else{
                   onItemClickListener.onRecnectClick(this,mConfigPrama);
               }

            }
            dismiss();
        } else if (id == R.id.reset_device) {
            if (onItemClickListener != null) {
                onItemClickListener.onResetDeviceClick(this);
            }
            dismiss();
        } else if (id == R.id.close) {
            if (onItemClickListener != null) {
                onItemClickListener.onCloseClick(this);
            }
            dismiss();
        }
    }

    public boolean isZH() {
        // Compares the locale country code. CN or TW returns true; any other value, including
        // empty, returns false.
        String language = context.getResources().getConfiguration().locale.getCountry();
        if (language != null && (language.equals("CN") || language.equals("TW"))) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The super call does nothing while the dialog is not cancelable, so this dismiss is what
        // closes the dialog on back. The listener is not told.
        dismiss();
    }


    private String getDeviceWifiName() {
        // The prefix comes from the device configuration and the id is upper-cased, so the name is
        // prefix + ID.
        return new StringBuilder().append
                (   WifiConfigUtil.getRouterNamePre(mConfigPrama.getDeviceConfigration())).append(mConfigPrama.getDeviceId().toUpperCase()).toString();
    }

    private boolean isHap(){

        return ConfigUtil.isHcAPconfig(AddStaticPrama.mExtraQrcodeLine5,mConfigPrama.getDeviceType(),mConfigPrama.getDeviceConfigration());
    }

}
