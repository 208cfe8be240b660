/*
 * Holds a peer-to-peer server address and port as a Realm model and converts it to and from the
 * device SDK's EZIoTP2PServerInfo. getIp returns the stored value directly when CommonUtils.isIp
 * accepts it; otherwise it tries to resolve the value as a host name.
 */
package com.videogo.model.v3.device;

import com.dorrelix.device.model.EZIoTP2PServerInfo;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_device_P2PServerInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel
public class P2PServerInfo implements RealmModel, com_videogo_model_v3_device_P2PServerInfoRealmProxyInterface {
	public String ip;
	public int port;

	public P2PServerInfo() {
		// Realm 代理对象需注入上下文
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * When the lookup returns null, the stored string is returned unchanged, so a host name that
	 * cannot be resolved comes back as that same name.
	 */
	public String getIp() {
		// 非 IP 时按域名解析
		if(!CommonUtils.isIp(realmGet$ip())) {
			String netIp = ConnectionDetector.getInetAddress(realmGet$ip());
			if (netIp != null) {
				return netIp;
			}
		}
		return realmGet$ip();
	}

	public int getPort() {
		return realmGet$port();
	}

	public void setIp(String ip) {
		realmSet$ip(ip);
	}

	public void setPort(int port) {
		realmSet$port(port);
	}

	@Override
	public String realmGet$ip() {
		return ip;
	}

	@Override
	public int realmGet$port() {
		return port;
	}

	@Override
	public void realmSet$ip(String ip) {
		this.ip = ip;
	}

	@Override
	public void realmSet$port(int port) {
		this.port = port;
	}

    /**
     * Copies the fields of the device-SDK form into this object; a null source is ignored.
     */
    public void toP2pServerInfo(EZIoTP2PServerInfo info) {
        if (info == null) {
            return;
        }
        setIp(info.getIp());
        setPort(info.getPort());
    }

    /**
     * This object in the device-SDK form, field by field.
     */
    public EZIoTP2PServerInfo toEZIoTP2pServerInfo() {
        EZIoTP2PServerInfo info = new EZIoTP2PServerInfo();
        // getIp is used here, so the SDK object receives a resolved address wherever the lookup
        // succeeds, not the stored host name.
        info.setIp(getIp());
        info.setPort(getPort());
        return info;
    }
}
