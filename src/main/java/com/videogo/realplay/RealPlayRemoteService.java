/*
 * Implements RealPlayService for router lookup by delegating to PreRealPlayHelper,
 * RealPlayerHelper, the player token helpers and the stream client. PTZ calls share a per-camera
 * map of control managers, which init creates; init must therefore run before setPtzCommand or
 * releasePtzControl.
 */
package com.videogo.realplay;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.videogo.camera.CameraInfoEx;
import com.videogo.data.datasource.PlayerTokenRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.device.DeviceManager;
import com.videogo.player.PlayerTokenHelper;
import com.videogo.player.StreamClientManager;
import com.videogo.ptz.IPtzControlManager;
import com.videogo.ptz.PtzControlManager;
import com.videogo.xrouter.service.RealPlayService;

import java.util.HashMap;
import java.util.Map;

/**
 * The path is the key used to look this service up through the router.
 */
@Route(path = "/playerManager/RealPlayService", name = "RealPlayService", extras = 9)
public class RealPlayRemoteService implements RealPlayService {

    /**
     * Keyed by camera ID. Entries are created lazily by setPtzCommand and dropped by
     * releasePtzControl.
     */
    public Map<String, IPtzControlManager> ptzControlManagerMap;

    @Override
    public void clearPreConnect() {
        PreRealPlayHelper.getInstance().clearDeviceListConnect();
    }

    @Override
    public void setPtzCommand(String cameraId, boolean isTypeDrag, int cmd, int timeout, Handler handler) {

        IPtzControlManager ptzManager = ptzControlManagerMap.get(cameraId);

        if (ptzManager == null) {
            DeviceInfoEx deviceInfoEx = DeviceManager.getInstance().getDeviceInfoExById(cameraId);
            CameraInfoEx cameraInfoEx = deviceInfoEx.getCamera(1);
            ptzManager = new PtzControlManager(0, "");
            ptzManager.setCameraInfo(cameraInfoEx, deviceInfoEx);
            ptzControlManagerMap.put(cameraId, ptzManager);
        }

        ptzManager.setHandler(handler);
        RealPlayerHelper.getInstance().setPtzCommand(ptzManager, cmd, timeout, !isTypeDrag, "");
    }

    @Override
    public void releasePtzControl(String cameraId) {
        // Stops PTZ control only when a manager exists; the entry is removed either way.
        if (ptzControlManagerMap.get(cameraId) != null) {
            RealPlayerHelper.getInstance().stopPtzControl(ptzControlManagerMap.get(cameraId));
        }

        ptzControlManagerMap.remove(cameraId);
    }

    @Override
    public String getPlayToken() {
        PlayerTokenRepository.clearInvalidToken().local();
        String playToken = PlayerTokenHelper.getInstance().getToken();
        if (TextUtils.isEmpty(playToken)) {
            PlayerTokenHelper.getInstance().updateToken(false);
        }
        return playToken;
    }

    @Override
    public void updateSpeakerType() {
        RealPlayerHelper.getInstance().updateSpeakerType();
    }

    @Override
    public boolean isPreConnecting(String cameraId) {
        if(StreamClientManager.getInstance().getEZStreamClientManager() != null) {
            return StreamClientManager.getInstance().getEZStreamClientManager().isPreconnecting(cameraId);
        }
        return false;
    }

    @Override
    public void init(Context context) {
        ptzControlManagerMap = new HashMap<>();
    }
}
