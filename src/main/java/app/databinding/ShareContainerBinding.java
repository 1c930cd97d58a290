/*
 * Binds a LinearLayout container that includes a share button layout. It sets bottom margins on
 * both, and passes lifecycle, invalidation and pending-binding checks through to the included
 * binding. The constructor maps two views, links the included binding as contained and calls
 * invalidateAll, so the first pass runs every block and then the child's own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.DisplayMode;
import app.util.AndroidUtils;
import com.galmevex.betterhealth.widgets.R;

public final class ShareContainerBinding extends ShareContainerBase {

  public final LinearLayout container;

  public long dirtyFlags = -1;

  public ShareContainerBinding(View view) {
    // Two slots: the container at 0 and the included share button at 1, as described by includes.
    this(view, ViewDataBinding.mapBindings(null, view, 2, includes, null));
  }

  // The views are mapped before the superclass constructor runs.
  private ShareContainerBinding(View view, Object[] bindings) {
    super(null, view, (ShareCardBinding) bindings[1]);
    // invalidateAll, hasPendingBindings and the other methods use shareButton without a null
    // check, so they expect the include to be present.
    if (this.shareButton != null) {
      setContainedBinding(this.shareButton);
    }

    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-rebind bit; the child is invalidated too, so both rebind in the same
      // pass.
      this.dirtyFlags = 0x10L;
    }
    shareButton.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0x0) {
        return true;
      }
    }
    if (this.shareButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldTypeId, Object field, int fieldId) {
    boolean changed = false;
    // Only local field 0 (the one slot declared by ShareContainerBase) with fieldId 0 sets bit
    // 0x1. No block below tests 0x1 by itself.
    if (fieldTypeId != 0) {
      return false;
    }
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.shareButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // The default of 26 is kept on a full rebind, because 0x10 is in 0x18. Without 0x18 it becomes
    // 0, but the block that applies it is then skipped as well.
    float marginBottom = 26;
    if ((dirtyFlags & 0x12L) != 0) {
      if ((dirtyFlags & 0x12L) != 0) {
        // Branch bits 0x80 and 0x20 go into the local copy only.
        dirtyFlags |= 0x80L;
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      DisplayMode.EXTENDED.getValue();
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= 0x20L;
      }
    } else {
      marginBottom = 0;
    }

    if ((dirtyFlags & 0x18L) != 0) {
      AndroidUtils.setBottomMarginDp(this.shareButton.getRoot(), marginBottom);
      this.shareButton.refreshState();
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.shareButton.setClickListener(null);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      AndroidUtils.setBottomMarginDp(this.container, 0);
    }
    // Runs the child's pending bindings last, after the margin, refresh and listener changes
    // above.
    this.shareButton.executePendingBindings();
  }

  /**
   * Two slots: the root at 0 and the included share button at 1.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
  static {
    String[] includeLayouts  = {
      "bh_share_button"
    };
    includes.setIncludes((int) 0, includeLayouts, new int[] {1}, new int[] {R.layout.bh_share_button});
  }

}
