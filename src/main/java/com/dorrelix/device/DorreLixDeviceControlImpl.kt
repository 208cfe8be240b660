/*
 * Binds one device, identified by a family id and a serial, to the calls that read, change and
 * update it. Local and blocking reads, renames and deletes go through DorreLixDeviceRepository.
 * Feature reads and writes go through a DeviceApi proxy, and update queries go through an
 * OtaUpdateApi proxy; both are created from RetrofitFactory.createV3() when the object is built.
 * Those network methods enqueue a call and turn each response or failure into exactly one
 * onSuccess or onError on the caller's callback. The only mutable state is the UpdateClient:
 * startUpdate creates it on first use, and stopUpdate stops and discards it, so the next
 * startUpdate builds a fresh one.
 */
package com.dorrelix.device

import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.dorrelix.common.exception.DorreLixException
import com.dorrelix.common.exception.ErrorCode
import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.callback.IEZIoTResultCallback
import com.dorrelix.common.http.callback.IResultCallback
import com.dorrelix.common.http.core.RetrofitFactory
import com.dorrelix.common.http.core.adapter.call.OblatixCall
import com.dorrelix.common.http.core.adapter.call.OblatixCallback
import com.dorrelix.device.data.DorreLixDeviceRepository
import com.dorrelix.device.http.api.DeviceApi
import com.dorrelix.device.http.api.OtaUpdateApi
import com.dorrelix.device.http.bean.GetPropFeatureResp
import com.dorrelix.device.http.bean.SearchUpdateProgressResp
import com.dorrelix.device.http.bean.SearchUpdateResp
import com.dorrelix.device.http.bean.SetActionFeatureResp
import com.dorrelix.device.http.bean.SetFeatureReq
import com.dorrelix.device.model.DorreLixDeviceFilter
import com.dorrelix.device.model.DorreLixDeviceInfo
import com.dorrelix.device.model.DorreLixResourceInfo
import com.dorrelix.device.model.FeatureModel
import com.dorrelix.device.model.update.DorreLixUpdateInfo
import com.dorrelix.device.model.update.DorreLixUpdateStateInfo
import com.dorrelix.device.update.IUpdateProgressCallback
import com.dorrelix.device.update.UpdateClient
import com.google.gson.Gson

/**
 * familyId and deviceSerial are fixed for the object's lifetime, and every repository and API call
 * below is scoped to this pair.
 */
