/*
 * Binds one drink group row: the group's icon goes to the inherited iconImage, and its name goes
 * to both nameText and the row's content description. The constructor fills a four-slot array with
 * mapBindings, stores the bound views, clears their tags, marks the root and calls invalidateAll.
 * The first executeBindings therefore applies whatever mDrinkGroup holds. executeBindings acts
 * when either of the two low bits (mask 3) is set, and invalidateAll sets bit 2.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.data.models.DrinkGroup;

public final class DrinkGroupItemBinding2 extends DrinkGroupItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit reads dirty until the constructor's invalidateAll narrows the value to 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView nameText;

    static {
        sViewsWithIds.put(2131362330, 3);
    }

    public DrinkGroupItemBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private DrinkGroupItemBinding2(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1]);
        ImageView unboundImage = (ImageView) bindings[3];

        // mapBindings found these views by their tags; once the views are held in fields, the tags
        // are cleared.
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        // Marks the root view as belonging to this binding, so the binding can be found again from
        // the view.
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrinkGroup drinkGroup = this.mDrinkGroup;
        long drinkGroupFlags = dirtyFlags & 3L;
        String drinkGroupGetName;
        Drawable drinkGroupGetIcon;

        // A null drink group leaves both the name and the icon null. A rebind then clears the icon
        // and the text instead of keeping the previous row's values.
        if (drinkGroupFlags != 0L && drinkGroup != null) {
            drinkGroupGetName = drinkGroup.getName();
            drinkGroupGetIcon = drinkGroup.getIcon();
        } else {
            drinkGroupGetName = null;
            drinkGroupGetIcon = null;
        }
        if (drinkGroupFlags != 0L) {
            this.iconImage.setImageDrawable(drinkGroupGetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, drinkGroupGetName);
            // The content description is only set when the build SDK is 4 or higher. It reuses the
            // name, so accessibility reads the group name for the whole row.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(drinkGroupGetName);
            }
        }
    }
}
