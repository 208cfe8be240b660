/*
 * A centred, full-width dialog lists nearby Wi-Fi networks and reports the one that was tapped.
 * onCreate wires a WifilistAdapter to the list and starts a WifiScaner. The scanner's callbacks
 * feed the adapter and switch among three exclusive views: a searching page, the list with the 5
 * GHz tip, and a no-Wi-Fi page. The SSID set through setmSelectedWifi is passed with every data
 * update so the adapter can mark that row. Dismissing the dialog stops the scanner's repeating
 * loop.
 */
package com.videogo.add.apconfig;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.videogo.add.R;
import com.videogo.util.CommonUtils;
import com.videogo.util.LogUtil;

import java.util.List;

public class WifiListDialog extends Dialog {
    public static final String TAG = WifiListDialog.class.getName();
    public ListView mListView;
    public WifilistAdapter mWifiListAdapter;
    public LinearLayout mNoWifiPage;
    public LinearLayout mSearchPage;
    public WifiScaner mWifiScaner;
    public View mProgressBar;
    public String mSelectedWifi;
    public OnItemClickListener onItemClickListener;
    public View mWifi5gTip;

    public WifiListDialog(Context context) {
        super(context, R.style.CommonDialog);

        getWindow().setGravity(Gravity.CENTER);
        // 20 dp side padding on the decor view, together with MATCH_PARENT width, leaves a 20 dp
        // margin on each side of the screen.
        getWindow().getDecorView().setPadding(CommonUtils.dip2px(context, 20f), 0, CommonUtils.dip2px(context, 20f), 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_wifi_dialog);


        mListView = (ListView) findViewById(R.id.list_view);
        mNoWifiPage = (LinearLayout) findViewById(R.id.no_wifi_page);
        mSearchPage = (LinearLayout) findViewById(R.id.search_page);
        mProgressBar = findViewById(R.id.progress_bar);
        mWifi5gTip = findViewById(R.id.wifi_5g_tip);

        mWifiListAdapter = new WifilistAdapter(getContext());
        mListView.setAdapter(mWifiListAdapter);

        // Row taps from the adapter are forwarded with this dialog as the parent, but only if a
        // listener was set through setOnItemClickListener.
        mWifiListAdapter.setOnItemClickListener(new WifilistAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(ScanResult result) {

                if (onItemClickListener != null) {
                    onItemClickListener.onWifiItemClicked(WifiListDialog.this, result);
                }
            }
        });

        setCancelable(true);

        mWifiScaner = new WifiScaner(getContext(), new WifiScaner.OnWifiScanListenner() {
            @Override
            public void onScanStart() {
                LogUtil.errorLog(TAG, "onScanStart........");
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCacheResult(List<ScanResult> result) {
                if (result != null && result.size() > 0) {
                    mWifiListAdapter.setData(result, mSelectedWifi);
                    showWifiListPage();
                } else {
                    showSearchWifiPage();  //正在搜索页面
                }
            }

            @Override
            public void onScanResult(List<ScanResult> result) {
                LogUtil.errorLog(TAG, "onScanResult........");
                // Data is set before the branch, so an empty result also clears the adapter's
                // rows.
                mWifiListAdapter.setData(result, mSelectedWifi);

                if (result != null && result.size() > 0) {
                    showWifiListPage();
                } else {
                    showNowifiPage();
                }
            }

            @Override
            public void onScanFinished() {
                LogUtil.errorLog(TAG, "onScanFinished........");
            }
        });

        // start() calls onCacheResult before returning, so every view and the adapter above must
        // already be assigned.
        mWifiScaner.start();

    }

    private void showSearchWifiPage() {
        mNoWifiPage.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mSearchPage.setVisibility(View.VISIBLE);
        mWifi5gTip.setVisibility(View.GONE);
    }


    private void showWifiListPage() {
        mNoWifiPage.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mSearchPage.setVisibility(View.GONE);
        mWifi5gTip.setVisibility(View.VISIBLE);
    }

    private void showNowifiPage() {
        mNoWifiPage.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mSearchPage.setVisibility(View.GONE);
        mWifi5gTip.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Stopping clears the scanner's queued messages. Without this, its handler keeps
        // rescanning and calling back into this dialog after it is gone.
        mWifiScaner.stop();
        super.dismiss();
    }

    public WifiListDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Read on every setData call, so setting it before the dialog is shown marks the matching row
     * from the first result on.
     */
    public WifiListDialog setmSelectedWifi(String mSelectedWifi) {
        this.mSelectedWifi = mSelectedWifi;

        return this;
    }


    public interface OnItemClickListener {
        void onWifiItemClicked(Dialog parent, ScanResult resultWifi);
    }
}
