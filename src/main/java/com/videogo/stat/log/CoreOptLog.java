package com.videogo.stat.log;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 核心操作统计记录
 * k: 统计项, e: 事件(结果), ot: 操作时间, ct: 类型, i: 附加信息
 */
public class CoreOptLog implements Parcelable {

    private int key;
    private int event;
    private String operateTime;
    private int type;
    private String info;

    public CoreOptLog(int key, int event, String operateTime, int type, String info) {
        this.key = key;
        this.event = event;
        this.operateTime = operateTime;
        this.type = type;
        this.info = info;
    }

    protected CoreOptLog(Parcel in) {
        key = in.readInt();
        event = in.readInt();
        operateTime = in.readString();
        type = in.readInt();
        info = in.readString();
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("k", key);
            jo.put("e", event);
            jo.put("ot", operateTime);
            jo.put("ct", type);
            jo.put("i", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public String toJsonString() {
        return toJson().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeInt(event);
        dest.writeString(operateTime);
        dest.writeInt(type);
        dest.writeString(info);
    }

    public static final Creator<CoreOptLog> CREATOR = new Creator<CoreOptLog>() {
        @Override
        public CoreOptLog createFromParcel(Parcel in) {
            return new CoreOptLog(in);
        }

        @Override
        public CoreOptLog[] newArray(int size) {
            return new CoreOptLog[size];
        }
    };
}
