/*
 * Abstract binding for a this-week dashboard screen. It holds text views, images, two recycler
 * lists, several constraint layouts, an add button, a Lottie animation view and a nested
 * ActionButtonsBinding used as the header. It also has a mutable viewModel field. The constructor
 * copies each view into its final field, and setVariable handles no ids, so the view model is set
 * through the field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.ui.modules.dashboard.thisweek.ThisWeekViewModel;
import com.galmevex.views.PHEButton;

public abstract class ThisWeekBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public ThisWeekViewModel viewModel;

  public final LottieAnimationView animationView;

  public final ConstraintLayout container;

  public final ConstraintLayout emptyContainer;

  public final TextView emptyText;

  public final TextView footerText;

  public final PHEButton addButton;

  public final TextView summaryText;

  public final TextView totalText;

  public final TextView weekLabel;

  /**
   * Held as another binding object rather than as a single View.
   */
  public final ActionButtonsBinding header;

  public final ConstraintLayout contentLayout;

  public final TextView dateText;

  public final TextView caption;

  public final RecyclerView dayList;

  /**
   * Filled from the constructor's daysList parameter, while dayList comes from the parameter of
   * the same name; the two are separate lists.
   */
  public final RecyclerView days;

  public final TextView goalText;

  public final TextView headerText;

  public final ImageView closeImage;

  public final ImageView iconImage;

  /**
   * The parameters come in a different order from the field declarations, so callers must follow
   * this signature, not the field list.
   */
  public ThisWeekBinding(Object _bindingComponent, View _root, TextView headerText,
      RecyclerView dayList, TextView dateText, ImageView iconImage, TextView emptyText,
      LottieAnimationView animationView, ConstraintLayout emptyContainer, TextView summaryText,
      ConstraintLayout container, TextView weekLabel, TextView totalText, RecyclerView daysList,
      ImageView closeImage, TextView goalText, PHEButton addButton, ConstraintLayout contentLayout,
      ActionButtonsBinding header, TextView footerText, TextView caption) {
    // 8 is the number of observable local fields passed to ViewDataBinding.
    super(_bindingComponent, _root, 8);
    this.headerText = headerText;
    this.dayList = dayList;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.emptyText = emptyText;
    this.animationView = animationView;
    this.emptyContainer = emptyContainer;
    this.summaryText = summaryText;
    this.container = container;
    this.weekLabel = weekLabel;
    this.totalText = totalText;
    this.days = daysList;
    this.closeImage = closeImage;
    this.goalText = goalText;
    this.addButton = addButton;
    this.contentLayout = contentLayout;
    this.header = header;
    this.footerText = footerText;
    this.caption = caption;
  }
}
