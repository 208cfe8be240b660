/*
 * Gathers client and device network facts before a P2P connection, all inside the constructor. It
 * reads the app version, hardware code and OS release, the connection state and type name, and the
 * client NAT and ISP types from AppManager. It also reads the device's NAT type from the locally
 * stored device record. ReportInfo then writes the annotated fields under their short keys.
 */
package com.videogo.report.connect;

import android.content.Context;
import android.os.Build;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.main.AppManager;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.report.base.ReportInfo;
import com.videogo.restful.annotation.Serializable;
import com.videogo.util.LocalInfo;
import com.videogo.util.NetworkUtil;

public class P2PPreConnectInfo extends ReportInfo {
    public static final String TAG = P2PPreConnectInfo.class.getSimpleName();

    @Serializable(name = "clientType")
    public int clientType = 3;
    @Serializable(name = "clnid")
    public String clnid;
    @Serializable(name = "clnver")
    public String clnver;
    @Serializable(name = "sysver")
    public String sysver;
    @Serializable(name = "net")
    public int net;
    @Serializable(name = "netType")
    public String netType = "0";  //网络类型
    @Serializable(name = "cnt")
    public int clientNatType;  //客户端类型(网络)
    /**
     * Stays -1 when the device record is null or has no connection info.
     */
    @Serializable(name = "dnt0")
    public int deviceNatType = -1;
    @Serializable(name = "operatorsType")
    public int operatorType;  //运营商

    public P2PPreConnectInfo(String deviceSerial) {
        LocalInfo mLocalInfo = LocalInfo.getInstance();
        final Context context = mLocalInfo.getContext();

        clientNatType = AppManager.getInstance().getNetType();
        // network
        clnver = mLocalInfo.getVersionName(true);
        clnid = mLocalInfo.getHardwareCode();
        sysver = Build.VERSION.RELEASE;

        int type = NetworkUtil.getConnectionType(context);
        // Connection type 3 sets net to 0, and any other value sets 1; with net 0 the type name is
        // never read, so netType keeps "0".
        if (type == 3) {
            net = 0;
        } else {
            net = 1;
        }

        if (net != 0) {
            netType = NetworkUtil.getNetTypeName(context);
        }
        // 运营商
        operatorType = AppManager.getInstance().getISPType(true);

        DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceSerial, new DeviceDataSource.DeviceFilter[0]).local();
        if (deviceInfo != null && deviceInfo.getConnectionInfo() != null) {
            deviceNatType = deviceInfo.getConnectionInfo().getNatType();
        }
    }
}
