/*
 * Binds a button's text and its container's bottom margin. setExpanded stores the flag, sets bit
 * 0x1 and requests a rebind. The public text field has no setter, so a new text appears only on a
 * full rebind. executeBindings applies only the parts whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AndroidUtils;

import com.galmevex.betterhealth.widgets.button.BHButton;

public final class SecondarySelectableButtonBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public final BHButton button;
  public final ConstraintLayout container;

  /**
   * Read in executeBindings whenever bit 0x1 or the full-rebind bit is set.
   */
  public boolean expanded;

  public String text;

  /**
   * Starts as all ones; the constructor's invalidateAll sets it to 0x4, the full-rebind bit. 0x1
   * marks expanded and 0x2 marks text.
   */
  public long dirtyFlags = -1;

  public SecondarySelectableButtonBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }

  // The views are mapped before the superclass constructor runs.
  private SecondarySelectableButtonBinding(View view, Object[] bindings) {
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

  public final void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    // Notifies observers of property 38, then schedules the pass; the margin changes only when
    // that pass runs.
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final boolean expanded = this.expanded;
    final String text = this.text;

    float marginBottom = 0;
    if ((dirtyFlags & 0x5L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        dirtyFlags |= expanded ? 0x10L : 0x8L;
      }
      // Example: setExpanded(true) alone leaves 0x1 set, so 0x5 hits and the container gets a
      // bottom margin of 26, while the 0x6 text block is skipped. False gives 0.
      marginBottom = expanded ? 26 : 0;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.button, text);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      AndroidUtils.setBottomMarginDp(this.container, marginBottom);
    }
  }

}
