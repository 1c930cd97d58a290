package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.accessibility.AccessibilityUtils;
import app.util.TextBindingAdapter;

public final class SingleTextViewBinding extends SingleTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362615, 2);
    }

    public SingleTextViewBinding(Object bindingComponent, View root
            , TextView label
    ) {
        super(bindingComponent, root
                , label
        );
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The label's text is set to null whenever bit 0x1 or 0x2 is pending. Text put on it
        // elsewhere is therefore cleared by the next pass.
        if ((0x3L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.label, null);
        }
        // Accessibility is applied only on 0x2, which J sets. A pass triggered by 0x1 alone skips
        // it.
        if ((dirtyFlags & 0x2L) != 0L) {
            AccessibilityUtils.applyAccessibility(this.label);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
