// Stand-in for LoadSir's Callback (com.kingja.loadsir, not served by Maven Central), written from the
// app's callbacks: one state of a page (loading, empty, error...) with its layout, onCreateView().
// LoadService makes one instance per page from the class; the view is inflated once
// (onViewCreate), onAttach runs each time it is shown, and a tap on it reloads the page unless
// onReloadEvent returns true.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    public abstract int onCreateView();

    public void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** This state's view, inflated into parent on first use. */
    public View getRootView(ViewGroup parent, OnReloadListener listener) {
        if (rootView == null) {
            Context context = parent.getContext();
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }
}
