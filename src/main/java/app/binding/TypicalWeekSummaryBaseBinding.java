/*
 * Abstract base for the typical-week summary screen. It holds twenty views passed in by the
 * subclass constructor, plus a public viewModel that the subclass reads when binding and when
 * handling clicks. It accepts no variable ids, so the view model is assigned straight to the
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.ui.modules.typicalweek.summary.SummaryViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.quasalia.views.RiskMeterView;
import com.galmevex.views.PHEButton;
import com.galmevex.views.PHECarousel;

public abstract class TypicalWeekSummaryBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  /**
   * Assigning this requests no rebind. Bound views pick up a new value only when a later rebind
   * runs, while clicks use it at once.
   */
  public SummaryViewModel viewModel;

  public final PHEButton actionButton;

  public final PHECarousel carousel;

  public final CardPageLightLayout cardPage;

  public final ConstraintLayout rootLayout;

  public final PHECarousel secondCo;

  public final TextView titleView;

  public final TextView detailView;

  public final RecyclerView recyclerView;

  public final ImageView leadingIcon;

  /**
   * Nine image views, tw1 and tw1r2 to tw1r9, are stored in the order the constructor receives
   * them.
   */
  public final ImageView tw1;

  public final ImageView tw1r2;

  public final ImageView tw1r3;

  public final ImageView tw1r4;

  public final ImageView tw1r5;

  public final ImageView tw1r6;

  public final ImageView tw1r7;

  public final ImageView tw1r8;

  public final ImageView tw1r9;

  public final RiskMeterView riskMeter;

  public final BottomFadingEdgeNestedScrollView scrollView;

  /**
   * Only stores the views. It clears no tags and triggers no binding; the subclass constructor
   * does that.
   */
  public TypicalWeekSummaryBaseBinding(Object bindingComponent, View root,
      PHEButton actionButton, PHECarousel carousel,
      CardPageLightLayout cardPage, ConstraintLayout rootLayout, PHECarousel secondCo,
      TextView titleView, TextView detailView, RecyclerView recyclerView, ImageView leadingIcon,
      ImageView tw1, ImageView tw1r2, ImageView tw1r3, ImageView tw1r4, ImageView tw1r5,
      ImageView tw1r6, ImageView tw1r7, ImageView tw1r8, ImageView tw1r9, RiskMeterView riskMeter,
      BottomFadingEdgeNestedScrollView scrollView) {
    // Three observed local fields. The subclass registers the selected-week, percentage and
    // screen-content LiveData as ids 0, 1 and 2.
    super(bindingComponent, root, 3);
    this.actionButton = actionButton;
    this.carousel = carousel;
    this.cardPage = cardPage;
    this.rootLayout = rootLayout;
    this.secondCo = secondCo;
    this.titleView = titleView;
    this.detailView = detailView;
    this.recyclerView = recyclerView;
    this.leadingIcon = leadingIcon;
    this.tw1 = tw1;
    this.tw1r2 = tw1r2;
    this.tw1r3 = tw1r3;
    this.tw1r4 = tw1r4;
    this.tw1r5 = tw1r5;
    this.tw1r6 = tw1r6;
    this.tw1r7 = tw1r7;
    this.tw1r8 = tw1r8;
    this.tw1r9 = tw1r9;
    this.riskMeter = riskMeter;
    this.scrollView = scrollView;
  }
}
