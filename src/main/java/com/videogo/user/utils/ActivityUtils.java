/*
 * Shared helpers for the user module, also exposed as a routed UserService implementation.
 * clearCacheData wipes the database cache, the in-memory alarm, message, notice, camera and device
 * data, and the image folder, optionally clears cookies, and finally posts a sticky unread event
 * with zero counts. Every goToLogin overload funnels into the five-argument form that builds the
 * login intent. handleLoginTerminalSuperLimit shows a blocking dialog when a login exceeds the
 * terminal limit, and handSendVerifyCodeFail maps the error code of a failed code request to a
 * toast message.
 */
package com.videogo.user.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.xrouter.XRouter;
import com.videogo.alarm.AlarmLogInfoManager;
import com.videogo.camera.CameraInfoEx;
import com.videogo.common.NoticeInfoManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.eventbus.videogosdkevent.UnreadMessageEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.leavemessage.LeaveMessageManager;
import com.videogo.main.AppManager;
import com.videogo.main.RootActivity;
import com.videogo.message.MessageCtrl;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.user.R;
import com.videogo.user.login.UserLoginActivity;
import com.videogo.util.ActivityUtil;
import com.videogo.util.ImageUtil;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ValidateUtil;
import com.videogo.util.WebUtil;
import com.videogo.xrouter.navigator.TerminalMagNavigator;
import com.videogo.xrouter.service.UserService;

import org.greenrobot.eventbus.EventBus;

@Route(name = "UserService", path = "/user/UserService", extras = 9)
public class ActivityUtils extends ActivityUtil implements UserService {
    public static final String TAG = "ActivityUtils";

    /**
     * Each clearing step is logged before it runs, and the event post comes last so that the zero
     * counts follow the emptied lists.
     */
    public static void clearCacheData(boolean clearCookie) {
        DbManager.clearCache();
        AlarmLogInfoManager alarmLogInfoManager = AlarmLogInfoManager.getInstance();
        LogUtil.debugLog(TAG, "clearAlarmLogList");
        alarmLogInfoManager.clearAlarmLogList();
        LogUtil.debugLog(TAG, "clearAlarmListFromNotifier");
        alarmLogInfoManager.clearAlarmListFromNotifier();
        LogUtil.debugLog(TAG, "clearDeviceOfflineAlarmList");
        alarmLogInfoManager.clearDeviceOfflineAlarmList();
        LogUtil.debugLog(TAG, "clearAllOutsideAlarmList");
        alarmLogInfoManager.clearAllOutsideAlarmList();
        LogUtil.debugLog(TAG, "clearLeaveMessageList");
        LeaveMessageManager.getInstance().clearLeaveMessageList();
        LogUtil.debugLog(TAG, "clearUnReadMessage");
        MessageCtrl.getInstance().clearUnReadMessage();
        LogUtil.debugLog(TAG, "clearPreConnect");
        AppManager.getInstance().clearAllStreamServer();
        LogUtil.debugLog(TAG, "clearFolder");
        ImageUtil.clearFolder();
        LocalInfo.getInstance().clearAddingDevice();

        NoticeInfoManager.getInstance().clear();
        CameraInfoEx.clearCache();
        DeviceInfoEx.clearCache();
        // Cookies are kept unless asked; clearUserData passes its argument straight through.
        if (clearCookie) {
            WebUtil.clearCookie();
        }

        // A sticky post is kept by the bus and also delivered to subscribers that register later,
        // so screens opened afterwards still see zero unread counts.
        EventBus.getDefault().postSticky(new UnreadMessageEvent(0, 0, 0));
    }

    /**
     * A flag value of 0 leaves the login intent's flags untouched, as the check in the
     * five-argument form shows.
     */
    public static void goToLogin(Activity context, int flag) {
        ActivityUtils.goToLogin(context, false, false, flag, "");
    }

    /**
     * Defaults to FLAG_ACTIVITY_CLEAR_TOP with no password, so auto-login is off.
     */
    public static void goToLogin(Activity context) {
        goToLogin(context, false, false, Intent.FLAG_ACTIVITY_CLEAR_TOP, "");
    }

    /**
     * All overloads end here: for example pwd "abc" sets the auto-login extra to true, while null
     * or "" set it to false; the password extra is stored either way.
     */
    public static void goToLogin(Activity context, boolean keepPage, boolean flag, int flags, String pwd) {
        Intent i = new Intent(context, UserLoginActivity.class);
        if (flags != 0) {
            i.setFlags(flags);
        }
        i.putExtra("com.oblatix.smart.EXTRA_AUTO_LOGIN", (pwd != null && !"".equals(pwd)));
        i.putExtra("com.oblatix.smart.EXTRA_KEEP_PAGE", keepPage);
        i.putExtra("com.oblatix.smart.EXTRA_FLAG", flag);
        i.putExtra("com.oblatix.smart.EXTRA_USER_PWD", pwd);
        context.startActivity(i);
        // When the activity is embedded in a parent activity, the fade transition is applied to
        // that parent, otherwise to the activity itself.
        if (context.getParent() != null) {
            context.getParent().overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
        } else {
            context.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
        }
    }

    public static void goToLogin(Activity context, String pwd) {
        ActivityUtils.goToLogin(context, false, false, Intent.FLAG_ACTIVITY_CLEAR_TOP, pwd);
    }

