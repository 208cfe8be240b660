/*
 * Declares the four garage-door calls: list doors for a category string, read the door info tied
 * to a camera channel, link a camera to a door, and remove a link. Each is tagged read or write,
 * and the annotation ties the interface to its remote implementation class.
 */
package com.videogo.data.device;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.device.impl.GarageDoorRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.IpcLinkGarageDoorData;
import com.videogo.model.v3.GarageDoor.DarageDoorInfo;
import com.videogo.model.v3.GarageDoor.IPCRelatedGarageDoorInfo;

import java.util.List;

@DataSource(remote=GarageDoorRemoteDataSource.class)
public interface GarageDoorDataSource {

    @Method(MethodType.READ)
    List<DarageDoorInfo> getGarageDoorList(String deviceCategorys) throws VideoGoNetSDKException;

    @Method(MethodType.READ)
    IPCRelatedGarageDoorInfo getIPCRelatedGarageDoorInfo(String deviceSerial, String localIndex) throws VideoGoNetSDKException;

    /**
     * Takes the whole link request as one payload object, unlike unlink, which takes two separate
     * resource ids.
     */
    @Method(MethodType.WRITE)
    void ipcLinkGarageDoor(IpcLinkGarageDoorData ipcLinkGarageDoorData) throws VideoGoNetSDKException;

    @Method(MethodType.WRITE)
    void unlinkGarageDoor(String srcResourceId, String targetResourceId) throws VideoGoNetSDKException;
}
