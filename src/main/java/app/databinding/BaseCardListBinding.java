package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevex.betterhealth.widgets.card.BHCardView;

import d0.g_2;

/**
 * Holds the card and the RecyclerView whose start padding list card bindings adjust.
 */
public abstract class BaseCardListBinding extends g_2 {
    public final BHCardView card;
    public final RecyclerView list;

    public BaseCardListBinding(Object obj, View root, BHCardView card, RecyclerView list) {
        super(0, root, obj);
        this.card = card;
        this.list = list;
    }
}