    /**
     * Same as the password overload but lets the caller keep the current page through the
     * keep-page extra.
     */
    public static void goToLogin(Activity context, boolean keepPage, String pwd) {
        ActivityUtils.goToLogin(context, keepPage, false, Intent.FLAG_ACTIVITY_CLEAR_TOP, pwd);
    }


    public static int getUserDoubleLogo(int issue) {
        return 0;
    }

    @Override
    public int getUserMicroportalLogo(int issue) {
        return R.drawable.loding_logo;
    }

    @Override
    public int getUserMicroportalLogoFromAboutPage(int issue) {
        return R.drawable.logo;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void clearUserData(boolean clearCookie) {
        ActivityUtils.clearCacheData(clearCookie);
    }

    public static void handleLoginTerminalSuperLimit(Activity activity, boolean gotoLogin) {
        // Passes a null password on to the terminal management screen.
        handleLoginTerminalSuperLimit(activity, gotoLogin, null);
    }

    /**
     * Confirm records a stats event, opens terminal management with 1 and pwd, and finishes the
     * activity. Cancel records its own event and, only when gotoLogin is true, opens login and
     * finishes; otherwise the dialog closes and the activity stays.
     */
    public static void handleLoginTerminalSuperLimit(final Activity activity, final boolean gotoLogin, final String pwd) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.login_terminal_super_limit)
                .setPositiveButton(R.string.certain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(activity, HikAction.ACTION_user_terminal_limit_confirm);
                        XRouter.getRouter().create(TerminalMagNavigator.class).toUserTerminalActivity(1, pwd);
                        activity.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HikStat.onEvent(activity, HikAction.ACTION_user_terminal_limit_cancel);
                        if (gotoLogin) {
                            // Calls the base class's goToLogin, not the one-argument overload
                            // declared in this class.
                            ActivityUtil.goToLogin(activity);
                            activity.finish();
                        }
                    }
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes every key, including back, so the dialog can
                        // only be closed with its buttons.
                        return true;
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // No dialog is shown for an activity that is already finishing, and any exception thrown
        // by show() is printed instead of propagating.
        if (!activity.isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void handSendVerifyCodeFail(RootActivity context, VideoGoNetSDKException he, String account) {
        // Each known code chooses its own fallback string, and showToast always gets resultDes and
        // the code too; 101012 and 101043 share the same limit message.
        int errorCode = he.getErrorCode();
        String resultDes = he.getResultDes();
        if (errorCode == HttpCodeConstants.NETWORK_DISCONNECTED) { // 网络无连接
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.retrive_password_check_network);
            } else {
                context.showToast(resultDes, errorCode, R.string.retrive_password_check_network);
            }
        } else if (errorCode == 101027) { // 用户名为子账户
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.user_name_is_subaccount);
            } else {
                context.showToast(resultDes, errorCode, R.string.user_name_is_subaccount);
            }
        } else if (errorCode == 101011) { // 验证码错误
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.verify_code_incorret);
            } else {
                context.showToast(resultDes, errorCode, R.string.verify_code_incorret);
            }
        } else if (errorCode == 101012) {  // 验证码次数超限
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.verifytime_limited);
            } else {
                context.showToast(resultDes, errorCode, R.string.verifytime_limited);
            }
        } else if (errorCode == 101010) {
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.obtain_verify_code_fail);
            } else {
                context.showToast(resultDes, errorCode, R.string.obtain_verify_code_fail);
            }
        } else if (errorCode == 101008) {
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.register_phone_illeagel);
            } else {
                context.showToast(resultDes, errorCode, R.string.register_phone_illeagel);
            }
        } else if (errorCode == 101021) {
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.register_para_exception);
            } else {
                context.showToast(resultDes, errorCode, R.string.register_para_exception);
            }
        } else if (errorCode == 101020) {
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.register_get_only_once);
            } else {
                context.showToast(resultDes, errorCode, R.string.register_get_only_once);
            }
        } else if (errorCode == 101019) {
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.register_user_name_exist);
            } else {
                context.showToast(resultDes, errorCode, R.string.register_user_name_exist);
            }
        } else if (errorCode == 101009) {
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.phone_number_not_match_user_name);
            } else {
                context.showToast(resultDes, errorCode, R.string.phone_number_not_match_user_name);
            }
        } else if (errorCode == 101043) { // 验证时间受限
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.verifytime_limited);
            } else {
                context.showToast(resultDes, errorCode, R.string.verifytime_limited);
            }
        } else if (errorCode == 101013) {
            if (account.contains("@")) {
                if (resultDes != null) {
                    context.showToast(resultDes, errorCode, R.string.user_sub_not_exist);
                } else {
                    context.showToast(resultDes, errorCode, R.string.user_sub_not_exist);
                }
            } else {
                if (ValidateUtil.isAllDigit(account)) {
                    if (resultDes != null) {
                        context.showToast(resultDes, errorCode, R.string.user_phone_not_exist);
                    } else {
                        context.showToast(resultDes, errorCode, R.string.user_phone_not_exist);
                    }
                } else {
                    if (resultDes != null) {
                        context.showToast(resultDes, errorCode, R.string.user_name_not_exist);
                    } else {
                        context.showToast(resultDes, errorCode, R.string.user_name_not_exist);
                    }
                }
            }
        } else {
            // Any unlisted code uses the generic failure string and passes an extra true flag to
            // showToast.
            if (resultDes != null) {
                context.showToast(resultDes, errorCode, R.string.register_get_verify_code_fail, true);
            } else {
                context.showToast(resultDes, errorCode, R.string.register_get_verify_code_fail, true);
            }
        }
    }
}
