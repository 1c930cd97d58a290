/*
 * Concrete binding that shows the progress view model's pledge count as a UK-formatted number in
 * the value text, and moves accessibility focus to the label on a full invalidation. The pledge
 * count LiveData sits in local field slot 0. A change to it sets bit 0x1 and invalidateAll sets
 * 0x4. executeBindings re-reads and re-registers the LiveData whenever any of the low three bits
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

import accessibility.AccessibilityUtils;

public final class ProgressCountBindingImpl extends AbstractProgressCountBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362230, 3);
    }

    public ProgressCountBindingImpl(Object bindingComponent, View root, TextView label, TextView value) {
        super(bindingComponent, root, label, value);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed, so changes from other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData ViewModelPledgeCount = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelPledgeCount = null;
        java.lang.String javaLangStringFormatUkViewModelPledgeCountValue = null;
        java.lang.Integer viewModelPledgeCountValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelPledgeCount = viewModel.getPledgeCount();
                }
                updateLiveDataRegistration(0, viewModelPledgeCount);

                if (viewModelPledgeCount != null) {
                    viewModelPledgeCountValue = (java.lang.Integer) viewModelPledgeCount.getValue();
                }

                // The %,d pattern in Locale.UK groups thousands with commas, so 12345 becomes
                // "12,345". A null Integer is formatted as the text "null" by String.format.
                javaLangStringFormatUkViewModelPledgeCountValue = java.lang.String.format(java.util.Locale.UK, "%,d", viewModelPledgeCountValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Focus is set before the value text changes, and only on a full invalidation, not on
            // every count update.
            AccessibilityUtils.setAccessibilityFocus(this.label);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, javaLangStringFormatUkViewModelPledgeCountValue);
        }
    }
    public long mDirtyFlags;
}
