/*
 * Wraps a context, registers a ContextObserver on the host's lifecycle registry during
 * construction, and hands out a LayoutInflater cloned into this wrapper. Views inflated through it
 * therefore get this context, and every other system service comes straight from the base context.
 */
package injection;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import app.state.ContextObserver;

import fragments.FragmentHost;

import java.util.Objects;

/** A {@link ContextWrapper} that provides a custom {@link LayoutInflater}. */
public final class LayoutInflaterContextWrapper extends ContextWrapper {

    public LayoutInflater baseInflater;
    public LayoutInflater clonedInflater;

    public LayoutInflaterContextWrapper(Context base, FragmentHost component) {
        // A null base context fails here with a NullPointerException before the superclass stores
        // it.
        super(Objects.requireNonNull(base));
        ContextObserver observer = new ContextObserver(3, this);
        this.baseInflater = null;
        component.lifecycleRegistry.addObserver(observer);
    }

    public LayoutInflaterContextWrapper(LayoutInflater base, FragmentHost component) {
        super(Objects.requireNonNull(base.getContext()));
        ContextObserver b = new ContextObserver(3, this);
        // Keeps the given inflater, so the clone is made from it rather than from the base
        // context's service.
        this.baseInflater = base;
        component.lifecycleRegistry.addObserver(b);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }

        // The clone is made once and then reused. When no inflater was given, the base context's
        // own inflater is fetched first.
        if (clonedInflater == null) {
            if (baseInflater == null) {
                baseInflater =
                        (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            clonedInflater = baseInflater.cloneInContext(this);
        }
        return clonedInflater;
    }
}
