/*
 * Request that records one position operation: type defaults to position, resultCode to 200 and
 * success to 1, and the ext carries the address and string coordinates.
 */
package com.videogo.http.bean.device;

public class UpdateLocateReq {
    public String opName;
    public Long opTime;
    public String opUserId;
    public int resultCode = 200;
    public int success = 1;
    public String type = "position";
    public UpdateLocateExt ext;

    public static class UpdateLocateExt {
        public String address;
        public String latitude;
        public String longitude;
    }
}
