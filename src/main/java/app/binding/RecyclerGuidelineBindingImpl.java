package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Nothing is bound from data. M() never reports a change and D() only clears the flags, so the
 * views keep their layout state.
 */
public final class RecyclerGuidelineBindingImpl extends AbstractRecyclerGuidelineBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361988, 1);
        sViewsWithIds.put(2131361956, 2);
        sViewsWithIds.put(2131361955, 3);
    }

    public RecyclerGuidelineBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView,
                                        Guideline guideline) {
        super(bindingComponent, root, recyclerView, guideline);
    }

    @Override
    public final void J() {
        synchronized(this) {
                // 0x1 keeps H() true until the next D().
                mDirtyFlags = 0x1L;
        }
        O();
    }

    @Override
    public final boolean H() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void D() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
    public long mDirtyFlags;
}
