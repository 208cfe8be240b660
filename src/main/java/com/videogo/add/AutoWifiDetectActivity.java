/*
 * Measures the quality of the phone's current Wi-Fi link and shows a good, common or bad verdict
 * with advice. On creation it checks that Wi-Fi is the active connection, warns when the network
 * is on 5 GHz and picks a signal icon from the RSSI. A tap on the detect or retry button runs
 * startTest, which starts a speed task and a delay task together against the same host and port
 * and arms a 30-second watchdog. The tasks share the speed, delay and finishDetect fields:
 * whichever finishes second renders the verdict through setDetectResult, while a failure or the
 * watchdog leads to setErrorResult instead.
 */
package com.videogo.add;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.oblatix.utils.NetUtil;
import com.hikvision.wifi.configuration.BaseUtil;
import com.videogo.common.HikAsyncTask;
import com.videogo.common.HikHandler;
import com.videogo.constant.UrlManager;
import com.videogo.main.RootActivity;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;
import com.videogo.util.WebUtil;
import com.videogo.widget.TitleBar;
import com.videogo.widget.oblatix.dialog.EZDialog;

import java.util.List;

/**
 * 设备WiFi检测界面
 */

public class AutoWifiDetectActivity extends RootActivity implements
        View.OnClickListener {
    public static final String TAG = "AutoWifiDetectActivity";
    public static final String detectDomain = UrlManager.PATH_WIFI_DETECT_DOMAIN;
    /**
     * Bounds in MHz, as reported by ScanResult.frequency, for the 5 GHz check in is5GHz; both ends
     * are inclusive, so 5180 counts as 5 GHz and 2437 does not.
     */
    public static final int lowFreq5G = 4900;
    public static final int upFreq5G = 5900;
    /**
     * Port used by both the speed task and the delay task when they build their NetUtil against
     * the resolved detect domain.
     */
    public static final int detectPort = 5001;

    /**
     * Cleared by startTest and set to true by the first task that reaches onPostExecute, so the
     * second task sees true and renders the final verdict; the watchdog also reads it.
     */
    public boolean finishDetect;
    /**
     * Watchdog posted by startTest with a 30-second delay; it reports an error and cancels both
     * tasks only if neither task has completed yet, and every result or error path removes it from
     * the handler.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!finishDetect) {
                setErrorResult();
                autoDelayDetectTask.cancel(true);
                autoSpeedDetectTask.cancel(true);
            }
        }
    };
    public ImageView detectIv;
    public Button detectButton, retryButton, normalButton;
    public TextView testingText, delayText, speedText, initPlaceText,
            qualityText, qualityTextTitle, qualityTextContent, linkText;
    public RelativeLayout qualityArea;
    public ImageView qualityIv, errorIv;
    public TextView errorText, adviceTitle;
    /**
     * Raw results of the last run: speed is the value the speed task returned (before
     * convertSpeedValue), delay is the averaged ping result; both are reset to 0 by startTest and
     * read by setDetectResult.
     */
    public int speed, delay;
    public RelativeLayout testingLayout;
    public ScrollView badNormalArea;
    public RelativeLayout wifiBadAdvice;
    public AutoSpeedDetectTask autoSpeedDetectTask;
    public AutoDelayDetectTask autoDelayDetectTask;
    public Handler handler;
    public Button finishButton;
    public ImageView detectTestingIv;
    public ObjectAnimator rotateAnimator;
    public static final String buyLink = UrlManager.PATH_WIFI_DETECT_REPEATER_BUY_LINK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_detect);
        initTitleBar();
        findViews();
        initView();
        // The handler is created after initView, but it is first used in startTest, which only
        // runs on a button tap, so it exists by then.
        handler = new HikHandler(this);
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.detect_title_bar);
        titleBar.setTitle(R.string.wifi_detect_title);
        titleBar.addBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findViews() {
        detectIv = (ImageView) findViewById(R.id.detect_image);
        detectButton = (Button) findViewById(R.id.detect_button);
        retryButton = (Button) findViewById(R.id.retry_detect_button);
        normalButton = (Button) findViewById(R.id.normal_detect_button);
        initPlaceText = (TextView) findViewById(R.id.detect_place_text);
        testingText = (TextView) findViewById(R.id.testing_text);
        errorIv = (ImageView) findViewById(R.id.connect_error_iv);
        errorText = (TextView) findViewById(R.id.connect_error_text);
        testingLayout = (RelativeLayout) findViewById(R.id.auto_layout);
        delayText = (TextView) findViewById(R.id.delay_text);
        speedText = (TextView) findViewById(R.id.speed_text);
        qualityArea = (RelativeLayout) findViewById(R.id.wifi_quality_area);
        qualityIv = (ImageView) findViewById(R.id.wifi_quality_img);
        qualityText = (TextView) findViewById(R.id.wifi_quality_text);
        qualityTextTitle = (TextView) findViewById(R.id.wifi_quality_title);
        qualityTextContent = (TextView) findViewById(R.id.wifi_quality_content);
        wifiBadAdvice = (RelativeLayout) findViewById(R.id.wifi_bad_advice);
        linkText = (TextView) findViewById(R.id.buy_link_text);
        // The underline flag is set on the link's own TextPaint, so the buy link text draws
        // underlined.
        TextPaint tp = linkText.getPaint();
        Paint paint = new Paint();
        tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        finishButton = (Button) findViewById(R.id.finish_detect_button);
        detectTestingIv = (ImageView) findViewById(R.id.detect_image_testing);
        adviceTitle = (TextView) findViewById(R.id.advice_title);
        badNormalArea = (ScrollView) findViewById(R.id.bad_normal_area);
        finishButton.setOnClickListener(this);
        detectButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        linkText.setOnClickListener(this);
        // Initial task objects exist only so that onDestroy can cancel them even when no test was
        // started; startTest replaces them before running.
        autoSpeedDetectTask = new AutoSpeedDetectTask();
        autoDelayDetectTask = new AutoDelayDetectTask();
    }

    private void initView() {
        // Both checks may fire, so the not-connected and 5 GHz dialogs can stack; only the
        // not-connected dialog leaves the screen.
        if (!isWifiConnected(this)) {
            showWifiNotConnectedDialog();
        }
        if (is5Gwifi(this)) {
            show5GWifiDialog();
        }
        // Picks one of three signal images: -65 dBm or stronger gets image_wifi_3, -74 to -66 gets
        // image_wifi_2, and -75 or weaker (including the -76 fallback from getRssi) gets
        // image_wifi_1.
        int rssi = getRssi(this);
        LogUtil.d(TAG, "RSSI: " + rssi);
        if (rssi >= -65) {
            detectIv.setBackground(getResources().getDrawable(R.drawable.image_wi_fi_bg));
            detectIv.setImageResource(R.drawable.image_wifi_3);
        } else if (rssi < -65 && rssi > -75) {
            detectIv.setBackground(getResources().getDrawable(R.drawable.image_wi_fi_bg));
            detectIv.setImageResource(R.drawable.image_wifi_2);
        } else {
            detectIv.setBackground(getResources().getDrawable(R.drawable.image_wi_fi_bg));
            detectIv.setImageResource(R.drawable.image_wifi_1);
        }
    }

    private boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
            context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network, it is connected and its type is Wi-Fi; a
        // phone on mobile data alone returns false.
        return netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private int getRssi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        // Fallback used when no connection info is returned; -76 lies below -75, so it selects the
        // weakest signal image in initView.
        int rssi = -76;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            rssi = wifiInfo.getRssi();
        }
        return rssi;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Detect and retry both start a fresh run; the normal and finish buttons just close the
        // screen.
        if (id == R.id.detect_button) {
            startTest();
        } else if (id == R.id.retry_detect_button) {
            startTest();
        } else if (id == R.id.normal_detect_button) {
            finish();
        } else if (id == R.id.finish_detect_button) {
            finish();
        } else if (id == R.id.buy_link_text) {
            // Records a statistics event before opening the repeater purchase page in the in-app
            // web activity.
            HikStat.onEvent(this, HikAction.ACTION_wifi_bad_buy_repeater_android);
            WebUtil.openUrlByCommonWebActivity(AutoWifiDetectActivity.this, buyLink);
        }
    }

    private void show5GWifiDialog() {
        new EZDialog.Builder(this)
                .setMessage(R.string.wifi_5g_hint)
                .setNeutralButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .create().show();
    }

    /**
     * Finds the scan result whose SSID equals the current SSID and decides from the first match
     * only; with no scan results or no match it returns false.
     */
    private boolean is5Gwifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(WIFI_SERVICE);
        List<ScanResult> list = wifiManager.getScanResults();
        String wifiSsid = BaseUtil.getWifiSSID(AutoWifiDetectActivity.this);
        if (list != null && list.size() != 0) {
            for (ScanResult scanResult : list) {
                String ssid = scanResult.SSID;
                if (ssid != null && ssid.equals(wifiSsid)) {
                    LogUtil.d(TAG, "wifiSsid: " + wifiSsid);
                    int frequency = scanResult.frequency;
                    return is5GHz(frequency);
                }
            }
        }
        return false;
    }

    private boolean is5GHz(int frequency) {
        LogUtil.d(TAG, "frequency: " + frequency);
        return frequency >= lowFreq5G && frequency <= upFreq5G;
    }

    /**
     * Not cancelable, so the only way out is the button, which dismisses the dialog and leaves the
     * activity.
     */
    private void showWifiNotConnectedDialog() {
        new EZDialog.Builder(this)
                .setMessage(R.string.connect_wifi_first)
                .setNegativeButton(R.string.common_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                        finish();
                    }
                }).setCancelable(false)
                .create().show();
    }

    private void startTest() {
        // A test never starts without Wi-Fi; the dialog takes the user off the screen instead.
        if (!isWifiConnected(this)) {
            showWifiNotConnectedDialog();
            return;
        }
        detectTestingIv.setVisibility(View.VISIBLE);
        rotateAnimation();
        // Removing any pending watchdog first keeps one timeout per run, so a retry does not
        // inherit the old 30-second deadline.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 30 * 1000);
        delay = 0;
        speed = 0;
        finishDetect = false;
        qualityArea.setVisibility(View.GONE);
        badNormalArea.setVisibility(View.GONE);
        qualityIv.setVisibility(View.GONE);
        qualityText.setVisibility(View.GONE);
        wifiBadAdvice.setVisibility(View.GONE);
        detectButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        normalButton.setVisibility(View.GONE);
        errorIv.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        detectIv.setVisibility(View.VISIBLE);
        testingLayout.setVisibility(View.VISIBLE);
        testingText.setVisibility(View.VISIBLE);
        speedText.setText("0");
        delayText.setText("0");
        // Fresh task objects per run; the previous ones are dropped, and both new tasks start
        // together and report through the shared fields.
        autoSpeedDetectTask = new AutoSpeedDetectTask();
        autoDelayDetectTask = new AutoDelayDetectTask();
        autoSpeedDetectTask.execute();
        autoDelayDetectTask.execute();
    }

    private void setDetectResult() {
        // wifi 极好
        if (delay < 100 && speed > 100) {
            detectTestingIv.setVisibility(View.GONE);
            detectIv.setVisibility(View.GONE);
            testingLayout.setVisibility(View.GONE);
            testingText.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
            qualityArea.setVisibility(View.VISIBLE);
            badNormalArea.setVisibility(View.VISIBLE);
            qualityIv.setVisibility(View.VISIBLE);
            qualityText.setVisibility(View.VISIBLE);
            qualityTextTitle.setText(R.string.wifi_good);
            qualityTextTitle.setTextColor(getResources().getColor(R.color.c13));
            double speedActual = convertSpeedValue(speed);
            // Comparing to 2.00 works because convertSpeedValue returns exactly 2.00 when it
            // clamps; that case uses a separate message text.
            if (speedActual == 2.00) {
                qualityTextContent.setText(getString(R.string.wifi_content_good_wifi_good, delay, String.format("%.2f", speedActual)));
            } else {
                qualityTextContent.setText(getString(R.string.wifi_content_good, delay, String.format("%.2f", speedActual)));
            }
            qualityIv.setImageResource(R.drawable.image_wifi_good);
            qualityText.setText(R.string.place_proper);
        // wifi 较差
        } else if (delay > 300 || speed < 100) {
            double speedActual = convertSpeedValue(speed);
            detectTestingIv.setVisibility(View.GONE);
            detectIv.setVisibility(View.GONE);
            testingLayout.setVisibility(View.GONE);
            testingText.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            qualityArea.setVisibility(View.VISIBLE);
            badNormalArea.setVisibility(View.VISIBLE);
            qualityIv.setVisibility(View.VISIBLE);
            qualityText.setVisibility(View.VISIBLE);
            qualityTextTitle.setText(R.string.wifi_bad);
            qualityTextTitle.setTextColor(getResources().getColor(R.color.c12));
            // Exactly 0.01 means the speed was clamped at the lower bound by convertSpeedValue,
            // which selects the bad-speed variant of the message.
            if (speedActual == 0.01) {
                qualityTextContent
                        .setText(getString(R.string.wifi_content_bad_wifi_bad, delay, String.format("%.2f", speedActual)));
            } else {
                qualityTextContent
                        .setText(getString(R.string.wifi_content_bad, delay, String.format("%.2f", speedActual)));
            }
            qualityIv.setImageResource(R.drawable.image_wifi_bad);
            qualityText.setText(R.string.place_improper);
            // Bad and common verdicts both show the advice block; the common branch also changes
            // its title.
            wifiBadAdvice.setVisibility(View.VISIBLE);
        // wifi 一般
        } else{
            double speedActual = convertSpeedValue(speed);
            detectTestingIv.setVisibility(View.GONE);
            detectIv.setVisibility(View.GONE);
            testingLayout.setVisibility(View.GONE);
            testingText.setVisibility(View.GONE);
            normalButton.setVisibility(View.VISIBLE);
            qualityArea.setVisibility(View.VISIBLE);
            badNormalArea.setVisibility(View.VISIBLE);
            qualityIv.setVisibility(View.VISIBLE);
            qualityText.setVisibility(View.VISIBLE);
            qualityTextTitle.setText(R.string.wifi_common);
            qualityTextTitle.setTextColor(getResources().getColor(R.color.c13));
            if (speedActual == 0.01) {
                qualityTextContent.setText(getString(R.string.wifi_content_common_wifi_bad, delay, String.format("%.2f", speedActual)));
            } else if (speedActual == 2.00) {
                qualityTextContent.setText(getString(R.string.wifi_content_common_Wifi_good, delay, String.format("%.2f", speedActual)));
            } else {
                qualityTextContent.setText(getString(R.string.wifi_content_common, delay, String.format("%.2f", speedActual)));
            }
            qualityIv.setImageResource(R.drawable.image_wifi_commonly);
            qualityText.setText(R.string.place_common_proper);
            wifiBadAdvice.setVisibility(View.VISIBLE);
            adviceTitle.setText(R.string.advice_title_common);
        }
        // A rendered result ends the run, so the pending watchdog must not later overwrite it with
        // an error.
        handler.removeCallbacks(runnable);
    }

    private void setErrorResult() {
        detectTestingIv.setVisibility(View.GONE);
        detectIv.setVisibility(View.GONE);
        testingLayout.setVisibility(View.GONE);
        testingText.setVisibility(View.GONE);
        detectButton.setVisibility(View.VISIBLE);
        // The detect button is reused as the retry control after an error, with restart text.
        detectButton.setText(R.string.test_restart);
        errorIv.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        handler.removeCallbacks(runnable);
    }

    /**
     * Multiplies by 8, divides by 1024, rounds to two decimals and clamps to 0.01..2.00. For
     * example 100 gives 800/1024 = 0.78125, shown as 0.78; 300 gives 2.34 and clamps to 2.00; 0
     * clamps up to 0.01.
     */
    private double convertSpeedValue(int num) {
        double value = ((double) (num * 8) / 1024);
        value = (Math.round(value * 100)) / 100.0;
        LogUtil.d(TAG, "convertSpeed: " + value);
        return value > 2.00 ? 2.00
                : value < 0.01 ? 0.01 : value;
    }

    /**
     * One full turn every 2 seconds, repeated until stopAnimation or onDestroy ends it.
     */
    private void rotateAnimation() {
        detectTestingIv.setVisibility(View.VISIBLE);
        rotateAnimator = ObjectAnimator.ofFloat(detectTestingIv, "rotation", 0f, 360f);
        rotateAnimator.setDuration(2 * 1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.start();
    }

    private void stopAnimation() {
        // rotateAnimator is assigned by rotateAnimation in startTest before the tasks run, so task
        // callbacks reach this with it set.
        rotateAnimator.end();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        // Cancels whichever task objects are current, including the unstarted ones created in
        // findViews.
        autoSpeedDetectTask.cancel(true);
        autoDelayDetectTask.cancel(true);
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    /**
     * Runs the throughput measurement and drives the speed label; it also owns the error UI when
     * either task is cancelled, since the delay task's onCancelled only logs.
     */
    public class AutoSpeedDetectTask extends HikAsyncTask<Void, Integer, Integer> {

        @Override
        public void onPreExecute() {
            // Resets the layout to the testing state; startTest has already hidden most result
            // views, this also hides the initial placement hint.
            initPlaceText.setVisibility(View.GONE);
            detectButton.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            normalButton.setVisibility(View.GONE);
            testingText.setVisibility(View.VISIBLE);
            testingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Integer doInBackground(Void... params) {
            try {
                String ip = ConnectionDetector.getInetAddress(detectDomain);
                NetUtil net = new NetUtil(ip, detectPort);
                // One-element array so the anonymous listener can hand a value back, since it can
                // only capture effectively final locals; it stays 0 if no callback sets it.
                final int[] res = new int[1];
                net.startSeedTest(15, new NetUtil.onSpeedListener() {
                    public void onSpeed(int speed, int k) {
                        LogUtil.d(TAG, "OnSpeedDetect");
                        publishProgress(speed, k);
                    }

                    public void onFinish(int speed) {
                        LogUtil.d(TAG, "SpeedDetectOnFinish");
                        res[0] = speed;
                    }

                    @Override
                    public void onConnectFail() {
                        LogUtil.d(TAG, "SpeedDetectError");
                        AutoSpeedDetectTask.this.cancel(true);
                        autoDelayDetectTask.cancel(true);
                        // -100 is the failure marker that onPostExecute recognises through its
                        // speed < -99 test; the delay task is cancelled too so no partial verdict
                        // appears.
                        res[0] = -100;
                    }
                });
                return res[0];
            } catch (Exception e) {
                LogUtil.d(TAG, "SpeedDetectException");
                e.printStackTrace();
                // On any exception both tasks are cancelled and null is returned, which
                // onPostExecute also treats as an error.
                cancel(true);
                autoDelayDetectTask.cancel(true);
            }
            return null;
        }

        @Override
        public void onCancelled() {
            // Shows the error state and stops the spinner whenever the run is cancelled, whether
            // by the watchdog, a connection failure or an exception.
            if (isCancelled()) {
                LogUtil.d(TAG, "Cancel Speed Detect");
                setErrorResult();
                stopAnimation();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Only the first progress value, the current speed, is displayed; the second value
            // from onSpeed is ignored. A raw 300 shows as ">2.00" and a raw 0 as "<0.01".
            double value = convertSpeedValue(values[0]);
            if (value == 2.00) {
                speedText.setText(">" + String.format("%.2f", value));
            } else if (value == 0.01) {
                speedText.setText("<" + String.format("%.2f", value));
            } else {
                speedText.setText(String.format("%.2f", value));
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            if (null == result) {
                setErrorResult();
                stopAnimation();
                return;
            }
            speed = result;
            // Catches the -100 marker from onConnectFail; any value of -100 or lower is treated as
            // a failed connection.
            if (speed < -99) {
                setErrorResult();
                stopAnimation();
                return;
            }
            // True only if the delay task finished first, so both fields are now set and the
            // verdict can be shown.
            if (finishDetect) {
                stopAnimation();
                setDetectResult();
            }
            double value = convertSpeedValue(result);
            if (value == 2.00) {
                speedText.setText(">" + String.format("%.2f", value));
            } else if (value == 0.01) {
                speedText.setText("<" + String.format("%.2f", value));
            } else {
                speedText.setText(String.format("%.2f", value));
            }
            // Set after the check above so that the later of the two tasks, not this one, renders
            // the result when delay is still pending.
            finishDetect = true;
        }
    }

    /**
     * Measures latency with three rounds of five pings each and returns their average to the
     * shared delay field.
     */
    public class AutoDelayDetectTask extends HikAsyncTask<Void, Integer, Integer> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Integer doInBackground(Void... params) {
            try {
                LogUtil.d(TAG, "Delay Detect Start: " + System.currentTimeMillis());
                String ip = ConnectionDetector.getInetAddress(detectDomain);
                NetUtil net = new NetUtil(ip, detectPort);
                // Despite its name this local accumulates ping averages; because it is an int, any
                // fraction of each round's average is dropped.
                int speed = 0;
                for (int i = 0; i < 3; i++) {
                    LogUtil.d(TAG, "Delay Detect Start: " + i + " : " + System.currentTimeMillis());
                    NetUtil.NetStatus status = net.ping(5);
                    speed += status.avg;
                    // Each round's average is shown immediately, so the delay label updates three
                    // times before the final value.
                    publishProgress((int) status.avg);
                    LogUtil.d(TAG, "Delay Detect End: " + i + " : " + System.currentTimeMillis());
                }
                LogUtil.d(TAG, "Delay Detect End: " + System.currentTimeMillis());
                // Integer division of the three round averages: 40, 55 and 62 sum to 157, giving
                // 52.
                return speed / 3;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            LogUtil.d(TAG, "Delay Progress Detect: " + values[0]);
            delayText.setText(String.valueOf(values[0]));
        }

        @Override
        public void onCancelled() {
            // Only logs; the error UI for a cancelled run comes from the speed task's onCancelled
            // or from the watchdog.
            if (isCancelled()) {
                LogUtil.d(TAG, "Cancel Delay Detect");
            }
        }

        @Override
        public void onPostExecute(Integer result) {
            if (null == result) {
                setErrorResult();
                stopAnimation();
                return;
            }
            delay = result;
            // Mirrors the speed task: if the speed result arrived first, this task renders the
            // verdict now that delay is set.
            if (finishDetect) {
                stopAnimation();
                setDetectResult();
            }
            LogUtil.d(TAG, "Delay Detect Post: " + result);
            delayText.setText(String.valueOf(result));
            // Marks this task done so a speed result arriving later will render the verdict.
            finishDetect = true;
        }
    }
}
