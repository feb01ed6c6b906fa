package com.zoho.desk.asap.api;

/**
 * Failure handed to the portal callbacks: a code (101 no network, 103 parse error, 104 no data,
 * 105 missing file, 106 server error, or the HTTP status of a failed call) and a message.
 */
public class ZDPortalException extends Exception {

    private final int errorCode;
    private final String errorMsg;

    public ZDPortalException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public ZDPortalException(String errorMsg) {
        this(106, errorMsg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
