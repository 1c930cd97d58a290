package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no bound values. Its D() only clears the dirty flags.
 */
public final class MenuBinding extends SimpleBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Filled once when the class loads. Nothing in this class reads it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362338, 1);
    sViewsWithIds.put(2131362804, 2);
    sViewsWithIds.put(2131362193, 3);
    sViewsWithIds.put(2131362272, 4);
    sViewsWithIds.put(2131362664, 5);
  }

  public long mDirtyFlags;

  public MenuBinding(int bindingId, View root, Object bindingComponent) {
    super(bindingId, root, bindingComponent);
  }

  @Override
  public void D() {
    // The flags are cleared without being read, so a J() call leads to no view change here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean H() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void J() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    O();
  }

  @Override
  public boolean M(final int localFieldId, final int fieldId,
      Object object) {
    // No field changes are tracked, so this always returns false.
    return false;
  }
}
