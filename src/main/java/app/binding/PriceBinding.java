/*
 * Binds a ProgressViewModel's cash savings count LiveData to a price text view and to the
 * divider's content description, formatting the count as a UK pound amount. The constructor maps
 * three views, clears their tags and calls invalidateAll. onFieldChange sets bit 0x1 when the
 * LiveData on slot 0 changes, and executeBindings takes and clears the pending bits under lock,
 * rereads the value and writes the formatted text to both views. The viewModel field is assigned
 * directly, so assigning it does not by itself request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

import java.util.Locale;

public final class PriceBinding extends ViewDataBinding  {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProgressViewModel viewModel;

  public final TextView priceView;

  public final View priceDivider;

  public long mDirtyFlags;

  public PriceBinding(View root) {
    // Three slots hold the root layout (0), the divider (1) and the price text (2); no id map is
    // passed.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private PriceBinding(View root, Object[] bindings) {
    // One observable slot, used as slot 0 for the cash savings LiveData.
    super(null, root, 1);
    priceView = (TextView) bindings[2];
    priceDivider = (View) bindings[1];
    // Replaced by 4 as soon as invalidateAll runs at the end of the constructor.
    mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    priceView.setTag(null);
    priceDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Zero means every bound value is current.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 lies inside the 0x7 mask, so the next executeBindings rebinds everything.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelCashSavingsCount((androidx.lifecycle.LiveData) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelCashSavingsCount(androidx.lifecycle.LiveData ViewModelCashSavingsCount,
      int fieldId) {
    // fieldId 0 signals a change of the value itself; bit 0x1 then triggers a reformat in
    // executeBindings.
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
    String viewModelCashSavingsCount = null;
    androidx.lifecycle.LiveData viewModelCashSavingsCount1 = null;
    Integer viewModelCashSavingsCount2 = null;
    ProgressViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.cashSavingsCount
          viewModelCashSavingsCount1 = viewModel.getCashSavingsCount();
        }
      // Reregistering on every pass lets a new or removed LiveData replace the previous observer
      // on slot 0.
      updateLiveDataRegistration(0, viewModelCashSavingsCount1);

        // The format uses Locale.UK, so grouping follows UK rules whatever the device locale:
        // 1234567 becomes £1,234,567, and a null Integer (no view model or no value) comes out as
        // £null.
        if (viewModelCashSavingsCount1 != null) {
          // read viewModel.cashSavingsCount's current value
          viewModelCashSavingsCount2 = (Integer) viewModelCashSavingsCount1.getValue();
        }
        // read String.format(Locale.UK, "£%,d", viewModel.cashSavingsCount's current value)
        viewModelCashSavingsCount = String.format(Locale.UK, "£%,d", viewModelCashSavingsCount2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The same string is both the visible price text and the divider's content description.
      TextViewBindingAdapter.setText(this.priceView, viewModelCashSavingsCount);
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        this.priceDivider.setContentDescription(viewModelCashSavingsCount);
      }
    }
  }
}
