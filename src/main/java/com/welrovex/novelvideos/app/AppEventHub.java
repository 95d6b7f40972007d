/*
 * Static entry point to the app-wide EventViewModel: a synchronized Kotlin lazy asks App.Companion
 * for it on first use and caches it, and all three getters return that cached value.
 */
package com.welrovex.novelvideos.app;

import com.welrovex.novelvideos.app.event.EventViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppEventHub {
    public static final Lazy<EventViewModel> eventViewModelLazy = LazyKt.lazy(App.Companion::getEventViewModelInstance);

    public static final EventViewModel getEventViewModel() {
        return (EventViewModel) eventViewModelLazy.getValue();
    }

    public static EventViewModel getInstance() {
        return getEventViewModel();
    }

    public static EventViewModel get() {
        return getEventViewModel();
    }
}
