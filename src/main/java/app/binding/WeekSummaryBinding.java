/*
 * Dialog binding built on DialogButtonsBinding; once invalidated, it moves accessibility focus to
 * the inherited messageView on the next binding pass. Its id table repeats the three entries of
 * DialogButtonsBindingImpl, and its flag handling works the same way: invalidateAll() sets 0x1,
 * and executeBindings() takes and clears it under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import accessibility.AccessibilityUtils;

public final class WeekSummaryBinding extends DialogButtonsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362802, 2);
    sViewsWithIds.put(2131362271, 3);
    sViewsWithIds.put(2131362664, 4);
  }

  public long mDirtyFlags;

  /**
   * Passes the root first and the binding component last to the DialogButtonsBinding constructor.
   */
  public WeekSummaryBinding(View root, TextView title, TextView message,
      AppCompatButton positiveButton, AppCompatButton negativeButton, Object bindingComponent) {
    super(root, title, message, positiveButton, negativeButton, bindingComponent);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 is the only flag and invalidateAll() is what sets it, so the setup runs only on a pass after a invalidateAll()
    // call.
    if ((dirtyFlags & 0x1L) != 0) {
      // A11Y
      AccessibilityUtils.setAccessibilityFocus(this.messageView);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Example: after invalidateAll() this returns true; after the following executeBindings() it
      // returns false.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
    return false;
  }
}
