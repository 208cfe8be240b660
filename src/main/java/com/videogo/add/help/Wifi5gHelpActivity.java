/*
 * Shows a help screen. lunch starts the activity, and onCreate inflates the layout, binds the
 * title bar and then gives it a help title and a back button.
 */
package com.videogo.add.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.videogo.add.R;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * 5g wifi 帮助页面
 */
public class Wifi5gHelpActivity extends RootActivity {

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    /**
     * 初始化标题栏
     */
    private void initTitlebar() {
        mTitleBar.setTitle(R.string.common_help);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar back button does the same thing as the system back key.
                onBackPressed();
            }
        });
    }

    public static void lunch(Context context) {
        context.startActivity(new Intent(context, Wifi5gHelpActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_5g_help_activity);
        // Binding must come after setContentView so that R.id.title_bar exists, and initTitlebar
        // must come after binding or mTitleBar would still be null.
        ButterKnife.bind(this);
        initTitlebar();
    }
}
