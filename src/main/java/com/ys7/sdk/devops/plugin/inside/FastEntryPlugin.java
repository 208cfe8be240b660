/*
 * Plugin that launches FastEntryActivity from the Application context; its description warns that
 * activities entered this way may lack the parameters they expect.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;

import com.ys7.sdk.devops.FastEntryActivity;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class FastEntryPlugin implements Plugin {

    @Override
    public String description() {
        return "快速进入APP内的Activity,缺少参数可能会引入Crash或业务不正常";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_fast_entry;
    }

    @Override
    public String name() {
        return "快速入口";
    }

    @Override
    public void run(Application mainApplication) {
        Intent intent = new Intent(mainApplication, FastEntryActivity.class);
        // NEW_TASK is needed because startActivity is called on a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainApplication.startActivity(intent);
    }
}
