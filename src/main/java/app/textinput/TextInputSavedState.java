/*
 * Saves the error text and whether errors are enabled, on top of the superclass state, for a text
 * input layout. writeToParcel and the parcel constructor must read and write these fields in the
 * same order.
 */
package app.textinput;

import recycler.StateCreator;

import savedstate.SavedStateBase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends SavedStateBase {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new StateCreator(9);
    public CharSequence errorText;
    public boolean errorEnabled;

    /**
     * Reads the error text first, then an int in which only 1 means enabled.
     */
    public TextInputSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.errorEnabled = in.readInt() == 1;
    }

    public TextInputSavedState(Parcelable superState) {
        super(superState);
    }

    public String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.errorText + "}";
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        TextUtils.writeToParcel(this.errorText, dest, flags);
        // Written after the error text to match the read order; true becomes 1 and false becomes
        // 0.
        dest.writeInt(this.errorEnabled ? 1 : 0);
    }
}
