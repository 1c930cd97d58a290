/*
 * Binds a Material card holding three text views and an icon. The constructor maps the five tagged
 * views from the layout, clears their tags, attaches itself to the root and calls invalidateAll().
 * The first flush therefore writes every view. Afterwards each view is written only when its own
 * bit or the shared 0x10 bit is dirty. setVariable() accepts no variable ids, and onFieldChange()
 * never requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import images.ImageBindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class CardTextImageBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public final TextView firstText;
    public final TextView secondText;
    public final ImageView iconImage;
    public final TextView thirdText;
    public long mDirtyFlags;

    public CardTextImageBinding(View view) {
        super(null, view, 0);
        // mapBindings is given no id table, so only tagged views fill the five slots. The casts
        // fix the order: 4 is the first text, 2 the second, 1 the icon, 3 the third and 0 the card
        // root.
        Object[] os = ViewDataBinding.mapBindings(null, view, 5, null, null);
        TextView textView = (TextView) os[4];
        this.firstText = textView;
        TextView textView2 = (TextView) os[2];
        this.secondText = textView2;
        ImageView imageView = (ImageView) os[1];
        this.iconImage = imageView;
        TextView textView3 = (TextView) os[3];
        this.thirdText = textView3;
        // invalidateAll() at the end overwrites this with 16.
        this.mDirtyFlags = -1;
        // Each mapped view's tag is cleared after mapping, and setRootTag then marks the root with
        // this binding.
        this.firstText.setTag(null);
        ((MaterialCardView) os[0]).setTag(null);
        this.secondText.setTag(null);
        this.iconImage.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The read and reset happen together under the lock, so a bit set during the writes is
        // handled on the next flush.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each view has its own bit (1 first, 2 second, 4 image, 8 third), and 0x10 sits in every
        // mask. For example, flags 0x04 reload only the image, and with only invalidateAll()'s 16 set all four
        // views are written.
        long secondTextFlags = 0x12L & dirtyFlags;
        long imageFlags = 0x14L & dirtyFlags;
        long thirdTextFlags = dirtyFlags & 0x18L;
        if ((0x11L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, null);
        }
        if (secondTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, null);
        }
        if (imageFlags != 0L) {
            // The icon is loaded through ImageBindingAdapters with a null source whenever bit 0x04
            // or 0x10 is dirty.
            ImageBindingAdapters.loadImage(this.iconImage, null);
        }
        if (thirdTextFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the bit in every mask. With no per-view bit set, the next flush still
            // writes all four views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
