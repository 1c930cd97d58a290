package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.galmevex.quasalia.data.models.Drink;
import com.galmevex.views.PHECard;

/**
 * Base for a card showing one Drink. Subclasses decide how setDrink stores the value and flags a
 * rebind.
 */
public abstract class DrinkCardBinding extends d0.g_2 {

    public static final int defaultIndex = 0;
    public Drink drink;
    public final PHECard card;
    public final LinearLayout container;

    public DrinkCardBinding(View root
                            , LinearLayout container
                            , PHECard card
                            , Object bindingComponent
    ) {
        super(0, root, bindingComponent);
        this.card = card;
        this.container = container;
    }

    public abstract void setDrink(Drink drink);
}
