/*
 * Links a group id to a scene id as a Realm object whose primary key is the text groupId|sceneId.
 * The two-argument constructor and both setters rebuild that key after each change, so a relation
 * made that way carries a key matching its ids. The no-argument constructor leaves key null and
 * both ids 0. There is no setKey, so the key changes only through generateKey or realmSet$key.
 */
package com.videogo.model.v3.smart;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_smart_SceneGroupRelationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class SceneGroupRelation implements RealmModel, com_videogo_model_v3_smart_SceneGroupRelationRealmProxyInterface {

    @PrimaryKey
    public String key;
    public int groupId;
    public int sceneId;

    public SceneGroupRelation() {
        // Realm-managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SceneGroupRelation(int groupId, int sceneId) {
        // Repeats the proxy check from the default constructor because this constructor does not
        // call this().
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$groupId(groupId);
        realmSet$sceneId(sceneId);

        generateKey();
    }

    public String getKey() {
        return realmGet$key();
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);

        generateKey();
    }

    public int getSceneId() {
        return realmGet$sceneId();
    }

    public void setSceneId(int sceneId) {
        realmSet$sceneId(sceneId);

        generateKey();
    }

    // Primary key is built from groupId and sceneId
    private void generateKey() {
        // For groupId 3 and sceneId 12 the key is "3|12"; both parts are ints, so neither can
        // appear as null.
        realmSet$key(realmGet$groupId() + "|" + realmGet$sceneId());
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$sceneId() {
        return sceneId;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$sceneId(int sceneId) {
        this.sceneId = sceneId;
    }
}
