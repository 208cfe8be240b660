/*
 * Push channel backed by Firebase Cloud Messaging and Google Play services. isSupport gates
 * selection by API level, by the presence of the com.google.android.gsf package and by Play
 * services availability, while initialize only turns on Firebase auto-init. getToken returns only
 * a token that is already available at call time; its fallback lookups just log their results.
 * Push toggling and click parsing do nothing here.
 */
package com.oblatix.ezpush.intl.client.fcm

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.oblatix.ezpush.intl.client.IPushClient
import com.oblatix.ezpush.intl.core.IPushOptions
import com.oblatix.ezpush.intl.receiver.EzMsgReceiverListener
import com.oblatix.ezpush.intl.receiver.EzPushReceiverInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging

class FcmPushClient:IPushClient {

    override fun initialize(context: Context, iPushOption: IPushOptions, ezMsgReceiverListener: EzMsgReceiverListener) {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    /**
     * Returns false when the API level is below FROYO or when the package lookup throws
     * NameNotFoundException. getPackageInfo is called only to trigger that exception.
     */
    private fun checkDevice(context: Context):Boolean{
        //check api
        val version = Build.VERSION.SDK_INT
        if (version < Build.VERSION_CODES.FROYO) {
            Log.i(TAG, "Device must be at least API Level ${Build.VERSION_CODES.FROYO} (instead of $version)")
            return false
        }

        //package
        val pm = context.packageManager
        val packageName = "com.google.android.gsf"

        try {
            pm.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Log.i(TAG, "Device does not have package $packageName")
            return false
        }

        return true
    }

    override fun isSupport(context: Context): Boolean {
        return try {
            // Any exception from the checks counts as unsupported instead of reaching the
            // manager's dispatch loop.
            checkDevice(context) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }catch (e:Exception){
           return false
        }
    }

    override fun turnOnPush() {

    }

    override fun turnOffPush() {

    }

    /**
     * When the synchronous read yields null or empty, the method starts an instanceId listener and
     * a background thread that calls getToken with a sender argument. Both of these only log the
     * token they get, so this call still returns the null or empty value.
     */
    override fun getToken(): String? {
        var token:String? = null
        //sync
        try {
            token = FirebaseInstanceId.getInstance().token
        }catch (e:Throwable){
            e.printStackTrace()
        }
        if(TextUtils.isEmpty(token)){
            //async
            try {
                FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(OnSuccessListener<InstanceIdResult> { instanceIdResult ->
                    val asyncToken = instanceIdResult.token
                    Log.d(TAG, "getToken getInstanceId token:$asyncToken")
                }).addOnFailureListener { e ->  e.printStackTrace();Log.d(TAG, "getToken getInstanceId fail") }
            }catch (e:Throwable){
                e.printStackTrace()
            }

            Thread(Runnable {
                try {
                    val fcmToken =  FirebaseInstanceId.getInstance().getToken("Sender ID", "FCM")
                    Log.d(TAG, "getToken FCM token:$fcmToken")
                }catch (e:Throwable){
                    e.printStackTrace()
                }
            }).start()
        }

        Log.d(TAG, "getToken token:$token")
        return token

    }

    override fun getType(): Int {
        // Written as the channel value in PushClientManager's token JSON.
        return 6
    }

    override fun parseIntentFromClick(intent: Intent):EzPushReceiverInfo?{
        // Click intents are not parsed for this channel, so PushClientManager.parseIntentFromClick
        // returns null while FCM is selected.
        return null
    }

    companion object{
        const val TAG = "EzPush_FcmPushClient"
    }
}
