/*
 * Debug screen that lists each React Native bundle in BundleManager's info map as a table row,
 * with the server address shown below. A row holds the name, the current version, the version
 * packaged in assets and a label for where the bundle came from. Tapping a name flips that
 * bundle's hide flag stored by BundleManager and recolours the cell. The title bar opens the React
 * Native dev-support activity. Two public View handlers force a crash and navigate through Ysmp.
 */
package com.videogo.reactnative.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.ezhybridnativesdk.EZReactDevSupportActivity;
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.videogo.reactnative.R;
import com.videogo.ui.BaseActivity;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;
import com.videogo.ysmp.api.Ysmp;

import java.util.Map;

/**
 * Describe: 最简单的Activity，样式一切从简
 */
public class RnBundleActivity extends BaseActivity {
    public TableLayout rnBundleTable;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rn_bundle);
        ButterKnife.bind(this);
        // 初始化
        titleBar = findViewById(R.id.title_bar);
        rnBundleTable = findViewById(R.id.rn_bundle_table);
        // initTitle and initView read titleBar and rnBundleTable, so both findViewById lookups
        // must run first.
        initTitle();
        initView();
    }

    private void initView() {
        Map<String, BundleInfo> bundleMap = BundleManager.getBundleInfoMap();
        // Rows follow the map's iteration order; an empty map adds no rows. Name, version and
        // source come from the BundleInfo value, not the key.
        for (Map.Entry<String, BundleInfo> infoEntry : bundleMap.entrySet()) {
            BundleInfo bundleInfo = infoEntry.getValue();
            addTableView(bundleInfo.name, bundleInfo.version, bundleInfo.from);
        }
        TextView addressTv = findViewById(R.id.address);
        addressTv.setText(LocalInfo.getInstance().getServAddr());
    }


    private void initTitle() {
        titleBar.setTitle(R.string.bundle_info);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.addRightTextButton("RN调试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("entry", "main");
                intent.setClass(RnBundleActivity.this, EZReactDevSupportActivity.class);
                startActivity(intent);
            }
        });
    }


    public void onClickBuglyTest(View view) {
        // 故意触发空指针，用于崩溃上报测试
        ((String) null).toString();
    }

    public void onClickJumpToMiniProgram(View view) {
        Ysmp.navigateTo("ModuleTest", "index");
    }

    private void addTableView(String bundleName, String bundleVersion, int from) {
        // 添加TableRow
        TableRow tableRow = new TableRow(this);
        tableRow.setDividerDrawable(getResources().getDrawable(R.drawable.line_h));
        // Dividers are drawn before, between and after the cells of each row.
        tableRow.setShowDividers(TableLayout.SHOW_DIVIDER_BEGINNING | TableLayout.SHOW_DIVIDER_MIDDLE | TableLayout.SHOW_DIVIDER_END);
        tableRow.setOrientation(TableRow.HORIZONTAL);
        // 添加名字，点击切换隐藏
        addTextView(tableRow, bundleName, bundleVersion, true);
        // 添加版本
        addTextView(tableRow, bundleVersion, bundleName);
        // 添加内置版本
        BundleInfo bundleInfo = BundleManager.getBundlAssetsMap().get(bundleName);
        // The third cell is the version packaged in assets, or blank when the assets map has no
        // bundle of this name.
        addTextView(tableRow, bundleInfo != null ? bundleInfo.version : "", "");
        // Source label: 0 gives 原生, 1 gives 正式, 2 gives 试运行; any other value adds no fourth cell,
        // so that row is one cell shorter.
        switch (from) {
            case 0:
                addTextView(tableRow, "原生", "");
                break;
            case 1:
                addTextView(tableRow, "正式", "");
                break;
            case 2:
                addTextView(tableRow, "试运行", "");
                break;
        }

        rnBundleTable.addView(tableRow);

    }

    private void addTextView(TableRow tableRow, String name, CharSequence contentDesc) {
        // Plain cells are not clickable and keep the default text colour.
        addTextView(tableRow, name, contentDesc, false);
    }

    private void addTextView(TableRow tableRow, String name, CharSequence contentDesc, boolean canClicked) {
        TextView textView = new TextView(this);
        int padding = CommonUtils.dip2px(this, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.LEFT);
        textView.setText(name);
        // Callers cross the descriptions: the name cell is described by the version, and the
        // version cell by the name.
        textView.setContentDescription(contentDesc);
        // 是否可以点击
        if (canClicked) {
            // The starting colour reflects the stored flag: gray when hidden, black when shown.
            textView.setTextColor(BundleManager.getBizHide(this, name) ? Color.GRAY : Color.BLACK);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView1 = (TextView) v;
                    // The bundle name is read back from the cell text, so the cell must hold
                    // exactly the name passed from addTableView.
                    String bizName = textView1.getText().toString();
                    // Writes the inverse of the current flag, then reads it again for the colour
                    // and the toast, so both show the stored value.
                    BundleManager.setBizHide(RnBundleActivity.this, bizName, !BundleManager.getBizHide(RnBundleActivity.this, bizName));
                    textView1.setTextColor(BundleManager.getBizHide(RnBundleActivity.this, bizName) ? Color.GRAY : Color.BLACK);
                    showToast(BundleManager.getBizHide(RnBundleActivity.this, bizName) ? "已设置隐藏" : "已设置展示");

                }
            });
        }

        tableRow.addView(textView);
    }
}
