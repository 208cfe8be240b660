/*
 * Binds the generic RealmList parcel converter to MiniProgramConfigDto lists; it adds no behavior
 * of its own.
 */
package com.dorrelix.device.http.bean.adapter;

import com.dorrelix.common.http.bean.adapter.RealmListParcelConverter;
import com.dorrelix.device.model.MiniProgramConfigDto;

public class MiniProgramConfigDtoRealmListParcelConverter extends RealmListParcelConverter<MiniProgramConfigDto> {

}
