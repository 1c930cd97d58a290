package app.databinding;

import android.view.View;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the one card view that card bindings update.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final BHCardView card;

    public BaseCardBinding(Object obj, View root, BHCardView card) {
        super(obj, root, 0);
        this.card = card;
    }
}
