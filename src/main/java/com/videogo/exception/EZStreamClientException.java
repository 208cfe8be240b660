/*
 * Exception for the EZ stream client, with a default code of 260000 when none is given.
 * convertErrorCode maps internal codes onto platform code bands. It keeps each code's offset
 * within its thousand-wide source range and adds that range's base. Codes of 0 or less, and codes
 * of 62000 or more, pass through unchanged.
 */
package com.videogo.exception;

import com.videogo.util.LogUtil;

public class EZStreamClientException extends BaseException {
    /**
     * A fixed serial version keeps serialized instances compatible as long as it stays unchanged.
     */
    public static final long serialVersionUID = 1L;

    /**
     * 没有错误
     */
    public static final int EZSTREAMCLIENT_NO_ERROR = 260000;
    
    /**
     * EZStreamCient最大错误码
     */
    public static final int EZSTREAMCLIENT_MAX_ERROR_CODE = 100000;
    
    /**
     * Qos错误最大错误码
     */
    public static final int EZSTREAMCLIENT_QOS_MAX_ERROR_CODE = 62000;
    
    /**
     * 日志TAG
     */
    public static final String TAG = "EZStreamClientException";
    

    /**
     * With no code given it uses 260000, which is also where the first converted band starts.
     */
    public EZStreamClientException() {
        super(EZSTREAMCLIENT_NO_ERROR);
    }
    
    public EZStreamClientException(String message) {
        super(message, EZSTREAMCLIENT_NO_ERROR);
    }
    
    public EZStreamClientException(String message, int errorCode) {
        super(message, errorCode);
    }
    
    /**
     * The httpCode is handed to BaseException alongside the error code.
     */
    public EZStreamClientException(String message, int errorCode, int httpCode) {
        super(message, errorCode, httpCode);
    }
    
    /****************************************************************************************************************
     * 将videogo内部的错误码转换为平台的错误码
     * videogo错误码                            转换后错误码起始值
     * 0->10000(不含0)                         260000
     * 10000->19000                           380000
     * 19000->20000                           383000
     * 20000->30000                           240000
     * 30000->40000                           361000
     * 40000->50000                           460000
     * 50000->60000                           330000
     * 60000->62000                           560000
     * 其他值保持不变
     *****************************************************************************************************************/
    public static int convertErrorCode(int videogoErrorCode){
        // Logs both input and output at debug level, so each conversion can be traced.
        LogUtil.debugLog(TAG, "convertErrorCode from:"+videogoErrorCode);
        // Starts as the input, so 0, negative values and values of 62000 or more fall through
        // every branch unchanged.
        int indexErrorCode = videogoErrorCode;
        
        if(videogoErrorCode > 0 && videogoErrorCode < 10000){
            // Each branch keeps the offset from its lower bound and adds that band's base, so 5
            // becomes 260005.
            indexErrorCode = videogoErrorCode  + 260000;
        }else if(videogoErrorCode >= 10000 && videogoErrorCode < 19000){
            // 10050 becomes 10050 + 380000 - 10000 = 380050.
            indexErrorCode = videogoErrorCode  + 380000 - 10000;
        }else if(videogoErrorCode >= 19000 && videogoErrorCode < 20000){
            // 19005 becomes 383005, and the lower bound 19000 itself becomes 383000.
            indexErrorCode = videogoErrorCode  + 383000 - 19000;
        }else if(videogoErrorCode >= 20000 && videogoErrorCode < 30000){
            // 20010 becomes 240010, because this band starts at 240000, the value
            // StreamClientException uses as its no-error code.
            indexErrorCode = videogoErrorCode  + 240000 - 20000;
        }else if(videogoErrorCode >= 30000 && videogoErrorCode < 40000){
            // 30007 becomes 361007.
            indexErrorCode = videogoErrorCode  + 361000 - 30000;
        }else if(videogoErrorCode >= 40000 && videogoErrorCode < 50000){
            indexErrorCode = videogoErrorCode  + 460000 - 40000;
        }else if(videogoErrorCode >= 50000 && videogoErrorCode < 60000){
            // 50020 becomes 330020.
            indexErrorCode = videogoErrorCode  + 330000 - 50000;
        }else if(videogoErrorCode >= 60000 && videogoErrorCode < EZSTREAMCLIENT_QOS_MAX_ERROR_CODE){
            // The upper bound is the QoS maximum of 62000, exclusive, so 61999 is the last code
            // shifted. 60001 becomes 560001, and 60000 maps to 560000, which is
            // QOSClientSDKException's no-error code.
            indexErrorCode = videogoErrorCode  + 560000 - 60000;
        }
        LogUtil.debugLog(TAG, "convertErrorCode to:"+indexErrorCode);
        return indexErrorCode;
    }
}
