/*
 * Placeholder route target. The activity finishes itself in onCreate, so routing to its path shows
 * nothing.
 */
package com.videogo.main;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 路由占位Activity
 */
@Route(path = "/main/EmptyActivity", extras = 5)
public class EmptyActivity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
