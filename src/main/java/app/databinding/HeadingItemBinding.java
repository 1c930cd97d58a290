/*
 * Binds an ArticleHeaderWithBackground into the heading layout held by
 * DiscoverSectionConverterHolder: the description goes into the title view, the title into the
 * heading view, an icon is loaded from the image URL, and a divider and chevron follow mission
 * completion. It applies the same visibility rules as HeadingCardBinding, except that it has no
 * category and never changes the title view's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleHeaderWithBackground;
import images.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AndroidUtils;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public final class HeadingItemBinding extends DiscoverSectionConverterHolder {

  public final ImageView chevron;

  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 0x2, the full-rebind bit.
   * 0x1 is the only other bit the 0x3 masks read.
   */
  public long dirtyFlags = -1;

  public HeadingItemBinding(View view) {
    // Seven slots; viewIdMap lets mapBindings find the ConstraintLayout by id and put it in slot
    // 6.
    this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
  }

  // The views are mapped before the superclass constructor runs.
  private HeadingItemBinding(View view, Object[] bindings) {
    // Slot order: 0 icon container, 1 icon, 2 divider, 3 chevron, 4 heading, 5 title, 6 the
    // ConstraintLayout found by id.
    super(null, view, (ConstraintLayout) bindings[6], (TextView) bindings[5], (FrameLayout) bindings[0], (ImageView) bindings[1], (View) bindings[2], (HeadingTextView) bindings[4]);

    // Clears the binding tags mapBindings relied on for each view it found.
    this.title.setTag(null);
    this.iconContainer.setTag(null);
    this.icon.setTag(null);
    this.divider.setTag(null);
    this.heading.setTag(null);
    this.chevron = (ImageView) bindings[3];
    this.chevron.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x2L;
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
    final ArticleHeaderWithBackground item = this.item;
    String imageUrl = null;
    boolean isImageVisible = false;
    String title = null;
    String description = null;
    boolean missionCompleted = false;
    boolean hasImage = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        title = item.getTitle();
        description = item.getDescription();
        missionCompleted = item.getMissionCompleted();
        imageUrl = item.getImageUrl();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Branch bits go into the local copy only. 0x8 and 0x20 decide whether the emptiness check
        // below runs.
        dirtyFlags |= missionCompleted ? 0x8L : 0x4L;
      }
      hasImage = imageUrl != null;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hasImage ? 0x20L : 0x10L;
      }
    }
    // A missing image URL counts as not empty here.
    boolean imageUrlNotEmpty = false;
    if ((dirtyFlags & 0x28L) != 0) {
      // Example: a completed mission with a null URL sets 0x8, so this runs and yields true; the
      // chevron shows while the icon stays hidden. An empty URL gives false and hides both.
      imageUrlNotEmpty = !(imageUrl != null ? imageUrl.isEmpty() : false);
    }

    boolean showChevron = false;
    if ((dirtyFlags & 0x3L) != 0) {
      showChevron = missionCompleted ? imageUrlNotEmpty : false;
      if (hasImage) {
        isImageVisible = imageUrlNotEmpty;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title view gets the item's description, not its title, and its visibility is left as
      // the layout set it.
      TextViewBindingAdapter.setText(this.title, description);
      AndroidUtils.setViewVisibleFlag(this.icon, isImageVisible);
      ImageBindingAdapters.loadImage(this.icon, imageUrl);
      AndroidUtils.setViewVisibleFlag(this.divider, missionCompleted);
      TextViewBindingAdapter.setText(this.heading, title);
      AndroidUtils.setViewVisibleFlag(this.chevron, showChevron);
      // setTransitionName exists only from API 21; the URL doubles as the shared-element name.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.icon.setTransitionName(imageUrl);
      }
    }
  }

  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(2131361966, 6);
  }

}
