/*
 * Binds the inherited headingText to the inherited heading view. executeBindings clears dirtyFlags
 * under the lock and writes the text when bit 0 or the full-rebind bit 1 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public final class SingleHeadingBinding extends ButtonHeadingBindingBase {
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  public long dirtyFlags;

  static {
    // A single view id maps to slot 2.
    viewIdIndexes.put(2131361998, 2);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String headingText = this.headingText;

    // Bit 1 is the full-rebind flag set by invalidateAll(). A set bit 0 also reapplies the heading.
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
      // Sets only bit 1, so the next pass rewrites the heading even if headingText is unchanged.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public SingleHeadingBinding(Object bindingComponent, View root,
      MaterialButton actionButton, HeadingTextView headingView) {
    // The action button and heading view are passed to ButtonHeadingBindingBase unchanged.
    super(bindingComponent, root, actionButton, headingView);
  }
}
