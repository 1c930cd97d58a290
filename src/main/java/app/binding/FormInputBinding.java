package app.binding;

import android.view.View;

import d0.g_2;

import com.galmevex.views.PHEFormInputLarge;

/**
 * Holds one large form input view. Nothing in this binding is tied to data.
 */
public final class FormInputBinding extends g_2 {
  public static final int defaultFlags;

  public long dirtyFlags;

  public final PHEFormInputLarge formInput;

  static {
    defaultFlags = 0;
  }

  public FormInputBinding(Object bindingComponent, View root, PHEFormInputLarge formInput) {
    super(0, root, bindingComponent);
    this.formInput = formInput;
  }

  /**
   * Only clears the pending flags, since there are no expressions to reapply.
   */
  @Override
  public final void D() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean H() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void J() {
    synchronized(this) {
      // Only the flags being non-zero matters, because D() clears all of them at once.
      dirtyFlags = 2L;
    }
    O();
  }

  @Override
  public final boolean M(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
