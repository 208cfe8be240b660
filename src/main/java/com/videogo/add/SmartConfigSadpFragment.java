/*
 * Runs the one-step Wi-Fi configuration screen for a device whose serial arrives in the fragment
 * arguments. A tap on the button takes a multicast lock and, on a pooled worker thread, sends the
 * SSID and password shown on screen through OneStepWifiConfigurationManager. Meanwhile a
 * CountDownTimer asks ActivateManager for an inquiry every three seconds for up to a minute. A
 * matching onDeviceFound report stops the sending and the timer and tells the host listener; if
 * the minute runs out first, the button comes back as a retry. configRunning and the manager field
 * are shared with the worker and guarded by the fragment's own monitor; onStop tears a run down,
 * and onResume starts it again if one was live.
 */
package com.videogo.add;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hikvision.wifi.configuration.BaseUtil;
import com.hikvision.wifi.configuration.OneStepWifiConfigurationManager;
import com.videogo.main.RootFragment;
import com.videogo.util.LogUtil;
import com.videogo.util.NetworkUtil;
import com.videogo.util.ThreadManager;

/**
 * @ClassName SmartConfigSadpFragment
 * 一步配置ui逻辑
 */
public class SmartConfigSadpFragment extends RootFragment implements ActivateManager.OnDeviceFoundListener {
    public static final String TAG = "smartConfigSadpFragment";

    /**
     * Expected device serial, read from the arguments in onActivityCreated; onDeviceFound compares
     * each reported serial against it, so it must be set before a report arrives.
     */
    public String serialNo;
    /**
     * Built lazily by the worker and dropped by stopConfigAndBonjour, so each run gets a fresh
     * one; every read and write of this field happens while holding this fragment's monitor.
     */
    public OneStepWifiConfigurationManager oneStepWifiConfigurationManager;
    public String maskIpAddress;

    public Button mConfigBtn;
    public TextView mSsidTv;
    //中间提示文案
    public TextView tips;
    //密码输入框
    public EditText edtPassword;
    public String wifiSSID;
    public String wifiPassword;

    /**
     * A new lock is created on each run and replaces this reference; stopConfigAndBonjour releases
     * it only while it is held.
     */
    public WifiManager.MulticastLock lock;

    /**
     * True from startSmartConfig until stopConfigAndBonjour. The worker checks it before building
     * a manager, so a stop that lands before the worker runs means nothing is sent.
     */
    private boolean configRunning;

    /**
     * Set by onStop to whether a run was live, and consumed by onResume, which restarts that run
     * once.
     */
    private boolean isConfigStopped = false;


    /**
     * Total search time in ms; with the 3 000 ms interval below, the timer ticks about 60 000 / 3
     * 000 = 20 times, and each tick sends one inquiry.
     */
    public long overTime = 60 * 1000;

    public CountDownTimer overDownTimer;

    public long sadpDelayTimeInterval = 3 * 1000;//inquiry周期

    /**
     * Host callback. It is attached in onActivityCreated and onResume when the activity implements
     * the interface, and detached in onStop, so reports after onStop reach no host.
     */
    public SmartConfigSadpFragmentListener smartConfigSadpFragmentListener;

    public Button pwdStatusBtn;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * @Description 传递绑定的key
     * @ClassName SmartConfigSadpFragment
     */
    public interface EXTRA_KEY {
        String SERIALNO = "serialNo";

    }

    public void setSmartConfigSadpFragmentListener(SmartConfigSadpFragmentListener smartConfigSadpFragmentListener) {
        this.smartConfigSadpFragmentListener = smartConfigSadpFragmentListener;
    }

