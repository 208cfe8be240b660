/*
 * Shows an about screen for one mini app. newIntent packs a MiniAppInfo into the launching intent,
 * and onCreate reads it back, styles the status bar and sets the layout. initViews then fills the
 * icon, version, description and name views from that object, so it must run after setContentView
 * because it looks views up by id.
 */
package com.videogo.ysmp.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.videogo.ysmp.R;
import com.videogo.ysmp.data.model.MiniAppInfo;

public class YsmpAboutActivity extends AppCompatActivity {
    public MiniAppInfo miniAppInfo;
    /**
     * Extra key under which newIntent stores the serializable MiniAppInfo and onCreate reads it
     * back.
     */
    public  static  final String INTENT_KEY_DATA = "INTENT_KEY_DATA";

    private void initViews(){
        Glide.with(this).load(miniAppInfo.pic).into((ImageView) findViewById(R.id.ivAppIcon));
        ((TextView)findViewById(R.id.tvAppVersion)).setText(miniAppInfo.version);
        ((TextView)findViewById(R.id.tvAppDescription)).setText(miniAppInfo.desc);
        ((TextView)findViewById(R.id.tvAppName)).setText(miniAppInfo.name);

    }

    public static Intent newIntent(Context context,MiniAppInfo miniAppInfo) {
        Intent intent = new Intent(context, YsmpAboutActivity.class);
        intent.putExtra(INTENT_KEY_DATA, miniAppInfo);
        return intent;
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLightMode();

        // initViews dereferences this field, so the activity is meant to be launched with an
        // intent built by newIntent.
        miniAppInfo  = (MiniAppInfo) getIntent().getSerializableExtra(INTENT_KEY_DATA);

        setContentView(R.layout.ysmp_about_activity);
        initViews();
    }

    /**
     * On API 23 and above, makes the status bar translucent with dark icons and lets content draw
     * beneath it, then returns true; on older versions it changes nothing and returns false.
     */
    public boolean setStatusBarLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return true;
        }
        return  false;
    }
}
