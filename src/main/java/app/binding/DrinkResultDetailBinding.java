/*
 * Fills a drink result row from a DrinkCalculationResult: the period, calories formatted with UK
 * grouping, a units string and a spoken summary for the calories block. The constructor collects
 * nine views with mapBindings and calls invalidateAll, and setResult marks the result bit.
 * executeBindings copies and clears the flags under the lock, then updates only the views whose
 * bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevex.quasalia.data.models.DrinkCalculationResult;

import java.util.Locale;

import accessibility.AccessibilityUtils;
import app.adapters.TextBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class DrinkResultDetailBinding extends DrinkResultBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are found by id: arrowView goes to slot 7 and iconView
        // to slot 8.
        sViewsWithIds.put(com.galmevex.quasalia.R.id.arrowView, 7);
        sViewsWithIds.put(com.galmevex.quasalia.R.id.iconView, 8);
    }
    public final LinearLayout caloriesLayout;
    public final TextView periodView;
    public final TextView caloriesView;
    public final TextView unitsView;
    /**
     * The constructor's invalidateAll overwrites this with 0x4 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public DrinkResultDetailBinding(View root) {
        // Nine slots, indices 0 to 8, which mapBindings fills from the view tree under root.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private DrinkResultDetailBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6]);
        ImageView iconView = (ImageView) bindings[8];
        TextView arrowView = (TextView) bindings[7];
        // Clears the binding tags that mapBindings read from each view.
        this.containerLayout.setTag(null);
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        this.caloriesLayout = (LinearLayout) bindings[1];
        this.caloriesLayout.setTag(null);
        this.periodView = (TextView) bindings[2];
        this.periodView.setTag(null);
        this.caloriesView = (TextView) bindings[3];
        this.caloriesView.setTag(null);
        this.unitsView = (TextView) bindings[5];
        this.unitsView.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setResult(DrinkCalculationResult Result) {
        this.mResult = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding of the property change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(39);
        requestRebind();
    }

    // Dirty bits: 0x1 result, 0x2 click listener, 0x4 full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DrinkCalculationResult result = mResult;
        View.OnClickListener clickListener = mClickListener;
        String resultPeriod = null;
        String subValText = null;
        String caloriesText = null;
        String unitsText = null;
        String caloriesLayoutContentDescription = null;

        // Mask 0x5 covers the result bit and the full-rebind bit, so either one recomputes every
        // text. A setResult alone (0x1) skips the text scale and the listener.
        if ((dirtyFlags & 0x5L) != 0L) {
            int resultValue = 0;
            int resultSubVal = 0;
            // With a null result the value and sub-value stay 0 and the period stays null, so the
            // number views show "0" and the period view gets no text.
            if (result != null) {
                resultPeriod = result.getPeriod();
                resultValue = result.getValue();
                resultSubVal = result.getSubVal();
            }
            String consumingText = (resultPeriod + " you are consuming ");
            Locale locale = Locale.UK;
            // Locale.UK groups thousands with a comma: a value of 12345 gives "12,345 calories"
            // here and "12,345" for caloriesView.
            String caloriesDescription = String.format(locale, "%,d calories", Integer.valueOf(resultValue));
            caloriesText = String.format(locale, "%,d", Integer.valueOf(resultValue));
            String unitsDescription = caloriesLayout.getResources().getString(2132017487, Integer.valueOf(resultSubVal));
            unitsText = unitsView.getResources().getString(2132017487, Integer.valueOf(resultSubVal));
            // No locale is passed here, so the default locale formats the sub-value.
            subValText = String.format("%d", Integer.valueOf(resultSubVal));

            // Example: period "Per week" and value 12345 give "Per week you are consuming 12,345
            // calories which is ", followed by the units string.
            caloriesLayoutContentDescription = (((consumingText + caloriesDescription) + " which is ") + unitsDescription);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryView, subValText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodView, resultPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesView, caloriesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitsView, unitsText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.caloriesLayout.setContentDescription(caloriesLayoutContentDescription);
            }
        }
        // Text scale is applied only on a full rebind, not on each result change.
        if ((dirtyFlags & 0x4L) != 0L) {
            AccessibilityUtils.setTextScale(this.primaryView, 1.0);
            AccessibilityUtils.setTextScale(this.caloriesView, 1.0);
        }
        // Mask 0x6 sets the listener on a full rebind or when bit 0x2 is set, using the
        // mClickListener value read at the start of this pass.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.secondaryView.setOnClickListener(clickListener);
        }
    }
}
