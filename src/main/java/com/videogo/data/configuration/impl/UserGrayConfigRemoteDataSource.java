/*
 * Fetches the user's gray config from the server and applies its limit to the global LIVE_LIMIT
 * value. The fetched record, null included, passes through saveUserGrayConfigInfo before it is
 * returned.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.configuration.UserGrayConfigDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ConfigurationApi;
import com.videogo.http.bean.v3.configuration.UserGrayConfigInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.configuration.UserGrayConfigInfo;
import com.videogo.util.GlobalVariable;

public class UserGrayConfigRemoteDataSource extends BaseDataSource
        implements UserGrayConfigDataSource {
    /**
     * Retrofit service for the v3 configuration endpoints, created once for each instance.
     */
    public ConfigurationApi mConfigurationApi = RetrofitFactory.createV3()
            .create(ConfigurationApi.class);

    public UserGrayConfigRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public UserGrayConfigInfo getUserGrayConfigInfo() throws VideoGoNetSDKException {
        UserGrayConfigInfoResp response = mConfigurationApi.getUserGrayConfigInfo().execute();
        saveUserGrayConfigInfo(response.userGrayConfigInfo);
        // The limit is applied only when the server sends a record. A null record leaves
        // LIVE_LIMIT at its previous value and is returned as null.
        if (response.userGrayConfigInfo != null) {
            GlobalVariable.LIVE_LIMIT.set(response.userGrayConfigInfo.getLimit());
        }
        return response.userGrayConfigInfo;
    }

    @Unimplemented
    @Override
    public void saveUserGrayConfigInfo(UserGrayConfigInfo userGrayConfigInfo) {

    }
}
