/*
 * Maps a data-type string to a sync handler and caches one instance per type, so repeated calls
 * for the same type return the same object. Each branch creates its handler only when the map has
 * no entry for that type yet, then returns the cached entry. Five type constants are recognized,
 * and a null or unrecognized type yields null.
 */
package com.videogo.reactnative.syncdb

class EzRnSyncDBDataImplFactory {

    companion object {
        /**
         * Lives in the companion object, so every caller shares it; entries are added on first
         * request and never removed.
         */
        private val implMap: MutableMap<String, EzRnSyncDBDataInterface> = mutableMapOf()
        const val DATATYPE_DEVICEINFO:String = "dataType_deviceInfo"
        const val DATATYPE_CAMERARESOURCE:String = "dataType_CameraResource"
        const val DATATYPE_AIRESOURCE:String = "dataType_AIResource"
        const val DATATYPE_DEVICE_EXTENSION:String = "dataType_deviceExtension"
        const val DATATYPE_CAMERAGROUP:String = "dataType_CameraGroup"

        fun create(dataType: String?): EzRnSyncDBDataInterface?{
            when (dataType) {
                // A null type skips every branch and reaches the final return null without
                // touching the map.
                null -> {}
                // The device-extension type is served by the password handler, which stores the
                // incoming value as a device password.
                DATATYPE_DEVICE_EXTENSION -> {
                    if (implMap?.get(dataType)==null){
                        implMap?.put(dataType, EzRnSyncDevicePasswordDataImpl())
                    }
                    return implMap?.get(dataType)
                }
                DATATYPE_CAMERARESOURCE -> {
                    if (implMap?.get(dataType)==null){
                        implMap?.put(dataType, EzRnSyncCameraResourceDBDataImpl())
                    }
                    return implMap?.get(dataType)
                }
                DATATYPE_DEVICEINFO -> {
                    if (implMap?.get(dataType)==null){
                        implMap?.put(dataType, EzRnSyncDeviceInfoDBDataImpl())
                    }
                    return implMap?.get(dataType)
                }
                DATATYPE_AIRESOURCE -> {
                    if (implMap?.get(dataType)==null){
                        implMap?.put(dataType, EzRnSyncAiResourceDBDataImpl())
                    }
                    return implMap?.get(dataType)
                }
                DATATYPE_CAMERAGROUP -> {
                    if (implMap?.get(dataType)==null){
                        implMap?.put(dataType, EzRnSyncCameraGroupDBDataImpl())
                    }
                    return implMap?.get(dataType)
                }
            }
            return null
        }
    }
}
