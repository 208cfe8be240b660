/*
 * Router service that adds a capture to the local album through DatabaseUtil.insertImageDatabase,
 * using the application context held by LocalInfo.
 */
package com.videogo.local;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.util.LocalInfo;
import com.videogo.xrouter.service.PlayAlbumService;

import java.util.Calendar;

@Route(path = "/playerManager/PlayAlbumService", extras = 9, name = "PlayAlbumService")
public class PlayAlbumRemoteService implements PlayAlbumService {
    public static final String TAG = "PlayAlbumRemoteService";
    @Override
    public void init(Context context) {}
    
    @Override
    public void addImageToAlbum(String cameraID, String deviceID, Calendar time, String filePath, String thumbPath, int type) {
        // A type of 1 passes through and any other value becomes 0, so only 1 is scanned as
        // video/mp4.
        DatabaseUtil.insertImageDatabase(LocalInfo.getInstance().getContext(), cameraID, deviceID, time, filePath, thumbPath, type == 1 ? 1 : 0);
    }
}
