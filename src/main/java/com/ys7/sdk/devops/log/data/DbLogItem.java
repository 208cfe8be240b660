/*
 * Plain record of one log entry that can travel through an Android Parcel. Reading and writing use
 * the same field order: id, time, content, type, tag, level. processName is not part of the
 * parcel, nor of equals or hashCode.
 */
package com.ys7.sdk.devops.log.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * 日志信息数据库表结构和内存外的映射
 */
public class DbLogItem implements Parcelable {

    public long id;
    public long time;
    public String content;
    public String type;
    public String tag;
    public int level;
    /**
     * A copy rebuilt from a parcel has this as null.
     */
    public String processName;

    public DbLogItem() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping two reads would assign values
     * to the wrong fields.
     */
    public DbLogItem(Parcel in) {
        id = in.readLong();
        time = in.readLong();
        content = in.readString();
        type = in.readString();
        tag = in.readString();
        level = in.readInt();
    }

    public static final Creator<DbLogItem> CREATOR = new Creator<DbLogItem>() {
        @Override
        public DbLogItem createFromParcel(Parcel in) {
            return new DbLogItem(in);
        }

        @Override
        public DbLogItem[] newArray(int size) {
            return new DbLogItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(time);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(tag);
        dest.writeInt(level);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DbLogItem that = (DbLogItem) o;
        return id == that.id && time == that.time && level == that.level && Objects.equals(content, that.content) && Objects.equals(type, that.type) && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, time, content, type, tag, level);
    }

    /**
     * Example: level 2, type "HTTP", tag "net" and content "ok" give "[I][<formatted
     * time>][][HTTP|net][][ok" plus a newline. The time uses LogDataManager's shared date format.
     */
    public String getXlogFormat() {
        String time = LogDataManager.simpleDateFormat.format(new Date(this.time));
        return "[" + getLevelName() + "][" + time + "][][" + type + "|" + tag + "][][" + content + '\n';
    }

    /**
     * Levels 0 to 6 map in order to V, D, I, W, E, F and N; any other level, such as -1 or 7,
     * gives an empty string.
     */
    public final String getLevelName() {
        if (level == 0) {
            return "V";
        } else if (level == 1) {
            return "D";
        } else if (level == 2) {
            return "I";
        } else if (level == 3) {
            return "W";
        } else if (level == 4) {
            return "E";
        } else if (level == 5) {
            return "F";
        } else if (level == 6) {
            return "N";
        } else {
            return "";
        }
    }
}
