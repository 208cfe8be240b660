/*
 * Chooses and drives the app's push channels: a LongLinkPushClient that is always set up, plus at
 * most one third-party client picked from pushClientList. Construction initializes the long-link
 * client, registers FcmPushClient as the only candidate and runs the selection, so the other
 * methods see the final choice. Turning push on or off goes to both clients, token reporting
 * merges both into one JSON array, and click parsing goes only to the third-party client.
 */
package com.oblatix.ezpush.intl.client

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.oblatix.ezpush.intl.client.fcm.FcmPushClient
import com.oblatix.ezpush.intl.client.longlink.LongLinkPushClient
import com.oblatix.ezpush.intl.core.IPushOptions
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.ArrayList

class PushClientManager(private val context:Context, private val iPushOptions: IPushOptions, val ezMsgReceiverListener: EzMsgReceiverListener) {

    /**
     * Stays null when no candidate reports support; every use below is null-safe, so the long-link
     * channel then works alone.
     */
    private var currentThirdPartPushClient:IPushClient? = null
    private var longPushClient:LongLinkPushClient = LongLinkPushClient()
    private var pushClientList = ArrayList<IPushClient>()

    init {
        longPushClient.initialize(context,iPushOptions,ezMsgReceiverListener)
        pushClientList.add(FcmPushClient())
        startDispatchClient()
    }

    @SuppressLint("LogNotTimber")
    private fun startDispatchClient(){
        Log.i(TAG,"startDispatchClient")
        if(currentThirdPartPushClient != null){
            Log.i(TAG,"startDispatchClient currentThirdPartPushClient : " +currentThirdPartPushClient!!.javaClass.name )
            return
        }
        // Candidates are tried in list order. The first one whose isSupport is true is stored and
        // initialized, and the return leaves startDispatchClient so later candidates are not
        // checked.
        pushClientList.forEach {
            val isSupport = it.isSupport(context)
            Log.i(TAG,"dispatch : " + it.javaClass.name+" isSupport : "+ isSupport)
            if(isSupport){
                currentThirdPartPushClient = it
                currentThirdPartPushClient!!.initialize(context,iPushOptions,ezMsgReceiverListener)
                return
            }
        }

    }

    /**
     * With FCM chosen and token abc, the result is an array of two objects. The first holds only
     * the long-link channel type. The second has channel 6 and channelRegisterJson set to the
     * string form of {"token":"abc"}. An empty or null token drops the second object.
     */
    fun getRegisterTokenJson(): String {
        val jsonArray = JsonArray()
        val jsonObjectLongPush = JsonObject()
        jsonObjectLongPush.addProperty("channel", longPushClient.getType())
        jsonArray.add(jsonObjectLongPush)
        if (currentThirdPartPushClient != null) {
            if (!TextUtils.isEmpty(currentThirdPartPushClient?.getToken())) {
                val jsonObjectInside = JsonObject()
                jsonObjectInside.addProperty("token",currentThirdPartPushClient?.getToken() )
                val jsonObject = JsonObject()
                jsonObject.addProperty("channel",currentThirdPartPushClient?.getType() )
                jsonObject.addProperty("channelRegisterJson",jsonObjectInside.toString() )
                jsonArray.add(jsonObject)
            }
        }
        Log.i(TAG, "getRegisterTokenJson : $jsonArray")
        return jsonArray.toString()
    }

    fun parseIntentFromClick(intent: Intent):EzPushReceiverInfo? {
        return currentThirdPartPushClient?.parseIntentFromClick(intent)
    }

    fun turnOffPush(){
        Log.i(TAG,"turnOffPush")
        longPushClient.turnOffPush()
        currentThirdPartPushClient?.turnOffPush()
    }

    fun turnOnPush(){
        Log.i(TAG,"turnOnPush")
        longPushClient.turnOnPush()
        currentThirdPartPushClient?.turnOnPush()
    }

    companion object{
        const val TAG = "EzPush_PushClientMag"
    }

}
