/*
 * Binds a ProgressViewModel's current-streak and longest-streak LiveData to two value text views
 * and to spoken descriptions on the top and bottom dividers. Each LiveData has its own observable
 * slot and dirty bit: the longest streak uses slot 0 and bit 0x1, the current streak slot 1 and
 * bit 0x2, and invalidateAll sets 0x8. executeBindings takes and clears the bits under lock,
 * recomputes only the half whose mask matches and writes that half's views. On the 0x8 bit it also
 * moves accessibility focus to valueThree.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import accessibility.AccessibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

public final class ProgressSummaryBinding extends AbstractProgressStatsBinding {

    /**
     * Each key maps to one of bindings slots 6 to 9 for mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ProgressSummaryBinding.sViewsWithIds.put(2131362169, 6);
        ProgressSummaryBinding.sViewsWithIds.put(2131362168, 7);
        ProgressSummaryBinding.sViewsWithIds.put(2131362390, 8);
        ProgressSummaryBinding.sViewsWithIds.put(2131362389, 9);
    }

    public ProgressSummaryBinding(Object sysBindingComponent,
                                     View root,
                                     View dividerTop,
                                     TextView valueOne,
                                     View dividerBottom,
                                     TextView valueTwo,
                                     TextView valueThree) {

        // The constructor neither clears tags nor calls invalidateAll, so mDirtyFlags stays 0
        // until invalidateAll or a LiveData change sets a bit.
        super(sysBindingComponent, root, dividerTop, valueOne, dividerBottom, valueTwo, valueThree);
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
            // 0x8 lies inside both half masks (0xd and 0xe), so a full invalidate recomputes both
            // streaks and also triggers the focus move.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 for the longest streak, 1 for
        // the current streak.
        switch (localFieldId) {
            case (0) :
                return onChangeViewModelLongestStreak(fieldId);
            case (1) :
                return onChangeViewModelCurrentStreak((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStreak(androidx.lifecycle.LiveData ViewModelCurrentStreak, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike its sibling, it takes no LiveData and decides from fieldId alone; returning inside
     * the synchronized block still releases the lock on exit.
     */
    public final boolean onChangeViewModelLongestStreak(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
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
        ProgressViewModel viewModel = this.viewModel;
        String viewModelLongestStreakString;
        String viewModelLongestStreakDividerContentDescription;
        String viewModelCurrentStreakString;
        String viewModelCurrentStreakDividerContentDescription;

        // 0xf is the union of every bit; when none is set, all four strings stay null and every
        // view update below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1|0x4|0x8, so this half is recomputed for its own change, for 0x4 or for
                // a full invalidate; with dirtyFlags 0x2 (current streak only), 0x2 & 0xd = 0 and
                // the branch is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.lifecycle.LiveData viewModelLongestStreakLiveData;
                        if (viewModel != null) {
                            // read viewModel.longestStreak
                            viewModelLongestStreakLiveData = viewModel.getLongestStreak();
                        } else {
                            viewModelLongestStreakLiveData = null;
                        }
                    // Slot 0's observer is refreshed only when this half is dirty.
                    updateLiveDataRegistration(0, viewModelLongestStreakLiveData);

                        Integer viewModelLongestStreak;
                        if (viewModelLongestStreakLiveData != null) {
                            viewModelLongestStreak = (Integer) viewModelLongestStreakLiveData.getValue();
                        } else {
                            viewModelLongestStreak = null;
                        }
                        // String concatenation renders a missing value as "null" rather than
                        // throwing.
                        viewModelLongestStreakString = "" + viewModelLongestStreak;
                        // The description is resource text, a space, the number, a space and a
                        // second resource text, e.g. for a streak of 12 the first text, then " 12
                        // ", then the second; both texts come from dividerBottom's resources.
                        viewModelLongestStreakDividerContentDescription = new StringBuilder((dividerBottom.getResources().getString(2132017308) + " " + viewModelLongestStreak + " "))
                                .append(dividerBottom.getResources().getString(2132017504)).toString();
                } else {
                        // These nulls are never written to views, because the updates for this
                        // half use the same 0xd mask that skipped the computation.
                        viewModelLongestStreakDividerContentDescription = null;
                        viewModelLongestStreakString = null;
                }
                // 0xe = 0x2|0x4|0x8 mirrors the mask above for the current streak; with dirtyFlags
                // 0x1, 0x1 & 0xe = 0 and this half is left alone.
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.lifecycle.LiveData viewModelCurrentStreakLiveData;
                        if (viewModel != null) {
                            // read viewModel.currentStreak
                            viewModelCurrentStreakLiveData = viewModel.getCurrentStreak();
                        } else {
                            viewModelCurrentStreakLiveData = null;
                        }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelCurrentStreakLiveData);

                        Integer viewModelCurrentStreak;
                        if (viewModelCurrentStreakLiveData != null) {
                            viewModelCurrentStreak = (Integer) viewModelCurrentStreakLiveData.getValue();
                        } else {
                            viewModelCurrentStreak = null;
                        }
                        // The top label joins resource text, a space and the streak; the same
                        // trailing resource text as the longest-streak description is appended
                        // next.
                        String dividerTopLabel = dividerTop.getResources().getString(2132017259) + " " + viewModelCurrentStreak;
                        viewModelCurrentStreakString = "" + viewModelCurrentStreak;
                        viewModelCurrentStreakDividerContentDescription = new StringBuilder((dividerTopLabel + " "))
                                .append(dividerTop.getResources().getString(2132017504)).toString();
                } else {
                        viewModelCurrentStreakString = null;
                        viewModelCurrentStreakDividerContentDescription = null;
                }
        } else {
                viewModelCurrentStreakString = null;
                viewModelLongestStreakDividerContentDescription = null;
                viewModelLongestStreakString = null;
                viewModelCurrentStreakDividerContentDescription = null;
        }
        // Uses the same mask as the computation, so views are written only when their strings were
        // just computed.
        if ((dirtyFlags & 0xeL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dividerTop.setContentDescription(viewModelCurrentStreakDividerContentDescription);
            }
            TextViewBindingAdapter.setText(this.valueOne, viewModelCurrentStreakString);

        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.dividerBottom.setContentDescription(viewModelLongestStreakDividerContentDescription);
            }
            TextViewBindingAdapter.setText(this.valueTwo, viewModelLongestStreakString);

        }
        // Only invalidateAll sets 0x8, so focus moves on a full refresh and not when a streak
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            AccessibilityUtils.setAccessibilityFocus(this.valueThree);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
