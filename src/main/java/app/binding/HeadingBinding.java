/*
 * Copies headingText into headingView for a heading layout that has an action button, and offers
 * an inflate method for that layout. invalidateAll sets bit 2 and requests a rebind.
 * executeBindings takes and clears the flags and sets the text when either of the two low bits is
 * set, so a null headingText clears the heading.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galmevex.quasalia.R;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public final class HeadingBinding extends HeadingBindingBase {
    public static final SparseIntArray sViewsWithIds2;
    /**
     * Starts at 0, so nothing is written to headingView until invalidateAll or another flag change
     * schedules a rebind.
     */
    public long dirtyFlags;

    public HeadingBinding(Object _bindingComponent, View view,
            MaterialButton actionButton, HeadingTextView headingView) {
        super(_bindingComponent, view, actionButton, headingView);
    }

    static {
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(2131361998, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String headingText = this.headingText;

        // Mask 3 covers bit 1 and the full-rebind bit 2. Example: after invalidateAll, 2 & 3 = 2,
        // so the text is written.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingView, headingText);
        }
    }

    /** A heading with a button (item_general_article_list_header). */
    public static HeadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // DataBindingUtil.inflate returns the binding created for this layout, and the declared
        // return type expects that binding to be a HeadingBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_general_article_list_header, parent, attach);
    }
}
