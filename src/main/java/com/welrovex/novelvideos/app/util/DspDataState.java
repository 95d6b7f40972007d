package com.welrovex.novelvideos.app.util;

import com.welrovex.novelvideos.data.response.DspData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DspDataState {
    /**
     * Built once on first access; SYNCHRONIZED mode makes concurrent first reads share a single
     * instance.
     */
    public static final Lazy<DspDataState> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DspDataState::new);
    public DspData dspData;
    /**
     * Boxed Integer, so this may be null and must be checked before unboxing.
     */
    public Integer position;
    public Integer priority;
    /**
     * Attribution request state: 1 while a request runs, 2 once it has answered; null or 0 before.
     */
    public Integer status;

    public static DspDataState getInstance() {
        return lazyInstance.getValue();
    }
}
