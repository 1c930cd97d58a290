/*
 * Binds a row with an icon and a label. setDrawableRes, setText and setEnabled each store a value,
 * set their own dirty bit and request a rebind. executeBindings copies and clears the flags under
 * the lock, loads the drawable, picks the label colour from the enabled state and writes only what
 * the bits ask for. The constructor maps three views and calls invalidateAll, so the first pass
 * binds everything.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import accessibility.AccessibilityUtils;
import app.adapters.TextBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class IconTextBinding extends ViewDataBinding {
    // Variables are set through the binding's own fields and setters; no id is looked up here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    public static final int sEmpty;
    public final ImageView icon;
    public final TextView label;
    public int mDrawableRes;
    public String mText;
    public Boolean mEnabled;
    public long mDirtyFlags;

    static {
        sEmpty = 0;
    }

    public IconTextBinding(View root) {
        // No id map is passed: all three views are found through their binding tags, with the root
        // frame in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private IconTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.icon = (ImageView) bindings[2];
        this.label = (TextView) bindings[1];
        // Replaced by invalidateAll at the end of the constructor.
        mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.label.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of the change before the rebind is scheduled.
        notifyPropertyChanged(16);
        requestRebind();
    }

    public final void setDrawableRes(int DrawableRes) {
        this.mDrawableRes = DrawableRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    // Dirty bits: 0x1 drawable, 0x2 text, 0x4 enabled, 0x8 full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int drawableRes = mDrawableRes;
        String text = mText;
        Boolean enabled = mEnabled;
        boolean javaLangBooleanEnabled = false;
        int labelTextColor = 0;
        Drawable iconDrawable = null;

        // Mask 0x9 loads the drawable on setDrawableRes or on a full rebind. Because a full rebind
        // loads it too, mDrawableRes must hold a valid drawable id whenever bindings run after
        // invalidateAll.
        if ((dirtyFlags & 0x9L) != 0L) {
            iconDrawable = getRoot().getContext().getDrawable(drawableRes);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset enabled state uses the
            // disabled colour.
            javaLangBooleanEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xcL) != 0L) {
                // The 0x20 and 0x10 bits go only into this local copy and are not stored back into
                // mDirtyFlags.
                if (javaLangBooleanEnabled) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Example: setEnabled(true) sets 0x4, so 0x4 & 0xc passes and the first colour
            // resource is chosen; false or null picks the second.
            labelTextColor = javaLangBooleanEnabled ? ViewDataBinding.getColorFromResource(label, 2131099719) : ViewDataBinding.getColorFromResource(label, 2131099751);
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            this.icon.setImageDrawable(iconDrawable);
        }
        // Mask 0xa writes the text on setText (0x2) or on a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.label.setTextColor(labelTextColor);
        }
        // Text scale 1.2 is applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            AccessibilityUtils.setTextScale(this.label, 1.2);
        }
    }
}
