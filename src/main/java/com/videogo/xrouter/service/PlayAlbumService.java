/*
 * ARouter provider with one call that adds a file to an album, tagged with serial, time, start and
 * end times and a record type.
 */
package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Calendar;

public interface PlayAlbumService  extends IProvider
{
    void addImageToAlbum(String filePath, String deviceSerial, Calendar time,
                         String startTime, String endTime, int recordType);
}
