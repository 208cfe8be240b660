/*
 * Holds string identifiers for recorded actions, and each value is spelled the same as its
 * property name. Every member is a var, so any caller can replace a value at runtime. Because the
 * object is a single shared instance, all later readers see that change.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep

@Keep
object RegisteLinePointConstans {
    /**
     * The entries from here to the graphic-code one identify text-entry actions, and most of them
     * start with a capital letter.
     */
    var insertUserNameAction = "InsertUserNameAction"
    //邮箱
    var InsertUserEmailAction = "InsertUserEmailAction"
    //手机号
    var InsertUserPhoneAction = "InsertUserPhoneAction"
    //区号
    var InsertUserRegionAction = "InsertUserRegionAction"
    //修改密码
    var InsertUserNewPasswordAction = "InsertUserNewPasswordAction"
    //短信验证码
    var InsertMessageVerificationCodeAction = "InsertMessageVerificationCodeAction"
    //图形验证码
    var InsertGraphicVerificationCodeAction = "InsertGraphicVerificationCodeAction"

    /**
     * These are selection-action identifiers, and the stored text is the value, not the property
     * name, so renaming a property leaves its value unchanged.
     */
    var selectRegistAction="selectRegistAction"
    var selectForgetPasswordAction="selectForgetPasswordAction"
    var selectRegionAction="selectRegionAction"

    var selectAgreementAction="selectAgreementAction"

    var selectPhoneRegionAction="selectPhoneRegionAction"
    var selectContinueRegistAction="selectContinueRegistAction"

    var selectAutoRegionAction="selectAutoRegionAction"

    var clickRegionAction="clickRegionAction"

    var saveRegionAction="saveRegionAction"
    var selectServiceAction="selectServiceAction"
    var selectPrivacyAction="selectPrivacyAction"
    var  selectCookieAction="selectCookieAction"
    var selectAgreeAction="selectAgreeAction"
    var  selectUnagreeAction="selectUnagreeAction"
    var  selectCreateAccountAction="selectCreateAccountAction"
    var  closeVerifyAccountAlert="closeVerifyAccountAlert"
    var  selectCanNotSeeAction="selectCanNotSeeAction"
    var  selectCheckVerifyAccountAction="selectCheckVerifyAccountAction"
    var  selectResendAction="selectResendAction"
    var  selectContactUsAction="selectContactUsAction"
    var  selectSendAction="selectSendAction"

    /**
     * Generic click identifiers, kept apart from the action-specific entries above.
     */
    var selectOnClick="selectOnClick"
    var commonSettingOnClick="commonSettingOnClick"
}
