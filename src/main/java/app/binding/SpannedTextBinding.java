/*
 * Writes two CharSequence values into the two text views of a LinearLayout and rewrites each view
 * only when one of its own bits is set. view1 is rewritten when bit 0x1 or 0x4 is set, and view2
 * when 0x2 or 0x4 is; invalidateAll stores 0x4 and setDescription adds 0x2. Assigning the public
 * text1 field sets no bit, so that value reaches view1 only on a later pass with 0x1 or 0x4 set.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SpannedTextBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int layoutIndex;
    public long dirtyFlags;
    public CharSequence text1;
    public CharSequence text2;
    public final TextView view1;
    public final TextView view2;

    static {
        layoutIndex = 0;
    }

    public SpannedTextBinding(final View view) {
        super(null, view, 0);
        // Three tagged slots: 0 is the root LinearLayout, and 1 and 2 are the two text views.
        final Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, null);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.view1 = (TextView) bindings[1];
        this.view1.setTag(null);
        this.view2 = (TextView) bindings[2];
        this.view2.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CharSequence text1 = this.text1;
        final CharSequence text2 = this.text2;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.view1, text1);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.view2, text2);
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
        return false;
    }

    public final void setDescription(final Spanned text2) {
        this.text2 = text2;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Announces the change to registered property callbacks before scheduling the pass that
        // rewrites view2 alone.
        this.notifyPropertyChanged(58);
        this.requestRebind();
    }
}
