/*
 * Binds a weekly summary card from a YourDay. The name goes into subtitleView, the days info into
 * daysInfoView, and two content descriptions are built from them. The constructor maps six views
 * and calls invalidateAll, whose bit 0x2 makes the first pass bind. mDay is a public field with no
 * setter here and is read at the start of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.data.models.YourDay;

import app.adapters.TextBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class YourDayCardBinding extends YourDayBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon is found by id at slot 5.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.daysInfoView, 5);
    }
    /**
     * The constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView daysInfoView;

    public YourDayCardBinding(View root) {
        // Six slots, indices 0 to 5, filled from the view tree under root.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private YourDayCardBinding(View root, Object[] bindings) {
        // Slot 3 becomes subtitleView and slot 2 titleView, in the base constructor's parameter
        // order.
        super(null, root, (TextView) bindings[3], (TextView) bindings[2]);
        ImageView iconView = (ImageView) bindings[5];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.daysInfoView = (TextView) bindings[4];
        this.daysInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        YourDay day = mDay;
        String dayName = null;
        String dayDaysInfoString = null;
        String subtitleViewContentDescriptionAndroidStringButtonEditPlusString = null;
        String mboundView0ContentDescription = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            // With no day both strings stay null, and the descriptions read "Edit null" and "null,
            // null".
            if (day != null) {
                dayName = day.getName();
                dayDaysInfoString = day.getDaysInfoString();
            }
            // titleView gets no text in this pass; it only carries this description, for example
            // "Edit Monday".
            subtitleViewContentDescriptionAndroidStringButtonEditPlusString = ("Edit " + dayName);

            // Example: the name "Monday" and the info "3 drinks" give "Monday, 3 drinks" for the
            // card's layout.
            mboundView0ContentDescription = (dayName + ", " + dayDaysInfoString);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, dayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysInfoView, dayDaysInfoString);
            // Content descriptions are set only when ViewDataBinding.getBuildSdkInt() is at least 4; the texts themselves are
            // set either way.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(subtitleViewContentDescriptionAndroidStringButtonEditPlusString);
                this.mboundView0.setContentDescription(mboundView0ContentDescription);
            }
        }
    }
}
