/*
 * Concrete shop_item_k binding that holds no variables and writes no views: its only state is
 * mDirtyFlags, which invalidateAll sets to 1, executeBindings clears, and hasPendingBindings tests
 * against zero.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class ShopItemKBindingImpl extends ShopItemKBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Eight view ids map to indices 1 to 8 in this static table.
    sViewsWithIds.put(R.id.llt, 1);
    sViewsWithIds.put(R.id.ll_top, 2);
    sViewsWithIds.put(R.id.llt_zeng, 3);
    sViewsWithIds.put(R.id.tv_gold, 4);
    sViewsWithIds.put(R.id.tv_zeng_b, 5);
    sViewsWithIds.put(R.id.ll_bottom, 6);
    sViewsWithIds.put(R.id.tv_sum_price, 7);
    sViewsWithIds.put(R.id.tv_discount, 8);
  }

  public ShopItemKBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any variable id gets true back, and the passed value is not stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed here, so a change never marks the binding dirty.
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
