/*
 * Envelope for paged lists that carries only data, without the code, msg and success fields of
 * BaseJson.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 分页列表返回的数据结构, data 为当前页的数据, 为空时表示没有更多
 */
public class HttpTwoResult<T> {
    private T data;

    public T getData() {
        return data;
    }
}
