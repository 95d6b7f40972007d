/*
 * Lazily builds the shared ApiService on the first getApiService call; synchronized mode gives
 * concurrent first callers one instance.
 */
package com.welrovex.novelvideos.app.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class NetworkApi {
    public static final Lazy apiServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkApiKt$apiService$2.INSTANCE);

    static {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkApiKt$apiService1$2.INSTANCE);
    }

    /**
     * The cast is needed because the field is a raw Lazy.
     */
    public static final ApiService getApiService() {
        return (ApiService) apiServiceLazy.getValue();
    }
}
