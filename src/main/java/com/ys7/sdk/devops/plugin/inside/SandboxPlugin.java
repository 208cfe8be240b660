/*
 * Plugin that opens FileExplorerActivity directly with no root and no filter, passing true and the
 * favourite files from the DevOps config; the other file plugins go through
 * DevOps.openFileExplorer.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.FileExplorerActivity;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

public class SandboxPlugin implements Plugin {

    @Override
    public int icon() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String name() {
        return "沙盒浏览";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public void run(Application mainApplication) {
        FileExplorerActivity.openFileExplorer(mainApplication, null, null, true, DevOps.getConfig().getFavouriteFiles());
    }
}
