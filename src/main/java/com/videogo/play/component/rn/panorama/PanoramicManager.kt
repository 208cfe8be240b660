/*
 * Caches panoramic images as JPEG files, one folder per device serial under
 * LocalInfo.getFilePath(). getFilePath builds every path, so saving, loading and renaming all
 * agree on names. saveBitmap writes a bitmap, getBitmap reads it back, and renameBitmapFile moves
 * a cached file from one URL-based name to another within the same device folder.
 */
package com.videogo.play.component.rn.panorama

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.videogo.util.LocalInfo
import com.videogo.util.MD5Util

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * @Description : 处理全景缓存
 */
class PanoramicManager {

    private val mRootPath: String = LocalInfo.getFilePath()

    /**
     * 全景缓存目录 /rootPath
     *             /device serial
     *             /levelPicUrl md5
     *
     */
    fun saveBitmap(bitmap: Bitmap, deviceSerial: String, levelPicUrl: String?) {
        // mkdir creates only the last folder, so the root must already exist. If mkdir fails,
        // createNewFile throws, and the save logs the error and returns.
        val deviceLocalPath = File("$mRootPath${File.separator}$deviceSerial")
        if (!deviceLocalPath.exists()) {
            deviceLocalPath.mkdir()
        }
        val picFile =
            File(getFilePath(deviceSerial, levelPicUrl))
        if (!picFile.exists()) {
            try {
                picFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
        }
        var fos: FileOutputStream? = null
        try {
            // Opening the stream truncates any existing file, so a new save replaces the old
            // image.
            fos = FileOutputStream(picFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }
        // 把位图输出到指定文件中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        try {
            fos?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when no file is cached for this name, or when the file cannot be decoded.
     */
    fun getBitmap(deviceSerial: String, levelPicUrl: String): Bitmap? {
        val path = getFilePath(deviceSerial, levelPicUrl)
        return if (File(path).exists()) {
            BitmapFactory.decodeFile(path)
        } else null
    }


    /**
     * Builds root/serial/hash.jpg, where hash is the MD5 of the URL, or of the serial when the URL
     * is null or empty. For serial "A1" and a null URL, the result is root/A1/md5("A1").jpg.
     */
    fun getFilePath(deviceSerial: String, levelPicUrl: String?): String {
        return StringBuilder().apply {
            append(mRootPath)
            append(File.separator)
            append(deviceSerial)
            append(File.separator)
            if (!levelPicUrl.isNullOrEmpty())
                append(MD5Util.md5Crypto(levelPicUrl))
            else append(MD5Util.md5Crypto(deviceSerial))
            append(PANORAMIC_FILE_SUFFIX)
        }.toString()
    }

    companion object {
        const val PANORAMIC_FILE_SUFFIX = ".jpg"
    }

    /**
     * Does nothing when the names are equal or the old file is missing. When a file already exists
     * under the new name, it is kept and the old file stays in place. A null oldName refers to the
     * file hashed from the serial.
     */
    fun renameBitmapFile(deviceSerial: String, oldName: String?, newName: String) {
        if (oldName != newName) {
            val oldFile = File(getFilePath(deviceSerial, oldName))
            val newFile = File(getFilePath(deviceSerial, newName))
            if (!oldFile.exists())
                return
            if (!newFile.exists())
                oldFile.renameTo(newFile)
        }
    }

}
