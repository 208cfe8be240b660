/*
 * Upload types whose names are sent as the application name; checkAutoDebugUpload uses A.
 */
package com.videogo.logtool;

public enum UploadType {
    M,
    //自动上传
    A,
    F,
    G
}
