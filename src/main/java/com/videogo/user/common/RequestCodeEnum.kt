/*
 * Enum of request codes, currently holding a single constant.
 */
package com.videogo.user.common

enum class RequestCodeEnum {
    /**
     * 跳转到显示隐私政策界面
     */
    SHOW_PRIVACY_POLICY;
}
