/*
 * Server-side car DVR operations through a CarDvrApi client built from the V3 Retrofit factory.
 * The add and list-fetch calls also write their results into the local store through
 * CarDvrRepository, using the local() path. Rename and remove only call the server and leave local
 * records alone. The single-device lookup and both save methods do nothing on this side.
 */
package com.videogo.data.cardvr.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.cardvr.CarDvrDataSource;
import com.videogo.data.cardvr.CarDvrRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.CarDvrApi;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.cardvr.CarDvrInfo;

import java.util.List;

public class CarDvrRemoteDataSource extends BaseDataSource implements CarDvrDataSource {

    public CarDvrApi carDvrApi;

    public CarDvrRemoteDataSource(BaseRepository repository) {
        super(repository);
        carDvrApi = RetrofitFactory.createV3().create(CarDvrApi.class);
    }

    @Override
    public void addCarDvr(String serial, String model, String ssid, String name, String verificationCode) throws VideoGoNetSDKException {
        // Fills a new CarDvrInfo from the arguments to send as the request body.
        CarDvrInfo carDvr = new CarDvrInfo();
        carDvr.setSsid(ssid);
        carDvr.setName(name);
        carDvr.setDeviceSerial(serial);
        carDvr.setVerificationCode(verificationCode);
        carDvr.setModel(model);
        carDvrApi.addCarDvrInfo(carDvr).execute();
        // Runs only after execute() returns, so if the server call throws, nothing is saved
        // locally.
        CarDvrRepository.saveCarDvrInfo(carDvr).local();
    }

    @Override
    public List<CarDvrInfo> getCarDvr() throws VideoGoNetSDKException {
        List<CarDvrInfo> carDvrInfos = carDvrApi.getCarDvrInfo().execute().carDvrs;
        // The list form of saveCarDvrInfo replaces the whole local table, so devices missing from
        // the server's reply are removed from the local copy.
        CarDvrRepository.saveCarDvrInfo(carDvrInfos).local();
        return carDvrInfos;
    }

    @Override
    public void modifyCarDvrName(String serial, String name) throws VideoGoNetSDKException {
        carDvrApi.modifyCarDvrName(serial, name).execute();
    }

    @Override
    public void removeCarDvr(String serial) throws VideoGoNetSDKException {
        carDvrApi.removeCarDvrInfo(serial).execute();
    }

    @Override
    public CarDvrInfo getCarDvr(String deviceSerial) {
        return null;
    }

    @Unimplemented
    @Override
    public void saveCarDvrInfo(CarDvrInfo carDvrInfo) {
    }

    @Unimplemented
    @Override
    public void saveCarDvrInfo(List<CarDvrInfo> carDvrs) {
    }

}
