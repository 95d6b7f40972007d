package com.welrovex.novelvideos.app.util.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Hands out AppRequestBuilder for every load so the narrowed builder methods are available.
 */
public final class AppRequestManager extends com.bumptech.glide.m_2 {
    @Override
    public final com.bumptech.glide.l_2 i(Class cls) {
        return new AppRequestBuilder(this.b, this, cls, this.c);
    }

    @Override
    public final com.bumptech.glide.l_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final void n(b0.e options) {
        // Options are wrapped into AppRequestOptions before storing, so later casts to that type
        // hold.
        if (options instanceof AppRequestOptions) {
            super.n(options);
        } else {
            super.n(new AppRequestOptions().applyRequestOptions(options));
        }
    }

    public final AppRequestBuilder loadFromString(String str) {
        // Always loads as Drawable.
        return (AppRequestBuilder) ((AppRequestBuilder) i(Drawable.class)).G(str);
    }

    public AppRequestManager(com.bumptech.glide.c_2 glide, y.h_2 host, y.n_2 node, Context context) {
        super(glide, host, node, context);
    }
}
