/*
 * Packages app log folders or zip files and a free-text message, and uploads them through
 * LogUpload on a long-running thread pool. The uploadZip overloads form a chain: the shorter ones
 * build the upload name with getCommonUploadName and fill in errorCode 0 or a null callback, and
 * all end in the six-argument uploadZip that does the work. The upload names draw the user from
 * LocalInfo, falling back from phone to user name. A callback, when given, learns the result only
 * from the text LogUpload returns.
 */
package com.videogo.logtool

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.videogo.common.R
import com.videogo.constant.Config
import com.dorrelix.tools.log.utils.LogFileUtil
import com.videogo.log.xlog.LogUpload
import com.dorrelix.tools.log.callback.UploadCallback
import com.videogo.util.CommonUtils
import com.videogo.util.HanziToPinyin
import com.videogo.util.LocalInfo
import com.videogo.util.LogUtil
import com.videogo.util.ThreadManager
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Locale

object UploadUtils {

    private  var TAG = "UploadUtils"

    /**
     * Builds the upload name from the file name (without "log_" and ".zip"), the user,
     * the app version, the build type and the app name in pinyin.
     */
    fun getCommonUploadName(context: Context, fileNameOld: String): String {
        var uploadName: String
        var userPhone = LocalInfo.getInstance().userPhone
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = LocalInfo.getInstance().userName
        }
        // "@" becomes "_" so an email-style user name gives a plain token; the same rule is used
        // again in uploadText.
        userPhone = userPhone.replace("@", "_")
        val tag = if (Config.LOGGING) "DV" else "RV"
        val appVersion = CommonUtils.getVersionName(LocalInfo.getInstance().context)
        val appName = getPinYin(context.getString(R.string.app_name))
        uploadName =
            fileNameOld.replace("log_", "").replace(".zip", "") + "_" + userPhone + "_" + appVersion + "_" + tag + "_" + appName

