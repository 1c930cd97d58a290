/*
 * Binds the progress screen, driven by ProgressViewModel: a loading animation, an edit-mode
 * container, two buttons and an included top bar. The constructor maps seven views, with
 * item_new_top_bar included at slot 5, and clears their tags. It creates two click listeners that
 * call _internalCallbackOnClick with ids 1 and 2, then calls invalidateAll. Slot 0 watches the
 * view model's edit-mode LiveData (bit 1), slot 1 watches the included binding (bit 2), and bit 16
 * is the full-rebind bit. The included binding is invalidated, given the lifecycle owner and
 * flushed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.progress.calendar.ProgressCoroutineBlock;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevex.quasalia.R;
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;
import com.galmevex.views.PHEButton;

public final class ProgressOverviewBinding extends ProgressFragmentBinding implements ClickHandler {
    /**
     * Seven slots. The include of item_new_top_bar sits at slot 5 inside the view at index 0.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit reads dirty until the constructor's invalidateAll narrows the value to 16.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final ClickListener progressClickListener;
    public final ClickListener lastMonthClickListener;

    static {
        String[] includes1 = {"item_new_top_bar"};
        includedLayouts.setIncludes(0, includes1, new int[]{5}, new int[]{R.layout.item_new_top_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362358, 6);
    }

    public ProgressOverviewBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, includedLayouts, sViewsWithIds));
    }

    private ProgressOverviewBinding(View view, Object[] bindings) {
        super(null, view, (LottieAnimationView) bindings[4], (RecyclerView) bindings[6], (PHEButton) bindings[2],
                (PHEButton) bindings[3], (ActionButtonsBinding) bindings[5], (ConstraintLayout) bindings[0]);
        this.animationView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);

        // emptyState is the included top bar from slot 5. setContainedBinding links it to this
        // binding so its rebind requests go through this one.
        androidx.databinding.ViewDataBinding emptyState = this.emptyState;
        if (emptyState != null) {
            setContainedBinding(emptyState);
        }

        this.rootLayout.setTag(null);

        setRootTag(view);
        // The ids pick the branch in _internalCallbackOnClick: 1 for lastMonthClickListener and 2
        // for progressClickListener.
        this.progressClickListener = new ClickListener(this, 2);
        this.lastMonthClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included top bar counts as pending here too, so a flush of this
        // binding also covers it.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // The included binding is invalidated alongside this one, so a full rebind redraws the top
        // bar too.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the edit-mode LiveData and slot 1 the included top bar. Any other slot reports
        // no change, and only fieldId 0 counts as a change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            ActionButtonsBinding changedBinding = (ActionButtonsBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData changedLiveData = (LiveData) object;
        return onChangeViewModelLoading(fieldId);
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isLoading = this.isLoaded;
        ProgressViewModel viewModel = this.viewModel;
        boolean editModeValue = false;
        // Mask 0x14 is bit 4 plus the full-rebind bit 16. A true value gives View.VISIBLE for the
        // animation, and false gives View.GONE.
        long loadingFlags = dirtyFlags & 0x14L;
        int visibleIfTrueGone;
        if (loadingFlags != 0L) {
            if (loadingFlags != 0L) {
                dirtyFlags |= isLoading ? 64L : 32L;
            }
            if (!isLoading) {
                visibleIfTrueGone = View.GONE;
            } else {
                visibleIfTrueGone = View.VISIBLE;
            }
        } else {
            visibleIfTrueGone = 0;
        }

        // Mask 0x19 covers the edit-mode change bit 1, bit 8 and the full-rebind bit 16. Example:
        // edit mode posts true, so onFieldChange sets bit 1 and 1 & 0x19 = 1. The LiveData is then
        // re-registered, its value unboxes to true and the container is shown. A null value
        // unboxes to false and hides it.
        long editModeFlags = 0x19L & dirtyFlags;
        if (editModeFlags != 0L) {
            LiveData viewModelEditMode;
            if (viewModel != null) {
                viewModelEditMode = viewModel.getEditMode();
            } else {
                viewModelEditMode = null;
            }
            // Registering again on each matching pass keeps slot 0 on the view model's current
            // edit-mode LiveData, and stops observing when the view model is null.
            updateRegistration(viewModelEditMode);
            editModeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditMode != null ? (Boolean) viewModelEditMode.getValue() : null);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.animationView.setVisibility(visibleIfTrueGone);
        }
        if (editModeFlags != 0L) {
            this.container.setVisibility(editModeValue ? View.VISIBLE : View.GONE);
        }
        // Full rebind: listeners and fixed top bar texts are set once.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.primaryButton.setOnClickListener(this.lastMonthClickListener);
            this.secondaryButton.setOnClickListener(this.progressClickListener);
            this.emptyState.setFirstText("Last month");
            this.emptyState.setLabelText("Progress");
            this.emptyState.setSecondText("Next month");
        }
        // Flushes the included top bar after its texts were set above, so they appear in the same
        // pass.
        executeBindingsOn(this.emptyState);
    }

    private void updateRegistration(LiveData viewModelEditMode) {
        updateLiveDataRegistration(0, viewModelEditMode);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Case 1, the last-month button, launches a ProgressCoroutineBlock on the view model. Case
        // 2 turns edit mode off, empties the display state and rebuilds the menu items. A null
        // view model or any other id does nothing.
        switch (sourceId) {
            case 1: {
                ProgressViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.launch(new ProgressCoroutineBlock(viewModel));
                }
                break;
            }
            case 2: {
                ProgressViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Setting edit mode to false is seen through the slot 0 observer, so the next
                    // rebind hides the container. This happens before the display list is emptied
                    // and rebuilt.
                    viewModel.getEditMode().setValue(Boolean.FALSE);
                    viewModel.getDisplayState().setValue(kotlin.collections.CollectionsKt.emptyList());
                    viewModel.buildMenuItems();
                }
                break;
            }
        }
    }
}
