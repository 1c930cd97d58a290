package app.binding;

import android.view.View;

import com.galmevex.views.PHEVerticalMenuItem;

/**
 * Wraps a single menu-item view and binds nothing. The dirty flags only move between 0 and 0x1.
 */
public final class VerticalMenuItemBinding extends d0.g_2 {

  public static final int FLAGS;

  public final PHEVerticalMenuItem menuItem;

  public long mDirtyFlags;

  static {
    // Always 0, set once in the static block.
    FLAGS = 0;
  }

  public VerticalMenuItemBinding(Object _bindingComponent, View _root, PHEVerticalMenuItem item) {
    super(0, _root, _bindingComponent);
    this.menuItem = item;
  }

  @Override
  public void D() {
    // The flags are cleared without being read, so no view is ever updated from here.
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
    return false;
  }
}
