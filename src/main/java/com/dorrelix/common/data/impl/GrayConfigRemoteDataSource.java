/*
 * Fetches gray configuration from the server through ConfigurationApi and stores every returned
 * entry locally through GrayConfigRepository before returning the list. The single-type lookup
 * wraps the type in a one-element list and reuses the list call. The two save methods have empty
 * bodies, so persistence here happens only through the repository's local() path.
 */
package com.dorrelix.common.data.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.dorrelix.common.data.GrayConfigDataSource;
import com.dorrelix.common.data.GrayConfigRepository;
import com.dorrelix.common.exception.DorreLixException;
import com.dorrelix.common.http.api.ConfigurationApi;
import com.dorrelix.common.http.bean.configuration.GrayConfigInfoResp;
import com.dorrelix.common.http.core.RetrofitFactory;
import com.dorrelix.common.model.configuration.GrayConfigInfo;
import com.dorrelix.common.model.configuration.GrayConfigType;
import com.videogo.util.GlobalVariable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: 灰度版本远程数据
 *
 */
public class GrayConfigRemoteDataSource extends BaseDataSource implements GrayConfigDataSource {

    private ConfigurationApi mConfigurationApi;

    public GrayConfigRemoteDataSource(BaseRepository baseRepository) {
        super(baseRepository);
        // The API client is created once per instance from the V3 Retrofit factory.
        mConfigurationApi = RetrofitFactory.createV3().create(ConfigurationApi.class);
    }


    @Override
    public GrayConfigInfo getGrayConfig(GrayConfigType grayType) throws DorreLixException {
        List<GrayConfigType> list = new ArrayList<>();
        list.add(grayType);
        List<GrayConfigInfo> grayConfigInfos = getGrayConfig(list);
        // Returns the first entry built from the response map, or null when the server returned
        // none.
        if (grayConfigInfos.size() > 0) {
            return grayConfigInfos.get(0);
        }
        return null;
    }

    @Override
    public List<GrayConfigInfo> getGrayConfig(List<GrayConfigType> list) throws DorreLixException {
        StringBuilder builder = new StringBuilder();
        // Type keys are joined with commas, and the trailing comma is removed before the call. For
        // example, keys 1 and 4 give "1,4".
        for (GrayConfigType grayConfigType : list) {
            builder.append(grayConfigType.key);
            builder.append(',');
        }
        // The request sends the joined types together with the user config value from
        // GlobalVariable, and execute() runs it synchronously.
        GrayConfigInfoResp execute = mConfigurationApi.getGrayConfigInfo(
                builder.deleteCharAt(builder.length() - 1).toString(),
                GlobalVariable.USERCONFIG.get()).execute();

        List<GrayConfigInfo> saveList = new ArrayList<>();
        for (Map.Entry<String, GrayConfigInfo> entry : execute.grayConfigInfos.entrySet()) {
            // A null value still produces a GrayConfigInfo built from the parsed key and two
            // nulls, so the type is saved even without config data.
            if (entry.getValue() == null) {
                saveList.add(new GrayConfigInfo(Integer.parseInt(entry.getKey()), null, null));
                continue;
            }
            // Map keys must be decimal grayType strings. Integer.parseInt throws
            // NumberFormatException for anything else, which aborts the whole call.
            entry.getValue().setGrayType(Integer.parseInt(entry.getKey()));
            saveList.add(entry.getValue());
        }
        // The local save happens only when at least one entry came back.
        if (saveList.size() > 0) {
            GrayConfigRepository.saveGrayConfig(saveList).local();
        }
        return saveList;
    }

    @Override
    @Unimplemented
    public void saveGrayConfig(GrayConfigInfo grayConfigInfo) {

    }

    @Override
    @Unimplemented
    public void saveGrayConfig(List<GrayConfigInfo> grayConfigInfos) {

    }
}
