/*
 * Binds a button's text and its container's bottom margin from the expanded flag. setExpanded
 * records bit 0x1 and requests a rebind. The public text field has no setter, so changes to it
 * show only after invalidateAll. executeBindings updates just the parts whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AndroidUtils;

import com.galmevex.betterhealth.widgets.button.BHButton;

public final class SelectableButtonBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public final BHButton button;
  public final ConstraintLayout container;

  /**
   * Stored before its bit is set, so the pass that sees bit 0x1 reads the new value.
   */
  public boolean expanded;

  public String text;

  /**
   * All ones until the constructor's invalidateAll sets 0x4 for a full rebind. The masks read 0x1
   * for expanded and 0x2 for text.
   */
  public long dirtyFlags = -1;

  public SelectableButtonBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }

  // The views are mapped before the superclass constructor runs.
  private SelectableButtonBinding(View view, Object[] bindings) {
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
    // Announces property 38 and schedules the rebind, rather than updating the margin immediately.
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
      // Example: with expanded true the container gets a bottom margin of 26, with false it gets
      // 0. The text is rewritten only when 0x2 or 0x4 is set.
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
