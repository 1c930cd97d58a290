/*
 * Holds one large form input view with no bound expressions. The dirty flags only record that a
 * rebind is pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galmevex.views.PHEFormInputLarge;

public final class FormInputBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public static final int defaultFlags;

  public long dirtyFlags;

  public final PHEFormInputLarge formInput;

  static {
    defaultFlags = 0;
  }

  /**
   * Passes zero observed fields, so onFieldChange returns false for every call.
   */
  public FormInputBinding(Object bindingComponent, View root, PHEFormInputLarge formInput) {
    super(bindingComponent, root, 0);
    this.formInput = formInput;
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
      // Bit 1 (value 2) marks a full rebind. executeBindings clears it without touching the view,
      // after which hasPendingBindings is false again.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
