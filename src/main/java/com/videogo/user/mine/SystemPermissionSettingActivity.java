/*
 * Shows whether system notifications and background running are allowed, with rows that send the
 * user to the matching device settings through KillerManager. onCreate initialises KillerManager
 * and closes the screen at once if it has no device handler. initView writes both states into the
 * status texts and runs again on every onResume, so the values refresh after the user returns from
 * system settings. Each click logs a stat event; when a setting is off, a dialog explains it
 * first, and whenever KillerManager cannot open the page, a help web page opens instead.
 */
package com.videogo.user.mine;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrenix.appkillermanager.managers.KillerManager;
import com.videogo.stat.HikStat;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.util.WebUtil;
import com.videogo.widget.oblatix.dialog.EZDialog;

@Route(path = "/user/SystemPermissionSettingActivity", extras = 5)
public class SystemPermissionSettingActivity extends BaseActivity {
    public LinearLayout noticeReminderLayout;
    public TextView noticeReminderValue; /*状态值*/
    public LinearLayout allowBackgroundActionLayout;
    public TextView allowBackgroundActionValue;/*状态值*/
    public LinearLayout autoStartPermissionLayout;
    public TextView autoStartPermissionValue;/*状态值*/
    public TextView unableToOpenPermissionsTv;/*无法开启权限*/

    /**
     * Both flags are cached by initView and read by the click handlers to decide whether the
     * explanation dialog is shown first.
     */
    public boolean isNotificationEnabled;/*系统通知权限是否开启*/
    public boolean isActionDozeModeNotNecessary;/*允许后台运行是否必要*/

    private void initData() {
        // Must run before any getDevice call, including the null check in onCreate.
        KillerManager.init(this);
    }

    private void initView() {
        //系统通知
        isNotificationEnabled = KillerManager.getDevice().isNotificationEnabled(this);
        // Only the notification state is written here; the auto-start row's value text is never
        // set on this screen.
        noticeReminderValue.setText(isNotificationEnabled ? R.string.mine_systemPermision_enabled : R.string.mine_systemPermision_not_enabled);
        //允许后台运行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If no device handler is found, the flag keeps its previous value.
            if (KillerManager.getDevice() != null) {
                isActionDozeModeNotNecessary = KillerManager.getDevice().isActionDozeModeNotNecessary(this);
            }
            allowBackgroundActionValue.setText(isActionDozeModeNotNecessary ? R.string.mine_systemPermision_enabled : R.string.mine_systemPermision_not_enabled);
        } else {
            // Below API 23 the state is not read and isActionDozeModeNotNecessary stays false;
            // onAllowBgActionClick then skips the dialog and goes straight to the power-saving
            // page.
            allowBackgroundActionValue.setText(R.string.mine_systemPermision_go_to_set);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_permission_setting);
        ButterKnife.bind(this);
        initData();
        // Without a device handler the states cannot be read, so the screen finishes and returns
        // before initView.
        if (KillerManager.getDevice() == null) {
            finish();
            return;
        }
        initView();
    }

    public void onNoticeReminderClick() {
        HikStat.onEvent(15399);
        // The explanation dialog appears only while notifications are off; its confirm button
        // opens the notification settings, with the help page as fallback.
        if (!isNotificationEnabled) {
            new EZDialog.Builder(this)
                    .setTitle(R.string.mine_systemPermision_notification)
                    .setMessage(R.string.mine_systemPermision_notification_explain)
                    .setNegativeButton(R.string.mine_systemPermision_cancel, null)
                    .setPositiveButton(R.string.mine_systemPermision_ensure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!KillerManager.doActionNotification(SystemPermissionSettingActivity.this)) {
                                        WebUtil.openSystemPermissionSettingHelp(SystemPermissionSettingActivity.this);
                                    }
                                }
                            })
                    .create()
                    .show();
        } else {
            if (!KillerManager.doActionNotification(SystemPermissionSettingActivity.this)) {
                WebUtil.openSystemPermissionSettingHelp(SystemPermissionSettingActivity.this);
            }
        }
    }

    public void onAllowBgActionClick() {
        HikStat.onEvent(15400);
        // Same pattern as notifications: a dialog only on API 23 and later while background
        // running is not allowed, otherwise straight to the power-saving page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isActionDozeModeNotNecessary) {
            new EZDialog.Builder(this)
                    .setTitle(R.string.mine_systemPermision_backgrond_running)
                    .setMessage(R.string.mine_systemPermision_backgrond_running_explain)
                    .setNegativeButton(R.string.mine_systemPermision_cancel, null)
                    .setPositiveButton(R.string.mine_systemPermision_ensure,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!KillerManager.doActionPowerSaving(SystemPermissionSettingActivity.this)) {
                                        WebUtil.openSystemPermissionSettingHelp(SystemPermissionSettingActivity.this);
                                    }
                                }
                            })
                    .create()
                    .show();
        } else {
            if (!KillerManager.doActionPowerSaving(SystemPermissionSettingActivity.this)) {
                WebUtil.openSystemPermissionSettingHelp(SystemPermissionSettingActivity.this);
            }
        }
    }

    public void onAutoRunClick() {
        // Auto-start has no cached state, so each click tries the settings page directly.
        HikStat.onEvent(15401);
        //自动启动
        if (!KillerManager.doActionAutoStart(this)) {
            WebUtil.openSystemPermissionSettingHelp(SystemPermissionSettingActivity.this);
        }
    }

    public void onUnableToOpenPermissionsClick() {
        HikStat.onEvent(15402);
        // Skips KillerManager and always opens the help page.
        WebUtil.openSystemPermissionSettingHelp(SystemPermissionSettingActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads both states whenever the screen returns to the foreground.
        initView();
    }
}
