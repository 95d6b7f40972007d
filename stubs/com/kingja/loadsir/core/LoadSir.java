// Stand-in for LoadSir's LoadSir (com.kingja.loadsir, not served by Maven Central): holds the states
// (callbacks) set up once with beginBuilder()...commit() and the state a page starts in;
// register(view, listener) wraps the view and returns its LoadService.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir;
    final List<Class<? extends Callback>> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultLoadSir == null) defaultLoadSir = new Builder().build();
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    @SuppressWarnings("rawtypes")
    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService<>(this, target, listener);
    }

    public static class Builder {
        private final List<Class<? extends Callback>> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback = SuccessCallback.class;

        public Builder() {
            callbacks.add(SuccessCallback.class);
        }

        public Builder addCallback(Callback callback) {
            // Only the class of the callback is kept, and LoadService builds each state through
            // its no-argument constructor. LoadSir copies the registered instance for each page,
            // so in this stub the fields set on that instance do not reach the pages.
            callbacks.add(callback.getClass());
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public void commit() {
            defaultLoadSir = build();
        }

        LoadSir build() {
            return new LoadSir(this);
        }
    }
}
