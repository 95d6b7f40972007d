/*
 * ThreadLocal whose per-thread initial value depends on kind: 0 gives Integer zero, 1 a
 * PerThreadState, 2 a strict US-locale HTTP date formatter in UTC, and any other kind a Random.
 * One SimpleDateFormat per thread matters because that class is not thread-safe.
 */
package com.welrovex.novelvideos.app.network;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class SharedValueFactory extends ThreadLocal {
    public final int kind;

    public SharedValueFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return 0;
            case 1:
                return new threadstate.PerThreadState();
            case 2:
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(httputil.HttpUtil.UTC);
                return simpleDateFormat;
            default:
                return new Random();
        }
    }
}
