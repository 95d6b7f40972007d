package com.welrovex.novelvideos.app.util.common;

import android.content.Context;

import com.welrovex.novelvideos.ui.service.BigPictureTarget;

/**
 * Every override narrows its return to AppRequestBuilder so chained calls keep the subtype. A
 * parent result of any other type would throw ClassCastException.
 */
public final class AppRequestBuilder extends com.bumptech.glide.l_2 {
    @Override
    public final com.bumptech.glide.l_2 A_2() {
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final com.bumptech.glide.l_2 D(BigPictureTarget bigPictureTarget) {
        return (AppRequestBuilder) super.D(bigPictureTarget);
    }

    @Override
    public final com.bumptech.glide.l_2 E(Integer num) {
        return (AppRequestBuilder) super.E(num);
    }

    /**
     * Routes through G rather than the parent F.
     */
    @Override
    public final com.bumptech.glide.l_2 F(Object obj) {
        return (AppRequestBuilder) G(obj);
    }

    /**
     * applyOptions and a both go through y_3, so they behave the same.
     */
    public final AppRequestBuilder applyOptions(b0.e options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    /**
     * Always applies the fixed strategy l.k_2.d; callers cannot choose another one here.
     */
    public final AppRequestBuilder applyPresetStrategy() {
        return (AppRequestBuilder) super.e(l.k_2.d);
    }

    public final AppRequestBuilder withInteger(Integer num) {
        return (AppRequestBuilder) super.E(num);
    }

    public final AppRequestBuilder withIntOption(int value) {
        return (AppRequestBuilder) super.o(value);
    }

    public final AppRequestBuilder withFlagSet() {
        return (AppRequestBuilder) super.t(true);
    }

    @Override
    public final b0.a_2 a(b0.a_2 options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    @Override
    public final b0.a_2 c_4() {
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final Object clone() {
        // clone and c_4 both return the A_2 result.
        return (AppRequestBuilder) super.A_2();
    }

    @Override
    public final b0.a_2 d(Class cls) {
        return (AppRequestBuilder) super.d(cls);
    }

    @Override
    public final b0.a_2 e(l.k_2 strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public final b0.a_2 g(s.m_2 strategy) {
        return (AppRequestBuilder) r(s.m_2.g, strategy);
    }

    @Override
    public final b0.a_2 i() {
        this.v = true;
        return this;
    }

    @Override
    public final b0.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final b0.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final b0.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final b0.a_2 n(int first, int second) {
        return (AppRequestBuilder) super.n(first, second);
    }

    @Override
    public final b0.a_2 o(int value) {
        return (AppRequestBuilder) super.o(value);
    }

    @Override
    public final b0.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final b0.a_2 r(j.f_2 option, Object value) {
        return (AppRequestBuilder) super.r(option, value);
    }

    @Override
    public final b0.a_2 s(j.c_2 key) {
        return (AppRequestBuilder) super.s(key);
    }

    /**
     * Always passes true to the parent, whatever flag is, so t(false) also sets the flag.
     */
    @Override
    public final b0.a_2 t(boolean flag) {
        return (AppRequestBuilder) super.t(true);
    }

    @Override
    public final b0.a_2 w() {
        return (AppRequestBuilder) super.w();
    }

    @Override
    public final com.bumptech.glide.l_2 x(BigPictureTarget bigPictureTarget) {
        return (AppRequestBuilder) super.x(bigPictureTarget);
    }

    @Override
    public final com.bumptech.glide.l_2 y_3(b0.a_2 options) {
        return (AppRequestBuilder) super.y_3(options);
    }

    /**
     * Created by AppRequestManager.i for every load that manager starts.
     */
    public AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.m_2 manager, Class cls, Context context) {
        super(glide, manager, cls, context);
    }
}
