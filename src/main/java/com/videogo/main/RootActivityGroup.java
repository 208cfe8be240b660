package com.videogo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.joker.api.Permissions4M;
import com.oblatix.changeskin.base.BaseSkinActivityGroup;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.permission.PermissionHelper;
import com.videogo.stat.HikStat;

/**
 * Base of the screens that host other screens (the main tab, the mall tab, the privacy pages):
 * skin, router injection, the activity stack, page statistics and the permission results, as RootActivity.
 */
public class RootActivityGroup extends BaseSkinActivityGroup implements PermissionHelper.PermissionActivityListener {
    /**
     * Listener of the permission screen results; one for all groups, cleared when any is destroyed.
     */
    public static PermissionHelper.PermissionListener mPermissionListener;
    public int pageKey = -1;

    /**
     * Called after each setContentView; groups with their own status bar override it.
     */
    public void setStatusBar() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            XRouter.getRouter().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Config.STAT_SWITCH) {
            HikStat.onResume(pageKey);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Config.STAT_SWITCH) {
            HikStat.onPause(pageKey);
        }
    }

    @Override
    public void onDestroy() {
        mPermissionListener = null;
        try {
            Permissions4M.onRequestPermissionsResult(this, -1, new int[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        ActivityStack.getInstance().removeSingleActivity(this);
    }

    public void setPageKey(int pageKey) {
        this.pageKey = pageKey;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPermissionListener != null) {
            mPermissionListener.permissionSetting(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setPermissionListener(PermissionHelper.PermissionListener listener) {
        mPermissionListener = listener;
    }
}
