package com.dorrelix.ble.operate

/**
 * 指令集
 * 0x00 基础及系统
 * 0x01 通用状态类
 * 0x02 通用操作
 * 0x03 设备操作
 * 0x04 调试
 * 0x80 特征接口
 */
enum class DorreLixCmds(val cmd: String) {
    /**
     * This is the packet header marker, not a command. Every value is four hex digits, and the
     * first byte is a category from the list above.
     */
    HEAD_CMD("55AA"),  //包头
    GET_SUB_DEVICE_INFO_CMD("0081"),  //获取子设备信息
    /**
     * GET_DEVICE_ABILITY also uses "0002". A lookup by cmd string finds GET_VERSION_CMD first.
     */
    GET_VERSION_CMD("0002"),  //获取设备版本
    GET_DEVICE_ABILITY("0002"),  //获取设备能力
    SET_DEVICE_TIME_CMD("0010"),  //设置设备时间
    SET_DEVICE_BIND_STATUS_CMD("0011"),  //设置设备绑定状态
    GET_DEVICE_INFO_CMD("0006"),  //获取设备配置信息
    GET_WIFI_LIST_TO_DEVICE("0202"),  //通过蓝牙获取wifi列表
    SEND_WITI_TO_DEVICE("0203"),  //设置wifi密码
    /**
     * The 20xx codes carry the auth exchange: random number sent, cipher reported back.
     */
    SEND_RANDOM_TO_DEVICE("2002"),  //发送随机数
    CHECK_CIPHER_TO_DEVICE("2003"),  //上报密文
    GET_DEVICE_INFO_AUTH_CMD("2001"),  //获取设备鉴权信息
    SIMPLE_AUTH_SEND_RANDOM("2004"),  //发送随机数(简单配网)
    SIMPLE_AUTH_CHECK_CIPHER("2005"),  //上报密文(简单配网)
    COMMON_REPLY_RESULT("0101"),  //公共应答结果
    INTO_UPGRADE_MODE_MAIN_DEVICE("0301"),  //主设备进入升级模式
    SEND_UPGRADE_PKG_MAIN_DEVICE("0302"),  //主设备升级包传输
    START_UPGRADE_MAIN_DEVICE("0303"),  //主设备传输完成开始更新
    START_TRAN_FILE_TO_DEVICE("0320"),  //开始传输文件
    SEND_FILE_PKG_TO_DEVICE("0321"),  //传输文件包
    TRAN_FILE_COMPLETE("0322"),  //文件传输完成
    INTO_UPGRADE_MODE_SUB_MODULE_DEVICE("0381"),  //子模块设备进下升级模式
    SEND_UPGRADE_PKG_MODE_SUB_DEVICE("0382"),  //子模块设备传输升级包
    START_UPGRADE_MODE_SUB_DEVICE("0383"),  //子模块设备开始升级
    SET_DEVICE_LOG_LEVEL("0401"),  //设置设备日志等级
    GET_DEVICE_LOG("0402"),  //获取设备日志
    PROP_FEATURE_CHANGE_LISTENER("8001"),  //注册属性特征变化监听
    SET_PROPS_FEATURE("8002"),  //设置属性特征
    GET_PROPS_FEATURE("8003"),  //获取属性特征
    EVENT_FEATURE_CHANGE_LISTENER("8004"),  //注册事件特征变化监听
    SET_ACTION_FEATURE("8005"),  //设置行为特征
    HISTORY_EVENT_FEATURE_CHANGE_LISTENER("8006");  //注册历史事件特征变化监听
}
