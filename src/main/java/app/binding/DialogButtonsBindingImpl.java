/*
 * Concrete dialog binding whose only bound behaviour is moving accessibility focus to the message
 * text. invalidateAll() sets dirty flag 0x1 and requests a rebind, and hasPendingBindings()
 * reports true while the flag is set. executeBindings() takes and clears the flags under the lock
 * before acting on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import accessibility.AccessibilityUtils;

public final class DialogButtonsBindingImpl extends DialogButtonsBinding2 {

  /**
   * Static table of three int-to-int entries, filled once when the class loads.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362802, 2);
    sViewsWithIds.put(2131362271, 3);
    sViewsWithIds.put(2131362664, 4);
  }

  public long mDirtyFlags;

  public DialogButtonsBindingImpl(View root, TextView title, TextView message,
      AppCompatButton positiveButton, AppCompatButton negativeButton, Object bindingComponent) {
    super(root, title, message, positiveButton, negativeButton, bindingComponent);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock that invalidateAll() uses means a flag set after
    // this block survives for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x1 is the only flag and only invalidateAll() sets it, so the setup runs only on a pass after a invalidateAll()
    // call.
    if ((dirtyFlags & 0x1L) != 0) {
      // A11Y
      AccessibilityUtils.setAccessibilityFocus(this.messageText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
