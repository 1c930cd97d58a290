/*
 * Shows a day count from ProgressViewModel in three forms and opens an info screen when the total
 * view is tapped. executeBindings registers the view model's day count LiveData in observable slot
 * 0. When that LiveData changes, onFieldChange sets bit 0x1 and returns true, so the framework
 * runs another pass that rereads the value and rewrites the value, count and divider views. A tap
 * goes through ClickListener into _internalCallbackOnClick, which reads a title and description
 * from the screen content and passes them to navigate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galmevex.quasalia.data.models.ScreenContent;
import com.galmevex.quasalia.ui.modules.dashboard.progress.ProgressViewModel;

import java.util.Locale;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.progress.calendar.ActionToInfo;
import app.screen.ScreenViewModel;

public final class ProgressCaloriesBinding extends ProgressTotalBaseBinding implements ClickHandler {
    public final ClickListener clickCallback;
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    public ProgressCaloriesBinding(final View view) {
        // Seven slots: 0 to 4 come from tags on the root and on the four views handed to the base
        // class, and 5 and 6 are found by id through viewIdToIndex; this class keeps no field for
        // those two.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, ProgressCaloriesBinding.viewIdToIndex));
    }

    private ProgressCaloriesBinding(final View view, final Object[] bindings) {
        super(null, view, (TextView) bindings[2], (View) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        this.divider.setTag(null);
        this.countView.setTag(null);
        this.totalView.setTag(null);
        this.setRootTag(view);
        // Every tap routed through this listener lands in _internalCallbackOnClick, which does not
        // read the id 1.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProgressViewModel viewModel = this.viewModel;
        // Bit 0x1 (the LiveData changed), 0x2 and 0x4 (invalidateAll) all cause the count to be
        // reread and all three texts rewritten.
        final boolean b = (0x7L & dirtyFlags) != 0x0L;
        String string = null;
        String s;
        String string2;
        if (b) {
            LiveData dayCount;
            if (viewModel != null) {
                dayCount = viewModel.getDayCount();
            }
            else {
                dayCount = null;
            }
            // Moves slot 0's observation to the current view model's LiveData, so swapping the
            // view model or setting it to null stops updates from the old one.
            this.updateLiveDataRegistration(0, dayCount);
            Integer value = null;
            if (dayCount != null) {
                value = (Integer) dayCount.getValue();
            }
            s = this.countView.getResources().getString(2132017487, new Object[] { value });
            // Groups thousands with commas under the UK locale, so 12345 becomes "12,345"; with no
            // view model or no value the result is "null".
            string = String.format(Locale.UK, "%,d", value);
            string2 = this.divider.getResources().getString(2132017487, new Object[] { value });
        }
        else {
            string2 = (s = null);
        }
        if (b) {
            TextViewBindingAdapter.setText(this.valueView, string);
            TextViewBindingAdapter.setText(this.countView, s);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.divider.setContentDescription(string2);
            }
        }
        // Bit 0x4 comes only from invalidateAll, so the click listener is attached on a full
        // rebind and not on each count change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.totalView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Only a whole-value notification, field id 0 as LiveData observers send, marks
                // the count dirty.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId) {
        final ScreenViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            final LiveData screenContentLiveData = viewModel.getScreenContentLiveData();
            final ScreenContent screenContent = (ScreenContent) screenContentLiveData.getValue();
            if (screenContent != null) {
                // Title and description must both be present, each read through its own getValue
                // call, or the tap does nothing.
                final String propValue = screenContent.getPropValue("progress_calories_title");
                if (propValue != null) {
                    final ScreenContent screenContent2 = (ScreenContent) screenContentLiveData.getValue();
                    if (screenContent2 != null) {
                        final String propValue2 = screenContent2.getPropValue("progress_calories_description");
                        if (propValue2 != null) {
                            viewModel.navigate(new ActionToInfo(propValue, propValue2, "null", false));
                        }
                    }
                }
            }
        }
    }

    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362900, 5);
        ProgressCaloriesBinding.viewIdToIndex.put(2131362898, 6);
    }
}
