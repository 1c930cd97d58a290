/*
 * Shows a drink calculation result as a period label and a pound amount, and attaches a click
 * listener to a separate TextView. setResult stores the result and marks bit 0x1. executeBindings
 * then formats the value, builds a spoken description for the period row and updates both labels.
 * Bit 0x4 from invalidateAll covers both the result and the listener, while bit 0x2 covers the
 * listener alone.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galmevex.quasalia.data.models.DrinkCalculationResult;

import java.util.Locale;

public final class DrinkResultBinding2 extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int defaultIndex = 0;
    public DrinkCalculationResult mResult;
    public View.OnClickListener mClickListener;
    public final LinearLayout headerRow;
    public long mDirtyFlags;
    public final LinearLayout periodRow;
    public final TextView periodLabel;
    public final TextView valueLabel;
    public final TextView textView;

    public DrinkResultBinding2(View root) {
        // Five slots: the root header row, the period row, the two labels and the clickable
        // TextView, indexed 0 to 4 in the order the private constructor casts them.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    private DrinkResultBinding2(View root, Object[] bindings) {
        super(null, root, 0);
        this.headerRow = (LinearLayout) bindings[0];
        // Set to all ones before the views are wired; invalidateAll at the end of the constructor
        // replaces it with 0x4.
        mDirtyFlags = -1L;
        this.headerRow.setTag(null);
        this.periodRow = (LinearLayout) bindings[1];
        this.periodRow.setTag(null);
        this.periodLabel = (TextView) bindings[2];
        this.periodLabel.setTag(null);
        this.valueLabel = (TextView) bindings[3];
        this.valueLabel.setTag(null);
        this.textView = (TextView) bindings[4];
        this.textView.setTag(null);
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
        DrinkCalculationResult result = mResult;
        View.OnClickListener clickListener = mClickListener;
        String contentDescription = null;
        String formattedValue = null;
        String resultPeriod = null;
        // Views driven by the result update when bit 0x1 or 0x4 is set.
        long resultFlags = 0x5L & dirtyFlags;

        if (resultFlags != 0L) {
            // A null result leaves the value at 0 and the period null, so the amount label still
            // shows "£0".
            int resultValue = 0;
            if (result != null) {
                resultPeriod = result.getPeriod();
                resultValue = result.getValue();
            }
            // Uses the UK locale with digit grouping: a value of 1234 becomes "£1,234", and
            // 1234567 becomes "£1,234,567".
            formattedValue = String.format(Locale.UK, "£%,d", Integer.valueOf(resultValue));
            // The row is read out as the amount followed by the period; for example, a period of
            // "weekly" gives "£1,234 weekly".
            contentDescription = (formattedValue.concat(" ") + resultPeriod);
        }
        // The listener is reattached on bit 0x2 or 0x4.
        long listenerFlags = dirtyFlags & 0x6L;
        if (resultFlags != 0L) {
            // The content description is applied only when androidx.databinding.ViewDataBinding.getBuildSdkInt() is at least 4. The visible
            // labels are set regardless.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.periodRow.setContentDescription(contentDescription);
            }
            TextViewBindingAdapter.setText(this.periodLabel, resultPeriod);
            TextViewBindingAdapter.setText(this.valueLabel, formattedValue);
        }
        if (listenerFlags != 0L) {
            this.textView.setOnClickListener(clickListener);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setResult(DrinkCalculationResult result) {
        this.mResult = result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 39 before scheduling the rebind.
        notifyPropertyChanged(39);
        requestRebind();
    }
}
