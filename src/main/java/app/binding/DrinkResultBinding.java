/*
 * Abstract holder for a drink result row: a container and two text views, plus the result and
 * click listener that a subclass reads when it binds. It tracks no observable fields and passes 0
 * to the base constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevex.quasalia.data.models.DrinkCalculationResult;

import androidx.databinding.ViewDataBinding;

public abstract class DrinkResultBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int sEmpty;
    public final LinearLayout containerLayout;
    public final TextView primaryView;
    public final TextView secondaryView;
    /**
     * Read by the subclass's executeBindings; assigning it directly marks nothing dirty, unlike
     * setResult.
     */
    public DrinkCalculationResult mResult;
    public View.OnClickListener mClickListener;

    static {
        sEmpty = 0;
    }

    public DrinkResultBinding(Object bindingComponent, View root, LinearLayout containerLayout, TextView primaryView, TextView secondaryView) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * Subclasses store the result, mark it dirty and request a rebind.
     */
    public abstract void setResult(DrinkCalculationResult Result);
}
