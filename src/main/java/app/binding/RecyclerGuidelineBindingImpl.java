/*
 * Binding for a list with a guideline that has no bound expressions. invalidateAll only marks it
 * pending, and executeBindings just clears the flags without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGuidelineBindingImpl extends AbstractRecyclerGuidelineBinding  {

    // view ids and their slots in the bound views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map to slots 1 to 3 of a bindings array; the constructor shown here receives
        // its views directly and does not read this table.
        sViewsWithIds.put(2131361988, 1);
        sViewsWithIds.put(2131361956, 2);
        sViewsWithIds.put(2131361955, 3);
    }

    public RecyclerGuidelineBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView,
                                        Guideline guideline) {
        super(bindingComponent, root, recyclerView, guideline);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 keeps hasPendingBindings() true until the next D().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings() false again, ending the pending
            // state set by invalidateAll.
            mDirtyFlags = 0;
            return;
        }
    }
    public long mDirtyFlags;
}
