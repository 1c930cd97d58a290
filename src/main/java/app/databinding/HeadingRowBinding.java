/*
 * Shows a title and a subtitle in a heading row and hides each text view when its string has zero
 * length. setSubtitle stores the value, ORs in bit 2 and requests a rebind. invalidateAll sets bit
 * 4, which matches both mask 5 and mask 6, so the next executeBindings pass writes both texts and
 * both visibilities. The title has no setter and is read from the public field as it stands when a
 * pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

public final class HeadingRowBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static final int NONE = 0;
    /**
     * Read under mask 5 (bits 1 and 4); assigning the field marks no bit, so a new title appears
     * on the next pass that has one of those bits set.
     */
    public String title;
    public String subtitle;
    public final HeadingTextView titleTextView;
    public final TextView subtitleTextView;
    /**
     * Starts at all ones; the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    public HeadingRowBinding(View view) {
        super(null, view, 0);
        // Slot 0 is the root LinearLayout, 1 the heading title and 2 the subtitle.
        Object[] views = androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null);
        ((LinearLayout) views[0]).setTag(null);
        HeadingTextView headingTextView = (HeadingTextView) views[1];
        this.titleTextView = headingTextView;
        headingTextView.setTag(null);
        TextView textView = (TextView) views[2];
        this.subtitleTextView = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int titleVisibility;
        int subtitleVisibility;
        HeadingRowBinding headingRowBinding;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        boolean titleEmpty = false;
        // A null title counts as not empty: a null title gives titleEmpty false and visibility 0
        // (VISIBLE), while a zero-length title gives 8 (GONE).
        if ((flags & 5) != 0) {
            if (title != null) {
                titleEmpty = title.isEmpty();
            }
            if ((flags & 5) != 0) {
                if (titleEmpty) {
                    flags |= 64;
                    headingRowBinding = this;
                } else {
                    flags |= 32;
                    headingRowBinding = this;
                }
            } else {
                headingRowBinding = this;
            }
            titleVisibility = titleEmpty ? 8 : 0;
        } else {
            headingRowBinding = this;
            titleVisibility = 0;
        }
        if ((flags & 6) != 0) {
            // Same rule for the subtitle: null keeps it visible, and a zero-length string hides it
            // with 8.
            boolean subtitleEmpty = subtitle != null ? subtitle.isEmpty() : false;
            if ((flags & 6) != 0) {
                if (subtitleEmpty) {
                    headingRowBinding = this;
                    flags |= 16;
                } else {
                    headingRowBinding = this;
                    flags |= 8;
                }
            }
            subtitleVisibility = subtitleEmpty ? 8 : 0;
        } else {
            subtitleVisibility = 0;
        }
        if ((5 & flags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(headingRowBinding.titleTextView, title);
            headingRowBinding.titleTextView.setVisibility(titleVisibility);
        }
        if ((flags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(headingRowBinding.subtitleTextView, subtitle);
            headingRowBinding.subtitleTextView.setVisibility(subtitleVisibility);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setSubtitle(String subtitle) {
        // The value is stored before the bit is set, so any pass triggered by this call reads the
        // new subtitle.
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
