/*
 * Shows one picture from an address: viewPicFile puts the address into the Intent, and onCreate
 * reads it back, sets it as the title and has Glide load it into an ImageView that fills the page.
 */
package com.ys7.sdk.devops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one picture of a log line (its address), fitted to the screen.
 */
public class PicViewerActivity extends Activity {
    public static final String KEY_PIC_URL = "KEY_PIC_URL";

    public static void viewPicFile(Context context, String picUrl) {
        Intent intent = new Intent(context, PicViewerActivity.class);
        intent.putExtra(KEY_PIC_URL, picUrl);
        // A context that is not an Activity, such as the Application, can only start an activity
        // in a new task, so the flag is added for those contexts only.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picUrl = getIntent().getStringExtra(KEY_PIC_URL);
        setTitle(picUrl);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Glide.with(this).load(picUrl).into(imageView);
    }
}
