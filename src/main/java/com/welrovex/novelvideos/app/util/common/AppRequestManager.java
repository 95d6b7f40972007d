/*
 * Glide RequestManager subclass whose loads produce AppRequestBuilder and whose default options
 * are kept as AppRequestOptions. The casts in asDrawable and loadFromString hold because those
 * paths end in as, which builds the subclass.
 */
package com.welrovex.novelvideos.app.util.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final RequestBuilder as(Class cls) {
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain RequestOptions are copied into a fresh AppRequestOptions through
            // applyRequestOptions, so the options this manager holds always have the subclass
            // type.
            super.setRequestOptions(new AppRequestOptions().applyRequestOptions(options));
        }
    }

    public final AppRequestBuilder loadFromString(String str) {
        return (AppRequestBuilder) ((AppRequestBuilder) as(Drawable.class)).load(str);
    }

    public AppRequestManager(Glide glide, Lifecycle host, RequestManagerTreeNode node, Context context) {
        super(glide, host, node, context);
    }
}
