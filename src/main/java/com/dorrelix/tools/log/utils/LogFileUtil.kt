/*
 * Packs a file or a folder tree into a zip archive. zipFolder opens the output stream and passes
 * the source's parent path and name to zipFiles. zipFiles recurses through directories and writes
 * each file as one entry.
 */
package com.dorrelix.tools.log.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object LogFileUtil {
    /**
     * 压缩文件或文件夹
     */
    private fun zipFiles(
        folderString: String, fileString: String, zipOutputSteam: ZipOutputStream?
    ) {
        if (zipOutputSteam == null) return
        try {
            // Entry names are paths relative to folderString, so the archive's root is the
            // source's own name.
            val file = File(folderString + fileString)
            if (file.isFile) {
                val zipEntry = ZipEntry(fileString)
                FileInputStream(file).use { inputStream ->
                    zipOutputSteam.putNextEntry(zipEntry)
                    val buffer = ByteArray(4096)
                    var len = inputStream.read(buffer)
                    while (len != -1) {
                        zipOutputSteam.write(buffer, 0, len)
                        len = inputStream.read(buffer)
                    }
                }
                zipOutputSteam.closeEntry()
            } else {
                val fileList = file.list()
                if (fileList != null) {
                    // An empty directory gets an entry ending in a separator, so it still appears
                    // in the archive.
                    if (fileList.size <= 0) {
                        val zipEntry = ZipEntry(fileString + File.separator)
                        zipOutputSteam.putNextEntry(zipEntry)
                        zipOutputSteam.closeEntry()
                    }
                    for (childFile in fileList) {
                        zipFiles(folderString, fileString + "/" + childFile, zipOutputSteam)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed in each call, so a child that fails does not stop
            // its siblings.
            e.printStackTrace()
        }
    }

    /**
     * 压缩文件夹，支持文件夹嵌套
     */
    fun zipFolder(srcFileString: String?, zipFileString: String) {
        try {
            //创建ZIP
            val outZip = ZipOutputStream(FileOutputStream("$zipFileString.zip"))
            //创建文件
            val file = File(srcFileString)
            //压缩
            zipFiles(file.parent + File.separator, file.name, outZip)
            //完成和关闭
            outZip.finish()
            outZip.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
