/*
 * Base for file-backed sources: setupFile records the File to read, optionally after first copying
 * it into one temp directory under the app cache. All sources share that directory, so setting up
 * any source clears copies that another source made earlier.
 */
package com.ys7.sdk.devops.files.browser.source;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;

public abstract class BaseSource {
    public File file;
    public static String tempPathCache;

    /**
     * Built on the first call from the DevOps context's cache directory and then reused, giving
     * <cacheDir>/ylog_temp.
     */
    public static String getTempPath() {
        if (null == tempPathCache) {
            tempPathCache = DevOps.getContext().getCacheDir() + File.separator + "ylog_temp";
        }
        return tempPathCache;
    }

    /**
     * needCopyToTemp为true时，先复制一份到临时目录再查看；否则直接使用原文件
     */
    public void setupFile(File file, boolean needCopyToTemp) {
        if (needCopyToTemp) {
            // 复制文件到临时目录
            String tempPath = getTempPath();
            File tempFileDir = new File(tempPath);
            // 删除临时目录的缓存文件
            FileUtil.deleteFile(tempFileDir);
            // 创建临时目录
            FileUtil.createOrExistsDir(tempFileDir);
            this.file = new File(tempPath, file.getName());
            FileUtil.copyDir(file.getPath(), tempPath);
        } else {
            this.file = file;
        }
    }
}
