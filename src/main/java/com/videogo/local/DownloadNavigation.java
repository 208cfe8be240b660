/*
 * Router-registered DownloadService that passes start and stop calls to the DownloadHelper
 * singleton and writes image rows straight into the Image provider. Unlike DatabaseUtil, its
 * insert runs no media scan, sets no downloadComplete flag, and lets exceptions propagate to the
 * caller.
 */
package com.videogo.local;

import android.content.ContentValues;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.local.download.DownloadHelper;
import com.videogo.local.filesmgt.Image;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.service.DownloadService;

import java.util.Calendar;

@Route(path = "/download111/DownloadHelper", extras = 9, name = "DownloadHelper")
public final class DownloadNavigation implements DownloadService {

    @Override
    public void initDownloadHelper() {
        DownloadHelper.getInstance().init();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void insertImageDatabase(Context context, String cameraID, String filePath, String thumbPath) {
        ContentValues values = new ContentValues(7);
        values.put("cameraID", cameraID);
        // The camera ID is stored as the device ID as well.
        values.put("deviceID", cameraID);
        Calendar time = Calendar.getInstance();
        // Resets hour, minute and second to midnight but leaves milliseconds as they were, e.g. a
        // call at 14:35:20.123 stores midnight plus 123 ms.
        time.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        values.put("osdTime", time.getTimeInMillis());
        values.put("type", 0);
        values.put("filePath", filePath);
        values.put("thumbPath", thumbPath);
        values.put("user", LocalInfo.getInstance().getRealUserName());
        context.getContentResolver().insert(Image.ImageColumns.CONTENT_URI, values);
    }

    @Override
    public void stopDownloadHelper() {
        DownloadHelper.getInstance().stop();
    }
}
