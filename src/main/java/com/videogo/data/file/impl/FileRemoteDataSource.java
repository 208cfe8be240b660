package com.videogo.data.file.impl;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.file.FileDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.FileApi;
import com.videogo.http.bean.v3.file.FileResp;
import com.videogo.http.bean.v3.file.MulLanResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.file.FileInfo;
import com.videogo.model.v3.file.MulLanInfo;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Network half of the file data: uploads go to the v3 file API, language packs come from the client
 * API; saving is left to the local source.
 */
public class FileRemoteDataSource extends BaseDataSource implements FileDataSource {

    /** Client category of this app on the client API (Android, as the app's events send). */
    private static final int CLIENT_CATEGORY = 3;

    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    public FileApi mFileApi = RetrofitFactory.createV3().create(FileApi.class);

    public FileRemoteDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public FileInfo uploadFile(File file) throws VideoGoNetSDKException {
        return upload(RequestBody.create(STREAM, file), file.getName());
    }

    @Override
    public FileInfo uploadFile(byte[] fileBytes) throws VideoGoNetSDKException {
        return upload(RequestBody.create(STREAM, fileBytes), null);
    }

    /**
     * Sends the file alone (no business code or parameters: a null part is left out); the server's
     * record of it comes back, named after the local file when the server names none.
     */
    private FileInfo upload(RequestBody body, String fileName) throws VideoGoNetSDKException {
        FileResp resp = mFileApi.uploadFile(body, null, null).execute();
        FileInfo fileInfo = resp == null ? null : resp.fileInfo;
        if (fileInfo != null && fileInfo.getFileName() == null) {
            fileInfo.setFileName(fileName);
        }
        return fileInfo;
    }

    @Override
    public MulLanInfo getAppMulLan(String packageVersion) throws VideoGoNetSDKException {
        MulLanResp resp = mFileApi.getAppMulLan(packageVersion, CLIENT_CATEGORY).execute();
        return resp == null ? null : resp.mulLanInfo;
    }

    @Override
    @Unimplemented
    public void saveAppMulLan(MulLanInfo mulLanInfo) {
    }
}
