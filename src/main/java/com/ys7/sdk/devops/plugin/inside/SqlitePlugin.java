/*
 * Plugin that opens the databases folder beside the files directory and shows only .db files.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;

public class SqlitePlugin implements Plugin {

    @Override
    public String description() {
        return "查看Sqlite数据库的DB文件";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String name() {
        return "Sqlite";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public void run(Application mainApplication) {
        // Same directory climb as SharedPreferencePlugin; with $ anchoring the end, user.db
        // matches, while user.db-journal and a bare .db do not.
        DevOps.openFileExplorer(mainApplication, new File(mainApplication.getFilesDir().getParentFile(), "databases"), ".+\\.db$", false);
    }
}
