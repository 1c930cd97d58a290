package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevex.quasalia.data.models.DrinkCalculationResult;

import d0.g_2;

/**
 * Base for a drink result row: holds the calculation result and a click listener, and requires
 * subclasses to implement result setting.
 */
public abstract class DrinkResultBinding extends g_2 {

    public static final int sEmpty;
    public final LinearLayout containerLayout;
    public final TextView primaryView;
    public final TextView secondaryView;
    public DrinkCalculationResult mResult;
    public View.OnClickListener mClickListener;

    static {
        sEmpty = 0;
    }

    public DrinkResultBinding(Object bindingComponent, View root, LinearLayout containerLayout, TextView primaryView, TextView secondaryView) {
        super(0, root, bindingComponent);
        this.containerLayout = containerLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Each subclass chooses which dirty bit a new result sets.
     */
    public abstract void setResult(DrinkCalculationResult Result);
}
