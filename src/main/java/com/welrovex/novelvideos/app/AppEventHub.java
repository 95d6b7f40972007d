package com.welrovex.novelvideos.app;

import com.welrovex.novelvideos.app.event.EventViewModel;

import lazyvalue.LazyValue;

/**
 * A single EventViewModel is held here and created on first access; every caller shares that one
 * instance.
 */
public abstract class AppEventHub {
    public static final LazyValue eventViewModelLazy = kotlin.a_2.b(AppKt$eventViewModel$2.INSTANCE);

    /**
     * Casts the lazily held value, so every screen observes the same event channels.
     */
    public static final EventViewModel getEventViewModel() {
        return (EventViewModel) eventViewModelLazy.getValue();
    }
}
