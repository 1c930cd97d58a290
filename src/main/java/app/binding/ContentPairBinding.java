/*
 * Binding with nothing to bind. executeBindings just clears dirtyFlags, invalidateAll sets bit 0
 * and asks for a rebind, and onFieldChange reports no change for any field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ContentPairBinding extends SimpleBindingBase {
  /**
   * Two view ids map to slots 1 and 2, filled once when the class loads.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdIndexes.put(2131362713, 1);
    viewIdIndexes.put(2131362714, 2);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public ContentPairBinding(int localFieldCount, View root, Object bindingComponent) {
    // The three arguments go to SimpleBindingBase in the order they arrive.
    super(localFieldCount, root, bindingComponent);
  }
}
