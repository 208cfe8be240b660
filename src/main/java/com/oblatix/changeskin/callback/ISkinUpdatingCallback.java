package com.oblatix.changeskin.callback;

/**
 * Progress of a skin plugin update: download, MD5 check, file replace, then the skin change itself.
 */
public interface ISkinUpdatingCallback extends ISkinChangingCallback {
    void onUpdatingStart();

    void onUpdatingComplete();

    void onUpdatingError(Exception e);

    void onDownloadSuccess();

    void onDownloadError(Exception e);

    void onMD5CheckSuccess();

    void onMD5CheckError(Exception e);

    void onFileReplaceSuccess();

    void onFileReplaceError(Exception e);
}
