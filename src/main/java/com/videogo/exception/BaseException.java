/*
 * Checked exception with an error code and, optionally, a server result description, an HTTP
 * status and an attached object. Each longer constructor calls a shorter one, then sets its own
 * extra field, so fields it does not take stay 0 or null.
 */
package com.videogo.exception;

/**
 * 所有业务异常的基类：带错误码、服务器返回的错误描述、http状态码及附带的数据
 */
public class BaseException extends Exception {
    public static final long serialVersionUID = 1L;

    private int errorCode;

    private String resultDes;

    private int httpCode;

    private Object object;

    public BaseException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Same as the (message, errorCode) constructor, with its arguments in the other order.
     */
    public BaseException(int errorCode, String message) {
        this(message, errorCode);
    }

    public BaseException(String message, int errorCode, int httpCode) {
        this(message, errorCode);
        this.httpCode = httpCode;
    }

    public BaseException(String message, int errorCode, String resultDes) {
        this(message, errorCode);
        this.resultDes = resultDes;
    }

    public BaseException(String message, int errorCode, String resultDes, int httpCode) {
        this(message, errorCode, resultDes);
        this.httpCode = httpCode;
    }

    public BaseException(String message, int errorCode, String resultDes, int httpCode, Object object) {
        this(message, errorCode, resultDes, httpCode);
        this.object = object;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** 服务器返回的错误描述，没有时为null */
    public String getResultDes() {
        return resultDes;
    }

    /** 出错时服务器返回的数据（如登录失败时的LoginResp） */
    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        // The resultDes part appears only when it is non-null: message "fail", code 7 and no
        // resultDes give the class name followed by ": fail errorCode:7".
        return getClass().getName() + ": " + getMessage() + " errorCode:" + errorCode
                + (resultDes == null ? "" : " resultDes:" + resultDes);
    }
}
