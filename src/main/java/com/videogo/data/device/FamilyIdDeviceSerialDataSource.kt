/*
 * Declares persistence of the link between a device serial and a family id; the annotation names
 * the Realm class as its local implementation, save is marked as a write and lookup keeps the
 * default method type.
 */
package com.videogo.data.device

import com.oblatix.dranevo.compiler.annotations.DataSource
import com.oblatix.dranevo.compiler.annotations.Method
import com.oblatix.dranevo.compiler.annotations.MethodType
import com.videogo.data.device.impl.FamilyIdDeviceSerialRealmDataSource
import com.videogo.model.v3.device.FamilyIdDeviceSerial

@DataSource(
        local = FamilyIdDeviceSerialRealmDataSource::class
)
interface FamilyIdDeviceSerialDataSource {

    @Method(value = MethodType.WRITE)
    fun saveFamilyIdDeviceSerialInfo(deviceSerial: String?, familyId: Long?)


    @Method
    fun getFamilyIdDeviceSerialInfo(deviceSerial: String): FamilyIdDeviceSerial?
}
