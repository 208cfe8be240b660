/*
 * Collects a new device password, activates the device on a background thread, then waits a fixed
 * time before telling the host activity that activation succeeded. A click starts ActivateTask,
 * which tries ActivateManager.activate up to ACTIVATE_TRY_TIME times and posts the result to the
 * UI thread. On success a countdown starts, and its end calls onActivateSucc. The isStoped flag,
 * guarded by the fragment's lock, blocks result posting while the page is stopped, and onStart
 * restarts a dropped task or an unfinished countdown.
 */
package com.videogo.add;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.videogo.main.RootFragment;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

/**
 * 设备激活页面
 */
public class ActivateFragment extends RootFragment {

    public Button mActivateBtn;
    public EditText mPasswordET;

    /**
     * 10000 ms in total with a tick every 1000 ms, so the button shows the seconds left during the
     * wait.
     */
    public int registerWaitingTime = 10 * 1000;
    public int registerWaitingInterval = 1000;

    public CountDownTimer countDownTimer;
    public boolean isStoped = false;
    public String serialNo;

    public ActivateTask activateTask;
    /**
     * True from the start of the countdown until it finishes, so onStart knows whether to restart
     * it.
     */
    private boolean waitingForPlat = false;

    /**
     * 最大激活尝试次数
     */
    public static int ACTIVATE_TRY_TIME = 3;

    public ActivateFragmentListener activateFragmentListener;


    public interface ActivateFragmentListener {
        void onActivateSucc();
    }

    public interface EXTRA_KEY {
        String SERIALNO = "serialNo";
    }

