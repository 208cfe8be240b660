/*
 * Holds one smart scene as a Realm model: a primary-key id, a name, an icon, a state and the list
 * of its devices. The public getters and setters go through the realmGet$/realmSet$ accessors, so
 * a plain object reads and writes its own fields through them. The public constructor and
 * accessors keep sceneDevices non-null: the constructor sets an empty list, setSceneDevices
 * ignores null, and getSceneDevices replaces a null list with an empty one.
 */
package com.videogo.model.v3.smart;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_smart_SceneInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * 智能场景
 *
 * @see SceneDevice
 * @see TemplateSceneInfo
 */
@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class SceneInfo implements RealmModel, com_videogo_model_v3_smart_SceneInfoRealmProxyInterface {

    /**
     * 场景中关联的设备项
     */
    @ParcelPropertyConverter(SceneDeviceRealmListParcelConverter.class)
    public RealmList<SceneDevice> sceneDevices;
    
    /**
	 * 场景icon url
	 */
    public String sceneIcon; 

    /**
	 * 场景主键id
	 */
    @PrimaryKey
    public int sceneId; 

    /**
	 * 场景名称
	 */
    public String sceneName;  

    /**
	 * 场景状态
	 */
    public int sceneState;  

    /**
     * Only a Realm proxy subclass takes this branch; a plain new SceneInfo skips it and just gets
     * the empty device list.
     */
    public SceneInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSceneDevices(new RealmList<SceneDevice>());
    }

	/**
	 * realmSet$sceneDevices and parcel reading can still leave the list null. A null found here is
	 * replaced and stored before returning, so callers always get a list they can add to.
	 */
	public RealmList<SceneDevice> getSceneDevices() {
		if(realmGet$sceneDevices() == null){
			setSceneDevices(new RealmList<SceneDevice>());
		}
		return realmGet$sceneDevices();
	}

	public String getSceneIcon() {
		return realmGet$sceneIcon();
	}

	public int getSceneId() {
		return realmGet$sceneId();
	}

	public String getSceneName() {
		return realmGet$sceneName();
	}

	public int getSceneState() {
		return realmGet$sceneState();
	}

	/**
	 * A null argument is ignored and the current list is kept; realmSet$sceneDevices is the path
	 * that can store null.
	 */
	public void setSceneDevices(RealmList<SceneDevice> sceneDevices) {
		if(sceneDevices != null){
			realmSet$sceneDevices(sceneDevices);
		}
	}

	public void setSceneIcon(String sceneIcon) {
		realmSet$sceneIcon(sceneIcon);
	}

	public void setSceneId(int sceneId) {
		realmSet$sceneId(sceneId);
	}

	public void setSceneName(String sceneName) {
		realmSet$sceneName(sceneName);
	}
	
	public void setSceneState(int sceneState) {
		realmSet$sceneState(sceneState);
	}

    @Override
    public RealmList realmGet$sceneDevices() {
        return sceneDevices;
    }

    @Override
    public String realmGet$sceneIcon() {
        return sceneIcon;
    }

    @Override
    public int realmGet$sceneId() {
        return sceneId;
    }

    @Override
    public String realmGet$sceneName() {
        return sceneName;
    }

    @Override
    public int realmGet$sceneState() {
        return sceneState;
    }

    @Override
    public void realmSet$sceneDevices(RealmList sceneDevices) {
        this.sceneDevices = sceneDevices;
    }

    @Override
    public void realmSet$sceneIcon(String sceneIcon) {
        this.sceneIcon = sceneIcon;
    }

    @Override
    public void realmSet$sceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public void realmSet$sceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public void realmSet$sceneState(int sceneState) {
        this.sceneState = sceneState;
    }
}
