/*
 * Holds one parsed server answer. Api.read fills it from the JSON, and both Api.send and the
 * upload helper use isSuccess to choose the callback. data is a plain Object, so callers cast it
 * to the type they asked Api.read to build.
 */
package com.dasc.base_self_innovate.base_network;

/**
 * A server answer: {code, msg, data}. Code 1000 means success.
 */
public class NetWordResult {
    public static final int SUCCESS = 1000;

    private int code;
    private String msg;
    private Object data;

    public NetWordResult() {
    }

    public NetWordResult(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Api.send and the upload helper set code to -1 on a network or parse error, so those results
     * never count as success.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
