// Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served by Maven Central): the target
// view is put in a container in its place, and showCallback(state) lays that state's view over it
// (SuccessCallback: the target alone). States are those registered with LoadSir.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, Callback> states = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.target = target;
        this.listener = listener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(loadSir.defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * This stub changes views on the calling thread. LoadSir posts a call made off the main thread
     * to the main thread, so a call from a background thread here touches views from that thread.
     */
    public void showCallback(Class<? extends Callback> state) {
        View shown = state == SuccessCallback.class ? null : viewOf(state);
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child != target) child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(shown == null ? View.VISIBLE : View.INVISIBLE);
        if (shown != null) states.get(state).onAttach(container.getContext(), shown);
    }

    public void setCallBack(Class<? extends Callback> state, Transport transport) {
        transport.order(container.getContext(), viewOf(state));
    }

    private View viewOf(Class<? extends Callback> state) {
        Callback callback = states.get(state);
        if (callback == null) {
            if (!loadSir.callbacks.contains(state)) throw new IllegalArgumentException(state.getName() + " is not registered with LoadSir");
            try {
                callback = state.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            states.put(state, callback);
        }
        View view = callback.getRootView(container, listener);
        if (view.getParent() == null) {
            view.setVisibility(View.GONE);
            container.addView(view);
        }
        return view;
    }
}
