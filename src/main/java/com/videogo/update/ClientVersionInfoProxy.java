/*
 * Wraps a ClientVersionInfo for incremental updates. When the static PatchService.patchSpec allows
 * a patch, the URL, size and MD5 come from that spec instead of the full package. The constructor
 * looks up the installed main-process APK path and keeps it only if its MD5 matches the spec's
 * oldApkMd5. isUpdatePatch requires that path, and every patch-dependent getter and getUpdateFile
 * choose between patch and full APK through it. Patch files live under a patches directory in
 * LocalInfo's file path, which cleanUpdatePatch clears. All other getters and setters go straight
 * to the wrapped object.
 */
package com.videogo.update;

import android.content.Context;
import android.text.TextUtils;

import com.videogo.constant.Constant;
import com.videogo.model.v3.configuration.ClientVersionInfo;
import com.videogo.model.v3.configuration.IClientVersionInfo;
import com.videogo.patch.PatchCheck;
import com.videogo.patch.PatchService;
import com.videogo.util.FileUtil;
import com.videogo.util.LocalInfo;

import java.io.File;

/**
 * 版本代理类
 *
 * 封装的版本信息代理类，用于增量升级
 */
public class ClientVersionInfoProxy implements IClientVersionInfo {

    public ClientVersionInfo mVersion = null;

    public String mOldApkSource = null;

    public ClientVersionInfoProxy(Context context, ClientVersionInfo clientVersionInfo) {
        mVersion = clientVersionInfo;
        getOldApkSource(context);
    }

    /**
     * Only a successful lookup is cached. A null result (unsupported spec, app not installed,
     * empty path or MD5 mismatch) leaves the field null, so the next call checks again.
     */
    public String getOldApkSource(Context context) {
        // 不要每次读文件判断
        if (mOldApkSource == null) {
            // 是否支持增量升级
            if (PatchService.patchSpec != null && PatchService.patchSpec.patchType == 1) {
                if (UpdateUtils.getInstalledApkPackageInfo(context, Constant.PROCESS_NAME_MAIN) != null) {
                    String oldApkSource = UpdateUtils.getSourceApkPath(context, Constant.PROCESS_NAME_MAIN);
                    if (!TextUtils.isEmpty(oldApkSource) && UpdateUtils.checkApkMd5(oldApkSource, PatchService.patchSpec.oldApkMd5)) {
                        mOldApkSource = oldApkSource;
                    }
                }
            }
        }
        return mOldApkSource;
    }

    /**
     * 是否可以使用增量升级 [判断补丁模式、用户版本是否在补丁规格内、补丁地址及旧版本apk是否存在]
     */
    public boolean isUpdatePatch() {
        // 是否支持增量升级
        if (PatchService.patchSpec != null && PatchService.patchSpec.patchType == 1) {
            // 模式1 全量升级  不支持增量
            if ((PatchService.patchSpec.mode == 1)) {
                return false;
            }
            // 判断版本规则
            if (PatchCheck.checkUserSpec(PatchService.patchSpec)) {
                // 需要补丁下载地址
                if (!TextUtils.isEmpty(PatchService.patchSpec.patchUrl)) {
                    // 判断是否有旧版本apk source
                    if (!TextUtils.isEmpty(mOldApkSource)) {
                        return true;
                    }
                }
            }
        }
        // True only if patchType is 1, mode is not 1, the user passes checkUserSpec, the patch URL
        // is non-empty and the verified old APK path is set.
        return false;
    }

    public File getUpdateFile() {
        // Evaluated on each call, so a change to the static patchSpec between calls can switch the
        // result from the patch file to the full APK file.
        return isUpdatePatch() ? getUpdatePatchFile() : new File(UpdateUtils.getApkFilePath());
    }

    public File getUpdatePatchFile() {
        File patches = new File(LocalInfo.getFilePath(), "patches");
        if (!patches.exists()) {
            // mkdir creates only one level, so LocalInfo's file path must already exist.
            patches.mkdir();
        }
        File patch = new File(patches, PatchService.patchSpec.patchName);
        // 补丁文件名, 有patchMd5时以其命名, 否则为1.patch
        String patchName = TextUtils.isEmpty(PatchService.patchSpec.patchMd5) ? "1.patch" : PatchService.patchSpec.patchMd5 + ".patch";
        // For example, patchName "p1" and patchMd5 "ab12" give <filePath>/patches/p1/ab12.patch,
        // and an empty MD5 gives <filePath>/patches/p1/1.patch. The p1 subdirectory is not created
        // here.
        File patchFile = new File(patch, patchName);
        return patchFile;
    }

    public void cleanUpdatePatch() {
        // 直接删除补丁目录下的文件
        File patches = new File(LocalInfo.getFilePath(), "patches");
        FileUtil.deleteFiles(patches.getAbsolutePath());
    }

    public ClientVersionInfo getClientVersionInfo() {
        return mVersion;
    }

    @Override
    public int getKey() {
        return mVersion.getKey();
    }

    @Override
    public void setKey(int key) {
        mVersion.setKey(key);
    }

    @Override
    public String getLatestVersion() {
        return mVersion.getLatestVersion();
    }

    @Override
    public void setLatestVersion(String latestVersion) {
        mVersion.setLatestVersion(latestVersion);
    }

    @Override
    public int getUpdateType() {
        return mVersion.getUpdateType();
    }

    @Override
    public void setUpdateType(int updateType) {
        mVersion.setUpdateType(updateType);
    }

    @Override
    public String getUpdatePackageUrl() {
        // URL, size and MD5 all switch together through isUpdatePatch, so a downloaded patch is
        // checked against the patch MD5 rather than the full package's.
        return isUpdatePatch() ? PatchService.patchSpec.patchUrl : mVersion.getUpdatePackageUrl();
    }

    @Override
    public void setUpdatePackageUrl(String updatePackageUrl) {
        // Setters always write the wrapped full-package values, even while the getters are
        // reporting patch values.
        mVersion.setUpdatePackageUrl(updatePackageUrl);
    }

    @Override
    public long getUpdatePackageSize() {
        return isUpdatePatch() ? PatchService.patchSpec.patchSize : mVersion.getUpdatePackageSize();
    }

    @Override
    public void setUpdatePackageSize(long updatePackageSize) {
        mVersion.setUpdatePackageSize(updatePackageSize);
    }

    @Override
    public String getUpdatePackageMd5() {
        return isUpdatePatch() ? PatchService.patchSpec.patchMd5 : mVersion.getUpdatePackageMd5();
    }

    @Override
    public void setUpdatePackageMd5(String updatePackageMd5) {
        mVersion.setUpdatePackageMd5(updatePackageMd5);
    }

    @Override
    public int getSlienceUpdate() {
        return mVersion.getSlienceUpdate();
    }

    @Override
    public void setSlienceUpdate(int slienceUpdate) {
        mVersion.setSlienceUpdate(slienceUpdate);
    }

    @Override
    public String getChangeLog() {
        return mVersion.getChangeLog();
    }

    @Override
    public void setChangeLog(String changeLog) {
        mVersion.setChangeLog(changeLog);
    }
}
