/*
 * Carries a failed server answer as an exception whose message is the server text and whose code
 * is read through getCode.
 */
package cn.dradetec.user.model.http.exception;

/**
 * A failed BaseResponse: the server's message and its code.
 */
public class ApiException extends Exception {

    private int code;

    public ApiException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
