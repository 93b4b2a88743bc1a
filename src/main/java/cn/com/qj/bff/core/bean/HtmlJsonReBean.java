/*
 * Holds the answer of a call: a success flag, an error code and message, and a data object. The
 * constructor with no argument and the one taking an Object give success; the one taking a String
 * and the one taking a code and a message give failure.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {
    public static final String ERRORCODE = "error";

    private boolean success = true;
    private String errorCode;
    private String msg;
    private Object dataObj;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    /**
     * A single String is taken as a failure message with the code "error", so new
     * HtmlJsonReBean("down") has success false and msg "down"; cast to Object to wrap a String as
     * data.
     */
    public HtmlJsonReBean(String msg) {
        this(ERRORCODE, msg);
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
