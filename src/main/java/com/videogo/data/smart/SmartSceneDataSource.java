/*
 * Declares smart-scene operations over scene, automatic-scene, template and group-relation
 * records, bound through @DataSource to a local class and a remote class. deleteSceneInfo,
 * executeSmartScene, getSmartSceneList and getSmartScenePage are the four methods that may throw
 * VideoGoNetSDKException. The lookups by sceneId, the bulk gets, every save and the other two
 * deletes declare no checked exception.
 */
package com.videogo.data.smart;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.smart.impl.SmartSceneRealmDataSource;
import com.videogo.data.smart.impl.SmartSceneRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.bean.v3.smart.ScenePageResp;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.SceneGroupRelation;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfo;

import java.util.List;

@DataSource(local = SmartSceneRealmDataSource.class,
        remote = SmartSceneRemoteDataSource.class)
public interface SmartSceneDataSource {

    @Method
    AutoSceneInfo getAutoSceneInfo(int sceneId);

    @Method
    SceneInfo getSceneInfo(int sceneId);

    @Method(MethodType.WRITE)
    void deleteSceneInfo(SceneInfo sceneInfo) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void executeSmartScene(int sceneId) throws VideoGoNetSDKException;

    @Method
    List<SceneInfo> getSmartSceneList(int groupId) throws VideoGoNetSDKException;

    @Method
    ScenePageResp getSmartScenePage() throws VideoGoNetSDKException;

    @Method
    List<AutoSceneInfo> getAutoSceneInfos();

    @Method
    List<SceneInfo> getSceneInfos();

    @Method
    List<TemplateSceneInfo> getTemplateSceneInfos();

    /**
     * Relations are looked up by groupId, the same key that getSmartSceneList takes, so the two
     * reads can be combined for one group.
     */
    @Method
    List<SceneGroupRelation> getSceneGroupRelations(int groupId);

    @Method(MethodType.WRITE)
    void saveAutoSceneInfo(AutoSceneInfo autoSceneInfo);

    @Method(MethodType.WRITE)
    void saveAutoSceneInfos(List<AutoSceneInfo> autoSceneInfos);

    @Method(MethodType.WRITE)
    void saveSceneInfo(SceneInfo sceneInfo);

    /**
     * saveSceneInfos alone takes a truncate flag alongside its list; the other bulk saves take
     * only the list.
     */
    @Method(MethodType.WRITE)
    void saveSceneInfos(List<SceneInfo> sceneInfos, boolean truncate);

    @Method(MethodType.WRITE)
    void saveTemplateSceneInfo(TemplateSceneInfo templateSceneInfo);

    @Method(MethodType.WRITE)
    void saveTemplateSceneInfos(List<TemplateSceneInfo> templateSceneInfos);

    @Method(MethodType.WRITE)
    void saveSceneGroupRelations(List<SceneGroupRelation> sceneGroupRelations);

    @Method(MethodType.WRITE)
    void deleteAutoSceneInfo(AutoSceneInfo autoSceneInfo);

    @Method(MethodType.WRITE)
    void deleteSceneGroupRelations(List<SceneGroupRelation> sceneGroupRelations);
}
