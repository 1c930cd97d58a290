/*
 * Binds a pair of included horizontal subitem layouts and drives both from this parent.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to both children.
 * executeBindings ends by running the children's own pending bindings, so the values set on them
 * apply in the same pass. onFieldChange records changes from two observed local fields as bits 0x1
 * and 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.AndroidUtils;
import com.galmevex.betterhealth.widgets.R;

public final class CarouselHorizontalBinding extends BasePairBinding {

  /**
   * Three slots: the root at 0 and two includes of the same subitem layout at 1 and 2.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

  static {
    String[] includeLayouts  = {
      "bh_carousel_horizontal_subitem",
      "bh_carousel_horizontal_subitem"
    };
    includes.setIncludes((int) 0, includeLayouts, new int[] {1, 2}, new int[] {R.layout.bh_carousel_horizontal_subitem, R.layout.bh_carousel_horizontal_subitem});
  }

  /**
   * 0x20 is the full-rebind bit. Every block in executeBindings masks with it, so invalidateAll
   * makes them all run.
   */
  public long dirtyFlags;

  /** Links an included item binding back to this binding (data binding's setContainedBinding). */
  public void setContainedItem(ViewDataBinding included) {
      setContainedBinding(included);
  }

  public CarouselHorizontalBinding(Object _bindingComponent, View _root, CarouselHorizontalSubitemBinding first, CarouselHorizontalSubitemBinding second) {
    super(_bindingComponent, _root, first, second);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20;
    }
    ((CarouselHorizontalSubitemBinding) first).invalidateAll();
    ((CarouselHorizontalSubitemBinding) second).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work counts as pending for the parent, so a call to
    // executePendingBindings on this binding is not skipped.
    if (((CarouselHorizontalSubitemBinding) first).hasPendingBindings()) {
      return true;
    }
    if (((CarouselHorizontalSubitemBinding) second).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
    // Local field 0 goes through onChangeFirstItem and sets 0x1, and field 1 sets 0x2. Only a
    // fieldId of 0 marks anything; any other id or field returns false, so no rebind is requested.
    switch (_localFieldId) {
      case 0: {
        return onChangeFirstItem(_fieldId);
      }
      case 1: {
        boolean changed = false;
        if (_fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x2;
            changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((CarouselHorizontalSubitemBinding) first).setLifecycleOwner(lifecycleOwner);
    ((CarouselHorizontalSubitemBinding) second).setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Returns true only for fieldId 0, after setting bit 0x1 under the lock.
   */
  public final boolean onChangeFirstItem(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copy and clear under the lock, so changes made during this pass wait for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // binding expressions
    if ((dirtyFlags & 0x28) != 0) {
      ((CarouselHorizontalSubitemBinding) this.first).setItem(null);
      ((CarouselHorizontalSubitemBinding) this.first).setClickListener(null);
      ((CarouselHorizontalSubitemBinding) this.first).setContentDescription(null);
    }
    // Both children refresh on a full rebind or when bit 0x10 is set.
    if ((dirtyFlags & 0x30) != 0) {
      ((CarouselHorizontalSubitemBinding) this.first).refreshState();
      ((CarouselHorizontalSubitemBinding) this.second).refreshState();
    }
    // Only a full rebind resets both children to show an image and to not completed.
    if ((dirtyFlags & 0x20) != 0) {
      ((CarouselHorizontalSubitemBinding) this.first).setShowImage(true);
      ((CarouselHorizontalSubitemBinding) this.first).setCompleted(false);
      ((CarouselHorizontalSubitemBinding) this.second).setShowImage(true);
      ((CarouselHorizontalSubitemBinding) this.second).setCompleted(false);
    }
    // With 0x20 or 0x4 set, the second child's root is hidden and its item, listener and
    // description are cleared. The first child is cleared by the 0x28 block but never hidden.
    if ((dirtyFlags & 0x24) != 0) {
      AndroidUtils.setViewVisibleFlag(((CarouselHorizontalSubitemBinding) this.second).getRoot(), false);
      ((CarouselHorizontalSubitemBinding) this.second).setItem(null);
      ((CarouselHorizontalSubitemBinding) this.second).setClickListener(null);
      ((CarouselHorizontalSubitemBinding) this.second).setContentDescription(null);
    }
    // bind sub-views
    ((CarouselHorizontalSubitemBinding) this.first).executePendingBindings();
    ((CarouselHorizontalSubitemBinding) this.second).executePendingBindings();
  }

}
