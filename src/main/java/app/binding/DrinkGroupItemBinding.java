package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.galmevex.quasalia.data.models.DrinkGroup;

/** Base binding for a drink group item: an icon image and the bound {@link DrinkGroup}. */
public abstract class DrinkGroupItemBinding extends d0.g_2 {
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
        super(0, root, component);
        this.iconImage = iconImage;
    }
}
