/*
 * Concrete xf_item_k binding that writes no views: its state is mDirtyFlags, which invalidateAll
 * sets to 1 before requesting a rebind, executeBindings resets to 0, and hasPendingBindings
 * compares with 0.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class XfItemKBindingImpl extends XfItemKBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Eight view ids map to indices 1 to 8.
    sViewsWithIds.put(R.id.llt, 1);
    sViewsWithIds.put(R.id.ll_top, 2);
    sViewsWithIds.put(R.id.tv_gold, 3);
    sViewsWithIds.put(R.id.llt_zeng, 4);
    sViewsWithIds.put(R.id.tv_zeng_b, 5);
    sViewsWithIds.put(R.id.ll_bottom, 6);
    sViewsWithIds.put(R.id.tv_sum_price, 7);
    sViewsWithIds.put(R.id.tv_discount, 8);
  }

  public XfItemKBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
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
        // Read under the same lock its writers use, so a half-written long is never seen.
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
    // Nothing is observed, so field changes never mark the binding dirty.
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
