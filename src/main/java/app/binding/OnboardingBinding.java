/*
 * Tracks one dirty bit for a heading-and-buttons layout with no bound values, so a rebind only
 * clears the flag. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings
 * reports true until executeBindings resets the flags to zero. mDirtyFlags starts at 0, and the
 * constructor only hands its views to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmevex.betterhealth.widgets.button.BHButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

/**
   Binding for a layout with a heading and buttons; it has no bound expressions.
*/
public final class OnboardingBinding extends HeadingButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // value fields
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362329, 1);
        sViewsWithIds.put(2131362812, 2);
        sViewsWithIds.put(2131362155, 3);
        sViewsWithIds.put(2131362271, 4);
        sViewsWithIds.put(2131362663, 5);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since no view here takes a bound
        // value.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OnboardingBinding(Object component, View root, TextView bodyText, BHButton primaryButton,
            ImageView backgroundImage, BHButton secondaryButton, HeadingTextView headingText) {
        super(component, root, bodyText, primaryButton, backgroundImage, secondaryButton, headingText);
    }
}
