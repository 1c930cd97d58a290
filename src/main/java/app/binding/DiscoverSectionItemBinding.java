package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.galmevex.quasalia.data.models.DiscoverSectionItemConverted;
import com.galmevex.views.PHECard;

/**
 * Base holding a card inside a container. item is a plain public field, so assigning it here flags
 * no rebind.
 */
public abstract class DiscoverSectionItemBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int defaultIndex = 0;
    public DiscoverSectionItemConverted item;
    public final LinearLayout container;
    public final PHECard card;

    public DiscoverSectionItemBinding(View root
                                      , LinearLayout container
                                      , PHECard card
                                      , Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.card = card;
    }

    /** A card of a discover section's list, on item_discover_article. */
    public static DiscoverSectionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.galmevex.quasalia.R.layout.item_discover_article, parent, attachToParent);
    }
}
