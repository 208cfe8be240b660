package com.videogo.add;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.main.RootActivity;
import com.videogo.widget.TitleBar;

/**
 * Tells how to bring an added device that has no Wi-Fi setup (neither smart Wi-Fi nor AP mode)
 * back online: by a network cable to the router. The button closes the page.
 */
@Route(path = "/adddevice/LineConnectgIntroduceActivity", extras = 5)
public class LineConnectgIntroduceActivity extends RootActivity {

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.line_connect_introduce_title);
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_connect_introduce_page);
        initTitleBar();
        findViewById(R.id.btnLineConnetOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