    /**
     * The serial goes into the argument bundle rather than a field, so it is still there when the
     * framework recreates the fragment; onActivityCreated reads it back under EXTRA_KEY.SERIALNO.
     */
    public static SmartConfigSadpFragment newInstance(String serialNo) {
        final SmartConfigSadpFragment fragment = new SmartConfigSadpFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_KEY.SERIALNO, serialNo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The SSID and password are copied from the views here, on the UI thread, so the worker reads
     * only these fields and never touches the views.
     */
    private void startSmartConfig() {

        WifiManager wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        lock = wifi.createMulticastLock("videogo_multicate_lock");
        // With reference counting, each acquire needs a matching release; stopConfigAndBonjour
        // gives that one release while the lock is held.
        lock.setReferenceCounted(true);
        lock.acquire();
        synchronized (this) {
            configRunning = true;
        }
        this.wifiSSID = this.mSsidTv.getText().toString();
        this.wifiPassword = this.edtPassword.getText().toString();


        // startConfig runs on the long-task pool so the UI thread is not held while the manager
        // sends.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                final OneStepWifiConfigurationManager manager;
                // The check and the lazy creation happen under the same monitor as
                // stopConfigAndBonjour. A stop either comes before this block, and the run is
                // skipped, or after it, and finds the manager to stop.
                synchronized (SmartConfigSadpFragment.this) {
                    if (!configRunning) {
                        return;
                    }
                    if (oneStepWifiConfigurationManager == null) {
                        maskIpAddress = ((BaseUtil.getMaskIpAddress(getActivity().getApplicationContext())));
                        oneStepWifiConfigurationManager = new OneStepWifiConfigurationManager(getActivity(), maskIpAddress);
                    }
                    // A local copy lets startConfig run outside the monitor, so a stop on the UI
                    // thread is not blocked while it sends.
                    manager = oneStepWifiConfigurationManager;
                }
                int configStatusCode = manager.startConfig(wifiSSID, wifiPassword, 5, 200, 0, 10, 20, 10, 20, 200, 1000, 200, 1000);
                synchronized (SmartConfigSadpFragment.this) {
                    // If a stop (field nulled) or a newer run (field replaced) happened during
                    // startConfig, nothing else tracks this manager any more, so it is stopped
                    // here.
                    if (manager != oneStepWifiConfigurationManager) {
                        manager.stopConfig();
                    }
                }
                // Status 2 is logged as success; the result affects only logging.
                if (configStatusCode == 2) {
                    LogUtil.debugLog(TAG, "发送udp成功...wifiSSID=" + wifiSSID);
                } else {
                    LogUtil.debugLog(TAG, "发送udp失败...");
                }
            }
        });
    }

    /**
     * Shares the fragment monitor with the worker's blocks. Clearing configRunning first stops a
     * worker that has not yet taken the monitor. The lock is released only if held, and the
     * manager is stopped and nulled, so a second call does nothing more.
     */
    private synchronized void stopConfigAndBonjour(boolean isOpenSoftAp) {
        configRunning = false;
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
        if (oneStepWifiConfigurationManager != null) {
            oneStepWifiConfigurationManager.stopConfig();
            oneStepWifiConfigurationManager = null;
            LogUtil.debugLog(TAG, "stopConfigAndBonjour is invoked...");
        }
    }

    public View.OnClickListener configListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Detaching the listener and disabling the button keep a second tap from starting a
            // parallel run; the timer's onFinish puts both back.
            mConfigBtn.setOnClickListener(null);
            mConfigBtn.setText(R.string.sadp_wifi_connecting);
            mConfigBtn.setEnabled(false);
            startSmartConfig();
            // Registered after startSmartConfig, so device reports are handled only once the run
            // has been started.
            ActivateManager.getInstance().setOnDeviceFoundListener(SmartConfigSadpFragment.this);
            // The timer is null before onActivityCreated, and then no inquiries are sent.
            if (overDownTimer != null)
                overDownTimer.start();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debugLog(TAG, "smarConfigSadpFragment onActivityCreated");

        if (getActivity() instanceof SmartConfigSadpFragmentListener) {
            setSmartConfigSadpFragmentListener((SmartConfigSadpFragmentListener) getActivity());
        }
        if (getArguments() != null) {
            serialNo = getArguments().getString(EXTRA_KEY.SERIALNO);
        }
        // Ticks every sadpDelayTimeInterval for overTime. onTick sends one inquiry; onFinish is
        // the timeout path, and it is skipped when onDeviceFound or onStop cancels the timer
        // first.
        overDownTimer = new CountDownTimer(overTime, sadpDelayTimeInterval) {
            @Override
            public void onTick(long arg0) {
                LogUtil.debugLog(TAG, "CountDownTimer onTick()");
                ActivateManager.getInstance().inquiry();
            }

            @Override
            public void onFinish() {
                LogUtil.debugLog(TAG, "CountDownTimer onFinish()");
                // Unregistering first keeps a late report from reaching onDeviceFound after the
                // run has timed out.
                ActivateManager.getInstance().setOnDeviceFoundListener(null);
                stopConfigAndBonjour(false);
                // No retry button is restored when the host is finishing or the button does not
                // exist.
                if (isActivityFinishing() || mConfigBtn == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConfigBtn.setText(R.string.sadp_wifi_connect_fail_retry);
                        mConfigBtn.setOnClickListener(configListener);
                        mConfigBtn.setEnabled(true);
                    }
                });
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind sets pwdStatusBtn through SmartConfigSadpFragment_ViewBinding, and this
        // must happen before pwdStatusBtn is used at the end of this method; the other views are
        // looked up by id.
        final View view = inflater.inflate(R.layout.fragment_smartconfig_sadp, null);
        unbinder = ButterKnife.bind(this, view);
        tips = view.findViewById(R.id.tips);
        //获取5G文本
        String tipsStr = getResourcesEx().getString(R.string.device_unsupport_5g_wifi);
        // The clickable part is the last four characters of this string, so the string must be at
        // least four characters long; tapping it opens the system Wi-Fi settings.
        final SpannableString span = new SpannableString(tipsStr);
        //文本点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link styling applied by super and changes only its color.
                ds.setColor(getResourcesEx().getColor(R.color.c_v5_blue));
            }

        };
        //设置下划线文字
        span.setSpan(clickableSpan, span.length() - 4, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(span);
        mSsidTv = view.findViewById(R.id.tvSSID);
        //密码输入框
        edtPassword = view.findViewById(R.id.edtPassword);
        //提交按钮
        mConfigBtn = view.findViewById(R.id.btnNext);
        //设置点击事件
        mConfigBtn.setOnClickListener(configListener);
        LogUtil.debugLog(TAG, "smarConfigSadpFragment onCreateView");
        // The toggle starts selected, so the first onViewClicked tap moves it to unselected and
        // applies the password mask.
        pwdStatusBtn.setSelected(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pwdStatusBtn and its click listener; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDeviceFound(String serino, boolean isActivated) {
        LogUtil.debugLog(TAG, "isActivated " + isActivated + ",serino:" + serino);
        // contains matches substrings, so with serialNo "ABC" a report for "XABC1" also counts.
        if (serino.contains(serialNo)) {
            // On a match, the listener, timer and sending are all stopped before the host is told,
            // so onFinish cannot show a retry after success.
            ActivateManager.getInstance().setOnDeviceFoundListener(null);
            if (overDownTimer != null) {
                overDownTimer.cancel();
            }
            stopConfigAndBonjour(false);
            if (smartConfigSadpFragmentListener != null) {
                smartConfigSadpFragmentListener.onDeviceFoundByWIFI(serino, isActivated);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof SmartConfigSadpFragmentListener) {
            setSmartConfigSadpFragmentListener((SmartConfigSadpFragmentListener) getActivity());
        }
        // Only connection type 3 from NetworkUtil shows the live SSID; any other type shows the
        // placeholder text.
        if (NetworkUtil.getConnectionType(getActivity()) != 3) {
            mSsidTv.setText(R.string.unknow_ssid);
        } else {
            mSsidTv.setText(BaseUtil.getWifiSSID(getActivity()));
        }
        // A run that onStop interrupted starts again.
        if (isConfigStopped) {
            isConfigStopped = false;
            // Restarting through configListener repeats a tap exactly: the button is disabled, the
            // lock is taken, the listener is registered and the timer is started.
            configListener.onClick(mConfigBtn);
        }
    }


    @Override
    public void onStop() {
        LogUtil.debugLog(TAG, "smarConfigSadpFragment onStop");
        // Cancelling the timer and nulling the host listener means late callbacks start nothing
        // and report nothing.
        isConfigStopped = configRunning;
        // isConfigStopped was taken from configRunning just above, before stopConfigAndBonjour
        // clears it; reversing the order would always store false.
        ActivateManager.getInstance().setOnDeviceFoundListener(null);
        stopConfigAndBonjour(false);
        setSmartConfigSadpFragmentListener(null);
        if (overDownTimer != null) {
            overDownTimer.cancel();
        }
        super.onStop();
    }


    public interface SmartConfigSadpFragmentListener {
        /**
         * The second argument carries isActivated from the device report.
         */
        void onDeviceFoundByWIFI(String serial, boolean addCachedDevice);

        void onDeviceNotFoundByWIFI();
    }

    /**
     * 密码状态显示按钮
     */
    public void onViewClicked() {
        // Selected means the password is shown as plain text, and each tap flips both the state
        // and the transformation. The cursor is then set to the trimmed text length, so for "abc
        // " it lands at 3, before the trailing spaces.
        if (pwdStatusBtn.isSelected()) {
            //隐藏密码
            pwdStatusBtn.setSelected(false);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //显示密码
            pwdStatusBtn.setSelected(true);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        //设置光标位移
        edtPassword.setSelection(edtPassword.getText().toString().trim().length());
    }
}
