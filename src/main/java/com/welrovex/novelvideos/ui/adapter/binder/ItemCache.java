/*
 * One static untyped list shared process-wide; being final, it is created once and never replaced.
 */
package com.welrovex.novelvideos.ui.adapter.binder;

import java.util.ArrayList;

public abstract class ItemCache {
    public static final ArrayList items = new ArrayList();
}
