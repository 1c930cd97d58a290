/*
 * Binds the progress overview screen. isSelected toggles the Lottie animation's visibility,
 * overviewType supplies the string shown as the included top bar's label, and a full rebind sets
 * the top bar's title string. The included top bar binding is watched in slot 0 and kept in step:
 * invalidateAll, setLifecycleOwner and hasPendingBindings all forward to it. executeBindings ends
 * by running the top bar's own pending bindings. Bit 8 is the full-rebind bit, mask 0xa guards the
 * visibility and mask 0xc guards the label.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.R;
import com.galmevex.quasalia.ui.modules.progressoverview.OverviewType;

public final class OverviewBinding extends OverviewBindingBase {
    /**
     * Five binding slots. The static block places item_new_top_bar as an include at slot 3, inside
     * the view at index 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public OverviewBinding(Object _bindingComponent, View view,
            LottieAnimationView lottieView, RecyclerView recyclerView,
            ActionButtonsBinding topBar) {
        super(_bindingComponent, view, lottieView, recyclerView, topBar);
    }

    /** Links the included top bar back to this binding (data binding's setContainedBinding). */
    public void setContainedTopBar(ViewDataBinding included) {
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(included);
    }

    static {
        String[] includes1 = {"item_new_top_bar"};
        sIncludes.setIncludes(1, includes1, new int[]{3}, new int[]{R.layout.item_new_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362358, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included top bar counts as pending for this binding, so a flush
        // started here also reaches the top bar.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the top bar binding, is observed. fieldId 0 means the included binding
        // changed as a whole, which sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ActionButtonsBinding changedBinding = (ActionButtonsBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = this.isSelected;
        OverviewType overviewType = this.overviewType;
        int defaultNameRes = 0;
        long selectedFlags = dirtyFlags & 0xaL;
        int selectedVisibility;

        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                dirtyFlags |= selected ? 32L : 16L;
            }
            // Example: isSelected false with bit 8 set gives View.GONE, and true gives
            // View.VISIBLE.
            if (!selected) {
                selectedVisibility = View.GONE;
            } else {
                selectedVisibility = View.VISIBLE;
            }
        } else {
            selectedVisibility = 0;
        }

        long overviewTypeFlags = 0xcL & dirtyFlags;
        String contextGetStringOverviewTypeGetNameRes;
        if (overviewTypeFlags != 0L) {
            // A null overviewType yields resource id 0, which is still passed to getString.
            int overviewTypeGetNameRes = overviewType != null ? overviewType.getNameRes() : defaultNameRes;
            contextGetStringOverviewTypeGetNameRes = getRoot().getContext().getString(overviewTypeGetNameRes);
        } else {
            contextGetStringOverviewTypeGetNameRes = null;
        }
        if ((0xaL & dirtyFlags) != 0L) {
            this.lottieView.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The title comes from a fixed string resource, so only a full rebind (bit 8) sets it.
            this.topBar.setFirstText(getRoot().getResources().getString(R.string.overview_top_bar_title));
        }
        if (overviewTypeFlags != 0L) {
            this.topBar.setLabelText(contextGetStringOverviewTypeGetNameRes);
        }
        // Runs the top bar's pending bindings after its texts were set above, so the new texts
        // reach its views in this same pass.
        executeBindingsOn(this.topBar);
    }
}
