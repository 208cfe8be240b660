/*
 * Fetches the HTTP DNS configuration from the v3 API for this device's hardware code and user
 * name, taken from LocalInfo, and pushes it into the HttpDNS library. The constructor builds the
 * API client, and getHttpDnsConfig makes a blocking call and then applies both flags, the server
 * host and a merged blacklist.
 */
package com.videogo.data.httpdns.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.httpdns.HttpDNS;
import com.videogo.data.httpdns.HttpDnsDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.HttpDnsApi;
import com.videogo.http.bean.v3.httpdns.HttpDnsConfigResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.util.LocalInfo;

/**
 * HttpDnsRemoteDataSource
 * HttpDns配置
 */
public class HttpDnsRemoteDataSource extends BaseDataSource implements HttpDnsDataSource {

    /**
     * These hosts always head the blacklist passed to HttpDNS, whatever the server sends.
     */
    public static final String[] DEFAULT_BLACK_LIST = {"test-news.example", "pb.example"};
    public HttpDnsApi mHttpDnsApi;
    public LocalInfo mLocalInfo;

    public HttpDnsRemoteDataSource(BaseRepository repository) {
        super(repository);
        mHttpDnsApi = RetrofitFactory.createV3().create(HttpDnsApi.class);
        mLocalInfo = LocalInfo.getInstance();
    }

    @Override
    public void getHttpDnsConfig() throws VideoGoNetSDKException {
        // execute() blocks the calling thread. A null response leaves all HttpDNS settings
        // unchanged.
        HttpDnsConfigResp data = mHttpDnsApi.getHttpDnsConfig(mLocalInfo.getHardwareCode(), mLocalInfo.getUserName()).execute();
        if (data != null) {
            try {
                // Only 1 turns a flag on, and any other value disables it.
                HttpDNS.enable(data.enable == 1);
                HttpDNS.dclogEnable(data.dclogEnable == 1);
                HttpDNS.setHttpDNSServer(data.host);

                // 默认黑名单与服务端下发的黑名单合并
                int serverCount = data.blacklist == null ? 0 : data.blacklist.length;
                // Example: the server sends 3 hosts, so the array has length 5, with the defaults
                // at indexes 0 and 1 and the server hosts at 2 to 4. A null or empty list yields
                // just the two defaults. Duplicates are not removed.
                String[] blackList = new String[DEFAULT_BLACK_LIST.length + serverCount];
                System.arraycopy(DEFAULT_BLACK_LIST, 0, blackList, 0, DEFAULT_BLACK_LIST.length);
                if (serverCount > 0) {
                    // Skipped when serverCount is 0, which also avoids reading a null array.
                    System.arraycopy(data.blacklist, 0, blackList, DEFAULT_BLACK_LIST.length, serverCount);
                }
                HttpDNS.setBlackList(blackList);
            } catch (Throwable e) {
                // Any failure while applying is only logged. Settings
                // applied before the failure stay in effect.
                e.printStackTrace();
            }
        }
    }

}
