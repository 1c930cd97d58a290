/*
 * Binding for a layout holding one button with no bound expressions. Rebinding only clears
 * dirtyFlags, and invalidateAll merely marks a pending pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.galmevex.betterhealth.widgets.button.BHButton;

public final class BHButtonsBinding extends BHButtonBinding {
  /**
   * Filled once at class load with six view ids mapped to slots 1 to 6. Slot 0 is not in the
   * table.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdIndexes.put(2131362527, 1);
    viewIdIndexes.put(2131362328, 2);
    viewIdIndexes.put(2131362317, 3);
    viewIdIndexes.put(2131362153, 4);
    viewIdIndexes.put(2131362081, 5);
    viewIdIndexes.put(2131362135, 6);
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
      // From this call until the next executeBindings, hasPendingBindings reports true.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public BHButtonsBinding(Object bindingComponent, View root, BHButton button) {
    super(bindingComponent, root, button);
  }
}
