package com.zalnoza.app.study.http;

/**
 * 接口返回的统一包裹 {code, msg, data}，code 为 1 表示成功
 *
 * @param <T> data 的类型
 */
public class BaseResultData<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * 没有 data 的接口用它作泛型参数
     */
    public static class Null {
    }
}
