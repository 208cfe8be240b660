package com.videogo.http.bean.v3.file;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.file.FileInfo;

/**
 * Reply of a file request.
 */
public class FileResp extends BaseRespV3 {
    /** The server's record of the uploaded file (its URL and name). */
    public FileInfo fileInfo;
}
