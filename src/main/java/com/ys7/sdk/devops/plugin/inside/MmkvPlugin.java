/*
 * Plugin that opens the file explorer on the mmkv folder under the app's files directory.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;

public class MmkvPlugin implements Plugin {

    @Override
    public String description() {
        return "查看MMKV数据存储文件。注意MMKV对数据类型进行擦出，展示数据时对不同类型的都进行解析展示";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_file_explorer;
    }

    @Override
    public String name() {
        return "MMKV";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public void run(Application mainApplication) {
        // The negative lookahead fails on any name ending in .crc: it matches at the start of
        // "data" but not of "data.crc"; false is passed as the last flag.
        DevOps.openFileExplorer(mainApplication, new File(mainApplication.getFilesDir(), "mmkv"), "^(?!(.*\\.crc$))", false);
    }
}
