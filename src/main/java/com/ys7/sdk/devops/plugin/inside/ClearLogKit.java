/*
 * Plugin that asks for confirmation and then wipes the log rows loaded into the SQLite store
 * through LogDataManager, leaving the raw XLOG files on disk. It extends LogConsolePlugin but
 * overrides every method that class declares.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.LogDataManager;

import org.jetbrains.annotations.Nullable;

public class ClearLogKit extends LogConsolePlugin {

    @Override
    public String description() {
        return "清除所有已入库的日志，有利于提高日志查询效率";
    }

    @Override
    public int icon() {
        return R.drawable.mdp_delete_24;
    }

    @Override
    public String name() {
        return "清除日志";
    }
    @Override
    public String group() {
        return "日志";
    }

    @Override
    public void run(@Nullable Application mainApplication) {
        // An AlertDialog needs an Activity context, so the tracked current activity is used
        // instead of the Application argument; nothing is deleted unless the positive button is
        // pressed.
        Activity currentActivity = DevOps.getCurrentActivity();
        new AlertDialog.Builder(currentActivity)
                .setTitle("清除XLOG日志")
                .setMessage("清除日志会清除载入Sqlite数据库中的LOG数据，可以提高日志检索速度。但不会删除XLOG原始文件，是否继续？")
                .setPositiveButton("确定", (dialog, which) -> confirmClearLog(dialog, which))
                .show();
    }

    /**
     * Both dialog arguments are ignored; AlertDialog dismisses itself after a button click.
     */
    public static void confirmClearLog(DialogInterface dialog, int which) {
        LogDataManager.clearLog();
    }


}
