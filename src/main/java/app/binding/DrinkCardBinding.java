/*
 * Abstract binding for a card layout showing a drink: it holds the card and its container views
 * and leaves applying a drink to subclasses through setDrink.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.views.PHECard;

public abstract class DrinkCardBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int defaultIndex = 0;
    public Drink drink;
    public final PHECard card;
    public final LinearLayout container;

    public DrinkCardBinding(View root
                            , LinearLayout container
                            , PHECard card
                            , Object bindingComponent
    ) {
        // The 0 is the number of observable local fields, so this binding registers no observable
        // data of its own.
        super(bindingComponent, root, 0);
        this.card = card;
        // Both views are final and set only here, so they stay fixed for the binding's lifetime.
        this.container = container;
    }

    public abstract void setDrink(Drink drink);
}
