/*
 * Generic envelope whose T is fixed per endpoint by the service method's return type, e.g.
 * BaseJson<OverageDto> for getOverageTotal.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 服务器返回的通用数据结构: code 为结果码, msg 为提示信息, data 为数据, success 表示请求是否成功
 */
public class BaseJson<T> {
    private String code;
    private String msg;
    private T data;
    /**
     * Both flags are primitives that default to false, so a reply that omits success or
     * upFileSuccess reads as a failure.
     */
    private boolean success;
    private boolean upFileSuccess;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * 上传文件的接口另以 upFileSuccess 表示文件是否保存成功
     */
    public boolean isUpFileSuccess() {
        return upFileSuccess;
    }
}
