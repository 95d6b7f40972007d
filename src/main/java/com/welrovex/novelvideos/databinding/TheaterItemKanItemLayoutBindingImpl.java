/*
 * Concrete binding for theater_item_kan_item_layout; it forwards container to the base class and
 * otherwise keeps only mDirtyFlags, set to 1 by invalidateAll, cleared by executeBindings and
 * tested by hasPendingBindings.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovex.novelvideos.R;

public class TheaterItemKanItemLayoutBindingImpl extends TheaterItemKanItemLayoutBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The table holds one entry, a single view id at index 1.
    sViewsWithIds.put(R.id.rank_title, 1);
  }

  public TheaterItemKanItemLayoutBindingImpl(Object bindingComponent, View root, LinearLayout container) {
    super(bindingComponent, root, container);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Any nonzero value means a rebind is pending; every read and write of it in this class happens
   * under the instance lock.
   */
  public long mDirtyFlags;
}
