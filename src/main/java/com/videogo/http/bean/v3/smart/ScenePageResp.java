/*
 * Carries one page of smart scenes as three lists (plain scenes, template scenes and automations)
 * plus an integer displayPoint from the same reply.
 */
package com.videogo.http.bean.v3.smart;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfo;
import java.util.List;

public class ScenePageResp extends BaseRespV3 {
    public List<SceneInfo> sceneVos;
    public List<TemplateSceneInfo> templateSceneVos;
    public List<AutoSceneInfo> automationVos;
    public int displayPoint;
}
