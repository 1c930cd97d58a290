/*
 * Maps six tagged slots: 0 is the container, 1 the heading, 2 the label, 3 the tertiary button, 4
 * the secondary button and 5 the primary button. Each matching pass writes null text into the five
 * views other than the container.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a heading, a label and three buttons with no variables. Bit 0x2 from invalidateAll() is the only bit
 * ever set.
 */
public final class ButtonsBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final MaterialButton primaryButton;
    public final TextView label;
    public final HeadingTextView heading;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public long dirtyFlags;

    public ButtonsBinding(View bindingComponent) {
        super(null, bindingComponent, 0);

        Object[] bindings = ViewDataBinding.mapBindings(null, bindingComponent, 6, null, null);

        // The -1 is replaced straight away by invalidateAll() at the end of the constructor.
        dirtyFlags = -1L;

        primaryButton = (MaterialButton) bindings[5];
        this.primaryButton.setTag(null);

        label = (TextView) bindings[2];
        this.label.setTag(null);

        heading = (HeadingTextView) bindings[1];
        this.heading.setTag(null);

        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        secondaryButton = (MaterialButton) bindings[4];
        this.secondaryButton.setTag(null);

        tertiaryButton = (MaterialButton) bindings[3];
        this.tertiaryButton.setTag(null);

        setRootTag(bindingComponent);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Read and clear under one lock, so hasPendingBindings() reports nothing pending once this pass has taken
        // the bits.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both locals stay null, so a pass clears the text of the heading, the label and all three
        // buttons.
        String text = null;
        String description = null;

        // After the first pass dirtyFlags is 0, so a later pass writes nothing until
        // invalidateAll() runs again.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryButton, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requesting a rebind here is what causes the constructor's call to produce the first
            // pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variableValue, int localIndex) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

}
