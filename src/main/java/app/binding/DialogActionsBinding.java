/*
 * Binds the dialog layout held by DialogBindingBase through a single dirty bit, whose only effect
 * is to move accessibility focus to the message text. invalidateAll sets that bit and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when the bit is set,
 * calls AccessibilityUtils.setAccessibilityFocus on messageText. Within this class, invalidateAll
 * is the only code that sets the bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import accessibility.AccessibilityUtils;

public final class DialogActionsBinding extends DialogBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so focus is not moved until
     * invalidateAll runs.
     */
    public long dirtyFlags;

    public DialogActionsBinding(View view,
            TextView titleText, TextView messageText,
            AppCompatButton positiveButton, AppCompatButton negativeButton, Object _bindingComponent) {
        super(view, titleText, messageText, positiveButton, negativeButton, _bindingComponent);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362802, 2);
        sViewsWithIds.put(2131362271, 3);
        sViewsWithIds.put(2131362664, 4);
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
            dirtyFlags = 1L;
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
            // The flags are copied and zeroed inside the lock so that a bit set during the rebind
            // survives for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            AccessibilityUtils.setAccessibilityFocus(this.messageText);
        }
    }
}
