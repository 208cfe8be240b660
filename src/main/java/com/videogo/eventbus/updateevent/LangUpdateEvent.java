/*
 * Builds a log event for a language pack update on top of CommonEvent, using the fixed name
 * app_lang_update. Its four fields carry the download duration, file name, file type and version.
 * The SerializedName annotations fix the JSON keys that Gson uses for them, even if the Java field
 * names change.
 */
package com.videogo.eventbus.updateevent;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

public class LangUpdateEvent extends CommonEvent {

    public LangUpdateEvent() {
        // Every instance passes the same event name to the superclass, and the fields are filled
        // in afterwards through the setters.
        super("app_lang_update");
    }
    @SerializedName("duration")
    public long duration;//下载时长(毫秒)
    @SerializedName("name")
    public String name ;//语言包文件名
    @SerializedName("type")
    public int type;//语言包文件类型(0为脚本，1为语音)
    @SerializedName("ver")
    public String ver;//语言包版本号

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

}
