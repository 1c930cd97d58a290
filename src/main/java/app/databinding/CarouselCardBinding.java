/*
 * Binds a carousel card and its list, setting margins, elevation, padding and the card's header
 * and footer text when the matching bits of dirtyFlags are set. invalidateAll sets the full-rebind
 * bit and requests a rebind. executeBindings later copies and clears the bits and runs only the
 * blocks whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import app.adapters.ScreenContentUtils;
import app.util.AndroidUtils;

public final class CarouselCardBinding extends BaseCardListBinding {

  /**
   * Pending-change bits, read and written only under this object's lock. 0x80 is the full-rebind
   * bit and is part of every mask in executeBindings, so invalidateAll makes every block run.
   */
  public long dirtyFlags;

  public CarouselCardBinding(Object _bindingComponent, View _root, BHCardView card, RecyclerView list) {
    super(_bindingComponent, _root, card, list);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    // Schedules executeBindings for a later pass instead of running it now.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock means a bit set by another thread during this pass is
    // kept for the next pass rather than lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final Boolean highlighted = null;
    final String headerTitle = null;
    final String headerDescription = null;
    final String footerButtonText = null;
    float horizontalMargins = 0;
    float elevation = 0;
    float marginStart = 0;

    if ((dirtyFlags & 0x90L) != 0) {
      // safeUnbox reads a null Boolean as false, so null takes the un-highlighted values: start
      // padding 15, horizontal margins 12, elevation 10. True gives 26, 0 and 0.
      boolean highlightedValue = ViewDataBinding.safeUnbox(highlighted);
      if ((dirtyFlags & 0x90L) != 0) {
        // Records the branch taken in the local copy only, so the field stays at the zero set
        // above.
        dirtyFlags |= highlightedValue ? 10752L : 5376L;
      }
      marginStart = highlightedValue ? 26 : 15;
      horizontalMargins = highlightedValue ? 0 : 12;
      elevation = highlightedValue ? 0 : 10;
    }

    if ((dirtyFlags & 0x90L) != 0) {
      AndroidUtils.setHorizontalMarginDp(this.card, horizontalMargins);
      ScreenContentUtils.setElevation(this.card, elevation);
      AndroidUtils.setStartPaddingDp(this.list, marginStart);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.card.setCardFooterButtonContentDescription(null);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      this.card.setCardFooterButtonText(footerButtonText);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      this.card.setCardHeaderDescription(headerDescription);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.card.setCardHeaderTitle(headerTitle);
    }
  }

  /**
   * Gives mapBindings two view ids to find by id, placing those views in slots 2 and 3 of the
   * bindings array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362820, 2);
    sViewsWithIds.put(2131362101, 3);
  }

}
