/*
 * Sends pan-tilt-zoom commands for one player session and records a timing event for each command.
 * When playerMode is 2 a command goes straight to ptzControlLan. Otherwise, once startPtzControl
 * has created a P2P client, the same command is sent in parallel over HTTP and over a P2P
 * transfer, and the caller blocks for up to three seconds waiting for the first acceptable answer.
 * The two worker tasks and the waiting caller share resultMap and mutexMap, which are keyed by the
 * command uuid. Call setCameraInfo before startPtzControl and setPtzCommand; stopPtzControl
 * rejects later commands and logs the collected events.
 */
package com.videogo.ptz;

import android.os.Handler;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ez.jna.EZStreamSDKJNA;
import com.oblatix.ezvizlog.OblatixLog;
import com.google.gson.annotations.SerializedName;
import com.videogo.camera.CameraInfoEx;
import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.device.DeviceInfoEx;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.model.v3.device.DeviceSecretKeyInfo;
import com.videogo.model.v3.device.P2PServerInfo;
import com.videogo.player.PlayerDeviceController;
import com.videogo.realplay.RealPlayerAdditionalInfo;
import com.videogo.report.ptz.PtzControlEvent;
import com.videogo.report.ptz.PtzP2pEvent;
import com.videogo.util.CommonUtils;
import com.videogo.util.GlobalVariable;
import com.videogo.util.JsonUtils;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PtzControlManager implements IPtzControlManager {
    public static final String TAG = "PtzControlManager";
    public static final String PTZ_COMMAND_POOL = "PTZ_COMMAND_POOL";
    public static final String PTZ_P2P_COMMAND_POOL = "PTZ_P2P_COMMAND_POOL";
    public int playerMode;
    public String playTraceId;
    /**
     * 上一次方向控制
     */
    public int lastPtzCommand = -1;
    /**
     * 上一次方向操作
     */
    public int lastPtzAction = -1;

    public CameraInfoEx cameraInfoEx;
    public DeviceInfoEx deviceInfoEx;
    /**
     * -1 means no P2P client exists, so setPtzCommand uses only the HTTP call; only
     * startPtzControl sets another value.
     */
    public long casClientId = -1;
    /**
     * Built by startPtzControl as "ip:port" entries joined by ";", and copied into each P2P
     * request when not null.
     */
    public String p2pServers = null;
    public DeviceSecretKeyInfo deviceSecretKeyInfo;
    public EZStreamSDKJNA streamSdk;
    public Handler mHandler;
    public int streamType = -1;

    public PlayerDeviceController deviceController;
    public ThreadManager.ThreadPoolProxy commonPtzExecutor;
    public ThreadManager.ThreadPoolProxy p2pPtzExecutor;
    /**
     * Holds the answer chosen for each uuid from the HTTP and P2P tasks; the waiting caller
     * removes the entry when it stops waiting.
     */
    public Map<String, PtzControlResult> resultMap;
    /**
     * Filled by setPtzCommand and updated by addStreamPtzLogInfo; stopPtzControl logs every entry.
     */
    public Map<String, PtzControlEvent> ptzLogMap;
    /**
     * Holds the lock of each command that is still being waited on; a task stores its result only
     * while its own mutex is still registered here.
     */
    public Map<String, Object> mutexMap;

    /**
     * Becomes true once any stream timing report arrives, and is logged as ptzExtraInfo 1 or 0 on
     * every event.
     */
    public boolean supportPtzExtraInfo = false;
    /**
     * Set once by stopPtzControl; after that, new commands and timing reports are refused.
     */
    public volatile boolean mStopStatus = false;

    public PtzControlManager(int playerMode, String playTraceId) {
        this.playerMode = playerMode;
        this.playTraceId = playTraceId;
        deviceController = PlayerDeviceController.getInstance();
        // The HTTP and P2P requests run on two separately named pools, so each path has its own
        // executor.
        commonPtzExecutor = ThreadManager.getSinglePool(PTZ_COMMAND_POOL);
        p2pPtzExecutor = ThreadManager.getSinglePool(PTZ_P2P_COMMAND_POOL);
        resultMap = new ConcurrentHashMap<>();
        mutexMap = new ConcurrentHashMap<>();
        ptzLogMap = new ArrayMap<>();
    }

    @Override
    public void addStreamPtzLogInfo(RealPlayerAdditionalInfo info) {
        // Once stopped, late reports are ignored and the events that stopPtzControl already logged
        // stay unchanged.
        if (mStopStatus) {
            return;
        }
        supportPtzExtraInfo = true;
        PtzControlEvent event = ptzLogMap.get(info.uuid);
        if (event != null) {
            // Only the first report for a uuid fills the timings, because operateFinishTime is 0
            // until then. Reports for unknown uuids are dropped, and that includes one arriving
            // before setPtzCommand has stored its event.
            if (event.operateFinishTime == 0) {
                event.driveCostTime = info.t1;
                event.streamCostTime = info.t2;
                event.operateFinishTime = System.currentTimeMillis();
                event.setPtzType(info.ptzType);
            }
        }
    }

    @Override
    public CameraInfoEx getCameraInfoEx() {
        return cameraInfoEx;
    }

    @Override
    public DeviceInfoEx getDeviceInfoEx() {
        return deviceInfoEx;
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void setCameraInfo(CameraInfoEx cameraInfoEx, DeviceInfoEx deviceInfoEx) {
        this.deviceInfoEx = deviceInfoEx;
        this.cameraInfoEx = cameraInfoEx;
    }

    @Override
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public int setPtzCommand(int command, int speed, int action, String uuid) {
        // Repeating the previous command and action returns 0 without sending anything. Both
        // fields start at -1, so the first call always proceeds.
        if (command == lastPtzCommand && action == lastPtzAction) {
            return 0;
        }
        // A stopped manager or missing camera/device info returns 400002 before the last command
        // is recorded, so a retry after setCameraInfo is not treated as a repeat.
        if (mStopStatus) {
            return 400002;
        }
        if (deviceInfoEx == null || cameraInfoEx == null) {
            return 400002;
        }
        LogUtil.debugLog(TAG, "ptz command start  " + playerMode + "   " + command + "  " + action);
        // Recorded before sending, so a command that fails still counts as the last one, and an
        // identical retry returns 0 at once.
        lastPtzAction = action;
        lastPtzCommand = command;

        // This mode skips uuid generation, the parallel request and event logging.
        if (playerMode == 2) {
            return deviceController.ptzControlLan(deviceInfoEx, cameraInfoEx, command, action, speed, 0);
        }

        String tmpUuid;
        // Without a caller uuid, the 36-character random UUID minus its four dashes gives 32 hex
        // characters. The length cap and the timestamp fallback keep the id within 32 characters.
        if (TextUtils.isEmpty(uuid)) {
            UUID random = UUID.randomUUID();
            if (random != null) {
                tmpUuid = random.toString();
                tmpUuid = tmpUuid.replace("-", "");
                if (tmpUuid.length() > 32) {
                    tmpUuid = tmpUuid.substring(0, 32);
                }
            } else {
                tmpUuid = System.currentTimeMillis() + "";
            }
        } else {
            tmpUuid = uuid;
        }
        final String finalUuid = tmpUuid;

        // Created for every non-LAN command and stored in ptzLogMap at the end, whichever path
        // answered.
        final PtzControlEvent event = new PtzControlEvent(
                finalUuid, command, action, speed, deviceInfoEx.getDeviceID(), streamType, playTraceId);
        event.startTime = System.currentTimeMillis();
        PtzControlResult result;

        // The parallel path needs a P2P client from startPtzControl; otherwise only the HTTP call
        // below runs, synchronously on the caller's thread.
        if (!TextUtils.isEmpty(finalUuid) && casClientId != -1) {
            final Object mutex = new Object();
            // Set by whichever task wakes the caller and checked by the wait loop, so a notify
            // that fires before the caller starts waiting is not lost.
            final boolean[] notified = new boolean[1];
            // Registered before either task starts, so both tasks find it when they check
            // ownership.
            mutexMap.put(finalUuid, mutex);
            commonPtzExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debugLog(TAG, "ptz http start");
                    PtzControlResult localResult = deviceController.ptzControl(
                            cameraInfoEx, command, action, speed, finalUuid);
                    LogUtil.debugLog(TAG, "ptz http resultCode " + localResult);
                    synchronized (mutex) {
                        PtzControlResult httpResult = resultMap.get(finalUuid);
                        // A first result wakes the caller only if it is 0 or lies in 380450–380464
                        // or 380515–380518. Once a result is stored, the second task always wakes
                        // the caller. For example, if HTTP ends with 380001, the caller keeps
                        // waiting for P2P or the timeout.
                        boolean needNotify = httpResult == null ?
                                localResult.resultCode == 0 || (localResult.resultCode >= 380450 && localResult.resultCode <= 380464) || (localResult.resultCode >= 380515 && localResult.resultCode <= 380518) :
                                true;
                        // Stores the result only while the caller still waits, and never over a
                        // stored 0. A success from either path therefore wins, while a later
                        // failure replaces an earlier failure.
                        if (mutexMap.get(finalUuid) == mutex && (httpResult == null || httpResult.resultCode != 0)) {
                            resultMap.put(finalUuid, localResult);
                        }
                        if (needNotify) {
                            notified[0] = true;
                            mutex.notify();
                        }
                    }
                    event.httpCommandFinishTime = System.currentTimeMillis();
                }
            });

            p2pPtzExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LogUtil.debugLog(TAG, "ptz p2p start");
                    // Stays -1 if any step below throws, for example Integer.valueOf on a
                    // non-numeric key version. A -1 alone never wakes the caller.
                    int localResult = -1;
                    try {
                        // This PtzP2pEvent shadows the outer PtzControlEvent inside the try and is
                        // logged on its own. The p2pCommandFinishTime below is set on the outer
                        // event.
                        PtzP2pEvent event = new PtzP2pEvent(finalUuid, command, action, speed,
                                deviceInfoEx.getDeviceID(), streamType);
                        event.start = System.currentTimeMillis();

                        EZStreamSDKJNA.EZ_P2PTRANSREQ_INFO.ByReference reqInfo = new EZStreamSDKJNA.EZ_P2PTRANSREQ_INFO.ByReference();
                        // Strings are copied as raw bytes into the native struct's fixed buffers;
                        // only the link key is capped, at 32 bytes.
                        byte[] devSeiral = deviceInfoEx.getDeviceID().getBytes();
                        System.arraycopy(devSeiral, 0, reqInfo.szDevSerial, 0, devSeiral.length);

                        byte[] linkKey = deviceSecretKeyInfo.getSecretKey().getBytes();
                        if (linkKey.length > 32) {
                            byte[] b = new byte[32];
                            System.arraycopy(linkKey, 0, b, 0, b.length);
                            linkKey = b;
                        }
                        System.arraycopy(linkKey, 0, reqInfo.szP2PLinkKey, 0, linkKey.length);
                        reqInfo.usP2PKeyVer = Integer.valueOf(deviceSecretKeyInfo.getVersion());

                        byte[] userId = GlobalVariable.USER_ID.get().getBytes();
                        System.arraycopy(userId, 0, reqInfo.szUserId, 0, userId.length);

                        reqInfo.iDevChannel = cameraInfoEx.getChannelNo();

                        P2pPtzRequest qe;
                        // Action 10 is sent as P2P action 0, and every other action is sent as 1.
                        if (action == 10) {
                            qe = new P2pPtzRequest(cameraInfoEx.getChannelNo(), command, 0, speed, finalUuid);
                        } else {
                            qe = new P2pPtzRequest(cameraInfoEx.getChannelNo(), command, 1, speed, finalUuid);
                        }

                        byte[] content = JsonUtils.toJson(qe).getBytes();
                        System.arraycopy(content, 0, reqInfo.szContent, 0, content.length);
                        reqInfo.iContentLen = content.length;

                        if (null != p2pServers) {
                            byte[] servers = p2pServers.getBytes();
                            System.arraycopy(servers, 0, reqInfo.szServerGroup, 0, servers.length);
                        }

                        // write() pushes the filled fields to native memory before the call, and
                        // read() loads the response fields after it.
                        reqInfo.write();
                        EZStreamSDKJNA.EZ_P2PTRANSRSP_INFO.ByReference rspInfo = new EZStreamSDKJNA.EZ_P2PTRANSRSP_INFO.ByReference();
                        int resultCode = streamSdk.ezstream_transferViaP2P(casClientId, reqInfo, rspInfo);
                        LogUtil.debugLog(TAG, "ptz p2p resultCode " + resultCode);
                        rspInfo.read();
                        // Decodes exactly iContentLen bytes of the response buffer using the
                        // platform default charset.
                        String body = new String(rspInfo.szContent, 0, rspInfo.iContentLen);

                        // The resultCode inside the JSON body is used only when the transfer
                        // itself returned 0. Otherwise localResult stays -1 and the transfer code
                        // reaches only the P2P event.
                        if (!TextUtils.isEmpty(body) && resultCode == 0) {
                            int errorCode = new JSONObject(body).optInt("resultCode");
                            // map the device error code into the 380xxx range
                            if (errorCode != 0) {
                                // Codes from 1310720 to 1310734 become 380450 plus the low byte,
                                // and codes above 1310734 become 380500 plus the low byte. For
                                // example, 1310725 gives 5 + 380450 = 380455, and 1310735 gives 15
                                // + 380500 = 380515. Codes below 1310720 become 380001. The first
                                // mapped values line up with the wake-up ranges.
                                if (errorCode > 1310734) {
                                    int tmp = errorCode & 255;
                                    tmp += 500;
                                    tmp += 380000;
                                    errorCode = tmp;
                                } else if (errorCode < 1310720) {
                                    errorCode = 380001;
                                } else {
                                    int tmp = errorCode & 255;
                                    tmp += 450;
                                    tmp += 380000;
                                    errorCode = tmp;
                                }
                            } else {
                                errorCode = 0;
                            }
                            event.result = errorCode;
                            localResult = errorCode;
                        } else {
                            event.result = resultCode;
                        }
                        event.stop = System.currentTimeMillis();
                        OblatixLog.log(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    synchronized (mutex) {
                        PtzControlResult r = resultMap.get(finalUuid);
                        boolean needNotify = r == null ?
                                localResult == 0 || (localResult >= 380450 && localResult <= 380464) || (localResult >= 380515 && localResult <= 380518) :
                                true;

                        // P2P results always carry errorCode 0 and httpCode 200, so they are
                        // logged with bizResult "200" even when resultCode is a failure.
                        PtzControlResult p2pResult = new PtzControlResult(localResult, 0, 200);
                        if (mutexMap.get(finalUuid) == mutex && (r == null || r.resultCode != 0)) {
                            resultMap.put(finalUuid, p2pResult);
                        }
                        if (needNotify) {
                            notified[0] = true;
                            mutex.notify();
                        }
                    }

                    event.p2pCommandFinishTime = System.currentTimeMillis();
                }
            });

            synchronized (mutex) {
                try {
                    // Re-waits only for the remaining time, so spurious wakeups don't shorten the
                    // roughly 3000 ms limit. An interrupt ends the wait early, and whatever result
                    // is stored is used.
                    long deadline = System.currentTimeMillis() + 3000;
                    long remaining = 3000;
                    while (!notified[0] && remaining > 0) {
                        mutex.wait(remaining);
                        remaining = deadline - System.currentTimeMillis();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Removing both entries under the lock tells the tasks the caller has stopped
                // waiting, so late results are not stored and resultMap does not grow.
                result = resultMap.remove(finalUuid);
                mutexMap.remove(finalUuid);
            }
            if (result == null) {
                // If neither task stored a result before the wait ended, this all-zero result is
                // used, so the caller gets resultCode 0.
                result = new PtzControlResult();
            }
        } else {
            result = deviceController.ptzControl(cameraInfoEx, command, action, speed, finalUuid);
            event.httpCommandFinishTime = System.currentTimeMillis();
        }
        LogUtil.debugLog(TAG, "ptz command finish " + result);
        // The event's errorCode takes resultCode and its result takes httpCode. bizResult is "200"
        // when errorCode is 0, and otherwise errorCode as text.
        event.errorCode = result.resultCode;
        event.result = result.httpCode;
        event.bizResult = result.errorCode == 0 ? "200" : result.errorCode + "";
        event.commandFinishTime = System.currentTimeMillis();
        // A reused caller uuid replaces the earlier event for that uuid.
        ptzLogMap.put(finalUuid, event);

        return result.resultCode;
    }

    @Override
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    @Override
    public void startPtzControl() {
        // Only playerMode 0 can set up the P2P path; other modes keep casClientId at -1.
        if (0 == playerMode) {
            try {
                // Reads the locally cached device record. Any exception during setup is caught and
                // leaves casClientId at -1.
                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceInfoEx.getDeviceID(), DeviceDataSource.ALL_FILTER).local();

                int supportPtzcmdViaP2pv3 = deviceInfo.getSupports().getSupportPtzcmdViaP2pv3();
                if (supportPtzcmdViaP2pv3 != 1) {
                    return;
                }
                List<P2PServerInfo> p2PServerInfo = deviceInfo.getP2PServerInfo();
                StringBuilder builder = new StringBuilder();
                // Host names are resolved with InetAddress.getByName, a blocking lookup that
                // throws for unknown hosts. Such a failure abandons the whole setup.
                for (int i = 0; i < p2PServerInfo.size(); i++) {
                    P2PServerInfo serverInfo = p2PServerInfo.get(i);
                    String ip;
                    if (CommonUtils.isIp(serverInfo.getIp())) {
                        ip = serverInfo.getIp();
                    } else {
                        ip = InetAddress.getByName(serverInfo.getIp()).getHostAddress();
                    }
                    if (i > 0) {
                        builder.append(";").append(ip)
                                .append(":").append(serverInfo.getPort());
                    } else {
                        builder.append(ip)
                                .append(":").append(serverInfo.getPort());
                    }
                }
                p2pServers = builder.toString();

                deviceSecretKeyInfo = deviceInfo.getDeviceSecretKeyInfo();
                streamSdk = EZStreamSDKJNA.sEZStreamSDKJNA;
                // The client is created only when servers, key info and the native SDK instance
                // are all present; an empty server list also stops here.
                if (TextUtils.isEmpty(p2pServers) || (deviceSecretKeyInfo == null)
                        || streamSdk == null) {
                    return;
                }
                // A value other than -1 here is what enables the parallel path in setPtzCommand.
                casClientId = streamSdk.ezstream_createEZCASClient(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopPtzControl() {
        // Runs only once; later calls return at once.
        if (mStopStatus) {
            return;
        }
        // When the last action was 10, command 0 with action 11 is sent first. It must come before
        // mStopStatus is set, because setPtzCommand rejects calls once stopped, and it may block
        // for up to 3 seconds.
        if (lastPtzAction == 10) {
            setPtzCommand(0, 5, 11, null);
        }
        // The client id and SDK are captured in locals and destroyed on the P2P executor rather
        // than inline; casClientId itself is not reset.
        if (casClientId != -1) {
            final long clientId = casClientId;
            final EZStreamSDKJNA sdk = streamSdk;
            p2pPtzExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    sdk.ezstream_destroyEZCASClient(clientId);
                }
            });
        }
        mStopStatus = true;
        // Events are logged only for playerMode 0, each tagged with whether any stream timing
        // report arrived during the session.
        if (0 == playerMode) {
            Set<String> keys = ptzLogMap.keySet();
            for (String key : keys) {
                PtzControlEvent event = ptzLogMap.get(key);
                event.ptzExtraInfo = supportPtzExtraInfo ? 1 : 0;
                OblatixLog.log(event);
            }
        }
    }

    /**
     * Serialized by JsonUtils.toJson into the P2P request body, with the content nested under
     * "content" and the same fixed commandId on every request.
     */
    public class P2pPtzRequest {
        @SerializedName("commandId")
        public int commandId;

        @SerializedName("content")
        public P2pPtzContent content;

        public P2pPtzRequest(int channel, int cmd, int action, int speed, String uuid) {
            commandId = 0x8201;
            this.content = new P2pPtzContent(channel, cmd, action, speed, uuid);
        }
    }

    public class P2pPtzContent {
        @SerializedName("channel")
        public int channel;
        @SerializedName("cmd")
        public int cmd;
        @SerializedName("action")
        public int action;
        @SerializedName("speed")
        public int speed;
        @SerializedName("uuid")
        public String uuid;

        public P2pPtzContent(int channel, int cmd, int action, int speed, String uuid) {
            this.channel = channel;
            this.cmd = cmd;
            this.action = action;
            this.speed = speed;
            this.uuid = uuid;
        }
    }
}
