/*
 * Calls the smart-scene server API through SmartApi and mirrors each response into the local
 * database through SmartSceneRepository's local() calls. In each method the network call comes
 * first, and the local writes follow only after it returns. A VideoGoNetSDKException from the call
 * therefore leaves the local tables unchanged. Plain reads and single-record saves here return
 * null or do nothing; the local source implements them.
 */
package com.videogo.data.smart.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.smart.SmartSceneDataSource;
import com.videogo.data.smart.SmartSceneRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.SmartApi;
import com.videogo.http.bean.v3.smart.ScenePageResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.SceneGroupRelation;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfo;
import com.videogo.util.GlobalVariable;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneRemoteDataSource extends BaseDataSource implements SmartSceneDataSource {

    /**
     * Built once in the constructor from the V3 Retrofit factory. Each method calls execute() on
     * the returned request inside the calling method.
     */
    public SmartApi mSmartApi;

    public SmartSceneRemoteDataSource(BaseRepository repository) {
        super(repository);
        mSmartApi = RetrofitFactory.createV3().create(SmartApi.class);
    }

    @Unimplemented
    @Override
    public AutoSceneInfo getAutoSceneInfo(int sceneId) {
        return null;
    }

    @Unimplemented
    @Override
    public SceneInfo getSceneInfo(int sceneId) {
        return null;
    }

    @Override
    public void deleteSceneInfo(SceneInfo sceneInfo) throws VideoGoNetSDKException {
        // The server delete must come first. If it throws, the method exits before the local
        // delete, so the local row stays in line with the server.
        mSmartApi.deleteSmartScene(sceneInfo.getSceneId()).execute();
        SmartSceneRepository.deleteSceneInfo(sceneInfo).local();
    }

    @Override
    public void executeSmartScene(int sceneId) throws VideoGoNetSDKException {
        mSmartApi.executeSmartScene(sceneId).execute();
    }

    /**
     * 查询智慧家庭场景列表
     *
     * @param groupId 分类id
     */
    @Override
    public List<SceneInfo> getSmartSceneList(int groupId) throws VideoGoNetSDKException {
        ScenePageResp resp = mSmartApi.getSmartSceneList(groupId).execute();
        // 本地数据库场景列表
        SmartSceneRepository.saveSceneInfos(resp.sceneVos, false).local();
        // 删除该分类下所有场景id
        List<SceneGroupRelation> groupRelations = SmartSceneRepository.getSceneGroupRelations(groupId).local();
        // Removes every stored relation for this group before new ones are written. Scenes that
        // have left the group on the server then no longer show up in the local getSmartSceneList.
        SmartSceneRepository.deleteSceneGroupRelations(groupRelations).local();
        // 分类和场景关系id
        List<SceneGroupRelation> relations = new ArrayList<>();
        // With a null scene list the relation list stays empty, so the group ends with no
        // relations. For example, group 4 holding scenes 1 and 2 locally, with a response of 2 and
        // 9, ends with relations (4,2) and (4,9).
        if (resp.sceneVos != null) {
            for (SceneInfo it : resp.sceneVos) {
                relations.add(new SceneGroupRelation(groupId, it.getSceneId()));
            }
        }
        // 本地数据库重建场景和分类关系
        SmartSceneRepository.saveSceneGroupRelations(relations).local();

        // Returns the server list as received, which may be null, not the locally joined list.
        return resp.sceneVos;
    }

    @Override
    public ScenePageResp getSmartScenePage() throws VideoGoNetSDKException {
        // Sends the timestamp stored after the previous successful page fetch. A thrown exception
        // leaves that timestamp as it was.
        ScenePageResp resp = mSmartApi.getSmartHomeScenePage(GlobalVariable.SMART_PAGE_TIMESTAMP.get()).execute();
        // 初始化模板场景分组信息
        if (resp.templateSceneVos != null) {
            for (TemplateSceneInfo item : resp.templateSceneVos) {
                item.setGroupIds(item.getGroupIds());
            }
        }
        // 更新时间戳
        GlobalVariable.SMART_PAGE_TIMESTAMP.set(System.currentTimeMillis());
        // The display point comes from the same response and is stored next to the timestamp
        // before the three local tables are rewritten.
        GlobalVariable.SMART_LOG_DISPLAY_POINT.set(resp.displayPoint);
        SmartSceneRepository.saveAutoSceneInfos(resp.automationVos).local();
        // Passes truncate true, so unlike the group fetch, the page fetch replaces the whole scene
        // table with the server's list.
        SmartSceneRepository.saveSceneInfos(resp.sceneVos, true).local();
        SmartSceneRepository.saveTemplateSceneInfos(resp.templateSceneVos).local();
        return resp;
    }

    /**
     * Returns null without contacting the server. The local lists are filled by getSmartScenePage
     * instead.
     */
    @Unimplemented
    @Override
    public List<AutoSceneInfo> getAutoSceneInfos() {
        return null;
    }

    @Unimplemented
    @Override
    public List<SceneInfo> getSceneInfos() {
        return null;
    }

    @Unimplemented
    @Override
    public List<TemplateSceneInfo> getTemplateSceneInfos() {
        return null;
    }

    @Unimplemented
    @Override
    public List<SceneGroupRelation> getSceneGroupRelations(int groupId) {
        return null;
    }

    @Unimplemented
    @Override
    public void saveAutoSceneInfo(AutoSceneInfo autoSceneInfo) {}

    @Unimplemented
    @Override
    public void saveAutoSceneInfos(List<AutoSceneInfo> autoSceneInfos) {}

    @Unimplemented
    @Override
    public void saveSceneInfo(SceneInfo sceneInfo) {}

    @Unimplemented
    @Override
    public void saveSceneInfos(List<SceneInfo> sceneInfos, boolean truncate) {}

    @Unimplemented
    @Override
    public void saveTemplateSceneInfo(TemplateSceneInfo templateSceneInfo) {}

    @Unimplemented
    @Override
    public void saveTemplateSceneInfos(List<TemplateSceneInfo> templateSceneInfos) {}

    @Unimplemented
    @Override
    public void saveSceneGroupRelations(List<SceneGroupRelation> sceneGroupRelations) {}

    @Unimplemented
    @Override
    public void deleteAutoSceneInfo(AutoSceneInfo autoSceneInfo) {}

    @Unimplemented
    @Override
    public void deleteSceneGroupRelations(List<SceneGroupRelation> sceneGroupRelations) {}
}
