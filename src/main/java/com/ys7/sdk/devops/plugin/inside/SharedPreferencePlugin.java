/*
 * Plugin that opens the shared_prefs folder, which sits beside the files directory inside the
 * app's data directory, showing only XML files.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;

public class SharedPreferencePlugin implements Plugin {

    @Override
    public String description() {
        return "快速进入APP内的Activity,缺少参数可能会引入Crash或业务不正常";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String name() {
        return "shared_prefs";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public void run(Application mainApplication) {
        // getFilesDir().getParentFile() climbs from files to the data directory. The pattern needs
        // at least one character before .xml, so settings.xml matches and a bare .xml does not.
        DevOps.openFileExplorer(mainApplication, new File(mainApplication.getFilesDir().getParentFile(), "shared_prefs"), ".+\\.xml$", false);
    }
}
