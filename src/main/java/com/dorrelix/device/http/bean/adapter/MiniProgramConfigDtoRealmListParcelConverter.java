package com.dorrelix.device.http.bean.adapter;

import com.dorrelix.device.model.MiniProgramConfigDto;
import com.videogo.model.v3.RealmListParcelConverter;

/**
 * Binds the generic RealmList parcel converter to MiniProgramConfigDto; adds no behavior.
 */
public class MiniProgramConfigDtoRealmListParcelConverter extends RealmListParcelConverter<MiniProgramConfigDto> {

}
