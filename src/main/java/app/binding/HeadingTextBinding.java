package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.TextBindingAdapter;

import d0.g_2;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

/**
 * Standalone binding for a root ConstraintLayout holding one heading view.
 */
public final class HeadingTextBinding extends g_2 {
  public static final int defaultFlags;

  // variables
  public String headingText;

  // views
  public final HeadingTextView headingView;

  public long dirtyFlags;

  static {
    defaultFlags = 0;
  }

  public HeadingTextBinding(View view) {
    // Two slots: 0 is the root layout and 1 is the heading. No index map is passed.
    this(view, g_2.L(view, 2, null, null));
  }
  private HeadingTextBinding(View view, Object[] bindings) {
    super(0, view, null);
    this.headingView = (HeadingTextView) bindings[1];
    // J() overwrites this at the end of the constructor, leaving only the full-rebind bit 1 set.
    this.dirtyFlags = -1L;
    this.headingView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    R(view);
    J();
  }

  @Override
  public final void D() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String headingText = this.headingText;

    // Either bit reapplies the heading text, and a null text is passed through unchanged.
    if ((dirtyFlags & 3L) != 0L) {
      TextBindingAdapter.setText(this.headingView, headingText);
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
      dirtyFlags = 2L;
    }
    O();
  }

  @Override
  public final boolean M(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
