/*
 * Stores one peer-to-peer password record, with its version, salt index, expiry time and data, as
 * a Realm model that Parceler can copy. Public getters and setters route through realmGet$ and
 * realmSet$, which read and write the plain fields unless a proxy subclass overrides them. No
 * field is marked as a primary key.
 */
package com.videogo.model.v3.device;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_P2PSecretRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class P2PSecret implements RealmModel, com_videogo_model_v3_device_P2PSecretRealmProxyInterface {
	public int version; //p2p密码版本id
	public int saltIndex;//取salt索引
	public long expireTime;//过期时间
	public String data; //p2p密码数据

	/**
	 * Injection runs only when this instance is a RealmObjectProxy subclass; a plain new object
	 * skips it.
	 */
	public P2PSecret() {
		// Realm 代理对象需注入上下文
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public int getVersion() {
		return realmGet$version();
	}

	public int getSaltIndex() {
		return realmGet$saltIndex();
	}

	public long getExpireTime() {
		return realmGet$expireTime();
	}

	public String getData() {
		return realmGet$data();
	}

	public void setVersion(int version) {
		realmSet$version(version);
	}

	public void setSaltIndex(int saltIndex) {
		realmSet$saltIndex(saltIndex);
	}

	public void setExpireTime(long expireTime) {
		realmSet$expireTime(expireTime);
	}

	public void setData(String data) {
		realmSet$data(data);
	}

	@Override
	public String realmGet$data() {
		return data;
	}

	@Override
	public long realmGet$expireTime() {
		return expireTime;
	}

	@Override
	public int realmGet$saltIndex() {
		return saltIndex;
	}

	@Override
	public int realmGet$version() {
		return version;
	}

	@Override
	public void realmSet$data(String data) {
		this.data = data;
	}

	@Override
	public void realmSet$expireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	@Override
	public void realmSet$saltIndex(int saltIndex) {
		this.saltIndex = saltIndex;
	}

	@Override
	public void realmSet$version(int version) {
		this.version = version;
	}
}
