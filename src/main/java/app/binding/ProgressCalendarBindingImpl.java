/*
 * Concrete binding that shows the month caption in the month label and the month's drink-free-days
 * text as the container's content description, both read from LiveData on the progress view model.
 * onFieldChange turns a LiveData change into a dirty bit. executeBindings then reads the bits,
 * re-registers only the affected LiveData, and writes the matching views. Bits are 0x1 for the
 * month caption, 0x2 for drink-free days and 0x8 for full invalidation, so mask 0xd covers the
 * caption and mask 0xe the days text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kizitonwose.calendar.view.CalendarView;
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

import accessibility.AccessibilityUtils;

public final class ProgressCalendarBindingImpl extends AbstractProgressCalendarBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362083, 3);
        sViewsWithIds.put(2131362086, 4);
        sViewsWithIds.put(2131362238, 5);
    }

    public ProgressCalendarBindingImpl(Object bindingComponent, View root, CalendarView calendar,
                                       LinearLayout container, TextView monthLabel) {
        // This constructor does not call invalidateAll() and mDirtyFlags starts at 0, so nothing
        // is bound until a caller invalidates or a registered LiveData changes.
        super(bindingComponent, root, calendar, container, monthLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks 0xd and 0xe, so a full invalidation refreshes
                // both texts and also sets accessibility focus on the month label.
                mDirtyFlags = 0x8L;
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
        // Slot 0 is the month caption LiveData and slot 1 the drink-free-days LiveData; any other
        // slot reports no change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.LiveData ViewModelMonthDrinkFreeDays = (androidx.lifecycle.LiveData) object;
            // fieldId 0 means the LiveData value itself changed; other property ids are ignored.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.LiveData ViewModelMonthCalendar = (androidx.lifecycle.LiveData) object;
        return onChangeViewModelMonthCalendar(fieldId);
    }
    public final boolean onChangeViewModelMonthCalendar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelMonthCalendar = null;
        androidx.lifecycle.LiveData viewModelMonthDrinkFreeDays = null;
        java.lang.String viewModelMonthCalendarValue = null;
        java.lang.String viewModelMonthDrinkFreeDaysValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: dirty 0x2 gives 0x2 & 0xd = 0, so the caption LiveData is skipped and
                // only the drink-free-days branch below runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelMonthCalendar = viewModel.getMonthCalendar();
                        }
                        // Registration runs even when the LiveData is null, which drops any
                        // earlier observer in slot 0 once there is no view model.
                        updateLiveDataRegistration(0, viewModelMonthCalendar);

                        if (viewModelMonthCalendar != null) {
                            // The value is cast to String; a null LiveData or value leaves the
                            // caption null, and the label is set to null text.
                            viewModelMonthCalendarValue = (java.lang.String) viewModelMonthCalendar.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelMonthDrinkFreeDays = viewModel.getMonthDrinkFreeDays();
                        }
                        updateLiveDataRegistration(1, viewModelMonthDrinkFreeDays);

                        if (viewModelMonthDrinkFreeDays != null) {
                            viewModelMonthDrinkFreeDaysValue = (java.lang.String) viewModelMonthDrinkFreeDays.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.container.setContentDescription(viewModelMonthDrinkFreeDaysValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthLabel, viewModelMonthCalendarValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full invalidation, not on each LiveData update, so focus is not
            // moved again every time the data changes.
            AccessibilityUtils.setAccessibilityFocus(this.monthLabel);
        }
    }
    public long mDirtyFlags;
}
