/*
 * Inflates the small carousel layout and binds its card and list to the header, footer and
 * highlight values held in CarouselCardListBase. Each setter stores its value, sets one dirty bit,
 * announces the property and requests a rebind. executeBindings then copies and clears the bits
 * and applies only the blocks whose masks they hit. invalidateAll sets bit 0x80, which every mask
 * includes, so the first pass after inflate writes every value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.galmevex.quasalia.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.card.BHCardView;
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator;

import app.adapters.ScreenContentUtils;
import app.util.AndroidUtils;

public final class CarouselCardListBinding extends CarouselCardListBase {

  /**
   * Lets mapBindings find two views by id and place them in slots 2 and 3; inflate reads slot 3 as
   * the indicator.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362820, 2);
    sViewsWithIds.put(2131362101, 3);
  }

  /**
   * Bits: 0x1 header description, 0x8 footer text, 0x10 highlighted, 0x80 full rebind. None of the
   * setters here sets 0x20 or 0x40, so the footer content description and the header title are
   * written only on a full rebind.
   */
  public long dirtyFlags;

  public CarouselCardListBinding(Object _bindingComponent, View _root, BHCarouselIndicator indicator, BHCardView card, RecyclerView list) {
    super(_bindingComponent, _root, indicator, card, list);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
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
    // Copy and clear under the lock, so a setter running during this pass leaves its bit for the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    final String headerDescription = this.headerDescription;
    final String footerButtonText = this.footerButtonText;
    final Boolean highlighted = this.highlighted;
    final String headerTitle = this.headerTitle;
    float horizontalMargins = 0;
    float elevation = 0;
    float marginStart = 0;

    if ((dirtyFlags & 0x90L) != 0) {
      // Example: setHighlighted(true) sets 0x10, so 0x90 hits, the card gets 0 horizontal margin
      // and 0 elevation, and the list's start padding becomes 26. False or null gives 12, 10 and
      // 15.
      boolean highlightedValue = ViewDataBinding.safeUnbox(highlighted);
      if ((dirtyFlags & 0x90L) != 0) {
        // These branch bits go only into the local copy; the masks below do not test them.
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
    // Clears the footer button's content description whenever a full rebind runs.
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

  @Override
  public final void setHeaderDescription(String HeaderDescription) {
    // The value is stored before the bit is set, so the pass that sees the bit reads the new
    // value.
    this.headerDescription = HeaderDescription;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property observers under id 5. requestRebind then schedules the pass, so several
    // setter calls made in a row are applied together.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public final void setFooterButtonText(String FooterButtonText) {
    this.footerButtonText = FooterButtonText;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public final void setHighlighted(Boolean Highlighted) {
    this.highlighted = Highlighted;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }


  public static CarouselCardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.bh_carousel_small, parent, attach);
    // Collects four slots: 0 the card, 1 the list, 3 the indicator; no include layouts are passed.
    Object[] bindings = mapBindings(null, view, 4, null, sViewsWithIds);
    CarouselCardListBinding binding = new CarouselCardListBinding(null, view, (BHCarouselIndicator) bindings[3], (BHCardView) bindings[0], (RecyclerView) bindings[1]);
    // Clears the binding tags the inflated layout carried, so these views do not keep them as
    // ordinary tags.
    binding.card.setTag(null);
    binding.list.setTag(null);
    // Sets the full-rebind bit so the first pass binds every value.
    binding.invalidateAll();
    return binding;
  }
}
