package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Which of two identical flush, check and mark routines runs is chosen by mode. A mode other than
 * 0 or 1 only clears or sets the flags and writes no view.
 */
public final class HeadingTextBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public int mode;
    public long mDirtyFlags;
    public final View headingText;

    /**
     * Stores mode as given. The single-view constructor always passes 1.
     */
    public HeadingTextBinding(Object bindingComponent, View view, View headingText, int mode) {
        super(bindingComponent, view, 0);
        this.mode = mode;
        this.headingText = headingText;
    }

    public HeadingTextBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private HeadingTextBinding(View view, Object[] os) {
        // Slot 1 must hold a HeadingTextView and slot 0 a ConstraintLayout, or the casts throw.
        this(null, view, (HeadingTextView) os[1], 1);
        // invalidateAll() below overwrites this -1. In mode 1 it sets the flags to 2.
        this.mDirtyFlags = -1L;
        ((HeadingTextView) this.headingText).setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Takes and clears the flags in one locked step, so a bit set during the write waits for the
     * next flush. The heading is written only when bit 1 or 2 was set; with invalidateAll()'s 2, 2 & 3 = 2.
     */
    private void flushHeadingText() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((3L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((HeadingTextView) this.headingText, null);
        }
    }

    private void flushHeadingLabel() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((3L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((HeadingTextView) this.headingText, null);
        }
    }

    private boolean hasPendingHeading() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private boolean hasPendingLabel() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, so any other pending bits are dropped before requestRebind() runs.
     */
    private void setDirtyAndRebind() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private void setDirtyAndRebindAlt() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        switch (this.mode) {
            case 0:
                flushHeadingText();
                return;
            case 1:
                flushHeadingLabel();
                return;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 0;
                }
                return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (this.mode) {
            case 0:
                return hasPendingHeading();
            case 1:
                return hasPendingLabel();
            default:
                synchronized (this) {
                    if (this.mDirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (this.mode) {
            case 0:
                setDirtyAndRebind();
                return;
            case 1:
                setDirtyAndRebindAlt();
                return;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 1;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (this.mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }
}
