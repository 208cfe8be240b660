/*
 * Maps random handles to mini-program info in a static map: generateAppIdentify registers a new
 * handle, getMiniAppInfo looks it up and destroyAppIdentify removes it.
 */
package com.videogo.ysmp.core;

import androidx.annotation.Nullable;

import com.videogo.ysmp.data.model.MiniAppInfo;
import com.videogo.ysmp.util.Md5Util;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

/**
 * 管理appIdentify与小程序信息的对应关系
 */
public class MiniAppManager {
    public static HashMap<String, MiniAppInfo> appIdentifyToMiniAppInfoMap = new HashMap<>();

    public static void destroyAppIdentify(String appIdentify) {
        appIdentifyToMiniAppInfoMap.remove(appIdentify);
    }

    public static String generateAppIdentify(MiniAppInfo miniAppInfo) {
        Random random = new SecureRandom();
        // Hashes the biz between two random longs, so opening the same mini program twice yields
        // two different handles, each kept until destroyed.
        String appIdentify = Md5Util.getMd5(random.nextLong() + miniAppInfo.biz + random.nextLong());
        appIdentifyToMiniAppInfoMap.put(appIdentify, miniAppInfo);
        return appIdentify;
    }

    @Nullable
    public static MiniAppInfo getMiniAppInfo(String appIdentify) {
        // Returns null for an unknown or already destroyed handle.
        return appIdentifyToMiniAppInfoMap.get(appIdentify);
    }

}