class DorreLixDeviceControlImpl(val familyId: Long, val deviceSerial: String) :
    DorreLixDeviceControl {

    /**
     * Null until the first startUpdate, and null again after stopUpdate; only those two methods
     * read or write it.
     */
    private var mUpdateClient: UpdateClient? = null
    private var mDeviceApi: DeviceApi
    private var mOtaUpdateApi: OtaUpdateApi

    /**
     * Each instance calls createV3() twice, once per API interface, so the two proxies exist
     * before any method can run.
     */
    init {
        mDeviceApi = RetrofitFactory.createV3().create(
            DeviceApi::class.java
        )
        mOtaUpdateApi = RetrofitFactory.createV3().create(
            OtaUpdateApi::class.java
        )
    }

    override fun startUpdate(
        dorreLixUpdateInfos: List<DorreLixUpdateInfo>,
        iUpdateProgressCallback: IUpdateProgressCallback
    ) {
        // An existing client is reused, so a second startUpdate before stopUpdate goes to the same
        // UpdateClient instead of creating another.
        if (mUpdateClient == null) {
            mUpdateClient = UpdateClient(deviceSerial)
        }
        // The non-null assertion holds because the field was either already set or assigned just
        // above.
        mUpdateClient!!.startUpdate(dorreLixUpdateInfos, iUpdateProgressCallback)
    }

    override fun stopUpdate() {
        // When no client exists, this is a no-op, so calling stopUpdate twice or before any
        // startUpdate does nothing.
        if (mUpdateClient != null) {
            mUpdateClient!!.stopUpdate()
            // Clearing the field makes the next startUpdate construct a new UpdateClient for this
            // deviceSerial instead of reusing the stopped one.
            mUpdateClient = null
        }
    }

    /**
     * Returns the remote result directly, so the caller waits for it. Failures surface as
     * DorreLixException.
     */
    @Throws(DorreLixException::class)
    override fun getDeviceInfoAsyn(): DorreLixDeviceInfo {
        return DorreLixDeviceRepository.getDevice(familyId, deviceSerial).remote()
    }

    /**
     * Uses the same blocking remote() path as getDeviceInfoAsyn and discards its result; this
     * method does not call local(), which deleteLocalDevice does separately.
     */
    override fun deleteDeviceAsyn() {
        DorreLixDeviceRepository.deleteDevice(familyId, deviceSerial).remote()
    }

    override fun deleteDevice(iResultCallback: IResultCallback) {

    }

    override fun deleteLocalDevice() {
        DorreLixDeviceRepository.deleteDevice(familyId, deviceSerial).local()
    }

    override fun deleteResourceLocal() {
        DorreLixDeviceRepository.deleteResource(familyId, deviceSerial).local()
    }

    override fun modifyDeviceName(deviceName: String, iResultCallback: IResultCallback) {

    }

    /**
     * Only the local() side is invoked, so the new name is written through the repository's local
     * path and no request is sent here.
     */
    override fun modifyDeviceNameLocal(deviceName: String) {
        DorreLixDeviceRepository.modifyDeviceName(familyId, deviceSerial, deviceName).local()
    }

    override fun getLocalDevice(): DorreLixDeviceInfo? {
        return DorreLixDeviceRepository.getDevice(familyId, deviceSerial).local()
    }

    /**
     * Wraps the single filter in a one-element list, so the result matches calling the list
     * overload with that filter alone.
     */
    override fun getLocalDevice(filter: DorreLixDeviceFilter): DorreLixDeviceInfo? {
        val filterEZIoTS = arrayListOf<DorreLixDeviceFilter>()
        filterEZIoTS.add(filter)
        return DorreLixDeviceRepository.getDevice(familyId, deviceSerial, filterEZIoTS).local()
    }

    override fun getLocalDevice(filterEZIoTS: List<DorreLixDeviceFilter>): DorreLixDeviceInfo? {
        return DorreLixDeviceRepository.getDevice(familyId, deviceSerial, filterEZIoTS).local()
    }

    /**
     * Unlike getDeviceInfoAsyn, this does not block: the repository's asyncRemote delivers the
     * result to the listener.
     */
    override fun getDeviceInfo(iezIoTResultCallback: IEZIoTResultCallback<DorreLixDeviceInfo>) {
        DorreLixDeviceRepository.getDevice(familyId, deviceSerial)
            .asyncRemote(object : AsyncListener<DorreLixDeviceInfo, DorreLixException>() {
                override fun onResult(deviceInfo: DorreLixDeviceInfo?, from: From) {
                    // A null device is reported as onError(100013, "") rather than as a success
                    // with null.
                    if (deviceInfo != null) {
                        iezIoTResultCallback.onSuccess(deviceInfo)
                    } else {
                        iezIoTResultCallback.onError(100013, "")
                    }
                }
            })
    }

    override fun modifyResourceName(
        resourceId: String,
        resourceName: String,
        iResultCallback: IResultCallback
    ) {

    }

    /**
     * Unlike the resource lookups below, deviceSerial is not passed; the resource is selected by
     * familyId and resourceId only.
     */
    override fun modifyResourceNameLocal(resourceId: String, resourceName: String) {
        DorreLixDeviceRepository.modifyResourceName(familyId, resourceId, resourceName).local()
    }

    /**
     * These overloads each select a single resource of this device, by localIndex, by channelNo,
     * or by localIndex together with resourceIdentifier, and return null through local() when
     * nothing matches.
     */
    override fun getLocalResource(localIndex: String): DorreLixResourceInfo? {
        return DorreLixDeviceRepository.getResource(familyId, deviceSerial, localIndex).local()
    }

    override fun getLocalResource(channelNo: Int): DorreLixResourceInfo? {
        return DorreLixDeviceRepository.getResource(familyId, deviceSerial, channelNo).local()
    }

    override fun getLocalResource(
        localIndex: String,
        resourceIdentifier: String
    ): DorreLixResourceInfo? {
        return DorreLixDeviceRepository.getResource(familyId, deviceSerial, localIndex, resourceIdentifier).local()
    }

    override fun getLocalGlobalResource(): DorreLixResourceInfo? {
        return DorreLixDeviceRepository.getGlobalResourceByDeviceSerial(familyId, deviceSerial).local()
    }

    /**
     * The return type is non-null, so a device without resources is expected to come back as a
     * list, not null.
     */
    override fun getLocalResources(): List<DorreLixResourceInfo> {
        return DorreLixDeviceRepository.getResourceList(familyId, deviceSerial).local()
    }

    override fun getPropsFeatureFromServer(
        featureItem: FeatureModel.FeatureItem,
        iezIoTResultCallback: IEZIoTResultCallback<Any>
    ) {
        // The path arguments come from the FeatureItem in this order: resourceIdentifier,
        // localIndex, domainIdentifier, propertyIdentifier, after deviceSerial.
        mDeviceApi.getFeature(
            deviceSerial,
            featureItem.resourceIdentifier,
            featureItem.localIndex,
            featureItem.domainIdentifier,
            featureItem.propertyIdentifier
        ).enqueue(object : OblatixCallback<GetPropFeatureResp> {
            override fun onPrepare(call: OblatixCall<GetPropFeatureResp>?) {

            }

            override fun onResponse(
                call: OblatixCall<GetPropFeatureResp>?,
                result: GetPropFeatureResp?
            ) {
                // Success needs only a body with non-null data; meta is not inspected here, unlike
                // setActionFeature. A body whose data is null gives onError(100013, "").
                if (result != null && result.data != null) {
                    iezIoTResultCallback.onSuccess(result.data)
                } else {
                    iezIoTResultCallback.onError(100013, "")
                }
            }

            override fun onFailure(
                call: OblatixCall<GetPropFeatureResp>?,
                throwable: Throwable?,
                errorCode: Int,
                errorDesc: String?
            ) {
                // Transport failures pass the code and description from OblatixCallback through
                // unchanged.
                iezIoTResultCallback.onError(errorCode, errorDesc)
            }
        })
    }

    override fun setPropFeature(
        featureItem: FeatureModel.FeatureItem,
        value: Any,
        iResultCallback: IResultCallback
    ) {
        val setFeatureReq = SetFeatureReq()
        // The value is sent as the value field of a SetFeatureReq body, and the same body type is
        // used by setActionFeature.
        setFeatureReq.value = value
        mDeviceApi.setPropFeature(
            deviceSerial,
            featureItem.resourceIdentifier,
            featureItem.localIndex,
            featureItem.domainIdentifier,
            featureItem.propertyIdentifier,
            setFeatureReq
        )
            .enqueue(object : OblatixCallback<BaseRespV3> {
                override fun onPrepare(call: OblatixCall<BaseRespV3>?) {

                }

                // The BaseRespV3 body is not examined, so any delivered response, including a null
                // body, reports success; errors reach the caller only through onFailure.
                override fun onResponse(call: OblatixCall<BaseRespV3>?, result: BaseRespV3?) {
                    iResultCallback.onSuccess()
                }

                override fun onFailure(
                    call: OblatixCall<BaseRespV3>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    iResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

    override fun setActionFeature(
        actionItem: FeatureModel.ActionItem,
        value: Any?,
        iezIoTResultCallback: IEZIoTResultCallback<String>
    ) {
        val setFeatureReq = SetFeatureReq()
        setFeatureReq.value = value
        mDeviceApi.setActionFeature(
            deviceSerial,
            actionItem.resourceIdentifier,
            actionItem.localIndex,
            actionItem.domainIdentifier,
            actionItem.actionIdentifier,
            setFeatureReq
        )
            .enqueue(object : OblatixCallback<SetActionFeatureResp> {
                override fun onPrepare(call: OblatixCall<SetActionFeatureResp>?) {

                }

                override fun onResponse(
                    call: OblatixCall<SetActionFeatureResp>?,
                    result: SetActionFeatureResp?
                ) {
                    // A missing body or meta maps to onError(-1, "Server Exception") before any
                    // field of meta is read.
                    if (result == null || result.meta == null) {
                        iezIoTResultCallback.onError(-1, "Server Exception")
                        return
                    }
                    val meta = result.meta
                    val code = meta.code
                    // Here 200 is the success code, while the update queries below treat 0 as
                    // success. For example, a meta code of 500 is passed through
                    // ErrorCode.convertWebErrorCode, and the converted code is sent with the
                    // server message.
                    if (code != 200) {
                        val message = meta.message
                        val errorCode = ErrorCode.convertWebErrorCode(code)
                        iezIoTResultCallback.onError(errorCode, message)
                        return
                    }
                    // Non-null data is serialized to JSON with a new Gson instance, and null data
                    // becomes "", so a successful call always delivers a String.
                    if (result.data != null) {
                        iezIoTResultCallback.onSuccess(Gson().toJson(result.data))
                    } else {
                        iezIoTResultCallback.onSuccess("")
                    }
                }

                override fun onFailure(
                    call: OblatixCall<SetActionFeatureResp>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    iezIoTResultCallback.onError(errorCode, errorDesc)
                }
            })

    }

    override fun searchUpdateState(
        dorreLixUpdateInfo: DorreLixUpdateInfo,
        iezIoTResultCallback: IEZIoTResultCallback<DorreLixUpdateStateInfo>
    ) {
        // Only productModel is taken from dorreLixUpdateInfo; the second argument is a fixed 0.
        mOtaUpdateApi.searchUpdateProgress(
            deviceSerial,
            0,
            dorreLixUpdateInfo.productModel
        )
            .enqueue(object : OblatixCallback<SearchUpdateProgressResp> {
                override fun onPrepare(call: OblatixCall<SearchUpdateProgressResp>?) {
                }

                override fun onResponse(
                    call: OblatixCall<SearchUpdateProgressResp>?,
                    result: SearchUpdateProgressResp?
                ) {
                    // A missing body or meta, or a meta code other than 0, gives onError(11). A
                    // code-0 reply with null data gives onError(10). Both use the single-argument
                    // onError, with no message.
                    if (result == null || result.meta == null || result.meta
                            .code != 0
                    ) {
                        iezIoTResultCallback.onError(11)
                    } else if (result.data == null) {
                        iezIoTResultCallback.onError(10)
                    } else {
                        val status = result.data.status
                        val progress = result.data.process
                        // This local shadows the dorreLixUpdateInfo parameter; it carries status,
                        // and data.process copied into progress.
                        val dorreLixUpdateInfo = DorreLixUpdateStateInfo()
                        dorreLixUpdateInfo.status = status
                        dorreLixUpdateInfo.progress = progress
                        iezIoTResultCallback.onSuccess(dorreLixUpdateInfo)
                    }
                }

                override fun onFailure(
                    call: OblatixCall<SearchUpdateProgressResp>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    // Only the code is forwarded on transport failure; errorDesc is dropped,
                    // matching the message-less errors above.
                    iezIoTResultCallback.onError(errorCode)
                }
            })

    }

    override fun searchUpdateInfo(iezIoTResultCallback: IEZIoTResultCallback<List<DorreLixUpdateInfo>>) {
        mOtaUpdateApi.searchUpdateInfo(deviceSerial)
            .enqueue(object : OblatixCallback<SearchUpdateResp> {
                override fun onPrepare(call: OblatixCall<SearchUpdateResp>?) {

                }

                override fun onResponse(
                    call: OblatixCall<SearchUpdateResp>?,
                    result: SearchUpdateResp?
                ) {
                    // Four outcomes: code 0 with a list gives the list; code 0 with null data or a
                    // null list gives onError(100013, ""); no body or meta gives -1 with "Server
                    // Exception"; any other code is passed on unconverted, for example a meta code
                    // of 5 gives onError(5, "").
                    if (result != null && result.meta != null && result.meta
                            .code == 0
                    ) {
                        val list = result.data?.list
                        if (list != null) {
                            iezIoTResultCallback.onSuccess(list)
                        } else {
                            iezIoTResultCallback.onError(
                                100013, ""
                            )
                        }
                    } else if (result == null || result.meta == null) {
                        iezIoTResultCallback.onError(-1, "Server Exception")
                    } else {
                        iezIoTResultCallback.onError(result.meta.code, "")
                    }
                }

                override fun onFailure(
                    call: OblatixCall<SearchUpdateResp>?,
                    throwable: Throwable?,
                    errorCode: Int,
                    errorDesc: String?
                ) {
                    iezIoTResultCallback.onError(errorCode, errorDesc)
                }
            })
    }

}
