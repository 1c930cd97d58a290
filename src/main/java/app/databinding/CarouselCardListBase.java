/*
 * Declares the shared shape of a small carousel card binding: the indicator, card and list views,
 * the four values to display, and abstract setters that a subclass implements to store a value and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.card.BHCardView;
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator;

public abstract class CarouselCardListBase extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public abstract void setHeaderDescription(String headerDescription);

  public abstract void setFooterButtonText(String footerButtonText);

  public abstract void setHighlighted(Boolean highlighted);


  public final BHCarouselIndicator indicator;
  public final BHCardView card;
  public final RecyclerView list;

  public String footerButtonText;
  public String headerDescription;
  public String headerTitle;
  /**
   * Kept boxed so it can be null; CarouselCardListBinding unboxes it with safeUnbox, where null
   * reads as false.
   */
  public Boolean highlighted;

  public CarouselCardListBase(Object _bindingComponent, View _root, BHCarouselIndicator indicator, BHCardView card, RecyclerView list) {
    // Zero is the count of observed local fields, so this binding tracks no observable field
    // changes.
    super(_bindingComponent, _root, 0);
    this.indicator = indicator;
    this.card = card;
    this.list = list;
  }

}
