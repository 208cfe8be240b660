/*
 * Turns a failed verification-code request into a toast on the given activity, chosen by the
 * server error code. Each branch passes the server's description, the code and a fallback string
 * resource to RootActivity.showToast. Only the 101013 branch also inspects the account text to
 * choose among three messages. The default branch uses the four-argument showToast overload with
 * true.
 */
package com.videogo.personalinfo.utils;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.main.RootActivity;
import com.videogo.personalinfo.R;
import com.videogo.util.ValidateUtil;

public class PersonalInfoUtil {
    /**
     * 获取验证码失败
     * 处理验证码失败提示弹框显示问题
     */
    public static void handSendVerifyCodeFail(RootActivity rootActivity,
                                              VideoGoNetSDKException e, String account) {
        int errorCode = e.getErrorCode();
        String description = e.getResultDes();
        switch (errorCode) {
            case 101019:// 用户已存在
                rootActivity.showToast(description, errorCode,
                        R.string.register_user_name_exist);
                break;
            case 101010:// 获取验证码失败
                rootActivity.showToast(description, errorCode,
                        R.string.obtain_verify_code_fail);
                break;
            case 101011:// 验证码错误
                rootActivity.showToast(description, errorCode,
                        R.string.verify_code_incorret);
                break;
            case 101008:// 手机号错误
                rootActivity.showToast(description, errorCode,
                        R.string.register_phone_illeagel);
                break;
            case 101009:// 手机登录id不一致
                rootActivity.showToast(description, errorCode,
                        R.string.phone_number_not_match_user_name);
                break;
            // Both 101012 and 101043 fall through to the same limit message.
            case 101012:// 重复验证次数超限制
            case 101043:
                rootActivity.showToast(description, errorCode,
                        R.string.verifytime_limited);
                break;
            case 101020:// 获取验证码失败
                rootActivity.showToast(description, errorCode,
                        R.string.register_get_only_once);
                break;
            case 101021:// 参数异常
                rootActivity.showToast(description, errorCode,
                        R.string.register_para_exception);
                break;
            case 101013:// 用户不存在
                // The order of checks decides the message: an account with "@" is matched first,
                // then all-digit accounts, and anything else counts as a user name. The account
                // must be non-null here, because contains is called on it.
                if (account.contains("@")) {
                    rootActivity.showToast(description, errorCode,
                            R.string.user_sub_not_exist);
                } else if (ValidateUtil.isAllDigit(account)) {
                    rootActivity.showToast(description, errorCode,
                            R.string.user_phone_not_exist);
                } else {
                    rootActivity.showToast(description, errorCode,
                            R.string.user_name_not_exist);
                }
                break;
            case 101027:
                rootActivity.showToast(description, errorCode,
                        R.string.user_name_is_subaccount);
                break;
            case 99991:
                rootActivity.showToast(description, errorCode,
                        R.string.retrive_password_check_network);
                break;
            default:
                // Codes not listed above use this overload with an extra true flag, unlike every
                // listed case.
                rootActivity.showToast(description, errorCode,
                        R.string.register_get_verify_code_fail, true);
                break;
        }
    }
}
