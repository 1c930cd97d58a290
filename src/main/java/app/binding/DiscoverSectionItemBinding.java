package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted;
import com.galmevex.views.PHECard;

/**
 * Base holding a card inside a container. item is a plain public field, so assigning it here flags
 * no rebind.
 */
public abstract class DiscoverSectionItemBinding extends d0.g_2 {

    public static final int defaultIndex = 0;
    public DiscoverSectionItemConverted item;
    public final LinearLayout container;
    public final PHECard card;

    public DiscoverSectionItemBinding(View root
                                      , LinearLayout container
                                      , PHECard card
                                      , Object bindingComponent
    ) {
        super(0, root, bindingComponent);
        this.container = container;
        this.card = card;
    }
}
