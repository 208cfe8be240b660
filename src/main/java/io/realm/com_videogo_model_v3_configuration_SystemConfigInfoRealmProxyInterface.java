/*
 * Declares the getter and setter pairs Realm uses for a system configuration record, where server
 * addresses are Strings and ports and flags are ints. The Realm-generated proxy implements each
 * pair. On a managed object, the setters need an open write transaction.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_configuration_SystemConfigInfoRealmProxyInterface {
    public String realmGet$authAddr();
    public String realmGet$dclogUrl();
    public String realmGet$devicePicDomain();
    /**
     * enableP2P is an int, not a boolean, so callers compare it against numeric values, and the
     * setter's type accepts any int.
     */
    public int realmGet$enableP2P();
    public int realmGet$key();
    public String realmGet$newTTSAddr();
    /**
     * Ports are plain ints, so the interface type does not hold them to a port range and any range
     * check has to happen before the setter is called.
     */
    public int realmGet$newTTSPort();
    public String realmGet$nodeJsAddr();
    public int realmGet$nodeJsHttpPort();
    public int realmGet$p2pCheckInterval();
    public String realmGet$pushAddr();
    public String realmGet$pushDasDomain();
    public int realmGet$pushDasPort();
    public int realmGet$pushHttpPort();
    public int realmGet$pushHttpsPort();
    /**
     * The two STUN servers are kept as separate address and port fields rather than as a list, so
     * a third server would need a new pair of accessors.
     */
    public String realmGet$stun1Addr();
    public int realmGet$stun1Port();
    public String realmGet$stun2Addr();
    public int realmGet$stun2Port();
    public String realmGet$sysConf();
    public String realmGet$ttsAddr();
    public int realmGet$ttsPort();
    public String realmGet$userCode();
    public void realmSet$authAddr(String value);
    public void realmSet$dclogUrl(String value);
    public void realmSet$devicePicDomain(String value);
    public void realmSet$enableP2P(int value);
    public void realmSet$key(int value);
    public void realmSet$newTTSAddr(String value);
    public void realmSet$newTTSPort(int value);
    public void realmSet$nodeJsAddr(String value);
    public void realmSet$nodeJsHttpPort(int value);
    public void realmSet$p2pCheckInterval(int value);
    public void realmSet$pushAddr(String value);
    public void realmSet$pushDasDomain(String value);
    public void realmSet$pushDasPort(int value);
    public void realmSet$pushHttpPort(int value);
    public void realmSet$pushHttpsPort(int value);
    public void realmSet$stun1Addr(String value);
    public void realmSet$stun1Port(int value);
    public void realmSet$stun2Addr(String value);
    public void realmSet$stun2Port(int value);
    public void realmSet$sysConf(String value);
    public void realmSet$ttsAddr(String value);
    public void realmSet$ttsPort(int value);
    public void realmSet$userCode(String value);
}
