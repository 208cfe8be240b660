/*
 * Keeps the local album records behind the Image content provider and links files to the system
 * media store. Captured or downloaded pictures and videos are inserted with their capture details.
 * For cloud downloads, the cloud file details are stored as well. Later calls mark a row complete,
 * change its path, or delete it by file path. qeuryUnFinishedVideoTask reads rows still flagged
 * incomplete, rebuilds a TaskBean for each whose file still exists, and deletes the rows whose
 * file is gone. Positional column reads depend on PROJECTION staying in the order given by the
 * INDEX_ constants.
 */
package com.videogo.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.videogo.data.device.DeviceDataSource;
import com.videogo.data.device.DeviceRepository;
import com.videogo.local.download.Conf;
import com.videogo.local.download.DownLoadFileInfo;
import com.videogo.local.download.TaskBean;
import com.videogo.local.filesmgt.Image;
import com.videogo.model.v3.device.DeviceInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatabaseUtil {
    public static String TAG = "DatabaseUtil";

    /**
     * The INDEX_ constants are positions in PROJECTION and are valid only for cursors queried with
     * that projection, so reordering PROJECTION means updating them too.
     */
    public static final int INDEX_ID = 0;
    public static final int INDEX_DEVICE_ID = 1;
    public static final int INDEX_CLOUDFILE_ID = 2;
    public static final int INDEX_CHANNEL_NO = 3;
    public static final int INDEX_FILE_PATH = 4;
    public static final int INDEX_THUMB_PATH = 5;

    /**
     * Columns after thumbPath have no INDEX_ constant and are read by name through getColumnIndex
     * instead of by position.
     */
    public static final String[] PROJECTION = {
            "_id",                         //0
            "deviceID",                    //1
            "cloudfileId",                 //2
            "channelNo",                   //3
            "filePath",                    //4
            "thumbPath",                   //5
            "cloudfile_starttime",         //6
            "cloudfile_stoptime",          //7
            "cloudfile_checksum",          //8
            "cloudfile_cover_path",
            "cloudfile_video_path",
            "cloudfile_file_size",
            "cloudfile_crypt",
            "cloudfile_storage_version",
    };

    /**
     * 从本地数据库中删除图片或者视频记录
     *
     * @param context
     * @param filepath : 图片或者视频记录对应的文件路径
     * @return
     */
    public static int deleteImage(Context context, String filepath) {
        // Stays 0 when the provider throws, because the exception is only printed, so callers
        // cannot tell a failure from "no matching row".
        int delete = 0;
        try {
            // Matches the exact path string, so every row carrying that path is removed,
            // duplicates included, and the return value counts them all.
            delete = context.getContentResolver().delete(
                    Image.ImageColumns.CONTENT_URI,
                    "filePath = ?", new String[]{filepath});
            LogUtil.infoLog(TAG, "delete image:" + delete);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return delete;
    }

    /**
     * 根据指定图片或者视频的路径查找数据库中对应的图片或者视频的uri
     *
     * @param context
     * @param imageFile 图片或者视频对应的文件
     * @return 图片或者视频对应的uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        // Looks the file up in the media store's DATA column by absolute path; the first match's
        // id is appended to the external images URI, e.g. id 42 gives that URI plus "/42".
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns._ID},
                    MediaStore.Images.ImageColumns.DATA + "=? ",
                    new String[]{filePath}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cursor is null here when the query itself threw.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // With no existing entry, the file is registered with the media store only if it
            // exists on disk; a failing insert falls through to the final null.
            if (imageFile.exists()) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    return context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * 向媒体库中插入一条数据
     *
     * @param context
     * @param cameraID  摄像头ID
     * @param deviceID  设备ID
     * @param time      图片抓拍时间
     * @param filePath  图片所在的路径
     * @param thumbPath 缩略图所在的路径
     * @param type      图片类型 0:图片 其他:视频
     * @return
     */
    public static Uri insertImageDatabase(Context context, String cameraID, String deviceID, Calendar time, String filePath, String thumbPath, int type) {
        // Shorthand for plain album entries: channel 0, no cloud file info, and the row marked as
        // complete.
        return insertImageDatabase(context, cameraID, deviceID, time, filePath, thumbPath, type, 0, null, true);
    }

    public static Uri insertImageDatabase(Context context, String cameraID, String deviceID, Calendar time, String filePath, String thumbPath, int type, int channelNo, DownLoadFileInfo downLoadFileInfo, boolean downloadComplete) {
        // 向媒体数据库中插入一条数据，让Gallery及时更新
        MediaScanner mediaScanner = new MediaScanner(context);
        // The MIME type comes from type: 0 gives image/jpeg and any other value gives video/mp4.
        mediaScanner.scanFile(filePath, type == 0 ? "image/jpeg" : "video/mp4");

        // 存入数据库
        ContentValues contentValuesAllImage = new ContentValues(18);
        contentValuesAllImage.put("cameraID", cameraID);
        contentValuesAllImage.put("deviceID", deviceID);
        // A null capture time is stored as 0 rather than skipped.
        contentValuesAllImage.put("osdTime", time != null ? time.getTimeInMillis() : 0L);
        contentValuesAllImage.put("type", type);
        contentValuesAllImage.put("filePath", filePath);
        contentValuesAllImage.put("thumbPath", thumbPath);
        LocalInfo localInfo = LocalInfo.getInstance();
        // The user column is empty when LocalInfo has no instance.
        contentValuesAllImage.put("user", localInfo != null ? localInfo.getRealUserName() : "");
        // The flag is inverted: 0 means the download is complete and 1 means it is still pending,
        // which is why qeuryUnFinishedVideoTask selects downloadComplete = '1'.
        contentValuesAllImage.put("downloadComplete", downloadComplete ? 0 : 1);
        contentValuesAllImage.put("channelNo", channelNo);
        // Cloud columns are written only for cloud downloads; local captures leave them out of the
        // insert entirely.
        if (downLoadFileInfo != null) {
            contentValuesAllImage.put("cloudfileId", downLoadFileInfo.getSeqId());
            contentValuesAllImage.put("cloudfile_starttime", downLoadFileInfo.getStartTime());
            contentValuesAllImage.put("cloudfile_stoptime", downLoadFileInfo.getStopTime());
            contentValuesAllImage.put("cloudfile_checksum", downLoadFileInfo.getChecksum());
            contentValuesAllImage.put("cloudfile_cover_path", downLoadFileInfo.getCoverPic());
            contentValuesAllImage.put("cloudfile_video_path", downLoadFileInfo.getStreamUrl());
            contentValuesAllImage.put("cloudfile_file_size", downLoadFileInfo.getFileSize());
            contentValuesAllImage.put("cloudfile_crypt", downLoadFileInfo.getCrypt());
            contentValuesAllImage.put("cloudfile_storage_version", downLoadFileInfo.getStorageVersion());
        }
        try {
            // Returns the new row's URI, or null when the insert throws.
            return context.getContentResolver().insert(
                    Image.ImageColumns.CONTENT_URI, contentValuesAllImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新一条数据
     *
     * @param context
     * @param filePath
     * @param downloadComplete
     * @return
     */
    public static int updateImageDatabase(Context context, String filePath, boolean downloadComplete) {
        int id = 0;
        ContentValues contentValuesAllImage = new ContentValues(8);
        // filePath is written back with the same value used in the where clause, so only the
        // completion flag actually changes; e.g. downloadComplete true writes 0 into every row
        // with that path.
        contentValuesAllImage.put("filePath", filePath);
        contentValuesAllImage.put("downloadComplete", downloadComplete ? 0 : 1);

        try {
            // Holds the number of updated rows, not a row id; it is 0 when nothing matched or the
            // update threw.
            id = context.getContentResolver().update(
                    Image.ImageColumns.CONTENT_URI,
                    contentValuesAllImage,
                    "filePath = ?", new String[]{filePath});
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return id;
    }

    /**
     * 下载完成后，更新文件路径
     *
     * @param context
     * @param filePath
     * @param id
     * @return
     */
    public static int updateVideoPath(Context context, String filePath, int id) {
        int result = 0;
        try {
            ContentValues contentValues = new ContentValues(8);
            contentValues.put("filePath", filePath);

            // Targets a single row by _id and returns how many rows changed, so 0 means the id was
            // not found or the update threw.
            result = context.getContentResolver().update(
                    Image.ImageColumns.CONTENT_URI,
                    contentValues,
                    "_id = '" + id + "'", null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return result;
    }

    /**
     * 获取未完成的下载任务
     *
     * @param mContext
     * @return
     */
    public static List<TaskBean> qeuryUnFinishedVideoTask(Context mContext) {
        Cursor cursor = null;
        List<TaskBean> taskBeans = null;
        try {
            // Fetches only unfinished rows, newest first by createdTime, using PROJECTION so the
            // INDEX_ constants apply. If the query throws, the cursor stays null and the method
            // returns null.
            cursor = mContext.getContentResolver().query(
                    Image.ImageColumns.CONTENT_URI,
                    PROJECTION,
                    "downloadComplete = '1'",
                    null, "createdTime DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != cursor) {
            try {
                if (cursor.moveToFirst()) {
                    // Gathers the _id of each row whose file is missing into one delete clause,
                    // e.g. ids 7 and 9 give "_id in(7,9)".
                    StringBuffer stringBuffer = new StringBuffer();
                    while (!cursor.isAfterLast()) {
                        String path = cursor.getString(INDEX_FILE_PATH);
                        // Rows with an empty path are neither turned into tasks nor deleted.
                        if (!TextUtils.isEmpty(path)) {
                            File f = new File(path);
                            if (f.exists()) {
                                // The list is created lazily, so the caller gets null rather than
                                // an empty list when no file survives.
                                if (taskBeans == null) {
                                    taskBeans = new ArrayList<TaskBean>();
                                }

                                String deviceID = cursor.getString(INDEX_DEVICE_ID);
                                int channelNo = cursor.getInt(INDEX_CHANNEL_NO);
                                String downLoadIndex = cursor.getString(INDEX_CLOUDFILE_ID);
                                long startTime = cursor.getLong(cursor.getColumnIndex("cloudfile_starttime"));
                                long stopTime = cursor.getLong(cursor.getColumnIndex("cloudfile_stoptime"));
                                String checksum = cursor.getString(cursor.getColumnIndex("cloudfile_checksum"));
                                String coverPath = cursor.getString(cursor.getColumnIndex("cloudfile_cover_path"));
                                String videoPath = cursor.getString(cursor.getColumnIndex("cloudfile_video_path"));
                                int filesize = cursor.getInt(cursor.getColumnIndex("cloudfile_file_size"));
                                int crypt = cursor.getInt(cursor.getColumnIndex("cloudfile_crypt"));
                                int storageVersion = cursor.getInt(cursor.getColumnIndex("cloudfile_storage_version"));

                                DeviceInfo deviceInfo = DeviceRepository.getDevice(deviceID, DeviceDataSource.ALL_FILTER).local();
                                if (deviceInfo == null) {
                                    deviceInfo = new DeviceInfo();
                                    deviceInfo.setDeviceSerial(deviceID);
                                }
                                // Rebuilds the cloud file details from the columns that
                                // insertImageDatabase wrote from a DownLoadFileInfo.
                                DownLoadFileInfo downLoadFileInfo = new DownLoadFileInfo();
                                downLoadFileInfo.setSeqId(downLoadIndex);
                                downLoadFileInfo.setDeviceSerial(deviceID);
                                downLoadFileInfo.setStartTime(startTime);
                                downLoadFileInfo.setStopTime(stopTime);
                                downLoadFileInfo.setChecksum(checksum);
                                downLoadFileInfo.setCoverPic(coverPath);
                                downLoadFileInfo.setStreamUrl(videoPath);
                                downLoadFileInfo.setFileSize(filesize);
                                downLoadFileInfo.setChannelNo(channelNo);
                                downLoadFileInfo.setCrypt(crypt);
                                downLoadFileInfo.setStorageVersion(storageVersion);

                                TaskBean taskBean = new TaskBean(channelNo, downLoadFileInfo);
                                taskBean.setFilePath(cursor.getString(INDEX_FILE_PATH));
                                taskBean.setThumbnailPath(cursor.getString(INDEX_THUMB_PATH));
                                // Every recovered task is given State_FILEERROR rather than a
                                // download state.
                                taskBean.setState(Conf.State_FILEERROR);
                                taskBeans.add(taskBean);
                            } else {
                                if (stringBuffer.length() == 0) {
                                    stringBuffer.append("_id in(");
                                    stringBuffer.append(cursor.getInt(INDEX_ID));
                                } else {
                                    stringBuffer.append(",");
                                    stringBuffer.append(cursor.getInt(INDEX_ID));
                                }
                            }
                        }
                        cursor.moveToNext();
                    }
                    // The delete runs once, after the whole scan, and only if at least one file
                    // was missing; the appended ")" closes the in-list.
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(")");
                        try {
                            int delete = mContext.getContentResolver().delete(
                                    Image.ImageColumns.CONTENT_URI,
                                    stringBuffer.toString(), null);
                            LogUtil.infoLog(TAG, "loadImageItemList delete image:" + delete);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } finally {
                // The finally block closes the cursor even when reading a row or building a task
                // throws.
                if (cursor != null)
                    cursor.close();
            }
        }

        return taskBeans;
    }

}
