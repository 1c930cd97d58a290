/*
 * Pushes four values (title, subtitle, button label and click listener) into an item's views and
 * redraws only what changed. Setters store a value, set its bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock and updates each view
 * whose bit, or the full-pass bit 0x10, is set. The constructor ends with invalidateAll, so the
 * first pass fills every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
   Binding for an item with a title, a subtitle and an action button.
   The texts and the click listener of the button are set from the bound values.
*/
public final class ButtonItemBindingImpl extends ButtonItemBinding {
    /**
     * Maps a key to a slot of the bindings array that mapBindings fills; its one entry sends a
     * view to slot 4, which the constructor casts to the container LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // value fields
    public long mDirtyFlags = -1L;
    // views
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        sViewsWithIds.put(2131362153, 4);
    }

    public ButtonItemBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ButtonItemBindingImpl(View root, Object[] bindings) {
        // Slot 3 is the button and slot 4 the container; the casts throw ClassCastException if the
        // layout puts other view types at these slots.
        super(null, root, (AppCompatButton) bindings[3], (LinearLayout) bindings[4]);
        actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        String subtitle = mSubtitle;
        String buttonLabel = mButtonLabel;
        View.OnClickListener clickListener = mClickListener;

        // Bit 0x8 is the listener and 0x10 the full pass. Each mask pairs one value bit with 0x10,
        // so a full pass sets all four, while setSubtitle alone (0x2) reaches only the 0x12
        // branch.
        if ((dirtyFlags & 0x18L) != 0L) {
            actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, buttonLabel);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 replaces the -1 start value; since every mask in executeBindings
            // contains 0x10, the next pass rewrites all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setButtonLabel(String buttonLabel) {
        this.mButtonLabel = buttonLabel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
}
