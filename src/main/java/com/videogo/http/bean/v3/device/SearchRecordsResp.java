package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

/**
 * Reply of a record search: the device's recordings in the asked span, at most the asked size of
 * them, in ascending order of start time.
 */
public class SearchRecordsResp extends BaseRespV3 {
    public List<Record> records;

    /** One recording; begin and end in the form of the request's times. */
    public static class Record {
        public String begin;
        public String end;
        public String fileName;
        public long fileSize;
        public int type;
        public int crypt;
        public String checkSum;
    }
}
