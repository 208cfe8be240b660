/*
 * Debug screen for one downloaded mini-app bundle. onCreate loads the BundleInfo for the biz
 * intent extra, shows it as pretty-printed JSON and reports whether files/bundle_android/<name>
 * exists. onClickDelete removes that file and refreshes the status. tvStatus is bound in onCreate
 * before either path calls updateStatus.
 */
package com.videogo.ysmp.core;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.ysmp.R;
import com.videogo.ysmp.util.FileUtil;
import com.videogo.ysmp.widget.EzToast;

import java.io.File;

public class YsmpBundleInfoActivity extends AppCompatActivity {

    public BundleInfo bundleInfo;
    public TextView tvStatus;

    /**
     * Green text when the bundle file exists and red otherwise; only existence is checked, not the
     * file's contents.
     */
    private void updateStatus(File file) {
        if (file.exists()) {
            tvStatus.setTextColor(Color.GREEN);
            tvStatus.setText("小程序包已经完成下载");
        } else {
            tvStatus.setTextColor(Color.RED);
            tvStatus.setText("小程序包未下载");
        }
    }

    public void onClickDelete(View view) {

        // Must match the path built in onCreate so the status refers to the same file.
        File file = new File(this.getFilesDir().getAbsolutePath() + "/bundle_android/" + bundleInfo.name);
        FileUtil.deleteFile(file);

        // The toast tells the user to leave and reopen the mini app for the deletion to take
        // effect.
        EzToast.show(this, "删除成功，请退出并重新进入小程序", Toast.LENGTH_LONG);

        // Re-checking the same path after deletion turns the status red once the file is gone.
        updateStatus(file);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The biz extra is supplied by the bundle menu item in YsmpDebugSupportManager from the
        // current mini app.
        bundleInfo = BundleManager.getBundleInfo(this, getIntent().getStringExtra("biz"));
        setContentView(R.layout.ysmp_activity_lite_app_bundle_info);
        TextView textView = (TextView) findViewById(R.id.tvBundleInfo);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = gson.toJson(bundleInfo);

        tvStatus = (TextView) findViewById(R.id.tvBundleFileStatus);

        textView.setText(json);

        textView.setText(json);


        File file = new File(this.getFilesDir().getAbsolutePath() + "/bundle_android/" + bundleInfo.name);
        updateStatus(file);
    }
}
