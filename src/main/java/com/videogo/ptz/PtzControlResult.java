/*
 * Holds one PTZ command outcome; setPtzCommand returns resultCode and logs errorCode and httpCode.
 */
package com.videogo.ptz;

public class PtzControlResult {
    public int resultCode;
    public int errorCode;
    public int httpCode;

    public PtzControlResult(){}

    public PtzControlResult(int resultCode, int errorCode, int httpCode) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.httpCode = httpCode;
    }
}
