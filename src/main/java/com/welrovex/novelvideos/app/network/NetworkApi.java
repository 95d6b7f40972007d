package com.welrovex.novelvideos.app.network;

import kotlin.LazyThreadSafetyMode;

import lazyvalue.LazyValue;

public abstract class NetworkApi {
    public static final LazyValue apiServiceLazy = kotlin.a_2.a(LazyThreadSafetyMode.SYNCHRONIZED, NetworkApiKt$apiService$2.INSTANCE);

    static {
        kotlin.a_2.a(LazyThreadSafetyMode.SYNCHRONIZED, NetworkApiKt$apiService1$2.INSTANCE);
    }

    /**
     * The service is built on the first call, and SYNCHRONIZED mode makes concurrent first callers
     * share one instance.
     */
    public static final ApiService getApiService() {
        return (ApiService) apiServiceLazy.getValue();
    }
}