        return uploadName
    }

    /**
     * Joins the tokens from HanziToPinyin, then splits the result on runs of non-word characters
     * or underscores and rebuilds it in camel case.
     */
    fun getPinYin(hanzi: String?): String {
        val pinyins: ArrayList<HanziToPinyin.Token>? = HanziToPinyin.getInstance().get(hanzi)
        val builder = StringBuilder()
        if (pinyins != null && pinyins.size > 0) {
            for (token in pinyins) {
                // Tokens of type 2 add their target text. Every other token adds its source text
                // unchanged.
                if (2 == token.type) {
                    builder.append(token.target)
                } else {
                    builder.append(token.source)
                }
            }
        }
        // "my app_name" splits into ["my", "app", "name"] and becomes "myAppName". If the text
        // starts with a separator, the first piece is empty, so the next word is capitalised: " ab
        // cd" gives "AbCd".
        val split: List<String> = builder.toString().split(Regex("[\\W_]+")).toList()
        val builderSplit = StringBuilder()
        for (i in split?.indices!!) {
            var word = split[i]
            if (i == 0) {
                if (word.isNotEmpty()) {
                    word = word.lowercase(Locale.getDefault())
                }
            } else {
                if (word.isNotEmpty()) {
                    word = word[0].uppercaseChar().toString() + word.substring(1).lowercase(Locale.getDefault())
                }
            }
            builderSplit.append(word)
        }
        return builderSplit.toString()
    }

    fun uploadAll(context: Context) {
        // Uploads the whole log folder under the app's external files directory, passing the name
        // of UploadType.M as the type.
        val fileName = "${context.getExternalFilesDir("")}/log"
        uploadZip(context, fileName, UploadType.M.name)
    }


    fun uploadZip(context: Context, fileName: String, uploadType:String){
        uploadZip(context, fileName, uploadType, 0)
    }

    /**
     * Works like the four-argument uploadZip with errorCode 0, but passes the callback through so
     * the caller hears the result.
     */
    fun uploadZipWithCallback(context: Context, fileName: String, uploadType: String, uploadCallback: UploadCallback?) {
        val fileNameOld = File(fileName).name
        var uploadName = getCommonUploadName(context, fileNameOld)
        uploadZip(
            context,
            fileName,
            uploadName,
            uploadType,
            0,
            uploadCallback
        )
    }

    fun uploadZip(
        context: Context,
        fileName: String,
        uploadType: String,
        errorCode: Int
    ) {
         val fileNameOld = File(fileName).name
        var uploadName:String = getCommonUploadName(context, fileNameOld)
         uploadZip(
            context,
            fileName,
            uploadName,
            uploadType,
            errorCode
        )
    }


    fun uploadZip(
        context: Context, fileName: String,
        uploadName: String, uploadType: String,
        errorCode: Int
    ) {
        uploadZip(context,fileName,uploadName,uploadType,errorCode,null)
    }

    fun uploadZip(
        context: Context, fileName: String,
        uploadName: String, uploadType: String,
        errorCode: Int, uploadCallback: UploadCallback?
    ) {
        // The existence check and the toast run on the calling thread, so this overload must be
        // called where a Toast can be shown. When the path is missing, nothing is queued and no
        // callback is made.
        val file = File(fileName)
        if (!file.exists()) {
            Toast.makeText(context, "上传文件不存在", Toast.LENGTH_SHORT).show()
            return
        }
        ThreadManager.getLongPool().execute(Runnable {
            var logFile: File? = null
            if (fileName.endsWith(".zip")) {
                logFile = File(fileName)
            } else {
                // Zip the folder next to itself before uploading
                LogFileUtil.zipFolder(fileName, fileName)
                // A folder path is zipped first, and the archive is then read from the same path
                // with ".zip" added.
                logFile = File(fileName+".zip")
            }
            // The remote name is "a_" + type + "_" + name, with the error code and a "_" put
            // before the name when it is non-zero. With type "M" and name "x", code 0 gives
            // "a_M_x" and code 5 gives "a_M_5_x".
            val s_uploadLogFile = LogUpload.uploadDump(
                "a_" + uploadType + "_" + (if (errorCode == 0) "" else errorCode.toString() + "_") + uploadName,
                "text/plain",
                logFile,
                "videogoandroid"
            )
            LogUtil.d(TAG, "$fileName uploadLogFile:$s_uploadLogFile")
            if (uploadCallback != null) {
                // Success is judged only by whether the returned text contains "upload file
                // success". Any other text is passed to onError, and both callbacks run on the
                // pool thread.
                if (s_uploadLogFile.contains("upload file success")) {
                    uploadCallback.onSuccess()
                } else {
                    uploadCallback.onError(s_uploadLogFile)
                }
            }
        })
    }

    /**
     * Writes msg into debugInfo.txt inside logFilePath, replacing what was there, and then uploads
     * that file under a fixed name ending in the user.
     */
    fun uploadText(
        logFilePath: String,
        msg: String?,
        uploadCallback: UploadCallback?
    ) {
        ThreadManager.getLongPool().execute(Runnable {
            val logFile = File("$logFilePath/debugInfo.txt")
            try {
                // A null msg throws here. The catch swallows it, and the upload below still goes
                // ahead with whatever the file then holds.
                BufferedWriter(FileWriter(logFile, false)).use { output ->
                    output.write(
                        msg!!
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var userPhone = LocalInfo.getInstance().userPhone
            if (TextUtils.isEmpty(userPhone)) {
                userPhone = LocalInfo.getInstance().userName
            }
            userPhone = userPhone.replace("@", "_")
            val s_uploadLogFile = LogUpload.uploadDump(
                "a_test_upload_debugInfo_" + userPhone,
                "text/plain",
                logFile,
                "videogoandroid"
            )
            LogUtil.d(TAG, "$logFilePath uploadLogFile:$s_uploadLogFile")
            if (uploadCallback != null) {
                if (s_uploadLogFile.contains("upload file success")) {
                    uploadCallback.onSuccess()
                } else {
                    uploadCallback.onError(s_uploadLogFile)
                }
            }
        })
    }



    /**
     * Forwards to the four-argument uploadZip, which builds the upload name from the path's last
     * segment.
     */
    fun uploadTodayLog(
        context: Context,
        logFilePath: String,
        uploadType: String,
        errorCode: Int
    ) {
        uploadZip(context, logFilePath, uploadType, errorCode)
    }
}
