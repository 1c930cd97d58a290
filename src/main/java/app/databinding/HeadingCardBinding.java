/*
 * Binds an ArticleHeader into a heading card: the category goes into the title view, the article
 * title into the heading view, an icon is loaded from the image URL, and a divider and chevron are
 * shown according to mission completion. The constructor maps six views, clears their tags and
 * calls invalidateAll, so the first pass binds everything. The item field is read only when
 * executeBindings runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleHeader;
import images.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AndroidUtils;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public final class HeadingCardBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public final TextView title;
  public final ImageView icon;
  public final ImageView chevron;
  public final View divider;
  public final HeadingTextView heading;

  /**
   * Assigning this sets no dirty bit; the new item shows on the next pass that has bit 0x1 or 0x2
   * set.
   */
  public ArticleHeader item;

  /**
   * Starts as all ones, then the constructor's invalidateAll replaces it with 0x2, the full-rebind
   * bit.
   */
  public long dirtyFlags = -1;

  public HeadingCardBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
  }

  // The views are mapped before the superclass constructor runs.
  private HeadingCardBinding(View view, Object[] bindings) {
    super(null, view, 0);

    this.title = (TextView) bindings[4];
    this.icon = (ImageView) bindings[1];
    this.divider = (View) bindings[2];
    this.heading = (HeadingTextView) bindings[5];
    this.title.setTag(null);
    this.icon.setTag(null);
    this.divider.setTag(null);
    this.heading.setTag(null);
    final ConstraintLayout container = (ConstraintLayout) bindings[0];
    container.setTag(null);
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
    final ArticleHeader item = this.item;
    String imageUrl = null;
    boolean isImageVisible = false;
    String category = null;
    String title = null;
    boolean missionCompleted = false;
    boolean hasImage = false;
    boolean categoryExists = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves every value at its default: texts are set to null, and the title, icon,
      // divider and chevron are all hidden.
      if (item != null) {
        title = item.getTitle();
        missionCompleted = item.getMissionCompleted();
        imageUrl = item.getImageUrl();
        category = item.getCategory();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // These branch bits go into the local copy only. 0x8 (completed) and 0x20 (URL not null)
        // decide whether the emptiness check below runs.
        dirtyFlags |= missionCompleted ? 0x8L : 0x4L;
      }
      hasImage = imageUrl != null;
      categoryExists = category != null;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= hasImage ? 0x20L : 0x10L;
      }
    }
    // A missing image URL counts as not empty here.
    boolean imageUrlNotEmpty = false;
    if ((dirtyFlags & 0x28L) != 0) {
      // Example: a completed mission with a null URL sets 0x8 and 0x10, so this runs and gives
      // true. The chevron then shows, but the icon stays hidden because hasImage is false. An
      // empty URL gives false and hides both.
      imageUrlNotEmpty = !(imageUrl != null ? imageUrl.isEmpty() : false);
    }

    boolean showChevron = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // The chevron needs a completed mission and a URL that is not empty. The icon needs a
      // non-null URL that is not empty.
      showChevron = missionCompleted ? imageUrlNotEmpty : false;
      if (hasImage) {
        isImageVisible = imageUrlNotEmpty;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title view shows the category and stays hidden when the category is null; the heading
      // view shows the item's title.
      TextViewBindingAdapter.setText(this.title, category);
      AndroidUtils.setViewVisibleFlag(this.title, categoryExists);
      AndroidUtils.setViewVisibleFlag(this.icon, isImageVisible);
      ImageBindingAdapters.loadImage(this.icon, imageUrl);
      AndroidUtils.setViewVisibleFlag(this.divider, missionCompleted);
      TextViewBindingAdapter.setText(this.heading, title);
      AndroidUtils.setViewVisibleFlag(this.chevron, showChevron);
      // setTransitionName exists only from API 21, so older devices skip it. The image URL is used
      // as the shared-element name.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.icon.setTransitionName(imageUrl);
      }
    }
  }

}
