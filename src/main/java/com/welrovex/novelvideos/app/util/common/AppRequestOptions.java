package com.welrovex.novelvideos.app.util.common;

/**
 * Every override narrows its return to AppRequestOptions so chained calls keep the subtype. A
 * parent result of any other type would throw ClassCastException.
 */
public final class AppRequestOptions extends b0.e {
    @Override
    public final b0.a_2 a(b0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final b0.a_2 c_4() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        // clone delegates to c_4, so both return the same kind of result.
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public final b0.a_2 d(Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    @Override
    public final b0.a_2 e(l.k_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public final b0.a_2 f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public final b0.a_2 g(s.m_2 strategy) {
        // Stores the strategy under option s.m_2.g through r, the same path as any other option.
        return (AppRequestOptions) r(s.m_2.g, strategy);
    }

    @Override
    public final b0.a_2 i() {
        // Sets the flag directly and returns this rather than any parent result.
        this.v = true;
        return this;
    }

    @Override
    public final b0.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public final b0.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final b0.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final b0.a_2 n(int first, int second) {
        return (AppRequestOptions) super.n(first, second);
    }

    @Override
    public final b0.a_2 o(int value) {
        return (AppRequestOptions) super.o(value);
    }

    @Override
    public final b0.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final b0.a_2 r(j.f_2 option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public final b0.a_2 s(j.c_2 key) {
        return (AppRequestOptions) super.s(key);
    }

    @Override
    public final b0.a_2 t(boolean flag) {
        return (AppRequestOptions) super.t(flag);
    }

    @Override
    public final b0.a_2 w() {
        return (AppRequestOptions) super.w();
    }

    @Override
    public final b0.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * Same as a, but typed as AppRequestOptions for callers.
     */
    public final AppRequestOptions applyRequestOptions(b0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }
}
