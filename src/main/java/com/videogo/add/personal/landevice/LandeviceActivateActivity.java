/*
 * Screen that activates a LAN device with a password the user types. The device serial comes from
 * the launching intent. A click on the activate button checks the text with ActivateManager and
 * starts an ActivateTask. Off the UI thread, the task calls ActivateManager.activate up to
 * ACTIVATE_TRY_TIME times. On success it stores the password for the serial, returns RESULT_OK and
 * finishes; on failure it shows a toast or logs the error and relabels the button for a retry.
 */
package com.videogo.add.personal.landevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.videogo.add.ActivateManager;
import com.videogo.add.R;
import com.videogo.common.HikAsyncTask;
import com.videogo.main.RootActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.DevPwdUtil;
import com.videogo.util.LogUtil;
import com.videogo.widget.TitleBar;

public class LandeviceActivateActivity extends RootActivity {

    public final static String TAG = LandeviceActivateActivity.class.getName();
    /**
     * Attempts per task; being static and non-final, a change applies to every later task.
     */
    public static int ACTIVATE_TRY_TIME = 3;
    public EditText mPasswordETV;
    public Button mActivateBtn;

    public String mSeriNo;

    public ActivateTask activateTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landevice_activate);
        ButterKnife.bind(this);
        // mSeriNo is null if the extra is absent, and is passed on to ActivateTask unchecked.
        mSeriNo = getIntent().getStringExtra("com.oblatix.smart.EXTRA_DEVICE_ID");

        initTitleBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    private void initUi() {
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.title_activate_device);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public void onClick() {
        // If isValidatePassword returns true for the entered text, a toast is shown and no task
        // starts.
        if (ActivateManager.getInstance().isValidatePassword(mPasswordETV.getText().toString())) {
            CommonUtils.showToast(this, R.string.sadp_password_toast);
            return;
        }
        String pwd = mPasswordETV.getText().toString();
        // Each click starts a new task with the serial and the password as read at click time.
        new ActivateTask(mSeriNo, pwd).execute();
    }


    public class ActivateTask extends HikAsyncTask<Void, Void, Boolean> {

        public String serialNo;

        public String password;
        public String activateErrorName;
        public int activateErrorCode;

        public ActivateTask(String serialNo, String password) {
            this.serialNo = serialNo;
            this.password = password;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the label and wait dialog appear
            // before the first attempt.
            mActivateBtn.setText(R.string.sadp_activating);
            showWaitDialog();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            boolean result = false;
            // With ACTIVATE_TRY_TIME of 3, at most three attempts run, each failure followed by a
            // 3000 ms sleep, so a task that fails every time takes about 9 seconds plus call time.
            for (int i = 0; i < ACTIVATE_TRY_TIME; i++) {
                // Stops retrying once the activity is finishing; result then holds the last
                // attempt's outcome, or false if none ran.
                if (isFinishing()) {
                    break;
                }


                LogUtil.errorLog("ActivateManager", "doInBackground aaa " + "i=" + i);

                // Only a return value of 1 counts as success.
                result = ActivateManager.getInstance().activate(serialNo, password) == 1;//激活
                // The error name and code are read after every attempt, so onPostExecute sees
                // those of the last one.
                activateErrorName = ActivateManager.getInstance().getLastErrorName();
                activateErrorCode = ActivateManager.getInstance().getLastErrorCode();
                LogUtil.errorLog("ActivateManager", "doInBackground aaa " + "i=" + i);


                if (result) {
                    return true;
                } else {

                    // Error code 2021 is treated the same as success and ends the retries.
                    if (activateErrorCode == 2021) {
                        return true;
                    }

                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }


            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the finishing check, so it is not left showing while
            // the activity closes.
            dismissWaitDialog();
            if (isFinishing()) {
                return;
            }

            LogUtil.errorLog("ActivateManager", "onPostExecute 激活结果 1111 " + result);
            if (result) {

                // Reached on success, including the 2021 case, so the password is saved under the
                // serial then too.
                DevPwdUtil.saveLanDevicePassword(serialNo, password);
                setResult(RESULT_OK);
                finish();
            } else {
                // Code 2020 shows the too-weak toast, other named errors are only logged, and
                // every failure path sets the retry label.
                if (activateErrorCode == 2020) {
                    int strId = R.string.sadp_password_too_weak;
                    CommonUtils.showToast(LandeviceActivateActivity.this, strId);
                } else if (!TextUtils.isEmpty(activateErrorName)) {
                    LogUtil.errorLog("ActivateFragment", "激活失败原因" + activateErrorName);
                }
                mActivateBtn.setText(R.string.sadp_activate_fail_retry);
            }
        }
    }
}
