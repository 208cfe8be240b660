/*
 * Built-in SceneInfo values: each constant supplies one name used as both scene name and operate
 * category, plus the flag isAutoGenerateId returns; isOriginalScene is true for all.
 */
package com.videogo.log.scene;

/**
 * 基础场景
 */

public enum BaseScene implements SceneInfo {
    /**
     * Not auto, so SceneLogManager keeps whatever ids the caller sets.
     */
    LIFE_CYCLE("life_cycle", false),

    ;

    BaseScene(String sceneName, boolean concurrent) {
        this.sceneName = sceneName;
        this.concurrent = concurrent;
    }

    public String sceneName;

    public boolean concurrent;


    @Override
    public String getOperateCategory() {
        return sceneName;
    }

    @Override
    public boolean isAutoGenerateId() {
        return concurrent;
    }

    @Override
    public String getSceneName() {
        return sceneName;
    }

    @Override
    public boolean isOriginalScene() {
        return true;
    }
}
