/*
 * Builds the form parameters for the shared-file notify endpoint at URL from an UploadFilesToR1:
 * device serial, file id, type, name, creation time, length and sender type, plus the device model
 * from android.os.Build as clientId. addPublicParams runs first, and a BaseInfo of any other type
 * makes the method return null.
 */
package com.videogo.restful.model.other;

import android.os.Build;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.UploadFilesToR1;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class UploadFilesToR1Req extends BaseRequest {
    public static final String DEVICESERIAL = "deviceSerial";
    public static final String FILEID = "fileId";
    public static final String FILETYPE = "fileType";
    public static final String FILENAME = "fileName";
    public static final String CREATETIME = "createTime";
    public static final String LENGTH = "length";
    public static final String SENDERTYPE = "senderType";
    public static final String URL = "/api/message/sharedFile/notify";
    public static final String CLIENTID = "clientId";

    public UploadFilesToR1 uploadFilesToR1;


    @Override
    public List<NameValuePair> buidParams(BaseInfo baseInfo) {
        addPublicParams(baseInfo);
        if (baseInfo instanceof UploadFilesToR1)
            uploadFilesToR1 = (UploadFilesToR1) baseInfo;
        else
            return null;

        nvps.add(new NameValuePair(DEVICESERIAL, uploadFilesToR1.getDeviceSerial()));
        nvps.add(new NameValuePair(FILEID, uploadFilesToR1.getFileId()));
        // Concatenation with an empty string converts these values to text, as also happens with
        // the length below.
        nvps.add(new NameValuePair(FILETYPE, "" + uploadFilesToR1.getFileType()));
        nvps.add(new NameValuePair(FILENAME, "" + uploadFilesToR1.getFileName()));
        nvps.add(new NameValuePair(CREATETIME, uploadFilesToR1.getCreateTime()));
        nvps.add(new NameValuePair(LENGTH, uploadFilesToR1.getLength() + ""));
        nvps.add(new NameValuePair(SENDERTYPE, uploadFilesToR1.getSenderType()));
        // Build.MODEL is the device model name reported by Android, not a value taken from the
        // request bean.
        nvps.add(new NameValuePair(CLIENTID, Build.MODEL));
        return nvps;
    }

}
