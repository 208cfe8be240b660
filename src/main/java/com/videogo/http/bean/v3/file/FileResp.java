package com.videogo.http.bean.v3.file;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of a file request.
 */
public class FileResp extends BaseRespV3 {
}
