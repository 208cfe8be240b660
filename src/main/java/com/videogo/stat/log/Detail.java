package com.videogo.stat.log;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计明细: 尚未上传的核心操作统计记录
 */
public class Detail implements Parcelable {

    private List<CoreOptLog> coreOptLogList = new ArrayList<CoreOptLog>();

    public Detail() {
    }

    protected Detail(Parcel in) {
        in.readTypedList(coreOptLogList, CoreOptLog.CREATOR);
    }

    public void addCoreOptLog(CoreOptLog coreOptLog) {
        if (coreOptLog != null) {
            coreOptLogList.add(coreOptLog);
        }
    }

    public void addCoreOptLogList(List<CoreOptLog> list) {
        if (list != null) {
            for (CoreOptLog log : list) {
                addCoreOptLog(log);
            }
        }
    }

    public boolean hasData() {
        return !coreOptLogList.isEmpty();
    }

    public void clear() {
        coreOptLogList.clear();
    }

    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        for (CoreOptLog log : coreOptLogList) {
            array.put(log.toJson());
        }
        return array;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(coreOptLogList);
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
