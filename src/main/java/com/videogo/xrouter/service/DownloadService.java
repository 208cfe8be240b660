/*
 * ARouter provider that starts and stops a download helper and records a file, given its path and
 * names, in an image database.
 */
package com.videogo.xrouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DownloadService extends IProvider {

   void initDownloadHelper();

   void stopDownloadHelper();

   void insertImageDatabase(Context context, String filepath, String filename, String name);
}
