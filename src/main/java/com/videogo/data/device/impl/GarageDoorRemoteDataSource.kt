/*
 * Reads and changes the links between cameras and garage doors through the v3 GarageDoorApi. Each
 * method sends one request with execute() and turns the reply into a plain return value. The two
 * reads replace a missing reply field with an empty default instead of null, and the two writes
 * return nothing.
 */
package com.videogo.data.device.impl

import com.oblatix.dranevo.BaseDataSource
import com.oblatix.dranevo.BaseRepository
import com.videogo.data.device.GarageDoorDataSource
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.http.api.v3.GarageDoorApi
import com.videogo.http.api.v3.IpcLinkGarageDoorData
import com.videogo.http.core.RetrofitFactory
import com.videogo.model.v3.GarageDoor.DarageDoorInfo
import com.videogo.model.v3.GarageDoor.IPCRelatedGarageDoorInfo

class GarageDoorRemoteDataSource(repository: BaseRepository) : BaseDataSource(repository),
    GarageDoorDataSource {

    /**
     * Built once per instance from the shared v3 Retrofit factory and reused by all four methods.
     */
    private val mApi = RetrofitFactory.createV3().create(GarageDoorApi::class.java)

    @Throws(VideoGoNetSDKException::class)
    override fun getGarageDoorList(deviceCategorys: String): List<DarageDoorInfo> {
        // The query always sends the fixed values "GarageDoorControl", 0 and Int.MAX_VALUE,
        // whatever deviceCategorys holds.
        val response = mApi.getGarageDoorList("GarageDoorControl", 0, Int.MAX_VALUE).execute()
        val relatableInfos = response?.relatableInfos
        // A null response or null relatableInfos yields a new empty mutable list, so callers never
        // have to null-check the result.
        return relatableInfos ?: mutableListOf()
    }

    @Throws(VideoGoNetSDKException::class)
    override fun getIPCRelatedGarageDoorInfo(
        deviceSerial: String,
        localIndex: String
    ): IPCRelatedGarageDoorInfo {
        val response = mApi.getIPCRelatedGarageDoorInfo(deviceSerial, localIndex).execute()

        // When the reply has no relatedInfo, a default-constructed IPCRelatedGarageDoorInfo is
        // returned instead of null.
        return response.relatedInfo ?: IPCRelatedGarageDoorInfo()
    }

    @Throws(VideoGoNetSDKException::class)
    override fun ipcLinkGarageDoor(ipcLinkGarageDoorData: IpcLinkGarageDoorData) {
        // The request takes only the source and target ids from the data object. The reply is
        // discarded, so callers learn of a failure only through a thrown exception.
        mApi.ipcLinkGarageDoor(
            ipcLinkGarageDoorData.srcResourceId,
            ipcLinkGarageDoorData.targetResourceId
        ).execute()
    }

    @Throws(VideoGoNetSDKException::class)
    override fun unlinkGarageDoor(srcResourceId: String, targetResourceId: String) {
        // As with linking, nothing from the reply is returned.
        mApi.unlinkGarageDoor(srcResourceId, targetResourceId).execute()
    }
}
