/*
 * Gson type token that captures DeviceInfo, so patched device JSON can be parsed back into a
 * device model.
 */
package com.videogo.reactnative.syncdb

import com.google.gson.reflect.TypeToken
import com.videogo.model.v3.device.DeviceInfo

class DeviceInfoTypeToken : TypeToken<DeviceInfo>()
