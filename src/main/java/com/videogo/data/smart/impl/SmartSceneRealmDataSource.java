/*
 * Stores smart-home scene data in a local Realm database and reads it back, under the same
 * SmartSceneDataSource contract as the remote source. Each method wraps its work in a DbProcess.
 * Writes run through executeTransaction and reads through execute, and the DAOs are created fresh
 * inside process from the session it receives. Four tables are involved: automations, scenes,
 * template scenes and the scene-to-group relation table. getSmartSceneList joins the last two by
 * sceneId. The remote source fills these tables by calling the save and delete methods here after
 * each server response.
 */
package com.videogo.data.smart.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.db.RealmManager;
import com.videogo.data.smart.SmartSceneDataSource;
import com.videogo.http.bean.v3.smart.ScenePageResp;
import com.videogo.model.v3.smart.AutoSceneInfo;
import com.videogo.model.v3.smart.AutoSceneInfoDao;
import com.videogo.model.v3.smart.SceneGroupRelation;
import com.videogo.model.v3.smart.SceneGroupRelationDao;
import com.videogo.model.v3.smart.SceneInfo;
import com.videogo.model.v3.smart.SceneInfoDao;
import com.videogo.model.v3.smart.TemplateSceneInfo;
import com.videogo.model.v3.smart.TemplateSceneInfoDao;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneRealmDataSource extends DbDataSource implements SmartSceneDataSource {

    public SmartSceneRealmDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        // Each session opens the Realm that RealmManager.getRealmName(false) names, so every DAO
        // built from it reads and writes that one database.
        return new RealmSession(RealmManager.getRealmName(false));
    }

    @Override
    public void deleteAutoSceneInfo(AutoSceneInfo autoSceneInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new AutoSceneInfoDao(session).delete(autoSceneInfo);
                return null;
            }
        });
    }

    @Override
    public void deleteSceneGroupRelations(List<SceneGroupRelation> sceneGroupRelations) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                // The whole list goes to the DAO in a single call inside one transaction. The
                // remote getSmartSceneList uses this to drop a group's old relations before
                // rebuilding them.
                new SceneGroupRelationDao(session).delete(sceneGroupRelations);
                return null;
            }
        });
    }

    @Override
    public void deleteSceneInfo(SceneInfo sceneInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new SceneInfoDao(session).delete(sceneInfo);
                return null;
            }
        });
    }

    @Override
    public AutoSceneInfo getAutoSceneInfo(int sceneId) {
        return execute(new DbProcess<AutoSceneInfo>() {
            @Override
            public AutoSceneInfo process(DbSession session) {
                // Matches on sceneId and returns a single row. The result can be null when nothing
                // matches, as the null check in getSmartSceneList shows, so callers must handle
                // null.
                return new AutoSceneInfoDao(session).selectOne(new Query().equalTo("sceneId", sceneId));
            }
        });
    }

    @Override
    public List<AutoSceneInfo> getAutoSceneInfos() {
        return execute(new DbProcess<List<AutoSceneInfo>>() {
            @Override
            public List<AutoSceneInfo> process(DbSession session) {
                // Sorts by automationId with the flag false, the same flag the scene and relation
                // queries pass. Template scenes pass true instead.
                return new AutoSceneInfoDao(session).select(new Query().sort("automationId", false));
            }
        });
    }

    @Override
    public List<SceneGroupRelation> getSceneGroupRelations(int groupId) {
        return execute(new DbProcess<List<SceneGroupRelation>>() {
            @Override
            public List<SceneGroupRelation> process(DbSession session) {
                // Returns only the relation rows for this group, ordered by sceneId with the same
                // sort flag as getSceneInfos.
                return new SceneGroupRelationDao(session).select(new Query().equalTo("groupId", groupId).sort("sceneId", false));
            }
        });
    }

    @Override
    public SceneInfo getSceneInfo(int sceneId) {
        return execute(new DbProcess<SceneInfo>() {
            @Override
            public SceneInfo process(DbSession session) {
                return new SceneInfoDao(session).selectOne(new Query().equalTo("sceneId", sceneId));
            }
        });
    }

    @Override
    public List<SceneInfo> getSceneInfos() {
        return execute(new DbProcess<List<SceneInfo>>() {
            @Override
            public List<SceneInfo> process(DbSession session) {
                return new SceneInfoDao(session).select(new Query().sort("sceneId", false));
            }
        });
    }

    /**
     * 查询智慧家庭场景列表
     *
     * @param groupId 分类id
     */
    @Override
    public List<SceneInfo> getSmartSceneList(int groupId) {
        return execute(new DbProcess<List<SceneInfo>>() {
            @Override
            public List<SceneInfo> process(DbSession session) {
                // A new list is built on every call, so a group with no relation rows yields an
                // empty list, not null.
                List<SceneInfo> sceneInfos = new ArrayList<>();
                BaseDao<SceneInfo, Integer> sceneInfoDao = new SceneInfoDao(session);
                List<SceneGroupRelation> relations = new SceneGroupRelationDao(session).select(new Query()
                        .equalTo("groupId", groupId)
                        .sort("sceneId", false));
                // Looks up one scene per relation, in relation order. A relation whose scene row
                // no longer exists is skipped. For example, relations to scenes 3, 5 and 7 with
                // scene 5 already deleted give a two-element list holding scenes 3 and 7.
                for (SceneGroupRelation relation : relations) {
                    SceneInfo sceneInfo = sceneInfoDao.selectOne(new Query().equalTo("sceneId", relation.getSceneId()));
                    if(sceneInfo != null) {
                        sceneInfos.add(sceneInfo);
                    }
                }
                return sceneInfos;
            }
        });
    }

    @Override
    public ScenePageResp getSmartScenePage() {
        // Each of the three reads runs in its own execute call, not in one shared session. Only
        // the three list fields are filled; other response fields such as displayPoint keep their
        // defaults.
        ScenePageResp resp = new ScenePageResp();
        resp.automationVos = getAutoSceneInfos();
        resp.sceneVos = getSceneInfos();
        resp.templateSceneVos = getTemplateSceneInfos();
        return resp;
    }

    @Override
    public List<TemplateSceneInfo> getTemplateSceneInfos() {
        return execute(new DbProcess<List<TemplateSceneInfo>>() {
            @Override
            public List<TemplateSceneInfo> process(DbSession session) {
                return new TemplateSceneInfoDao(session).select(new Query().sort("templateSceneId", true));
            }
        });
    }

    @Override
    public void saveAutoSceneInfo(AutoSceneInfo autoSceneInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new AutoSceneInfoDao(session).insertOrUpdate(autoSceneInfo);
                return null;
            }
        });
    }

    @Override
    public void saveAutoSceneInfos(List<AutoSceneInfo> autoSceneInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<AutoSceneInfo, Integer> dao = new AutoSceneInfoDao(session);
                // Truncating before inserting makes the table match the given list exactly. With
                // stored automations 1, 2 and 3 and a list holding 2 and 4, the table ends with
                // only 2 and 4.
                dao.truncate();
                dao.insertOrUpdate(autoSceneInfos);
                return null;
            }
        });
    }

    @Override
    public void saveSceneGroupRelations(List<SceneGroupRelation> sceneGroupRelations) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new SceneGroupRelationDao(session).insertOrUpdate(sceneGroupRelations);
                return null;
            }
        });
    }

    @Override
    public void saveSceneInfo(SceneInfo sceneInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new SceneInfoDao(session).insertOrUpdate(sceneInfo);
                return null;
            }
        });
    }

    @Override
    public void saveSceneInfos(List<SceneInfo> sceneInfos, boolean truncate) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<SceneInfo, Integer> dao = new SceneInfoDao(session);
                // With truncate false, the rows are merged by insertOrUpdate and scenes absent
                // from the list stay. The remote group fetch passes false so scenes of other
                // groups survive, while the full-page fetch passes true to replace the table.
                if(truncate) {
                    dao.truncate();
                }
                dao.insertOrUpdate(sceneInfos);
                return null;
            }
        });
    }

    @Override
    public void saveTemplateSceneInfo(TemplateSceneInfo templateSceneInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                new TemplateSceneInfoDao(session).insertOrUpdate(templateSceneInfo);
                return null;
            }
        });
    }

    @Override
    public void saveTemplateSceneInfos(List<TemplateSceneInfo> templateSceneInfos) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession session) {
                BaseDao<TemplateSceneInfo, Integer> dao = new TemplateSceneInfoDao(session);
                // Same replace-all pattern as saveAutoSceneInfos: after this call the template
                // table holds exactly the given list.
                dao.truncate();
                dao.insertOrUpdate(templateSceneInfos);
                return null;
            }
        });
    }

    @Unimplemented
    @Override
    public void executeSmartScene(int sceneId) {}
}
