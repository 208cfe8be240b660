package com.dorrelix.ble

/**
 * Settings of the BLE module: the public parameters (app, client version, user) that its event
 * logs carry. They start empty until the app sets them.
 */
class DorreLixBleConfig private constructor() {

    var dorreLixBlePubParams: DorreLixBlePubParams = DorreLixBlePubParams()

    class DorreLixBlePubParams {
        var appId: String = ""
        var clientVersion: String = ""
        var userId: String = ""
    }

    companion object {
        private val instance = DorreLixBleConfig()

        @JvmStatic
        fun getInstance(): DorreLixBleConfig = instance
    }
}
