/*
 * Binds a share card of three buttons and a label, and sends clicks to a single OnClickListener.
 * setClickListener stores the listener and sets bit 2, refreshState sets bit 1, and invalidateAll
 * sets bit 4. executeBindings reads and clears the bits. With bit 1 or 4 it sets the texts and
 * visibilities, with bit 2 or 4 it attaches the stored listener to the first two buttons, and with
 * bit 4 it attaches actionListener to the third. The third button reaches the listener through
 * _internalCallbackOnClick, which reads the field at click time, so a later setClickListener
 * reaches it without rewiring.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.galmevex.betterhealth.widgets.button.BHButton;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.model.DisplayMode;
import app.util.AndroidUtils;

public final class ShareCardBinding extends androidx.databinding.ViewDataBinding implements ClickHandler {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final MaterialCardView cardView;
    public final BHButton firstButton;
    /**
     * May be null: the first two buttons then get no listener, and clicks on the third button are
     * dropped.
     */
    public View.OnClickListener clickListener;
    public final LinearLayout rootLayout;
    public final BHButton secondButton;
    public final BHButton thirdButton;
    public final TextView labelTextView;
    public final ClickListener actionListener;
    public long dirtyFlags;

    public ShareCardBinding(View view) {
        super(null, view, 0);
        // Slot 0 is the root, 1 the third button, 2 the card, 3 the label, 4 the first button and
        // 5 the second button, an order different from the field order.
        Object[] views = androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, null);
        LinearLayout linearLayout = (LinearLayout) views[0];
        MaterialCardView materialCardView = (MaterialCardView) views[2];
        BHButton button = (BHButton) views[4];
        BHButton button2 = (BHButton) views[5];
        BHButton button3 = (BHButton) views[1];
        // Set to all ones first; invalidateAll at the end of the constructor replaces it with 4.
        this.dirtyFlags = -1L;
        this.rootLayout = linearLayout;
        this.cardView = materialCardView;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        linearLayout.setTag(null);
        materialCardView.setTag(null);
        button.setTag(null);
        button2.setTag(null);
        button3.setTag(null);
        this.labelTextView = (TextView) views[3];
        this.labelTextView.setTag(null);
        setRootTag(view);
        // Must be assigned before invalidateAll() is called. D wires it to the third button only when bit 4 is
        // set, which J sets.
        this.actionListener = new ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String firstText;
        String thirdText;
        String secondText;
        long flags;
        boolean textCleared;
        boolean extendedMatches;
        boolean standardMatches;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 5 is bits 1 and 4. String.equals(null) is false for any non-null value, so both
        // match flags end false here, and false is what the card and the third button are given
        // below.
        if ((flags & 5) != 0) {
            String standardValue = DisplayMode.STANDARD.getValue();
            String extendedValue = DisplayMode.EXTENDED.getValue();
            extendedMatches = extendedValue.equals(null);
            standardMatches = standardValue.equals(null);
            if ((flags & 5) != 0) {
                flags |= 336;
            }
            textCleared = true;
        } else {
            textCleared = false;
            standardMatches = false;
            extendedMatches = false;
        }
        if ((5 & flags) != 0) {
            // textCleared is true on every pass that matched mask 5, so the three texts come out
            // null whenever this step runs.
            if (textCleared) {
                firstText = null;
            } else {
                firstText = this.firstButton.getResources().getString(2132017194);
            }
            thirdText = textCleared ? null : this.thirdButton.getResources().getString(2132017194);
            secondText = textCleared ? null : this.secondButton.getResources().getString(2132017194);
        } else {
            secondText = null;
            firstText = null;
            thirdText = null;
        }
        if ((flags & 5) != 0) {
            AndroidUtils.setViewVisibleFlag(this.cardView, extendedMatches);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, firstText);
            AndroidUtils.setViewVisibleFlag(this.firstButton, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, secondText);
            AndroidUtils.setViewVisibleFlag(this.secondButton, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdButton, thirdText);
            AndroidUtils.setViewVisibleFlag(this.thirdButton, standardMatches);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTextView, null);
            // Content descriptions are cleared only when androidx.databinding.ViewDataBinding.getBuildSdkInt() is at least 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.firstButton.setContentDescription(null);
                this.secondButton.setContentDescription(null);
                this.thirdButton.setContentDescription(null);
            }
        }
        // Mask 6 is bits 2 and 4, so both a new listener and a full refresh rewire these two
        // buttons.
        if ((6 & flags) != 0) {
            this.firstButton.setOnClickListener(onClickListener);
            this.secondButton.setOnClickListener(onClickListener);
        }
        // Only the full-refresh bit reattaches actionListener; a new click listener needs no
        // rewiring, because the callback reads clickListener when the button is clicked.
        if ((flags & 4) != 0) {
            this.thirdButton.setOnClickListener(this.actionListener);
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

    public final void setClickListener(View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // The third button's clicks (source id 6) go to the listener set by setClickListener.
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Read once into a local so the null check and the call use the same listener.
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            // The listener receives thirdButton as the clicked view, whatever sourceId was passed.
            listener.onClick(this.thirdButton);
        }
    }

    public final void refreshState() {
        synchronized (this) {
            // Bit 1 triggers the text and visibility step of executeBindings but neither listener
            // step.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }
}
