/*
 * Shows a ProgressViewModel's savings count in countView with UK digit grouping, and gives the
 * divider a spoken description made of that count and a string resource. onFieldChange sets bit
 * 0x1 when the LiveData on slot 0 changes, and invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under lock, and the 0x4 bit alone also moves accessibility focus to labelView.
 * The pending bits start at zero, and the constructor does not call invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import accessibility.AccessibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

import java.util.Locale;

public final class ProgressCountBinding extends ProgressSummaryBaseBinding  {

  /**
   * Each key maps to bindings slot 4 or 5 for mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362894, 4);
    sViewsWithIds.put(2131362891, 5);
  }

  public long mDirtyFlags;

  public ProgressCountBinding(Object sysBindingComponent, View root,
      TextView countView, View divider, TextView labelView) {
    super(sysBindingComponent, root, countView, divider, labelView);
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
      // Bit 4 lies inside the 0x7 mask and is also the only bit that moves focus.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelTotalDays((androidx.lifecycle.LiveData) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelTotalDays(androidx.lifecycle.LiveData ViewModelTotalDays, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTotalDays = null;
    androidx.lifecycle.LiveData viewModelTotalDays1 = null;
    Integer viewModelTotalDays2 = null;
    ProgressViewModel viewModel = this.viewModel;
    String viewModelTotalDaysContentDescription = null;


    // Any of bits 0x1, 0x2 or 0x4 recomputes both the text and the description.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.totalDays
          viewModelTotalDays1 = viewModel.getSavingsCount();
        }
      // Slot 0 here matches case 0 in onFieldChange, which is how value changes reach this
      // binding.
      updateLiveDataRegistration(0, viewModelTotalDays1);

        if (viewModelTotalDays1 != null) {
          // read viewModel.totalDays's current value
          viewModelTotalDays2 = (Integer) viewModelTotalDays1.getValue();
        }
        // read String.format(Locale.UK, "%,d", viewModel.totalDays's current value)
        viewModelTotalDays = String.format(Locale.UK, "%,d", viewModelTotalDays2);

        // For a count of 1234 the description is "1,234 " followed by the resource text, taken
        // from the divider's resources; with no value it starts with "null ".
        viewModelTotalDaysContentDescription = new StringBuilder(viewModelTotalDays.concat(" "))
            .append(divider.getResources().getString(2132017229)).toString();

    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.countView, viewModelTotalDays);
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        this.divider.setContentDescription(viewModelTotalDaysContentDescription);
      }
    }
    // Only a full invalidate sets 0x4, so a count update alone (bit 0x1) leaves focus where it is.
    if ((dirtyFlags & 0x4L) != 0) {

      AccessibilityUtils.setAccessibilityFocus(this.labelView);
    }
  }
}
