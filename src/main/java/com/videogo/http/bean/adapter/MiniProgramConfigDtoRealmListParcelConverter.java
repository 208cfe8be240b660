/*
 * Binds the generic RealmListParcelConverter to MiniProgramConfigDto so that it can be named as a
 * concrete converter class.
 */
package com.videogo.http.bean.adapter;

import com.videogo.model.v3.RealmListParcelConverter;
import com.videogo.model.v3.device.MiniProgramConfigDto;

public class MiniProgramConfigDtoRealmListParcelConverter extends RealmListParcelConverter<MiniProgramConfigDto> {

}
