/*
 * Debug screen that lists React Native report logs from BundleManager, one table row per bundle
 * name, with all its log lines in a second cell. ButterKnife.bind fills titleBar and rnBundleTable
 * through RnBundleLogActivity_ViewBinding, and it must run after setContentView and before
 * initTitle and initView use those fields.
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
import com.videogo.reactnative.R;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.widget.TitleBar;

import java.util.List;
import java.util.Map;

/**
 * Describe: 最简单的Activity，样式一切从简
 */
public class RnBundleLogActivity extends BaseActivity {
    public TableLayout rnBundleTable;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rn_bundle_log);
        ButterKnife.bind(this);
        // 初始化
        initTitle();
        initView();
    }

    private void initView() {
        Map<String, List<String>> logMap = BundleManager.getBundleLogsMap();
        // One row per key of the logs map, in its iteration order; an empty map adds no rows.
        for (Map.Entry<String, List<String>> infoEntry : logMap.entrySet()) {
            List<String> logList = infoEntry.getValue();
            addTableView(infoEntry.getKey(), logList);
        }
    }


    private void initTitle() {
        titleBar.setTitle("RN上报日志");
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    private void addTableView(String bundleName, List<String> logList) {
        // 添加TableRow
        TableRow tableRow = new TableRow(this);
        tableRow.setDividerDrawable(getResources().getDrawable(R.drawable.line_h));
        // Dividers are drawn before, between and after the two cells.
        tableRow.setShowDividers(TableLayout.SHOW_DIVIDER_BEGINNING | TableLayout.SHOW_DIVIDER_MIDDLE | TableLayout.SHOW_DIVIDER_END);
        tableRow.setOrientation(TableRow.HORIZONTAL);
        // 添加名字
        addTextView(tableRow, bundleName,  "");
        // 添加日志
        StringBuffer logContent = new StringBuffer();
        // A null list gives an empty log cell; otherwise every entry ends with a newline, so ["a",
        // "b"] becomes "a\nb\n" in one cell.
        if (logList != null){
            for (String log : logList){
                logContent.append(log);
                logContent.append("\n");
            }
        }
        addTextView(tableRow, logContent.toString(), "");

        rnBundleTable.addView(tableRow);

    }

    private void addTextView(TableRow tableRow, String name, CharSequence contentDesc) {
        // Every cell gets 8dp of padding converted to pixels and left gravity; both callers here
        // pass an empty content description.
        TextView textView = new TextView(this);
        int padding = CommonUtils.dip2px(this, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.LEFT);
        textView.setText(name);
        textView.setContentDescription(contentDesc);

        tableRow.addView(textView);
    }
}
