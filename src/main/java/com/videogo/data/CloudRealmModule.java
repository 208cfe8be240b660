/*
 * Groups six cloud and cloud-space model classes into a Realm library module, so a configuration
 * using it has exactly these classes in its schema.
 */
package com.videogo.data;

import com.videogo.model.v3.cloud.CloudActivityInfo;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.model.v3.cloud.CloudVideo;
import com.videogo.model.v3.cloud.CloudVideoRecord;
import com.videogo.model.v3.cloudspace.CloudFileInfo;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;

import io.realm.annotations.RealmModule;

@RealmModule(
        library = true,
        classes = {
                CloudActivityInfo.class,
                CloudFile.class,
                CloudVideo.class,
                CloudVideoRecord.class,
                CloudFileInfo.class,
                CloudSpaceInfo.class
        }
)
public class CloudRealmModule {
    // A name string kept alongside the module; the annotation above does not read it.
    public static final String CLOUD_REALM_MODULE = "cloud_data";
}
