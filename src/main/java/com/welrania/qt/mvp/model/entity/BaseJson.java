package com.welrania.qt.mvp.model.entity;

/**
 * 服务器返回的通用数据结构: code 为结果码, msg 为提示信息, data 为数据, success 表示请求是否成功
 */
public class BaseJson<T> {
    private String code;
    private String msg;
    private T data;
    private boolean success;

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
     * 上传文件是否成功: 请求成功且返回了保存后的文件名
     */
    public boolean isUpFileSuccess() {
        return success && data != null;
    }
}
