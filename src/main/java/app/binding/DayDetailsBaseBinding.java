/*
 * Abstract base that holds the typed views of a day-details layout plus the header text, footer
 * text and DayDetailsViewModel that a subclass binds into them. The constructor only stores the
 * views it is given; subclasses supply the text setters and the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.ui.modules.typicalweek.daydetails.DayDetailsViewModel;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;

public abstract class DayDetailsBaseBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  public final PHEButton actionButton;

  public final CardPageLightLayout cardLayout;

  public final ConstraintLayout rootLayout;

  public final RecyclerView itemsList;

  public final RecyclerView summaryList;

  public final BottomFadingEdgeNestedScrollView scrollView;

  public String footerText;

  /**
   * Public and non-final, so callers assign it directly; nothing here requests a rebind when it
   * changes.
   */
  public DayDetailsViewModel viewModel;

  public String headerText;

  public DayDetailsBaseBinding(Object _bindingComponent, View _root,
      PHEButton actionButton, CardPageLightLayout cardLayout, ConstraintLayout rootLayout,
      RecyclerView itemsList, RecyclerView summaryList,
      BottomFadingEdgeNestedScrollView scrollView) {
    // Three reserves three observable-field slots for a subclass's updateLiveDataRegistration
    // calls; a subclass must use slot indexes 0 to 2.
    super(_bindingComponent, _root, 3);
    this.actionButton = actionButton;
    this.cardLayout = cardLayout;
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.summaryList = summaryList;
    this.scrollView = scrollView;
  }

  /**
   * Subclasses implement these setters; assigning footerText or headerText directly bypasses
   * whatever dirty-bit and rebind logic the setters add.
   */
  public abstract void setFooterText(String footerText);

  public abstract void setHeaderText(String headerText);
}
