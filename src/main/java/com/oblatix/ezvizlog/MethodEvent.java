/*
 * Gson-serialized event record that names a code location (class, file, function and line) plus a
 * millisecond timestamp. The JSON keys come from the SerializedName annotations, and the event
 * name is passed to the BaseEvent constructor.
 */
package com.oblatix.ezvizlog;

import com.google.gson.annotations.SerializedName;

public class MethodEvent extends BaseEvent {

    @SerializedName("class_name")
    public String className;

    @SerializedName("file_name")
    public String fileName;

    @SerializedName("func_name")
    public String funcName;

    @SerializedName("line_num")
    public int lineNum;

    @SerializedName("test_time")
    public long time;

    public MethodEvent(String event) {
        super(event);
        // Stamped once at construction from the wall clock and never set again, so it records when
        // the object was created, not when the location fields were filled in.
        time = System.currentTimeMillis();
    }

    public String getClassName() {
        return className;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getLineNum() {
        return lineNum;
    }

    public long getTime() {
        return time;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }
}
