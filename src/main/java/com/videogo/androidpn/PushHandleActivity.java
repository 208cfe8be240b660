/*
 * Opens from a link whose "parameters" query value holds a push payload. On a single background
 * thread it waits until the main tab activity class name is known. Then, on the main thread, it
 * passes the payload to PushUtils and always finishes itself.
 */
package com.videogo.androidpn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.videogo.main.RootActivity;
import com.videogo.push.PushUtils;
import com.videogo.util.ActivityUtil;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

public class PushHandleActivity extends RootActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog("PushHandle", "create");
        super.onCreate(savedInstanceState);
        ThreadManager.getSinglePool("PushHandle").execute(new Runnable() {
            @Override
            public void run() {
                String parameters = null;
                try {
                    Intent intent = getIntent();
                    // A link without data makes getData() throw. The catch logs it, and the
                    // finally block still finishes the activity.
                    parameters = intent.getData().getQueryParameter("parameters");
                    // wait up to 30 seconds for the main tab activity to be ready
                    int i = 0;
                    // Polls every 100 ms, up to 300 times.
                    while (TextUtils.isEmpty(ActivityUtil.getMainTabActivityClassName()) && i < 300) {
                        i++;
                        Thread.sleep(100L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block ensures a main-thread post on every path, so the activity
                    // never stays open.
                    final String message = parameters;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if(!TextUtils.isEmpty(message) && !TextUtils.isEmpty(ActivityUtil.getMainTabActivityClassName())) {
                                // The payload is forwarded with type 12 only when it exists and
                                // the main tab is ready. Otherwise the push is dropped.
                                PushUtils.transmitNotification(PushHandleActivity.this, message, 12);
                            }
                            finish();
                        }
                    });
                }
            }
        });
    }
}
