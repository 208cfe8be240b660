/*
 * Runs a pick-then-crop flow for a profile image and reports the outcome to React Native as a JSON
 * string. onCreate reads the source type from the launch intent and starts either a camera capture
 * or a gallery pick. onActivityResult sends either result into a crop step, then builds a JSON
 * object with path, mime and code and passes it to OblatixRNManager.cropNativeImageCallBack.
 * Cancels and failures report code -1 with an empty path and mime, and the activity finishes.
 */
package com.videogo.reactnative.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap

import com.videogo.reactnative.OblatixRNManager
import com.videogo.ui.BaseActivity
import com.videogo.ui.BaseContract
import com.videogo.util.ActivityUtil
import com.videogo.util.ImageUtil
import com.videogo.util.LogUtil
import com.videogo.util.SDCardUtil

import java.io.File

import kotlin.jvm.JvmField

import org.json.JSONObject

class UserHeadActivity : BaseActivity<BaseContract.Presenter>() {
    val TAG = UserHeadActivity::class.java.simpleName

    /**
     * These are request codes despite their names; onActivityResult dispatches on them before it
     * checks the result code.
     */
    val RESULTCODE_PHOTOSHOP = 1001
    val RESULTCODE_PHONEFILE = 1002
    val RESULTCODE_ZOOM_RESULT = 1003

    /**
     * The same name is given to the camera capture and to the crop start, so the crop works on the
     * photo just taken.
     */
    val PIC_PATH = "avater.jpg"



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == RESULTCODE_PHOTOSHOP){
            if(resultCode == Activity.RESULT_OK){
                // Without a usable SD card, the flow reports failure (code -1) and closes without
                // cropping.
                if(!SDCardUtil.isSDCardUseable()){
                    val info= JSONObject()
                    info.put("path","")
                    info.put("mime","")
                    info.put("code",-1)
                    OblatixRNManager.cropNativeImageCallBack(info.toString())
                    finish()
                    return
                }
                ActivityUtil.startphotoZoom(this, RESULTCODE_ZOOM_RESULT, PIC_PATH, 1, 1, 180, 180)
            }else{
                finish()
            }
        }else if(requestCode == RESULTCODE_PHONEFILE){
            if(resultCode == Activity.RESULT_OK && data != null){
                ActivityUtil.startphotoZoom(this, RESULTCODE_ZOOM_RESULT, data.data, 1, 1, 180, 180)
            }else{
                finish()
            }
        }else if(requestCode == RESULTCODE_ZOOM_RESULT){
            // The crop output is read from this fixed path rather than from data, so success needs
            // both a non-null data and an existing file.
            var filePath = ImageUtil.newPicturePath("headPath")
            var picFilePath = File(filePath)
            if (data != null && picFilePath.exists()) {
                // The MIME type comes from the extension in the file's URI. If the extension is
                // unknown, mime is null and JSONObject.put leaves out the "mime" key.
                val fileExtensionFromUrl= MimeTypeMap.getFileExtensionFromUrl(picFilePath.toURI().toString())
                val mime= MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtensionFromUrl)



                val ttt=Uri.fromFile(picFilePath).toString()

                LogUtil.d(TAG,"$ttt$mime")
               val info= JSONObject()

                info.put("path",ttt)
                info.put("mime",mime)
                info.put("code",0)

                OblatixRNManager.cropNativeImageCallBack(info.toString())

            }else{
                val info= JSONObject()

                info.put("path","")
                info.put("mime","")
                info.put("code",-1)

                OblatixRNManager.cropNativeImageCallBack(info.toString())

            }
            finish()
        }else{
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the picker is not relaunched, so a request already in flight is not
        // started twice.
        if (savedInstanceState != null) return
        var type = intent.getStringExtra(IMAGE_FROM_KEY)
        // Any other or missing type starts no request and leaves the activity open.
        if(type == IMAGE_FROM_CAMERA){
            ActivityUtil.gotoPhotograph(this,RESULTCODE_PHOTOSHOP,PIC_PATH)
        }else if(type == IMAGE_FROM_ALBUM){
            ActivityUtil.gotoPhoneFile(this,RESULTCODE_PHONEFILE)
        }

    }

    companion object {
        @JvmField
        var IMAGE_FROM_KEY = "type"
        @JvmField
        var IMAGE_FROM_CAMERA = "CAMERA"
        @JvmField
        var IMAGE_FROM_ALBUM = "ALBUM"
    }

}
