/*
 * Receives a LiveData value and casts it to Boolean; a value of any other type throws
 * ClassCastException.
 */
package com.welrovex.novelvideos.ui.fragment;

import android.os.Handler;

import androidx.lifecycle.Observer;

public final class MainFragmentObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Handler handler = MainFragment01.handler;
    }
}
