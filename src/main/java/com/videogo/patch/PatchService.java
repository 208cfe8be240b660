/*
 * Provides the update service registered under the router path. It starts version checks on a
 * thread pool, builds the update dialog and keeps static patch state that gates startPatch.
 * startPatch returns at once while patchResult is true or patchDialog is set; otherwise it clears
 * showResult and builds the patch.txt location for the current app version. restartApplication is
 * static, so it works without an instance: it schedules a relaunch and then ends the process. The
 * Tinker hooks and init have empty bodies, and getPatchVersion returns null.
 */
package com.videogo.patch;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.constant.Config;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.push.PushConsts;
import com.videogo.update.CheckVersionAsyncTask;
import com.videogo.update.ICheckVersionTaskCallBack;
import com.videogo.update.UpdateDialog;
import com.videogo.update.UpdateUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;
import com.videogo.xrouter.service.UpdateService;

import java.util.UUID;

@Route(extras = 9, name = "PatchService", path = "/update/UpdateService")
public class PatchService implements UpdateService {
    public static   String TAG          = "PatchService";
    /**
     * This is static, so every instance shares it, and while it is non-null startPatch does
     * nothing.
     */
    public static AlertDialog patchDialog;
    public static PatchSpec patchSpec;
    public static       boolean       patchResult          = false;
    public static String patchVersion = "";
    public static boolean showResult = false;

    public static void restartApplication(Context context) {
        LogUtil.i(TAG, "restartApplication");

        // With a null context nothing is scheduled, but the process is still killed at the end, so
        // the app simply exits.
        if (context != null) {
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // FLAG_CANCEL_CURRENT cancels any earlier pending relaunch with request code 0, so
                // repeated calls leave only the newest one.
                PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0,
                        intent, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This step has its own try block, so a failure to schedule the relaunch still lets
            // the push receiver be rescheduled, and the reverse. Both alarms fire about one second
            // from now, after the process below has been killed.
            try {
                Intent intent = new Intent();
                intent.setAction(PushConsts.PUSH_RESTART_ACTION);
                ComponentName comp = new ComponentName(context, "com.videogo.androidpn.AndroidpnReceiver");
                intent.setComponent(comp);
                PendingIntent restartIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void startPatchWorker(final Activity activity) {
        new PatchService().startPatch(activity);
    }

    @Override
    public void checkUpdateSkin() {
        UpdateUtils.checkUpdateSkin();
    }

    @Override
    public void checkUpdateTask(ICheckVersionTaskCallBack callback) {
        CheckVersionAsyncTask yt = new CheckVersionAsyncTask(callback, true);
        // The task runs on the single-thread pool when local settings require serial work,
        // otherwise on the long-task pool.
        if(LocalInfo.getInstance().isNeedSingleThread()){
            yt.executeOnExecutor(ThreadManager.getSinglePool().getThreadPool());
        }else{
            yt.executeOnExecutor(ThreadManager.getLongPool().getThreadPool());
        }
    }

    @Override
    public Dialog createUpdateDialog(Activity activity, ClientVersionInfo info, Boolean isRefuseAutoUpdate, DialogInterface.OnDismissListener listener) {
        Dialog dialog = new UpdateDialog(activity, info, isRefuseAutoUpdate);
        // The caller's listener is attached before the dialog is returned, so its dismissal is
        // reported whenever the caller shows it.
        dialog.setOnDismissListener(listener);
        return dialog;
    }

    @Override
    public void startPatch(Activity activity) {
        if(patchResult || patchDialog!=null){
            return;
        }
        showResult=false;
        LocalInfo local = LocalInfo.getInstance();
        String patchUrl = null;
        // In logging builds the patch is read from external storage at
        // <storage>/patches/<versionName>/patch.txt.
        if (Config.LOGGING) {
            patchUrl = Environment.getExternalStorageDirectory().getPath() + "/patches/" + local.getVersionName() + "/patch.txt";
        } else {
            String append = "";
            if(Config.LOGGING && !TextUtils.isEmpty(LocalInfo.getCustomServerUrl())){
                append = LocalInfo.getCustomServerUrl();
            }else if(Config.IS_INTL) {
                append = "https://appdownload-intl.example";
            }else{
                append = "https://appdownload.example";
            }

            // A random UUID query string makes each request URL unique so that no cached copy is
            // served, giving <host>/patches/<versionName>/patch.txt?<uuid>.
            patchUrl = append + "/patches/"+local.getVersionName()+"/patch.txt?"+UUID.randomUUID().toString();
        }
    }

    @Override
    public void init(Context base) {

    }

    @Override
    public void initTinkerLibs(Application application) {

    }

    @Override
    public void showTinkerInfo(Context context) {

    }

    @Override
    public void patchTest(Context context) {

    }

    @Override
    public String getPatchVersion(Context context) {
        return null;
    }

}
