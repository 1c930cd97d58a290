package app.databinding;

import android.view.View;

import com.galmevex.betterhealth.widgets.common.HeadingTextView;

import d0.g_2;
import l3.b_2;

/**
 * Binds the title field to one HeadingTextView. J() sets bit 0x2, the full-rebind bit, and the
 * update mask 0x3 always includes it.
 */
public final class HeadingBinding extends g_2 {
    public static final int DEFAULT_FLAGS = 0;
    public final HeadingTextView heading;
    public long dirtyFlags;
    public String title;

    public HeadingBinding(View bindingComponent) {
        super(0, bindingComponent, null);

        Object[] bindings = g_2.L(bindingComponent, 1, null, null);

        dirtyFlags = -1L;

        heading = (HeadingTextView) bindings[0];
        this.heading.setTag((Object) null);

        R(bindingComponent);

        J();
    }

    @Override
    public final void D() {
        // Read and clear under one lock, so a bit a setter adds after this point is kept for the
        // next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;

        if ((dirtyFlags & 0x3L) != 0L) {
            b_2.A(this.heading, title);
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
    public final boolean M(int fieldId, int localIndex, Object value) {
        return false;
    }
}
