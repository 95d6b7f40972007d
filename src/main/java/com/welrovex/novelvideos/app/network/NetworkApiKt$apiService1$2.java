package com.welrovex.novelvideos.app.network;

import kotlin.jvm.functions.Function0;

/**
 * The second service instance: built the same way as the first, on its own client.
 */
final class NetworkApiKt$apiService1$2 implements Function0<ApiService> {
    public static final NetworkApiKt$apiService1$2 INSTANCE = new NetworkApiKt$apiService1$2();

    @Override
    public final ApiService invoke() {
        return NetworkApiKt$apiService$2.INSTANCE.invoke();
    }
}
