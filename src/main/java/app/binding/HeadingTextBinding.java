/*
 * Puts one string on a heading view. setHeadingText stores the string, sets bit 0 and requests a
 * rebind, and the constructor ends with the full-rebind bit 1 set. executeBindings swaps the flags
 * for zero under the lock and writes the text if either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public final class HeadingTextBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public static final int defaultFlags;

  // variables
  public String headingText;

  /**
   * No property-change id is raised here, so only the requested rebind carries the new value to
   * the view.
   */
  public void setHeadingText(String headingText) {
    this.headingText = headingText;
    synchronized(this) {
      this.dirtyFlags |= 1L;
    }
    requestRebind();
  }

  // views
  public final HeadingTextView headingView;

  public long dirtyFlags;

  static {
    defaultFlags = 0;
  }

  public HeadingTextBinding(View view) {
    // Slot 0 is the root ConstraintLayout and slot 1 is the heading view. No id table is passed.
    this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
  }
  private HeadingTextBinding(View view, Object[] bindings) {
    super(null, view, 0);
    this.headingView = (HeadingTextView) bindings[1];
    // invalidateAll() overwrites this at the end of the constructor, leaving only the full-rebind bit 1 set.
    this.dirtyFlags = -1L;
    this.headingView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String headingText = this.headingText;

    // Mask 3 covers both bits. After setHeadingText alone the flags are 1, and 1 & 3 = 1, so the
    // new text is written.
    if ((dirtyFlags & 3L) != 0L) {
      TextViewBindingAdapter.setText(this.headingView, headingText);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
