package app.databinding;

import android.view.View;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import d0.g_2;

/**
 * Holds the one card view that card bindings update.
 */
public abstract class BaseCardBinding extends g_2 {
    public final BHCardView card;

    public BaseCardBinding(Object obj, View root, BHCardView card) {
        super(0, root, obj);
        this.card = card;
    }
}
