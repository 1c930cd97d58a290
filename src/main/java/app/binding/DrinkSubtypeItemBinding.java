/*
 * Binds one drink subtype row made of a radio button and a name. The subtype's name goes to
 * nameText and to the radio button's content description, and checked drives the button's checked
 * state. Bit 2 is set by setChecked and bit 4 by invalidateAll. executeBindings splits the flags
 * into mask 5 (bit 1 plus bit 4) for the name and mask 6 (bit 2 plus bit 4) for the checked state.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galmevex.quasalia.data.models.DrinkSubtype;

public final class DrinkSubtypeItemBinding extends androidx.databinding.ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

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
        // Three slots: the root ConstraintLayout at 0, the radio button at 1 and the name text at
        // 2. No view is found by id alone, so the id map is null.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private DrinkSubtypeItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.radioButton = (RadioButton) bindings[1];
        // Every bit reads dirty until invalidateAll at the end of the constructor narrows the
        // value to 4.
        this.dirtyFlags = -1L;

        this.radioButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);

        setRootTag(view);

        invalidateAll();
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The field is assigned before the flag is set, so the executeBindings that requestRebind
     * schedules reads the new value. Only bit 2 is added, so the name is not rebound. Property id
     * 12 is notified to observers.
     */
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DrinkSubtype subtype = this.subtype;
        Boolean checked = this.checked;
        // Example: after setChecked only, dirtyFlags is 2, so 5 & 2 = 0 and the name is skipped,
        // while 6 & 2 = 2 and the checked state is applied.
        long subtypeFlags = 5L & dirtyFlags;
        String subtypeGetName;

        if (subtypeFlags != 0L && subtype != null) {
            subtypeGetName = subtype.getName();
        } else {
            subtypeGetName = null;
        }

        long checkedFlags = dirtyFlags & 6L;
        // safeUnbox turns a null Boolean into false. Example: checked = null with bit 2 set gives
        // checkedSafeUnbox false, so setChecked(radioButton, false) unchecks the button.
        boolean checkedSafeUnbox = checkedFlags != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(checked) : false;
        if (subtypeFlags != 0L) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.radioButton.setContentDescription(subtypeGetName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subtypeGetName);
        }
        if (checkedFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedSafeUnbox);
        }
    }
}
