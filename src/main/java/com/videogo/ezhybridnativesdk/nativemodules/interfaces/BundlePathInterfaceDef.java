package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.content.Context;

import java.io.File;

/**
 * Where the React bundles live: the ones shipped in the APK under assets/bundle_android, the
 * downloaded ones under filesDir/bundle_android and trial ones under filesDir/bundle_android_test.
 * Each of the three folders lists its bundles in bundles.json and keeps each bundle in a folder of
 * its own (BundleInfo.folderName).
 */
public class BundlePathInterfaceDef {

    public static final String BUNDLE_DIR = "bundle_android";
    public static final String TEST_BUNDLE_DIR = "bundle_android_test";
    public static final String LIST_FILE = "bundles.json";

    /** Folder of the bundles inside the assets. */
    public String getAssetsDir() {
        return BUNDLE_DIR;
    }

    /** Folder of the downloaded bundles. */
    public File getWorkDir(Context context) {
        return new File(context.getFilesDir(), BUNDLE_DIR);
    }

    /** Folder of the trial bundles. */
    public File getTestDir(Context context) {
        return new File(context.getFilesDir(), TEST_BUNDLE_DIR);
    }
}
