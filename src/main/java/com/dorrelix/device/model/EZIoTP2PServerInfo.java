/*
 * Holds a P2P server's host string and port as a Realm object, with a getIp that may resolve a
 * host name to an address.
 */
package com.dorrelix.device.model;

import com.videogo.util.CommonUtils;
import com.videogo.util.ConnectionDetector;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_dorrelix_device_model_EZIoTP2PServerInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class EZIoTP2PServerInfo implements RealmModel, com_dorrelix_device_model_EZIoTP2PServerInfoRealmProxyInterface {
  public String ip;   //IP地址或域名
  public int port;    //端口

    public EZIoTP2PServerInfo(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

  /**
   * 若不是IP地址则尝试解析域名，解析失败时返回原值
   */
  public String getIp() {
      String targetIp = null;
      // getIp never changes the stored field, so setIp with a host name followed by getIp can
      // return a different string than was set.
      if (!CommonUtils.isIp(realmGet$ip())) {
          targetIp = ConnectionDetector.getInetAddress(realmGet$ip());
      }

      if (targetIp != null) {
          return targetIp;
      } else {
          return realmGet$ip();
      }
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
}
