/*
 * Wraps the platform DownloadManager to fetch an update package and query its progress. One shared
 * instance caches the system service. startDownload enqueues the package URL taken from
 * ClientVersionInfo and stores the returned download ID in a global. getDownloadStatus later reads
 * the status row for an ID like that one.
 */
package com.videogo.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.util.GlobalVariable;

public class FileDownloadManager {

    public static FileDownloadManager instance;

    public DownloadManager mDownloadManager;
    public final static int HANDLE_DOWNLOAD = 1;

    public static FileDownloadManager getInstance() {
        if (instance == null)
            instance = new FileDownloadManager();
        return instance;
    }

    /**
     * Caches the service on the first call. The application context is used because the cached
     * manager is kept by a static instance that outlives any single caller.
     */
    public DownloadManager getDM(Context context) {
        if (mDownloadManager == null) {
            mDownloadManager = (DownloadManager) context.getApplicationContext().getSystemService(
                    Context.DOWNLOAD_SERVICE);
        }
        return mDownloadManager;
    }

    /**
     * Returns a DownloadManager STATUS_* value for the ID, or -1 when the cursor is null or no row
     * matches; the cursor is closed on every return path.
     */
    public int getDownloadStatus(Context context, long mID) {
        DownloadManager downloadManager = getDM(context);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mID);
        Cursor cursor = downloadManager.query(query);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int columnStatus = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                return cursor.getInt(columnStatus);
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public long startDownload(Context context, String appName, ClientVersionInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(info.getUpdatePackageUrl()));
        // -1 sets every flag bit in the network-type mask, so no network type is excluded.
        request.setAllowedNetworkTypes(-1);
        request.setAllowedOverRoaming(false);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, UpdateConstant.FILE_NAME);
        request.setTitle(appName);
        request.setDescription(info.getChangeLog());
        long downId = getDM(context).enqueue(request);
        GlobalVariable.UPDATE_DOWNLOAD_ID.set(downId);
        return downId;
    }

}
