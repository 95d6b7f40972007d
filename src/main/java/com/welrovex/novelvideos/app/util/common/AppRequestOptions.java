/*
 * Glide RequestOptions subclass mirroring AppRequestBuilder: most overrides call the parent and
 * cast the result back to AppRequestOptions so chained calls keep this type, and each cast throws
 * ClassCastException if the parent returns another class. AppRequestManager.setRequestOptions uses
 * applyRequestOptions to turn plain options into this type.
 */
package com.welrovex.novelvideos.app.util.common;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final RequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Same result as clone below; both return the parent's clone cast to this type.
     */
    public final RequestOptions cloneOptions() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // A strategy such as DiskCacheStrategy.DATA, the one AppRequestBuilder's preset uses, goes
        // straight to the parent.
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through set, the same path as any other option.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final RequestOptions lock() {
        // Returns this rather than any parent result.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public final RequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public final RequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public final RequestOptions override(int first, int second) {
        // Glide reads first and second as width then height in pixels.
        return (AppRequestOptions) super.override(first, second);
    }

    @Override
    public final RequestOptions override(int value) {
        // Glide's single-size override uses value for both sides, e.g. 300 means 300 by 300.
        return (AppRequestOptions) super.override(value);
    }

    @Override
    public final RequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public final RequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final RequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final RequestOptions skipMemoryCache(boolean flag) {
        // Passes the caller's flag through unchanged, so false leaves memory caching on.
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public final RequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public final RequestOptions autoClone() {
        // In Glide, autoClone locks the options and makes later changes on them act on a copy
        // instead of failing.
        return (AppRequestOptions) super.autoClone();
    }

    public final AppRequestOptions applyRequestOptions(BaseRequestOptions options) {
        // Gives the same result as apply; the separate name returns AppRequestOptions, so callers
        // need no cast.
        return (AppRequestOptions) super.apply(options);
    }
}
