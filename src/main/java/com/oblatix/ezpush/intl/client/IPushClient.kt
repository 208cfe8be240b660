/*
 * Contract for one push channel: PushClientManager probes it with isSupport, initializes it, then
 * asks it for a token, a channel type and click parsing. It also supplies default helpers that
 * read values from the app's manifest meta-data.
 */
package com.oblatix.ezpush.intl.client

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.oblatix.ezpush.intl.core.IPushOptions
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo

interface IPushClient {

     fun initialize(context: Context, iPushOption: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener)

     fun isSupport( context: Context):Boolean

     fun turnOnPush()

     fun turnOffPush()

     fun getToken():String?

     fun getType():Int

     fun parseIntentFromClick(intent: Intent):EzPushReceiverInfo?

     fun getMateDataInt(context:Context,key:String):Int?{
          // Reads the application's meta-data Bundle. A missing package is caught and yields null,
          // while a missing key gives Bundle.getInt's default of 0.
          var info: ApplicationInfo? = null
          return try {
               info = context.packageManager.getApplicationInfo(context.packageName,
                       PackageManager.GET_META_DATA)
               info.metaData.getInt(key)
          } catch (e: PackageManager.NameNotFoundException) {
               e.printStackTrace()
               null
          }

     }

     fun getMateDataString(context:Context,key:String):String?{
          // Same lookup as the Int variant, except that here a missing key gives null from
          // Bundle.getString.
          var info: ApplicationInfo? = null
          return try {
               info = context.packageManager.getApplicationInfo(context.packageName,
                       PackageManager.GET_META_DATA)
               info.metaData.getString(key)
          } catch (e: PackageManager.NameNotFoundException) {
               e.printStackTrace()
               null
          }

     }
}