    public static ActivateFragment newInstasnce(String serialNo){
        ActivateFragment instance = new ActivateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY.SERIALNO, serialNo);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_password, null);
        mActivateBtn = (Button) view.findViewById(R.id.activateBtn);
        mPasswordET = (EditText) view.findViewById(R.id.passwordETV);
        mActivateBtn.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivateSucc is delivered only when the host implements the listener; otherwise the
        // countdown ends without notifying anyone.
        if (getActivity() instanceof ActivateFragmentListener) {
            setActivateFragmentListener((ActivateFragmentListener) getActivity());
        }
        if(getArguments()!=null){
            serialNo = getArguments().getString(EXTRA_KEY.SERIALNO);
        }
        countDownTimer = new CountDownTimer(registerWaitingTime, registerWaitingInterval) {
            public void onTick(final long millisUntilFinished) {
                //设备激活时注册到萤石云需要时间
                if (!isActivityFinishing()) {
                    if (mActivateBtn != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // millisUntilFinished / 1000 drops the fraction; for example, 9400
                                // ms shows 9.
                                mActivateBtn.setText(getString(R.string.registering_oblatix_platform, millisUntilFinished / 1000));
                            }
                        });
                    }

                }

            }

            public void onFinish() {
                // Cleared before notifying, so a later onStart does not restart a countdown that
                // has already finished.
                waitingForPlat = false;
                if (!isActivityFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mActivateBtn.setText(getString(R.string.registering_oblatix_platform, 0));
                        }
                    });
                }
                if (activateFragmentListener != null) {
                    activateFragmentListener.onActivateSucc();
                }

            }
        };
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When isValidatePassword returns true, the click ends with the password toast and no
            // task starts.
            if (ActivateManager.getInstance().isValidatePassword(mPasswordET.getText().toString())) {
                CommonUtils.showToast(getActivity(), R.string.sadp_password_toast);
                return;
            }
            mActivateBtn.setText(R.string.sadp_activating);
            mActivateBtn.setBackgroundResource(R.drawable.btn_dis);
            // Removing the listener and disabling the field block a second task until the failure
            // branch restores them.
            mActivateBtn.setOnClickListener(null);
            mPasswordET.setEnabled(false);

            String password = mPasswordET.getText().toString();
            // The task keeps the serial and password so that onStart can rebuild it after a stop.
            activateTask = new ActivateTask(serialNo, password);
            activateTask.start();
        }
    };

    public class ActivateTask extends Thread{
        public int result = 0;
        public int activateErrorCode;
        public String activateErrorName;
        public String serialNo;
        public String password;
        public boolean dropped = false;

        public ActivateTask(String srialNo, String password){
            this.serialNo = srialNo;
            this.password = password;
        }
        @Override
        public void run(){
            // Result 1 means success; any other value is a failure whose details come from the
            // manager's last error.
            result = 0;
            for (int i = 0; i < ACTIVATE_TRY_TIME; i++){
                // Checked before each attempt, so a stop between attempts ends the thread; an
                // attempt already under way still completes.
                if (checkStoped(this)) {
                    return;
                }
                LogUtil.errorLog("ActivateManager", "doInBackground aaa i=" + i);
                result = ActivateManager.getInstance().activate(serialNo, password);
                activateErrorName = ActivateManager.getInstance().getLastErrorName();
                activateErrorCode = ActivateManager.getInstance().getLastErrorCode();
                LogUtil.errorLog("ActivateManager", "doInBackground aaa i=" + i);
                if (result == 1) {
                    break;
                }
                // Error code 2021 is counted as success and ends the retries.
                if (activateErrorCode == 2021) {
                    result = 1;
                    break;
                }
            }
            // While stopped nothing is posted, and checkStoped marks the task dropped so that
            // onStart starts a new one from the first attempt.
            if (!checkStoped(this)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        LogUtil.errorLog("ActivateManager", "onPostExecute 激活结果 1111 " + result);
                        if (result == 1) {
                            ActivateManager.getInstance().setOnDeviceFoundListener(null);
                            /**
                             * 激活成功后，等待注册萤石云平台成功
                             */
                            waitForConnectToPlat();
                        } else {
                            // Error 2020 gets its own toast, and other errors with a name are only
                            // logged; either way the button and field are re-enabled for a retry.
                            if (activateErrorCode == 2020) {
                                CommonUtils.showToast(getActivity(), R.string.sadp_password_too_weak);
                            } else if (!TextUtils.isEmpty(activateErrorName)) {
                                LogUtil.errorLog("ActivateFragment", "激活失败原因" + activateErrorName);
                            }

                            mActivateBtn.setText(R.string.sadp_activate_fail_retry);
                            mActivateBtn.setOnClickListener(clickListener);
                            mActivateBtn.setBackgroundResource(R.drawable.login_btn_selector);
                            mPasswordET.setEnabled(true);
                        }
                        LogUtil.errorLog("ActivateManager", "线程结束" + result);
                    }

                });
            }
        }
    }

    /**
     * 等待设备注册到萤石云平台
     */
    private void waitForConnectToPlat() {
        waitingForPlat = true;
        // CountDownTimer.start begins from the full 10 seconds each time it is called.
        countDownTimer.start();
    }


    /**
     * Synchronized on the fragment, the same lock onStart and onStop use, so marking a task
     * dropped cannot interleave with onStart's check for a dropped task.
     */
    private synchronized boolean checkStoped(ActivateTask task) {
        if (isStoped) {
            task.dropped = true;
        }
        return isStoped;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof ActivateFragmentListener) {
            setActivateFragmentListener((ActivateFragmentListener) getActivity());
        }
        synchronized (this) {
            isStoped = false;
            // A dropped task is replaced by a new one with the same serial and password; a task
            // that is still running is left alone.
            if (activateTask != null && activateTask.dropped) {
                activateTask = new ActivateTask(activateTask.serialNo, activateTask.password);
                activateTask.start();
            }
        }
        // A wait cut short by onStop starts again from the full duration, not from where it
        // stopped.
        if (waitingForPlat && countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void onStop() {
        // After this point no activation result is posted, and the cancelled timer never calls
        // onActivateSucc. onStart restarts both when the page returns.
        synchronized (this) { isStoped = true; }
        // The listener is detached here and attached again in onStart.
        setActivateFragmentListener(null);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        super.onStop();
    }

    public void setActivateFragmentListener(ActivateFragmentListener activateFragmentListener) {
        this.activateFragmentListener = activateFragmentListener;
    }


}
