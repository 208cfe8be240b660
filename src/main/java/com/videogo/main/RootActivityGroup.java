package com.videogo.main;

import android.os.Bundle;
import android.view.View;

import com.oblatix.changeskin.base.BaseSkinActivityGroup;
import com.oblatix.xrouter.XRouter;
import com.videogo.common.ActivityStack;
import com.videogo.constant.Config;
import com.videogo.stat.HikStat;

/**
 * Base of the screens that host other screens (the main tab, the mall tab, the privacy pages):
 * skin, router injection, the activity stack and page statistics, as RootActivity.
 */
public class RootActivityGroup extends BaseSkinActivityGroup {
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
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        ActivityStack.getInstance().removeSingleActivity(this);
    }

    public void setPageKey(int pageKey) {
        this.pageKey = pageKey;
    }
}
