/*
 * Debug screen that lists each bundle in BundleManager's info map with its current version, one
 * two-cell table row per entry. ButterKnife.bind fills the view fields through
 * RnBundleVersionActivity_ViewBinding before initTitle and initView use them. Rows carry no assets
 * version, source label or click handling, and the from value is passed in but not shown.
 */
package com.videogo.reactnative.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.reactnative.R;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.widget.TitleBar;

import java.util.Map;

/**
 * Describe: 最简单的Activity，样式一切从简
 */
public class RnBundleVersionActivity extends BaseActivity {
    public TableLayout rnBundleTable;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rn_bundle_version);
        ButterKnife.bind(this);
        // 初始化
        initTitle();
        initView();
    }

    private void initView() {
        Map<String, BundleInfo> bundleMap = BundleManager.getBundleInfoMap();
        // Rows follow the map's iteration order; name and version come from the BundleInfo value,
        // not the map key.
        for (Map.Entry<String, BundleInfo> infoEntry : bundleMap.entrySet()) {
            BundleInfo bundleInfo = infoEntry.getValue();
            addTableView(bundleInfo.name, bundleInfo.version, bundleInfo.from);
        }
    }


    private void initTitle() {
        titleBar.setTitle(R.string.bundle_version);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    private void addTableView(String bundleName, String bundleVersion, int from) {
        // 添加TableRow
        TableRow tableRow = new TableRow(this);
        // No divider drawable is set on this row, unlike the other bundle screens.
        tableRow.setShowDividers(TableLayout.SHOW_DIVIDER_BEGINNING | TableLayout.SHOW_DIVIDER_MIDDLE | TableLayout.SHOW_DIVIDER_END);
        tableRow.setOrientation(TableRow.HORIZONTAL);
        // 添加名字
        addTextView(tableRow, bundleName, bundleVersion);
        // 添加版本
        addTextView(tableRow, bundleVersion, bundleName);

        // Rows are only appended, never cleared, so each initView call adds one row per bundle.
        rnBundleTable.addView(tableRow);

    }

    private void addTextView(TableRow tableRow, String name, CharSequence contentDesc) {
        TextView textView = new TextView(this);
        // 8dp is converted to pixels for the current screen density.
        int padding = CommonUtils.dip2px(this, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.LEFT);
        textView.setText(name);
        textView.setContentDescription(contentDesc);

        tableRow.addView(textView);
    }
}
