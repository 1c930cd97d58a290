/*
 * Final binding wrapping one PHEVerticalMenuItem with no bound data. invalidateAll() sets the
 * dirty flag and requests a rebind, hasPendingBindings() reports the flag, and executeBindings()
 * clears it without touching the view.
 */
package app.binding;

import android.view.View;

import com.galmevex.views.PHEVerticalMenuItem;

public final class VerticalMenuItemBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  /**
   * Always 0, assigned once in the static initializer.
   */
  public static final int FLAGS;

  public final PHEVerticalMenuItem menuItem;

  public long mDirtyFlags;

  static {
    FLAGS = 0;
  }

  public VerticalMenuItemBinding(Object _bindingComponent, View _root, PHEVerticalMenuItem item) {
    // With 0 observable local fields there is never a field change to react to, which is why
    // onFieldChange() returns false.
    super(_bindingComponent, _root, 0);
    this.menuItem = item;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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
