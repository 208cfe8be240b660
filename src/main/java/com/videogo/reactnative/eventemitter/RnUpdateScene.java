package com.videogo.reactnative.eventemitter;

import com.videogo.log.scene.SceneInfo;

public enum RnUpdateScene implements SceneInfo {

    RNHotUpdateError("RNHotUpdateError")
    ;

    public String sceneName;

    RnUpdateScene(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * Category and scene name both return the single sceneName string, so each constant is its own
     * category.
     */
    @Override
    public String getOperateCategory() {
        return sceneName;
    }

    @Override
    public String getSceneName() {
        return sceneName;
    }

    @Override
    public boolean isOriginalScene() {
        return true;
    }

    @Override
    public boolean isAutoGenerateId() {
        return true;
    }
}
