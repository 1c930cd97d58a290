package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the card and the RecyclerView whose start padding list card bindings adjust.
 */
public abstract class BaseCardListBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final BHCardView card;
    public final RecyclerView list;

    public BaseCardListBinding(Object obj, View root, BHCardView card, RecyclerView list) {
        super(obj, root, 0);
        this.card = card;
        this.list = list;
    }
}
