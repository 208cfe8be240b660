/*
 * Declares one route under /StorageState/ that opens the storage state page with a single extra,
 * the device serial, sent under EXTRA_DEVICE_ID.
 */
package com.videogo.xrouter.navigator;

import com.oblatix.xrouter.annotation.Extra;
import com.oblatix.xrouter.annotation.Route;

/**
 * Description: 存储状态路由表
 */
public interface StorageStateNavigator {
    //组
    String GROUP = "/StorageState/";

    //跳转到存储状态界面
    String _StorageStateActivity = GROUP + "StorageStateActivity";

    @Route(path = _StorageStateActivity)
    void toStorageStateActivity(@Extra("com.oblatix.smart.EXTRA_DEVICE_ID") String deciceSerial);
}
