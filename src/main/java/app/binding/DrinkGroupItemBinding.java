package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.galmevex.quasalia.data.models.DrinkGroup;

/** Base binding for a drink group item: an icon image and the bound {@link DrinkGroup}. */
public abstract class DrinkGroupItemBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int DEFAULT_VALUE;
    // views
    public final ImageView iconImage;
    // value fields
    public DrinkGroup mDrinkGroup;

    static {
        DEFAULT_VALUE = 0;
    }

    public DrinkGroupItemBinding(Object component, View root,
        ImageView iconImage) {
        super(component, root, 0);
        this.iconImage = iconImage;
    }
}
