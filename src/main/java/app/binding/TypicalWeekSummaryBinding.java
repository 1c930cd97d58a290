/*
 * Binds the typical-week summary screen to its SummaryViewModel. The constructor maps thirty view
 * slots, clears tags on the bound ones, creates two click listeners and requests a full rebind.
 * Each executeBindings pass snapshots and clears five dirty bits, fetches the selected-week,
 * percentage and screen-content LiveData again, registers them as observed fields 0 to 2, and
 * writes only the views whose bits are set. onFieldChange turns a LiveData change into its bit,
 * and _internalCallbackOnClick routes the two listeners to a view-model action or to navigation.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.screen.ScreenViewModel;
import app.summary.ActionToInfo;
import app.summary.WeekSummaryActionKt;
import accessibility.AccessibilityUtils;

import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.R;
import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.quasalia.views.RiskMeterView;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECarousel;

public final class TypicalWeekSummaryBinding extends TypicalWeekSummaryBaseBinding implements ClickHandler {
  /**
   * Views with no binding expression are found by id: fifteen ids fill slots 15 to 29. Slots 0 to
   * 14 hold the tagged views read in the constructor.
   */
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();
  static {
    viewIdIndexes.put(2131362652, 15);
    viewIdIndexes.put(2131362631, 16);
    viewIdIndexes.put(2131362239, 17);
    viewIdIndexes.put(2131362594, 18);
    viewIdIndexes.put(2131362596, 19);
    viewIdIndexes.put(2131362597, 20);
    viewIdIndexes.put(2131362598, 21);
    viewIdIndexes.put(2131362599, 22);
    viewIdIndexes.put(2131362600, 23);
    viewIdIndexes.put(2131362601, 24);
    viewIdIndexes.put(2131362602, 25);
    viewIdIndexes.put(2131362603, 26);
    viewIdIndexes.put(2131362595, 27);
    viewIdIndexes.put(2131362091, 28);
    viewIdIndexes.put(2131362161, 29);
  }

  /**
   * invalidateAll() in the constructor overwrites this, leaving only bit 4 set.
   */
  public long dirtyFlags = -1L;
  // views
  public final LinearLayout howCompareLayout;
  public final LinearLayout percentLayout;
  public final TextView summaryView;
  public final TextView caloriesSectionView;
  public final TextView caloriesSubsectionView;
  public final TextView howCompareSectionView;
  public final TextView weekSummaryView;
  public final TextView howCompareSubsectionView;
  public final TextView percentageView;
  public final TextView consumptionView;
  // listeners
  public final ClickListener mCallback1;
  public final ClickListener mCallback0;

  public TypicalWeekSummaryBinding(View view) {
    // Thirty slots match indexes 0 to 29 used below, with no include layouts.
    this(view, ViewDataBinding.mapBindings(null, view, 30, null, viewIdIndexes));
  }
  private TypicalWeekSummaryBinding(View view, Object[] bindings) {
    // Slot order differs from parameter order. The carousels come from slots 28 and 29 and the
    // scroll view from 15, and tw1 comes from slot 27 while tw1r2 to tw1r9 come from 19 to 26.
    super(null, view, (PHEButton) bindings[14], (PHECarousel) bindings[28], (CardPageLightLayout) bindings[1], (ConstraintLayout) bindings[0], (PHECarousel) bindings[29], (TextView) bindings[13], (TextView) bindings[12], (RecyclerView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[27], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (ImageView) bindings[26], (RiskMeterView) bindings[16], (BottomFadingEdgeNestedScrollView) bindings[15]);
    // Only views taken from slots 0 to 14 have their tags cleared. The id-mapped views in slots 15
    // to 29 are left as they are.
    this.actionButton.setTag(null);
    this.cardPage.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.detailView.setTag(null);
    this.caloriesSectionView = (TextView) bindings[10];
    this.caloriesSectionView.setTag(null);
    this.caloriesSubsectionView = (TextView) bindings[11];
    this.caloriesSubsectionView.setTag(null);
    this.summaryView = (TextView) bindings[2];
    this.summaryView.setTag(null);
    this.weekSummaryView = (TextView) bindings[3];
    this.weekSummaryView.setTag(null);
    this.howCompareSectionView = (TextView) bindings[4];
    this.howCompareSectionView.setTag(null);
    this.howCompareSubsectionView = (TextView) bindings[5];
    this.howCompareSubsectionView.setTag(null);
    this.percentLayout = (LinearLayout) bindings[6];
    this.percentLayout.setTag(null);
    this.percentageView = (TextView) bindings[7];
    this.percentageView.setTag(null);
    this.consumptionView = (TextView) bindings[8];
    this.consumptionView.setTag(null);
    this.howCompareLayout = (LinearLayout) bindings[9];
    this.howCompareLayout.setTag(null);
    setRootTag(view);
    // The listeners must exist before invalidateAll() so the first full rebind can attach them. Id 2 goes to
    // the action button and id 1 to the "how compare" row.
    mCallback1 = new ClickListener(this, 2);
    mCallback0 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SummaryViewModel viewModel = this.viewModel;
    String selectedWeek = null;
    String consumptionDescription = null;
    String header = null;
    String caloriesSectionLabel = null;
    String howCompareSubsectionLabel = null;
    String buttonTitle = null;
    String caloriesSubsectionLabel = null;
    String typicalWeekSummaryLabel = null;
    String moneySectionLabel = null;
    String moneySubsectionLabel = null;
    String howCompareSectionLabel = null;
    String percentageText = null;
    String percentageContentDescription = null;

    // bit 0: selected week, bit 1: percentage, bit 2: screen content, bit 3: view model, bit 4: full rebind
    if ((dirtyFlags & 0x1fL) != 0L) {
      // Mask 0x19 is bits 0, 3 and 4, so the selected week is read again when its LiveData fires,
      // when the view model changes, or on a full rebind.
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData selectedWeekLive = null;
        if (viewModel != null) {
          selectedWeekLive = viewModel.getSelectedWeekLive();
        }
        // Registering as field 0 ties later changes of this LiveData to onFieldChange with
        // localFieldId 0, which sets bit 0. A null view model passes null.
        updateLiveDataRegistration(0, selectedWeekLive);

        if (selectedWeekLive != null) {
          selectedWeek = (String) selectedWeekLive.getValue();
        }
      }
      // Mask 0x1e is bits 1 to 4. Percentage and screen content are fetched together because the
      // content description below needs both.
      if ((dirtyFlags & 0x1eL) != 0L) {
        LiveData percentageLive = null;
        LiveData screenContentLiveData = null;
        if (viewModel != null) {
          percentageLive = viewModel.getContentLive();
          screenContentLiveData = viewModel.getScreenContentLiveData();
        }
        updateLiveDataRegistration(1, percentageLive);
        updateLiveDataRegistration(2, screenContentLiveData);

        Integer percentage = percentageLive != null ? (Integer) percentageLive.getValue() : null;
        ScreenContent content = null;
        if (screenContentLiveData != null) {
          content = (ScreenContent) screenContentLiveData.getValue();
        }

        // For example, a percentage of 42 gives "42%", and with a consumption description D the
        // content description becomes "42% D". No percentage leaves both null.
        percentageText = percentage != null ? String.format("%d%%", percentage) : null;
        if (content != null) {
          consumptionDescription = content.getPropValue("consumption_description");
        }
        percentageContentDescription = percentageText != null ? (percentageText.concat(" ") + consumptionDescription) : null;

        // The labels need the content but not the percentage, so they are read only for bits 2 to
        // 4. A percentage change alone (flags 2) skips them.
        if ((dirtyFlags & 0x1cL) != 0L && content != null) {
          howCompareSectionLabel = content.getPropValue("how_compare_section_label");
          header = content.getHeader();
          caloriesSectionLabel = content.getPropValue("calories_section_label");
          howCompareSubsectionLabel = content.getPropValue("how_compare_subsection_label");
          buttonTitle = content.getButtonTitle();
          caloriesSubsectionLabel = content.getPropValue("calories_subection_label");
          typicalWeekSummaryLabel = content.getPropValue("typical_week_summary_label");
          moneySectionLabel = content.getPropValue("money_section_label");
          moneySubsectionLabel = content.getPropValue("money_subsection_label");
        }
      }
    }
    // Bit 4 alone: listeners and heading roles are set once per full rebind, not on data changes.
    if ((dirtyFlags & 0x10L) != 0L) {
      this.actionButton.setOnClickListener(mCallback1);
      AccessibilityUtils.setHeading(this.detailView);
      AccessibilityUtils.setHeading(this.caloriesSectionView);
      AccessibilityUtils.setHeading(this.weekSummaryView);
      AccessibilityUtils.setHeading(this.howCompareSectionView);
      this.howCompareLayout.setOnClickListener(mCallback0);
    }
    // Uses the same mask as the label reads, so the labels are written on exactly the passes that
    // read them, and as null when content is missing.
    if ((dirtyFlags & 0x1cL) != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, buttonTitle);
      this.cardPage.setTitle(header);
      // The title view gets the money subsection label, and the detail view gets the money section
      // label.
      TextViewBindingAdapter.setText(this.titleView, moneySubsectionLabel);
      TextViewBindingAdapter.setText(this.detailView, moneySectionLabel);
      TextViewBindingAdapter.setText(this.caloriesSectionView, caloriesSectionLabel);
      TextViewBindingAdapter.setText(this.caloriesSubsectionView, caloriesSubsectionLabel);
      TextViewBindingAdapter.setText(this.weekSummaryView, typicalWeekSummaryLabel);
      TextViewBindingAdapter.setText(this.howCompareSectionView, howCompareSectionLabel);
      TextViewBindingAdapter.setText(this.howCompareSubsectionView, howCompareSubsectionLabel);
      TextViewBindingAdapter.setText(this.consumptionView, consumptionDescription);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.summaryView, selectedWeek);
    }
    // The content description is applied on any pass that recomputed it, and only when
    // ViewDataBinding.getBuildSdkInt() is 4 or more.
    if ((dirtyFlags & 0x1eL) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
      this.percentLayout.setContentDescription(percentageContentDescription);
    }
    // Mask 0x1a is bits 1, 3 and 4. A screen-content change alone (flags 4) recomputes the
    // percentage text but does not rewrite it.
    if ((dirtyFlags & 0x1aL) != 0L) {
      TextViewBindingAdapter.setText(this.percentageView, percentageText);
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
      // Bit 4 is inside every mask in executeBindings, so a full rebind refreshes every view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration id. Id 0 goes to onSelectedWeekChanged, 1 to onPercentageChanged,
    // 2 sets bit 2 here, and any other id reports no change.
    if (localFieldId != 0) {
      boolean changed = true;
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        LiveData screenContentLiveData = (LiveData) object;
        // Only fieldId 0 counts as a change. Other ids return false and leave the flags alone.
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 4L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      LiveData percentageLive = (LiveData) object;
      return onPercentageChanged(fieldId);
    }
    LiveData selectedWeekLive = (LiveData) object;
    return onSelectedWeekChanged(fieldId);
  }

  /**
   * Marks bit 1 for a fieldId of 0 and reports true. Any other fieldId returns false with the
   * flags untouched.
   */
  public final boolean onPercentageChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Same rule as onPercentageChanged, applied to bit 0.
   */
  public final boolean onSelectedWeekChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  // 1: "how compare" row, 2: action button
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Source 2 starts the week-summary action through the view model's launch, source 1 navigates,
    // and any other id does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        SummaryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The lambda receives a scope and continuation and hands the view model and continuation
          // to weekSummaryAction. With no view model the click is ignored.
          viewModel.launch((scope, continuation) -> WeekSummaryActionKt.weekSummaryAction(viewModel, continuation));
        }
      }
    } else {
      ScreenViewModel screenViewModel = this.viewModel;
      if (screenViewModel != null) {
        Context context = getRoot().getContext();
        // Reads the content current at click time, not the value from the last rebind. With no
        // content yet, the click does nothing.
        ScreenContent content = (ScreenContent) screenViewModel.getScreenContentLiveData().getValue();
        if (content != null) {
          // The info action carries the how_compare_title and how_compare_description properties,
          // the close label from resources, and true.
          screenViewModel.navigate(new ActionToInfo(content.getPropValue("how_compare_title"),
              content.getPropValue("how_compare_description"),
              context != null ? context.getString(R.string.summary_how_compare_close) : null, true));
        }
      }
    }
  }
}
