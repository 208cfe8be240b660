/*
 * Contract for car DVR data, with one local Realm implementation and one remote HTTP
 * implementation named in the DataSource annotation. Methods marked MethodType.WRITE change data.
 * The others carry a bare Method annotation. Both implementations must provide every method, even
 * where one side leaves it empty.
 */
package com.videogo.data.cardvr;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.cardvr.impl.CarDvrRealmDataSource;
import com.videogo.data.cardvr.impl.CarDvrRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.cardvr.CarDvrInfo;

import java.util.List;

@DataSource(local = CarDvrRealmDataSource.class, remote = CarDvrRemoteDataSource.class)
public interface CarDvrDataSource {

    @Method(MethodType.WRITE)
    void  addCarDvr(String serial, String model, String ssid, String name, String verificationCode) throws VideoGoNetSDKException;

    @Method
    List<CarDvrInfo> getCarDvr() throws VideoGoNetSDKException;

    /**
     * This single-device lookup does not declare VideoGoNetSDKException, unlike the list version.
     */
    @Method
    CarDvrInfo getCarDvr(String deviceSerial);

    @Method(MethodType.WRITE)
    void modifyCarDvrName(String serial, String name) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void removeCarDvr(String serial) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void saveCarDvrInfo(CarDvrInfo carDvrInfo);

    /**
     * The list form is also used to store the full list fetched from the server.
     */
    @Method(MethodType.WRITE)
    void saveCarDvrInfo(List<CarDvrInfo> carDvrs);
}
