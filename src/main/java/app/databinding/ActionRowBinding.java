/*
 * Binds a row of a title, an action button and a subtitle, found by index in the view tree passed
 * to the constructor. The constructor maps four views, clears their tags and calls invalidateAll,
 * which sets dirty bit 2 and requests a rebind. executeBindings then takes and clears the flags
 * under the object lock and, when bit 1 or 2 is set, sets all three texts to null; no setter
 * exists, so these views only ever receive null text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.button.BHButton;

public final class ActionRowBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final BHButton actionButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public long dirtyFlags;

    public ActionRowBinding(View view) {
        super(null, view, 0);
        // Slot 0 is the root ConstraintLayout, 1 the button, 2 the title and 3 the subtitle; the
        // casts below fail if the layout puts another view type at an index.
        Object[] views = androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, null);
        TextView textView = (TextView) views[2];
        BHButton button = (BHButton) views[1];
        TextView textView2 = (TextView) views[3];
        // Starts at all ones; the invalidateAll call at the end of the constructor replaces it
        // with 2.
        this.dirtyFlags = -1L;
        this.titleView = textView;
        this.actionButton = button;
        this.subtitleView = textView2;
        textView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        button.setTag(null);
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and zeroed in one locked step, so a bit set from another thread lands
        // either in this pass or in the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
