/*
 * Glide RequestBuilder subclass whose overrides mostly call the parent and cast the result back to
 * AppRequestBuilder, so chained calls keep this type. Each such cast throws ClassCastException if
 * the parent returns some other class. Extra helpers wrap fixed parent calls: a DATA disk-cache
 * preset, a single-size override, memory-cache skipping, and further names for load, apply and
 * clone.
 */
package com.welrovex.novelvideos.app.util.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.request.RequestListener;

public final class AppRequestBuilder extends RequestBuilder {
    public final RequestBuilder cloneRequest() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder listener(RequestListener bigPictureTarget) {
        // Goes to the parent's listener, which in Glide replaces any listeners set so far;
        // addListener further down appends instead.
        return (AppRequestBuilder) super.listener(bigPictureTarget);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (AppRequestBuilder) super.load(num);
    }

    /**
     * Narrows the parent's load to AppRequestBuilder.
     */
    @Override
    public final RequestBuilder load(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    /**
     * applyOptions and apply both go through the parent's apply, so they behave the same.
     */
    public final AppRequestBuilder applyOptions(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * Always applies the fixed strategy DiskCacheStrategy.DATA; callers cannot choose another one here.
     */
    public final AppRequestBuilder applyPresetStrategy() {
        return (AppRequestBuilder) super.diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    /**
     * Same call as load(Integer): both pass the number to the parent's load, which Glide treats as
     * an Android resource id.
     */
    public final AppRequestBuilder withInteger(Integer num) {
        return (AppRequestBuilder) super.load(num);
    }

    public final AppRequestBuilder withIntOption(int value) {
        // Same as override(int): Glide's single-value override uses the size for both width and
        // height, e.g. 200 gives 200 by 200.
        return (AppRequestBuilder) super.override(value);
    }

    public final AppRequestBuilder withFlagSet() {
        // Takes no argument and always asks the parent to skip the memory cache.
        return (AppRequestBuilder) super.skipMemoryCache(true);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    public final RequestBuilder cloneOptions() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder clone() {
        // clone, cloneOptions and cloneRequest all return the parent's clone.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public final RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestBuilder downsample(DownsampleStrategy strategy) {
        // Routes through this class's set, which stores the strategy under
        // DownsampleStrategy.OPTION and does the cast there.
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final RequestBuilder lock() {
        // The parent's lock runs for its effect only; returning this avoids a cast and keeps the
        // same object in the chain.
        super.lock();
        return this;
    }

    @Override
    public final RequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final RequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public final RequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public final RequestBuilder override(int first, int second) {
        // first and second go to Glide's two-value override, read as width then height in pixels.
        return (AppRequestBuilder) super.override(first, second);
    }

    @Override
    public final RequestBuilder override(int value) {
        return (AppRequestBuilder) super.override(value);
    }

    @Override
    public final RequestBuilder fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    public final RequestBuilder set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final RequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public final RequestBuilder skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(true);
    }

    @Override
    public final RequestBuilder dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override
    public final RequestBuilder addListener(RequestListener bigPictureTarget) {
        return (AppRequestBuilder) super.addListener(bigPictureTarget);
    }

    public final RequestBuilder applyAll(BaseRequestOptions options) {
        // A third name for the parent's apply, next to apply and applyOptions, with the same
        // result.
        return (AppRequestBuilder) super.apply(options);
    }

    /**
     * Created by AppRequestManager.as for every load that manager starts.
     */
    public AppRequestBuilder(Glide glide, RequestManager manager, Class cls, Context context) {
        super(glide, manager, cls, context);
    }
}
