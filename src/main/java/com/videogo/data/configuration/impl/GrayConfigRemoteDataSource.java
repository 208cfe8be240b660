/*
 * Fetches gray configuration from the server and copies what it gets into the local store. The
 * single-type lookup wraps its type in a one-element array and reuses the batch fetch. The batch
 * fetch joins the type keys into a comma-separated string, sends it with the current user config
 * value, and turns the response map into GrayConfigInfo objects. Those objects are persisted
 * through GrayConfigRepository's local path, not through this class's own save methods.
 */
package com.videogo.data.configuration.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.configuration.GrayConfigDataSource;
import com.videogo.data.configuration.GrayConfigRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.ConfigurationApi;
import com.videogo.http.bean.v3.configuration.GrayConfigInfoResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.configuration.GrayConfigInfo;
import com.videogo.model.v3.configuration.GrayConfigType;
import com.videogo.util.GlobalVariable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * gray config remote data source
 **/
public class GrayConfigRemoteDataSource extends BaseDataSource implements GrayConfigDataSource {
    /**
     * Retrofit service for the v3 configuration endpoints, created once for each instance.
     */
    public ConfigurationApi mConfigurationApi = RetrofitFactory.createV3()
            .create(ConfigurationApi.class);

    public GrayConfigRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public GrayConfigInfo getGrayConfig(GrayConfigType grayType) throws VideoGoNetSDKException {
        List<GrayConfigInfo> list = getGrayConfig(new GrayConfigType[]{grayType});
        // Only the first converted entry is returned. An empty response gives null.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<GrayConfigInfo> getGrayConfig(GrayConfigType[] grayTypes)
            throws VideoGoNetSDKException {
        // Keys 3 and 7 build "3,7,", and deleteCharAt then drops the trailing comma so the request
        // carries "3,7".
        StringBuilder grayTypeList = new StringBuilder();
        for (GrayConfigType grayType : grayTypes) {
            grayTypeList.append(grayType.key);
            grayTypeList.append(',');
        }
        GrayConfigInfoResp response = mConfigurationApi
                .getGrayConfigInfo(grayTypeList.deleteCharAt(grayTypeList.length() - 1).toString(),
                        GlobalVariable.USERCONFIG.get()).execute();
        List<GrayConfigInfo> list = new ArrayList<>();
        // Map keys are the gray types as decimal strings. A null value still produces a record,
        // built from the parsed key and two nulls, so every type the server names ends up in the
        // list.
        for (Map.Entry<String, GrayConfigInfo> entry : response.grayConfigInfos.entrySet()) {
            if (entry.getValue() == null) {
                list.add(new GrayConfigInfo(Integer.parseInt(entry.getKey()), null, null));
            } else {
                // The type is taken from the map key and overwrites whatever the parsed value
                // held.
                entry.getValue().setGrayType(Integer.parseInt(entry.getKey()));
                list.add(entry.getValue());
            }
        }

        if (list.size() > 0) {
            // Mirrors the fetch into the local store so later local reads see it. An empty result
            // leaves the store untouched.
            GrayConfigRepository.saveGrayConfig(list).local();
        }
        return list;
    }

    @Unimplemented
    @Override
    public void saveGrayConfig(GrayConfigInfo grayConfig) {

    }

    @Unimplemented
    @Override
    public void saveGrayConfig(List<GrayConfigInfo> grayConfigs) {

    }
}
