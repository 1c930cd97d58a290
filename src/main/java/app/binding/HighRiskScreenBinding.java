/*
 * Binds the high-risk screen's texts from the view model's screen content live data.
 * executeBindings fetches that live data, registers it as local field 0 and reads its current
 * ScreenContent. When the value changes, onFieldChange sets bit 0x1 and the next pass rereads
 * every text. invalidateAll sets 0x4, which also reapplies the heading on bodyView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.views.PHEButton;

import accessibility.AccessibilityUtils;
import app.adapters.TextBindingAdapter;
import app.screen.ScreenViewModel;
import app.di.registry.ListBuilderUtil;

public final class HighRiskScreenBinding extends HighRiskBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only supportingTextView is found by id, at slot 6.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.supportingTextView, 6);
    }
    public long mDirtyFlags;

    public HighRiskScreenBinding(Object bindingComponent, View root, PHEButton yesButton, PHEButton noButton, PHEButton laterButton, ConstraintLayout contentLayout, TextView titleView, TextView bodyView) {
        super(bindingComponent, root, yesButton, noButton, laterButton, contentLayout, titleView, bodyView);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Local field 0 is the view model's screen content live data
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData screenContentLiveData = (LiveData) object;
        // fieldId 0 means the whole object changed, which is how a live data update arrives; other
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        // Returning true makes the base class schedule a rebind.
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScreenViewModel viewModel = mViewModel;
        String viewModelScreenContentDescription = null;
        String viewModelScreenContentPropValueGpButtonTitle = null;
        String viewModelScreenContentButtonTitle = null;
        String viewModelScreenContentTitle = null;
        String viewModelScreenContentPropValueSupportServiceButtonTitle = null;
        LiveData viewModelScreenContentLiveData = null;
        ScreenContent viewModelScreenContent = null;

        // Mask 0x7 covers the content bit, bit 0x2 and the full-rebind bit. A content change alone
        // (0x1) rereads the texts but skips the heading.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                viewModelScreenContentLiveData = viewModel.getScreenContentLiveData();
            }
            // Registering on every pass keeps slot 0 observing whichever live data the view model
            // returns now; with no view model it is registered as null and nothing is observed.
            updateLiveDataRegistration(0, viewModelScreenContentLiveData);

            if (viewModelScreenContentLiveData != null) {
                viewModelScreenContent = (ScreenContent) viewModelScreenContentLiveData.getValue();
            }

            // With no content every text stays null, so the buttons and texts are cleared.
            if (viewModelScreenContent != null) {
                viewModelScreenContentDescription = viewModelScreenContent.getDescription();
                // The yes and later titles come from named properties, while the no title is the
                // content's own button title.
                viewModelScreenContentPropValueGpButtonTitle = viewModelScreenContent.getPropValue("gp_button_title");
                viewModelScreenContentButtonTitle = viewModelScreenContent.getButtonTitle();
                viewModelScreenContentTitle = viewModelScreenContent.getTitle();
                viewModelScreenContentPropValueSupportServiceButtonTitle = viewModelScreenContent.getPropValue("support_service_button_title");
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesButton, viewModelScreenContentPropValueGpButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noButton, viewModelScreenContentButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.laterButton, viewModelScreenContentPropValueSupportServiceButtonTitle);
            // The description goes to titleView through ListBuilderUtil.setHtml, while the title
            // goes to bodyView as plain text.
            ListBuilderUtil.setHtml(this.titleView, viewModelScreenContentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, viewModelScreenContentTitle);
        }
        // The heading is set only on a full rebind, so later content changes don't repeat the
        // call.
        if ((dirtyFlags & 0x4L) != 0L) {
            AccessibilityUtils.setHeading(this.bodyView);
        }
    }
}
