/*
 * Builds file Uris for intents. On API 24 and above it uses a FileProvider content Uri with
 * authority PROCESS_NAME_MAIN + ".provider"; below that it uses a plain file Uri. The Context
 * comes from the LocalInfo singleton. grantPermissions grants read, and optionally write, access
 * on a Uri to each activity that resolves the intent. The two setIntent methods attach the Uri
 * and, on API 24 and above, add the matching grant flags.
 */
package com.videogo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.videogo.constant.Constant;

import java.io.File;
import java.util.List;

/**
 * 兼容Android 7.0的FileProcidor
 */

public class FileProvider7 {

    public static Uri getUriForFile(File file) {
        // API 24 is Android 7.0, where exposing file Uris to other apps throws
        // FileUriExposedException, hence the content Uri.
        if (Build.VERSION.SDK_INT >= 24)
            return getUriForFile24(file);
        return Uri.fromFile(file);
    }

    public static Uri getUriForFile24(File file) {
        // The authority must match a provider declared for the file's directory, otherwise
        // FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(LocalInfo.getInstance().getContext(), Constant.PROCESS_NAME_MAIN + ".provider", file);
    }

    public static void grantPermissions(Intent intent, Uri uri, boolean write) {
        Context context = LocalInfo.getInstance().getContext();
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (write) flags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Grant permissions for all intent handlers.
        intent.addFlags(flags);

        // Only activities matched with MATCH_DEFAULT_ONLY get explicit grants. If none resolve,
        // the intent flags are the only grant.
        List<ResolveInfo> handlers = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo handler : handlers) {
            context.grantUriPermission(handler.activityInfo.packageName, uri, flags);
        }
    }


    public static void setIntentData(Intent intent, File file, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            // getUriForFile repeats the version check, so here it always yields the content Uri.
            intent.setData(getUriForFile(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Below API 24 no grant flags are added, since a file Uri needs none.
            intent.setData(Uri.fromFile(file));
        }
    }

    public static void setIntentDataAndType(Intent intent, String type, File file, boolean write) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getUriForFile(file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
