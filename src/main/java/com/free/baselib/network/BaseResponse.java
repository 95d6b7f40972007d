package com.free.baselib.network;

/**
 * A server answer: whether it succeeded, its code, message and data.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract String getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
