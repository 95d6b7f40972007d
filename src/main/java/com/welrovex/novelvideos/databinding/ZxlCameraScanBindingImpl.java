/*
 * Concrete zxl_camera_scan binding whose constructor forwards frameLayout and imageView to the
 * base class; its only state is mDirtyFlags, which invalidateAll sets to 1, executeBindings clears
 * to 0, and hasPendingBindings tests.
 */
package com.welrovex.novelvideos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welrovex.novelvideos.R;

public class ZxlCameraScanBindingImpl extends ZxlCameraScanBinding  {

  // view ids mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Five view ids map to indices 1 through 5.
    sViewsWithIds.put(R.id.frame, 1);
    sViewsWithIds.put(R.id.previewView, 2);
    sViewsWithIds.put(R.id.viewfinderView, 3);
    sViewsWithIds.put(R.id.tv_bottom_tip, 4);
    sViewsWithIds.put(R.id.img_close, 5);
  }

  public ZxlCameraScanBindingImpl(Object bindingComponent, View root, FrameLayout frameLayout, ImageView imageView) {
    super(bindingComponent, root, frameLayout, imageView);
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
    // Every variable id is answered with true; the argument is never read.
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
        // After this runs, hasPendingBindings returns false until invalidateAll sets the flag
        // again; no view is updated.
        mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags;
}
