/*
 * Binds heading and subtitle strings, supplied through setters, to the heading and subtitle text
 * views, with no LiveData observed. setSubtitle sets bit 0x1 and setHeading sets 0x2, and each
 * notifies property observers and requests a rebind; invalidateAll sets 0x4. executeBindings takes
 * and clears the bits under lock and writes only the text whose bit is set. On the 0x4 bit it also
 * moves accessibility focus to the subtitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import accessibility.AccessibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.registry.ListBuilderUtil;

import com.galmevex.views.PHEButton;
import com.galmevex.views.PHETitleBar;

public final class ScreenContentBinding2 extends ScreenContentBaseBinding  {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362814, 3);
    sViewsWithIds.put(2131362338, 4);
    sViewsWithIds.put(2131362077, 5);
    sViewsWithIds.put(2131362075, 6);
  }

  public long mDirtyFlags;

  public ScreenContentBinding2(Object sysBindingComponent, View root,
      PHEButton primaryButton, PHEButton secondaryButton,
      ConstraintLayout container, TextView headingView,
      TextView subtitleView, PHETitleBar titleBar) {
    super(sysBindingComponent, root, primaryButton, secondaryButton, container, headingView, subtitleView, titleBar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots, there is never a field change to handle.
    return false;
  }

  @Override
  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this property id are told of the change before the rebind is requested.
    notifyPropertyChanged(63);
    requestRebind();
  }

  @Override
  public final void setHeading(String heading) {
    this.heading = heading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String subtitle = this.subtitle;
    String heading = this.heading;
    // 0x6 = heading bit 0x2 plus 0x4, so a subtitle-only change (0x1) does not rewrite the
    // heading.
    if ((dirtyFlags & 0x6L) != 0) {

      ListBuilderUtil.setTextIfChanged(this.headingView, heading);
    }
    // 0x5 = subtitle bit 0x1 plus 0x4; e.g. setHeading alone leaves dirtyFlags at 0x2, and 0x2 &
    // 0x5 = 0 skips this update.
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    // Focus moves only on a full invalidate, not when a setter changes the text.
    if ((dirtyFlags & 0x4L) != 0) {

      AccessibilityUtils.setAccessibilityFocus(this.subtitleView);
    }
  }
}
