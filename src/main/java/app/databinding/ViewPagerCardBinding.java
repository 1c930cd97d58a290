/*
 * Declares the large carousel card binding: an indicator, a card and a ViewPager2, the values
 * shown on the card, and abstract setters plus updatePages for a subclass to implement. Its static
 * inflate builds the layout and returns a CardFooterBinding typed as this base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.galmevex.quasalia.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galmevex.betterhealth.widgets.card.BHCardView;
import com.galmevex.betterhealth.widgets.carousel.BHCarouselIndicator;

public abstract class ViewPagerCardBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


  public static final int NONE = 0;

  public abstract void setHeaderDescription(String headerDescription);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void updatePages();

  public abstract void setFooterButtonText(String footerButtonText);


  public final BHCarouselIndicator indicator;
  public final BHCardView card;
  public final ViewPager2 pager;

  public String footerButtonText;
  public String headerDescription;
  public String headerTitle;
  public Boolean highlighted;
  /**
   * Boxed like highlighted, so it can hold null.
   */
  public Boolean visible;

  public ViewPagerCardBinding(Object _bindingComponent, View _root, BHCarouselIndicator indicator, BHCardView card, ViewPager2 pager) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.indicator = indicator;
    this.card = card;
    this.pager = pager;
  }


  /** bh_carousel_large, bound by its one implementation, CardFooterBinding. */
  public static ViewPagerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.bh_carousel_large, parent, attach);
    // Four slots, using CardFooterBinding's id map to find views by id: slot 0 is the card, 1 the
    // pager, 3 the indicator.
    Object[] bindings = mapBindings(null, view, 4, null, CardFooterBinding.sViewsWithIds);
    CardFooterBinding binding = new CardFooterBinding(null, view, (BHCarouselIndicator) bindings[3], (BHCardView) bindings[0], (ViewPager2) bindings[1]);
    // Clears the binding tags mapBindings relied on to find these views.
    binding.card.setTag(null);
    binding.pager.setTag(null);
    // Marks the new binding for a full rebind so the first pass binds every value.
    binding.invalidateAll();
    return binding;
  }
}
