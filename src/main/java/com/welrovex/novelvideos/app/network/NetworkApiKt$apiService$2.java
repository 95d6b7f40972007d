package com.welrovex.novelvideos.app.network;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's ApiService: Retrofit over OkHttp, Gson bodies, the public header interceptor,
 * at NetworkConfig.baseUrl as it stands on first use.
 */
final class NetworkApiKt$apiService$2 implements Function0<ApiService> {
    public static final NetworkApiKt$apiService$2 INSTANCE = new NetworkApiKt$apiService$2();

    @Override
    public final ApiService invoke() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TheaterPublicHeaderInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(NetworkConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
