/*
 * Each request is copied with a token header when a token exists and with a language header in
 * every case. header() replaces any existing value of the same name. A JSON body is parsed into a
 * TreeMap and written back, so its keys come out in natural string order.
 */
package com.welrovex.novelvideos.app.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrovex.novelvideos.data.manager.UserInfoManager;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the public headers to every request: the user's token (once User/init has issued one) and
 * the app language. A JSON body is rewritten with its keys in sorted order.
 */
public final class TheaterPublicHeaderInterceptor implements Interceptor {
    private static final Gson SORTED_GSON = new GsonBuilder()
            .registerTypeAdapter(new TreeMapTypeTokenOne().getType(), new TheaterPublicHeaderInterceptor$1())
            .disableHtmlEscaping()
            .create();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = UserInfoManager.INSTANCE.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        builder.header("language", NetworkConfig.language);
        RequestBody body = request.body();
        MediaType contentType = body == null ? null : body.contentType();
        // A length of -1 (unknown) or 0 skips the rewrite, and so does any content type whose
        // subtype is not json.
        if (body != null && body.contentLength() > 0 && contentType != null && "json".equals(contentType.subtype())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            TreeMap<String, String> params = SORTED_GSON.fromJson(buffer.readUtf8(), new TreeMapTypeTokenTwo().getType());
            // The original method and content type are kept, and only the body is replaced with
            // the re-encoded map.
            builder.method(request.method(), RequestBody.create(SORTED_GSON.toJson(params), contentType));
        }
        return chain.proceed(builder.build());
    }
}
