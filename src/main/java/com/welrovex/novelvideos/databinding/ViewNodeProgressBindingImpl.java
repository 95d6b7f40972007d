/*
 * Concrete view_node_progress binding: invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears the mark without touching views, and hasPendingBindings reports the mark;
 * setVariable and onFieldChange ignore their arguments.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.welrovex.novelvideos.R;

public class ViewNodeProgressBindingImpl extends ViewNodeProgressBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Four view ids map to indices 1 through 4.
    sViewsWithIds.put(R.id.ll_pre_title, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.ll_center_circle, 3);
    sViewsWithIds.put(R.id.ll_end_title, 4);
  }

  public ViewNodeProgressBindingImpl(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Whatever the flag held before, it is 1 afterwards, so hasPendingBindings returns true
        // until executeBindings sets it back to 0.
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
