/*
 * Concrete shop_item_s binding whose constructor forwards the container view to the base class;
 * the rest is a dirty-flag cycle in which invalidateAll sets mDirtyFlags to 1, hasPendingBindings
 * reads it, and executeBindings returns it to 0.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrovex.novelvideos.R;

public class ShopItemSBindingImpl extends ShopItemSBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Five view ids map to indices 1 through 5.
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_sum_price, 3);
    sViewsWithIds.put(R.id.ll_bottom, 4);
    sViewsWithIds.put(R.id.tv_tv_tip, 5);
  }

  public ShopItemSBindingImpl(Object bindingComponent, View root, LinearLayout container) {
    super(bindingComponent, root, container);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind request comes after the synchronized block, so the lock is not held during it.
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
    // Clearing the flag is the whole rebind step; no view is written.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags;
}
