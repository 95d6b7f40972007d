package com.welrovex.novelvideos.app.util;

import com.welrovex.novelvideos.data.response.DspData;

import hc.e;

import kotlin.LazyThreadSafetyMode;

public final class DspDataState {
    /**
     * Built once on first access; SYNCHRONIZED mode makes concurrent first reads share a single
     * instance.
     */
    public static final e lazyInstance = kotlin.a_2.a(LazyThreadSafetyMode.SYNCHRONIZED, DSPDataUtil$Companion$instance$2.b);
    public DspData dspData;
    /**
     * Boxed Integer, so this may be null and must be checked before unboxing.
     */
    public Integer position;
    public Integer priority;
}
