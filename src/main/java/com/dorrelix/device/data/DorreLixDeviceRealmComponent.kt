/*
 * Supplies one lazily created RealmComponent that names the device database, keeps it unencrypted
 * and out of the memory cache, and binds it to DeviceRealmModule.
 */
package com.dorrelix.device.data

import com.oblatix.dranevo.db.RealmComponent

/**
 * 配置 设备相关的 Realm 对象的存储名
 */
internal class DorreLixDeviceRealmComponent : RealmComponent {
    companion object {
        @JvmStatic
        val instance: DorreLixDeviceRealmComponent by lazy {
            DorreLixDeviceRealmComponent()
        }
    }

    override fun dbName(): String {
        return "DorreLixDeviceRealm"
    }

    override fun encryptionKey(): String? {
        return null
    }

    override fun memoryCache(): Boolean {
        return false
    }

    override fun realmModule(): Any {
        return DeviceRealmModule()
    }
}
