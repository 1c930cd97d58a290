/*
 * Binds a date-selection calendar sheet. selectable shows or hides the subtitle and divider,
 * checked shows or hides the save button, the click listener goes on the save button, and the
 * selected and start dates fill the title and subtitle. Setters mark a dirty bit and request a
 * rebind. executeBindings snapshots all inputs, then updates only the views whose bits are set.
 * Bits are 0x1 selectable, 0x2 checked, 0x4 click listener, 0x8 start date, 0x10 selected date and
 * 0x20 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;
import com.kizitonwose.calendar.view.CalendarView;
import com.galmevex.views.PHEButton;

import accessibility.AccessibilityUtils;

public final class SelectDateBindingImpl extends CalendarBinding {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362088, 5);
        sViewsWithIds.put(2131362087, 6);
        sViewsWithIds.put(2131362086, 7);
    }
    public final MaterialDivider mboundView2;
    public String mSelectedDate;

    public SelectDateBindingImpl(View root) {
        // mapBindings builds an 8-slot array, and slots 5 to 7 are filled from the ids above; this
        // is how the calendar reaches slot 7 and its container slot 6.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private SelectDateBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (CalendarView) bindings[7]
            , (LinearLayout) bindings[6]
            , (PHEButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (MaterialDivider) bindings[2];
        this.mboundView2.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x20, which passes every mask below, so
        // the first pass binds all inputs and sets accessibility focus.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        return false;
    }

    @Override
    public final void setSelectedDate(String SelectedDate) {
        this.mSelectedDate = SelectedDate;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x30, so a new date refreshes just the title text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void refreshDays() {
        // refreshDays forces checked to TRUE and marks bit 0x2, which makes the save button
        // visible on the next pass.
        this.checked = Boolean.TRUE;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectable = this.selectable;
        java.lang.Boolean checked = this.checked;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String startDate = this.startDate;
        java.lang.String selectedDate = mSelectedDate;

        int selectableVisibility = 0;
        int checkedIsOptionOneViewGone = 0;
        boolean checkedUnboxed = false;

        if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= selectable ? 0x80L : 0x40L;
            // Example: selectable false gives GONE, which hides both the divider and the subtitle;
            // the value is applied only under the same 0x21 mask.
            selectableVisibility = (selectable) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // safeUnbox turns a null checked into false, so an unset value hides the save button.
            checkedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            dirtyFlags |= checkedUnboxed ? 0x200L : 0x100L;

            checkedIsOptionOneViewGone = checkedUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setVisibility(selectableVisibility);
            this.subtitleText.setVisibility(selectableVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.saveButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.saveButton.setVisibility(checkedIsOptionOneViewGone);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, selectedDate);
        }
        // This runs only on a full invalidation, so focus and a fixed 1.0 text scale are applied
        // once rather than on each date change.
        if ((dirtyFlags & 0x20L) != 0) {

            AccessibilityUtils.setAccessibilityFocus(this.titleText);
            AccessibilityUtils.setTextScale(this.titleText, 1.0);
            AccessibilityUtils.setAccessibilityFocus(this.subtitleText);
            AccessibilityUtils.setTextScale(this.subtitleText, 1.0);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, startDate);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
