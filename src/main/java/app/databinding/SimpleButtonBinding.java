/*
 * Binds a button's text from a string resource and sets its container's bottom margin to zero.
 * There are no setters. The constructor's invalidateAll sets bit 0x4, which both masks include, so
 * the first pass does all the work; later passes follow only another invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AndroidUtils;

import com.galmevex.betterhealth.widgets.button.BHButton;

public final class SimpleButtonBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public final BHButton button;
  public final ConstraintLayout container;

  /**
   * Starts as all ones and is replaced by 0x4 in the constructor. The masks also test 0x1 and 0x2,
   * which nothing in this binding sets.
   */
  public long dirtyFlags = -1;

  public SimpleButtonBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }

  // The views are mapped before the superclass constructor runs.
  private SimpleButtonBinding(View view, Object[] bindings) {
    super(null, view, 0);

    this.button = (BHButton) bindings[1];
    this.button.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0x0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldTypeId, Object field, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String stringTitle = null;
    if ((dirtyFlags & 0x5L) != 0) {
      // The branch bits set here go only into the local copy.
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= 0x8L;
      }
    }

    float marginBottom = 0;
    if ((dirtyFlags & 0x6L) != 0) {
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= 0x20L;
      }
      // Resolves the string through the button's own resources on each pass that has 0x2 or 0x4
      // set.
      stringTitle = this.button.getResources().getString(2132017352);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.button, stringTitle);
    }
    // Example: after invalidateAll the flags are 0x4; 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so
    // the text is set and the bottom margin becomes 0.
    if ((dirtyFlags & 0x5L) != 0) {
      AndroidUtils.setBottomMarginDp(this.container, marginBottom);
    }
  }

}
