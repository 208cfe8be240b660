/*
 * Plugin that browses the directory one level above the Xlog output folder.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;

public class SandboxXlogPlugin implements Plugin {

    @Override
    public int icon() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String name() {
        return "Xlog文件";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public void run(Application mainApplication) {
        // getParentFile goes one level up, so a log dir of a/b/xlog opens a/b; a path with no
        // parent segment gives null here.
        DevOps.openFileExplorer(mainApplication, new File(YLog.getLogFileDir()).getParentFile(), null, true);
    }
}
