package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.data.models.DrinkSubtype;

/**
 * Row binding for a drink subtype with a radio button. Bit 1 is subtype, bit 2 is checked and bit
 * 4 is full rebind.
 */
public final class DrinkSubtypeItemBinding extends d0.g_2 {
    public static final int sViewsWithIds;
    public Boolean checked;
    public DrinkSubtype subtype;
    public final RadioButton radioButton;
    public long dirtyFlags;
    public final TextView nameText;

    static {
        sViewsWithIds = 0;
    }

    public DrinkSubtypeItemBinding(View view) {
        // No included layouts and no id-only views. Indices 0 to 2 are read below.
        this(view, d0.g_2.L(view, 3, null, null));
    }

    private DrinkSubtypeItemBinding(View view, Object[] bindings) {
        super(0, view, null);
        this.radioButton = (RadioButton) bindings[1];
        this.dirtyFlags = -1L;

        this.radioButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        R(view);

        J();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void J() {
        synchronized (this) {
            // 4 is the full-rebind bit.
            dirtyFlags = 4L;
        }
        O();
    }

    /**
     * Only bit 2 is set, so the next pass updates the radio state but not the name.
     */
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        v(12);
        O();
    }

    @Override
    public final boolean M(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrinkSubtype subtype = this.subtype;
        Boolean checked = this.checked;
        // 5 = subtype bit 1 + full-rebind bit 4.
        long subtypeFlags = 5L & dirtyFlags;
        String subtypeGetName;

        if (subtypeFlags != 0L && subtype != null) {
            subtypeGetName = subtype.getName();
        } else {
            subtypeGetName = null;
        }

        // 6 = checked bit 2 + full-rebind bit 4. When the mask is clear, the false placeholder is
        // never applied because the setter below uses the same test.
        long checkedFlags = dirtyFlags & 6L;
        boolean checkedSafeUnbox = checkedFlags != 0L ? d0.g_2.P(checked) : false;
        if (subtypeFlags != 0L) {
            if (d0.g_2.m >= 4) {
                // The name is also used as the radio button's content description.
                this.radioButton.setContentDescription(subtypeGetName);
            }
            l3.b_2.A(this.nameText, subtypeGetName);
        }
        if (checkedFlags != 0L) {
            l3.a_2.A(this.radioButton, checkedSafeUnbox);
        }
    }
}
