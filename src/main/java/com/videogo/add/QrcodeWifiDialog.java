/*
 * Shows a dialog that lists Wi-Fi QR code models. The list comes from a DeviceConfigInfo given to
 * the constructor, or is fetched through DeviceRepository when none is given. The dialog has three
 * areas shown one at a time: a loading text, a failure layout with the error description, and the
 * list. init picks the starting area, and the fetch callbacks switch to the failure area or the
 * list. Retry goes back to loading and repeats the fetch with the same device type and version.
 * Confirm and cancel both dismiss the dialog, and only confirm then notifies the optional
 * OnConfirmClickListener.
 */
package com.videogo.add;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.data.device.DeviceRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.LogInject;
import com.videogo.model.v3.device.DeviceConfigInfo;
import com.videogo.widget.loading.LoadingTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * wifi提示框
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class QrcodeWifiDialog extends Dialog implements View.OnClickListener {
    // Set through setOnConfirmClickListener and may stay null, in which case confirm only
    // dismisses.
    public OnConfirmClickListener onConfirmClickListener;
    public LoadingTextView mLoadingTextView;
    public ListView mWifiQrcodeList;
    // init checks whether this is null to decide between showing the list at once and starting a
    // remote fetch; a successful fetch fills it.
    public DeviceConfigInfo mDeviceConfigration;

    // Sent as the query to DeviceRepository.devicesConfiguration, both on the first load and on
    // every retry.
    public String deviceType;
    // Sent with the query, with null replaced by an empty string.
    public String mVersion = null;

    // listLayout, mLoadingFailLayout and mLoadingTextView are always switched together, so exactly
    // one of them is visible after each state change.
    public View listLayout;
    //=================加载失败的布局===============================
    public View mLoadingFailLayout;
    public TextView loadingReasonTv;

    // Passes a null configuration, so init always starts a remote fetch, here with an empty device
    // type and version.
    public QrcodeWifiDialog(Context context) {
        this(context, null, "", "");
    }

    // The arguments are stored and the views looked up before init runs, because init reads the
    // configuration and changes the views' visibility.
    public QrcodeWifiDialog(Context context, DeviceConfigInfo deviceConfiguration, String deviceName, String version) {
        super(context, R.style.ShareDialog);
        mDeviceConfigration = deviceConfiguration;
        deviceType = deviceName;
        mVersion = version;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the dialog itself becomes the container through
        // setContentView.
        View view = inflater.inflate(R.layout.qrcode_wifi_dialog, null);
        setContentView(view);

        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_comfirm).setOnClickListener(this);
        findViewById(R.id.retry_btn).setOnClickListener(this);
        mLoadingTextView = (LoadingTextView) findViewById(R.id.loading_tv);
        mWifiQrcodeList = (ListView) findViewById(R.id.support_devices_list);
        mLoadingFailLayout = findViewById(R.id.loading_fail_layout);
        loadingReasonTv = (TextView) findViewById(R.id.loading_reason);
        listLayout = findViewById(R.id.list_layout);

        init();
    }

    // Chooses the starting state: loading plus fetch when no configuration was given, otherwise
    // the list built from its QR code Wi-Fi models.
    private void init() {
        if (mDeviceConfigration == null) {
            listLayout.setVisibility(View.GONE);
            mLoadingFailLayout.setVisibility(View.GONE);
            mLoadingTextView.setVisibility(View.VISIBLE);

            getDevicesConfiguration(deviceType);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            mLoadingFailLayout.setVisibility(View.GONE);
            mLoadingTextView.setVisibility(View.GONE);

            mWifiQrcodeList.setAdapter(new QrcodeAdapter(getContext(), mDeviceConfigration.getQrCodeWifiModelsList()));
        }

    }

    // Starts an asynchronous fetch whose callbacks change the views. For example, with mVersion
    // null and type "X", the request is ("X", "").
    private void getDevicesConfiguration(String supportDevices) {
        String version = mVersion;
        if (version == null) {
            version = "";
        }
        DeviceRepository.devicesConfiguration(supportDevices, version).asyncRemote(new AsyncListener<DeviceConfigInfo, VideoGoNetSDKException>() {

            @Override
            public void onError(VideoGoNetSDKException error) {
                super.onError(error);
                listLayout.setVisibility(View.GONE);
                mLoadingFailLayout.setVisibility(View.VISIBLE);
                mLoadingTextView.setVisibility(View.GONE);

                // The failure layout shows the error's result description so the user sees why
                // loading failed before pressing retry.
                loadingReasonTv.setText(error.getResultDes());
            }

            @Override
            public void onResult(DeviceConfigInfo result, From from) {
                // The result is stored so the dialog keeps the loaded configuration for later
                // reads.
                mDeviceConfigration = result;
                listLayout.setVisibility(View.VISIBLE);
                mLoadingFailLayout.setVisibility(View.GONE);
                mLoadingTextView.setVisibility(View.GONE);

                mWifiQrcodeList.setAdapter(new QrcodeAdapter(getContext(), result.getQrCodeWifiModelsList()));
            }
        });
    }

    // Static join-point descriptor for onClick. The static block fills it once through
    // ajc$preClinit, and it is then passed to LogInject on every click.
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        ajc$preClinit();
    }
    @Override
    public void onClick(View view) {
        // The click is reported before dispatch, so every click is logged, including clicks on ids
        // that match no branch.
        LogInject.aspectOf().injectClick(Factory.makeJP(ajc$tjp_0, this, this, view));
        int i = view.getId();
        if (i == R.id.dialog_cancel) {
            dismiss();

        } else if (i == R.id.dialog_comfirm) {
            // The dialog is dismissed before the listener runs, so the listener acts after the
            // dialog is closed.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onOKClickListener();
            }

        } else if (i == R.id.retry_btn) {
            // Retry puts the views back into the loading state before refetching, the same as the
            // first load with no configuration.
            listLayout.setVisibility(View.GONE);
            mLoadingFailLayout.setVisibility(View.GONE);
            mLoadingTextView.setVisibility(View.VISIBLE);

            getDevicesConfiguration(deviceType);
        }
    }


    // Builds the static part describing onClick as a public void method taking one View, for use
    // in the click log join point.
    public static void ajc$preClinit() {
        Factory factory = new Factory("QrcodeWifiDialog.java", QrcodeWifiDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.videogo.add.QrcodeWifiDialog", "android.view.View", "v", "", "void"), 110);
    }



    /**
     * @param onConfirmClickListener the onConfirmClickListener to set
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onOKClickListener();
    }

}
