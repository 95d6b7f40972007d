/*
 * Implements the search_item_layout binding around one piece of state, mDirtyFlags: invalidateAll
 * sets it to 1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it to 0 without writing to any view. So after invalidateAll and then
 * executeBindings, hasPendingBindings returns false again.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class SearchItemLayoutBindingImpl extends SearchItemLayoutBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Nine view ids map to indices 1 through 9; index 0 does not appear in the table.
    sViewsWithIds.put(R.id.root_data_view, 1);
    sViewsWithIds.put(R.id.iv_theater_cover, 2);
    sViewsWithIds.put(R.id.stv_vip_tag, 3);
    sViewsWithIds.put(R.id.tv_theater_name, 4);
    sViewsWithIds.put(R.id.desc_tv, 5);
    sViewsWithIds.put(R.id.tv_updated_episode, 6);
    sViewsWithIds.put(R.id.vip_pay, 7);
    sViewsWithIds.put(R.id.root_text_view, 8);
    sViewsWithIds.put(R.id.root_text_tv, 9);
  }

  public SearchItemLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    // Guarded by the instance lock because a non-volatile long write is not guaranteed atomic in
    // Java; requestRebind is called only after the lock is released.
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

  public long mDirtyFlags;
}
