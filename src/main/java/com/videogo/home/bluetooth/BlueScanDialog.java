/*
 * Collects peripherals found by a Bluetooth scan, keyed by device serial, and keeps a running
 * count of them. It shows a row for each of the first MAX_NUM serials. Callers feed it through
 * setData, which reuses the row of a known serial or adds a new row while space remains. Once more
 * than MAX_NUM serials are stored, a divider and an all link appear. Tapping a row or the link
 * passes every stored peripheral, plus the tapped one or null, to RNDeviceAddNavigator. The dialog
 * then dismisses, which also clears the BluetoothUtils open flag.
 */
package com.videogo.home.bluetooth;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dorrelix.ble.model.DorreLixPeripheral;
import com.videogo.bluetooth.BluetoothUtils;
import com.videogo.homepage.R;
import com.videogo.reactnative.navigator.RNDeviceAddNavigator;
import com.videogo.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlueScanDialog extends Dialog {
    public static final int MAX_NUM = 4;
    /**
     * Holds each peripheral seen, one per serial. A later bean with the same serial replaces the
     * earlier one.
     */
    public Map<String, DorreLixPeripheral> data = new HashMap<>();
    public final Context context;
    /**
     * Maps serials to row views. It holds at most MAX_NUM entries, because rows are only created
     * while data has fewer than MAX_NUM.
     */
    public Map<String, LinearLayout> deviceView = new HashMap<>();

    public BlueScanDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        setContentView(LayoutInflater.from(context).inflate(R.layout.home_dialog_bluetooth_scan, null));
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        initViews();
    }


    /**
     * Inflates one device row at wrap-content size. The row gets a 10dp right margin, or no margin
     * when hasMask is true.
     */
    public final LinearLayout createDeviceLayout(boolean hasMask){
        LinearLayout mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.home_dialog_bluetooth_scan_item, null);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dp10 = CommonUtils.dip2px(context, 10.0F);
        if (hasMask) {
            mParams.setMargins(0, 0, 0, 0);
        } else {
            mParams.setMargins(0, 0, dp10, 0);
        }
        mView.setLayoutParams(mParams);
        return mView;
    }

    public ImageView scanIv;
    public View divider;
    public TextView allTv;
    public TextView contentTv;
    public LinearLayout deviceLl;



    /**
     * Must run after setContentView, since every lookup searches the inflated layout.
     */
    public final void initViews() {
        scanIv = findViewById(R.id.scan_iv);
        divider = findViewById(R.id.divider);
        allTv = findViewById(R.id.all_tv);
        contentTv = findViewById(R.id.content_tv);
        deviceLl = findViewById(R.id.device_ll);

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.all_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a snapshot of all stored peripherals with no selected device.
                RNDeviceAddNavigator.openBluetoothScan(
                        context,
                        new ArrayList<>(data.values()),
                        null
                );
                dismiss();
            }
        });

        Glide.with(context)
                .load(R.drawable.scanning_small)
                .into(scanIv);
    }

    public final void bindDeviceItem(DorreLixPeripheral bean, LinearLayout deviceChildView){
        if (deviceChildView == null) return;
        // The icon URL is derived from the peripheral's pid.
        String src = CommonUtils.getDeviceImg(bean.getPid());
        ImageView icon = deviceChildView.findViewById(R.id.icon_iv);
        Glide.with(context).load(src).into(icon);

        TextView nameTv = deviceChildView.findViewById(R.id.name_tv);
        // Falls back to the raw name when the display name is null or empty.
        if (!TextUtils.isEmpty(bean.getDisplayName())) {
            nameTv.setText(bean.getDisplayName());
        } else {
            nameTv.setText(bean.getName());
        }

        // The click target is the name text's parent view. The listener captures this bean, so
        // rebinding a serial replaces it with the newer bean.
        View parent = (View) nameTv.getParent();
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RNDeviceAddNavigator.openBluetoothScan(
                        context,
                        new ArrayList<>(data.values()),
                        bean
                );
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // Clears the BluetoothUtils open flag on every dismissal, including the close icon and
        // both navigation taps.
        BluetoothUtils.INSTANCE.setCanOpen(false);
        super.dismiss();
    }

    public void setData(DorreLixPeripheral bean) {

        LinearLayout deviceChildView = null;
        // A known serial only rebinds its existing row, and a new serial gets a row only while
        // fewer than MAX_NUM peripherals are stored. For example, after four serials a fifth gets
        // no row and bindDeviceItem returns on null, but the fifth is still stored and counted.
        if (deviceView.containsKey(bean.getDeviceSerial())) {
            deviceChildView = deviceView.get(bean.getDeviceSerial());
        } else {
            if (data.size() < MAX_NUM) {
                // the last visible item gets no right margin
                deviceChildView = createDeviceLayout(deviceLl.getChildCount() == MAX_NUM - 1);
                deviceLl.addView(deviceChildView);
                deviceView.put(bean.getDeviceSerial(), deviceChildView);
            }
        }
        bindDeviceItem(bean, deviceChildView);

        data.put(bean.getDeviceSerial(), bean);
        // Read once this device is stored, so the all link and divider show as soon as the count
        // passes MAX_NUM.
        boolean hasMask = data.size() > MAX_NUM;
        contentTv.setText(context.getString(R.string.homePage_bluetooth_scan_dialog_content, "" + data.size()));
        divider.setVisibility(hasMask ? View.VISIBLE : View.GONE);
        allTv.setVisibility(hasMask ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // -1 is MATCH_PARENT for both width and height. Zeroing the decor padding lets the content
        // reach the window edges.
        layoutParams.width = -1;
        layoutParams.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
