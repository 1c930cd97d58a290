/*
 * Binds a row made of a LinearLayout and two TextViews: a text value goes to the first TextView
 * and a click listener to the second. A setter stores its value, ORs a dirty bit into mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes and clears those bits
 * and pushes only the values whose bits were set. A full invalidation sets bit 0x4, which both
 * bound values respond to.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActionRowBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int defaultIndex = 0;
    public String mText;
    public View.OnClickListener mClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public ActionRowBinding(View root) {
        // Maps the layout into three slots: index 0 is the root LinearLayout, and 1 and 2 are the
        // TextViews, matching the casts in the private constructor.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private ActionRowBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        // The listener is pushed on bit 0x1 or 0x4 and the text on 0x2 or 0x4; for example, after
        // setClickListener only 0x1 is set, so only the second TextView is touched.
        long listenerFlags = 0x5L & dirtyFlags;
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if (listenerFlags != 0L) {
            this.mboundView2.setOnClickListener(clickListener);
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

    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that property id 44 changed before the rebind is scheduled.
        notifyPropertyChanged(44);
        requestRebind();
    }
}
