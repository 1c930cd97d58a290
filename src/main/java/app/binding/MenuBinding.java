/*
 * Binding for a menu layout with no bound data: invalidateAll() marks it dirty and requests a
 * rebind, and executeBindings() only clears the mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class MenuBinding extends SimpleBindingBase {

  /**
   * Five int-to-int entries, filled once in the static initializer.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362338, 1);
    sViewsWithIds.put(2131362804, 2);
    sViewsWithIds.put(2131362193, 3);
    sViewsWithIds.put(2131362272, 4);
    sViewsWithIds.put(2131362664, 5);
  }

  public long mDirtyFlags;

  /**
   * bindingId is forwarded first, ahead of the root and the component, to SimpleBindingBase.
   */
  public MenuBinding(int bindingId, View root, Object bindingComponent) {
    super(bindingId, root, bindingComponent);
  }

  @Override
  public void executeBindings() {
    // The flags are cleared without being read, so a invalidateAll() call leads to no view change here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True only between an invalidateAll() call and the next executeBindings() pass.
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
