/*
 * Static slot for one shared RevengeDramaAdapter reference, reachable without an instance.
 */
package com.welrovex.novelvideos.ui.adapter.binder;

import com.welrovex.novelvideos.ui.adapter.RevengeDramaAdapter;

public abstract class RevengeDramaHolder {
   public static RevengeDramaAdapter adapter;
}
