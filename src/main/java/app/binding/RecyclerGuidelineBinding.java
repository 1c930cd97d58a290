/*
 * Holds a list and a guideline with no bound expressions, so its binding cycle only tracks and
 * clears a pending flag. invalidateAll sets bit 2 and requests a rebind, onFieldChange reports no
 * change for any slot, and executeBindings just zeroes the flags under lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGuidelineBinding extends RecyclerGuidelineBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362822, 1);
    sViewsWithIds.put(2131362616, 2);
  }

  public long mDirtyFlags;

  public RecyclerGuidelineBinding(Object sysBindingComponent, View root,
      RecyclerView list, Guideline guideline) {
    super(sysBindingComponent, root, list, guideline);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until the next executeBindings clears it.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base reserves no observable slots, so no field change can affect this binding.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
