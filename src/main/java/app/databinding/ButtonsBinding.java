package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import d0.g_2;
import l3.b_2;

/**
 * Binds a heading, a label and three buttons with no variables. Bit 0x2 from J() is the only bit
 * ever set.
 */
public final class ButtonsBinding extends g_2 {
    public final MaterialButton primaryButton;
    public final TextView label;
    public final HeadingTextView heading;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public long dirtyFlags;

    public ButtonsBinding(View bindingComponent) {
        super(0, bindingComponent, null);

        // Six slots: 0 root ConstraintLayout, 1 heading, 2 label, 3 tertiary, 4 secondary, 5
        // primary button.
        Object[] bindings = g_2.L(bindingComponent, 6, null, null);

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

        R(bindingComponent);

        J();
    }

    @Override
    public final void D() {
        // Read and clear under one lock, so H() reports nothing pending once this pass has taken
        // the bits.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = null;
        String description = null;

        if ((dirtyFlags & 0x3L) != 0L) {
            b_2.A(this.primaryButton, text);
            b_2.A(this.label, description);
            b_2.A(this.heading, description);
            b_2.A(this.secondaryButton, text);
            b_2.A(this.tertiaryButton, text);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void J() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final boolean M(int fieldId, int localIndex, Object variableValue) {
        return false;
    }

}
