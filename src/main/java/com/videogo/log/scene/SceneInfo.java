package com.videogo.log.scene;

/**
 * 场景日志的场景
 */
public interface SceneInfo {
    /** 场景名，作为日志的操作类型 */
    String getSceneName();

    /** 操作分类：同一分类下的场景共用一条操作链 */
    String getOperateCategory();

    /** 是否由 SceneLogManager 自动生成日志 id */
    boolean isAutoGenerateId();

    /** 是否为原始场景（开始时新建操作 id），否则沿用同分类的操作 id */
    boolean isOriginalScene();
}
