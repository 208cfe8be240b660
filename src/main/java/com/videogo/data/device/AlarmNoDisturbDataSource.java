/*
 * Declares device alarm no-disturb operations for an annotation processor: @DataSource pairs a
 * local (Realm) class with a remote class, and @Method marks each operation, with WRITE on the
 * ones that store or change a setting.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.AlarmNoDisturbRealmDataSource;
import com.videogo.data.device.impl.AlarmNoDisturbRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.device.AlarmNoDisturbInfo;

import java.util.List;
import java.util.Map;

@DataSource(local = AlarmNoDisturbRealmDataSource.class,
        remote = AlarmNoDisturbRemoteDataSource.class)
public interface AlarmNoDisturbDataSource {

    @Method(MethodType.WRITE)
    void saveAlarmNoDisturb(AlarmNoDisturbInfo alarmNoDisturbInfo);

    @Method(MethodType.WRITE)
    void saveAlarmNoDisturb(List<AlarmNoDisturbInfo> alarmNoDisturbInfos);

    /**
     * Unlike the two saves, this write and both lookups declare VideoGoNetSDKException.
     */
    @Method(MethodType.WRITE)
    void configAlarmNoDisturb(String deviceSerial, int enable) throws VideoGoNetSDKException;

    @Method
    AlarmNoDisturbInfo getAlarmNoDisturb(String deviceSerial) throws VideoGoNetSDKException;

    @Method
    Map<String, AlarmNoDisturbInfo> getAlarmNoDisturb(List<String> deviceSerials) throws VideoGoNetSDKException;
}
