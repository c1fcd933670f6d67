/*
 * Plain holder filled through its setters; callers check isSuccess before trusting data or showing
 * msg.
 */
package cn.dradetec.user.model.http.response;

/**
 * Envelope of every userapi answer: code 1 means success, msg is the text to show, data the
 * payload (absent on failure and on calls that return none).
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    /**
     * Only code 1 counts as success; an unset code stays 0 and fails, as does every other value.
     */
    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
