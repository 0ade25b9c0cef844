/*
 * A serializable holder for a server error's code and message, with field names that match the
 * reply's keys and a toString for logs.
 */
package com.ixlara.corelibrary.vo;

import java.io.Serializable;

/**
 * A server error reply: {"error_code":int,"error_msg":string}.
 */
public class ErrorVo implements Serializable {
    private int error_code;
    private String error_msg;

    /**
     * Leaves error_code at 0 and error_msg null until the setters run.
     */
    public ErrorVo() {
    }

    public ErrorVo(int error_code, String error_msg) {
        this.error_code = error_code;
        this.error_msg = error_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    @Override
    public String toString() {
        // A null message prints as "null".
        return "ErrorVo{error_code=" + error_code + ", error_msg=" + error_msg + "}";
    }
}
