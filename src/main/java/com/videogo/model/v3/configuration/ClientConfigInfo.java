/*
 * Plain holder for one client configuration entry: client type, key and value.
 */
package com.videogo.model.v3.configuration;

/*
 客户端配置
 */
public class ClientConfigInfo {
    /**
     * 设置超时时间
     */
    public static final String CLIENT_CONFIG_TIME_OUT = "ez_timeout_param";

    public int clientType;
    public String configKey;
    public String configValue;

}
