/*
 * Fetches a hub's link status through a HUBApi built by RetrofitFactory.createV3() and returns
 * only the linkStatusVo part of the reply.
 */
package com.videogo.data.hub.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.videogo.data.hub.HubDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.HUBApi;
import com.videogo.http.bean.v3.hub.HubLinkStatusResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.hub.HubLinkStatus;

public class HubRemoteDataSource extends BaseDataSource
    implements HubDataSource {

  public HubRemoteDataSource(final BaseRepository repository) {
    super(repository);
  }

  /**
   * This initializer runs after super(repository) for each instance, so every new data source
   * creates its own HUBApi.
   */
  public HUBApi hubApi = RetrofitFactory
      .createV3().create(HUBApi.class);

  @Override
  public HubLinkStatus linkstatus(final String slaveDeviceSerial)
      throws VideoGoNetSDKException {
    return hubApi.linkstatus(slaveDeviceSerial).execute().linkStatusVo;
  }
}
