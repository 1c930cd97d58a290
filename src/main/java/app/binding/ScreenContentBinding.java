/*
 * Binds a ScreenViewModel's screen-content LiveData to a card page's title and description and to
 * a continue button's label, and sends taps on that button back to the view model. The constructor
 * maps five views, clears their tags, creates a ClickListener that calls back into this binding
 * and calls invalidateAll. Pending work is kept as bits in mDirtyFlags: 0x1 when the LiveData
 * changes and 0x4 for a full invalidate. executeBindings takes and clears those bits under lock,
 * rereads the content, and attaches the click listener only on a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.ui.weekly.ActionToSummary;
import app.screen.ScreenViewModel;

import com.galmevex.betterhealth.widgets.common.BottomFadingEdgeNestedScrollView;
import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.views.CardPageLightLayout;
import com.galmevex.views.PHEButton;

public final class ScreenContentBinding extends AbstractWeeklySummaryBinding implements ClickHandler {

    /**
     * Maps keys to slots 3 and 4, which supply the scroll view and the list.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ScreenContentBinding.sViewsWithIds.put(2131362652, 3);
        ScreenContentBinding.sViewsWithIds.put(2131362183, 4);
    }

    public ScreenContentBinding(
            View root) {
        // Five slots hold the root layout (0), card page (1), button (2), scroll view (3) and list
        // (4).
        this(null, root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ScreenContentBinding(
            Object sysBindingComponent,
            View root,
            Object[] bindings) {

        // Casts follow the parent constructor's parameter order, not slot order: slot 2 goes first
        // as the button, and slot 0 third as the root layout.
        super(sysBindingComponent, root,
                (PHEButton) bindings[2],
                (CardPageLightLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4],
                (BottomFadingEdgeNestedScrollView) bindings[3]);

        this.continueButton.setTag(null);
        this.cardPage.setTag(null);
        this.formLayout.setTag(null);
        setRootTag(root);

        // Assigned before invalidateAll, whose 0x4 bit makes executeBindings attach this listener
        // to the button.
        mboundClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask and is the only bit that attaches the click listener.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Slot 0 is the screen-content LiveData registered in executeBindings; any other slot
        // reports no change.
        switch (localFieldId) {
            case (0) :
                return onChangeViewModelScreenContentLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelScreenContentLiveData(
            androidx.lifecycle.LiveData ViewModelScreenContentLiveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelScreenContentDescription = null;
        androidx.lifecycle.LiveData viewModelScreenContentLiveData = null;
        String viewModelScreenContentButtonTitle = null;
        ScreenContent viewModelScreenContent = null;
        String viewModelScreenContentTitle = null;
        ScreenViewModel viewModel = mviewModel;

        // Any of bits 0x1, 0x2 or 0x4 rereads the content.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.screenContentLiveData
                    viewModelScreenContentLiveData = viewModel.getScreenContentLiveData();
                }
            // Passing null when there is no view model drops any earlier observer on slot 0.
            updateLiveDataRegistration(0, viewModelScreenContentLiveData);

                if (viewModelScreenContentLiveData != null) {
                    // read viewModel.screenContentLiveData's current value
                    viewModelScreenContent = (ScreenContent) viewModelScreenContentLiveData.getValue();
                }


                // With no content yet, all three strings stay null and are still applied to the
                // views below.
                if (viewModelScreenContent != null) {
                    viewModelScreenContentDescription = viewModelScreenContent.getDescription();
                    viewModelScreenContentButtonTitle = viewModelScreenContent.getButtonTitle();
                    viewModelScreenContentTitle = viewModelScreenContent.getTitle();
                }
        }
        // The listener does not depend on the content, so it is attached only on a full invalidate
        // and not on every content change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.continueButton.setOnClickListener(mboundClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Button label, card description and card title all come from one ScreenContent value,
            // so they change together.
            TextViewBindingAdapter.setText(this.continueButton, viewModelScreenContentButtonTitle);
            this.cardPage.setDescription(viewModelScreenContentDescription);
            this.cardPage.setTitle(viewModelScreenContentTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Final and created once in the constructor, so the same listener instance stays attached
     * across rebinds.
     */
    public final ClickListener mboundClickListener;

    /**
     * Runs when the continue button is tapped; viewId is not read, so every call leads to the same
     * navigation.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId) {
        ScreenViewModel vmViewModel = mviewModel;
        // With no view model the tap does nothing.
        if (vmViewModel!=null) {

            // ActionToSummary always gets the fixed argument "greenlight", whatever content is
            // shown.
            vmViewModel.navigate(new ActionToSummary("greenlight"));
        }
    }
}
