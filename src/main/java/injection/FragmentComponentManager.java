/*
 * Supplies a component lazily and caches it in one volatile field under double-checked locking;
 * the constructor chosen sets the mode. In mode 0, built from RoomCallbacks, generatedComponent
 * creates an AppComponent from an AppModule over the callbacks' target application. In any other
 * mode, built from a FragmentHost, it creates a FragmentComponent. That component needs the
 * fragment's host state to already hold an activity, and it reuses the components of that
 * activity's entry point.
 */
package injection;

import modules.AppModule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.media.session.a_2;

import app.component.ActivityComponent;
import app.component.AppComponent;
import app.component.FragmentComponent;
import app.db.RoomCallbacks;

import com.galmevex.quasalia.PheApplication;

import generated.ComponentHolder;
import generated.GeneratedComponentInterface;

import activities.ActivityReference;

import fragments.FragmentHost;
import fragments.FragmentHostState;

import utils.AccessibilityUtils;

public final class FragmentComponentManager implements GeneratedComponentInterface {

    public final Object host;
    public final Object lock;
    /**
     * Shared by both modes; volatile so the unlocked null check sees a fully built component.
     */
    public volatile ComponentHolder component;
    /**
     * 0 for the RoomCallbacks constructor and 1 for the FragmentHost one; generatedComponent
     * switches on it.
     */
    public final int mode;

    public FragmentComponentManager(RoomCallbacks host) {
        this.mode = 0;
        this.lock = new Object();
        this.host = host;
    }

    public FragmentComponentManager(FragmentHost host) {
        this.mode = 1;
        this.lock = new Object();
        this.host = host;
    }

    private final Object createApplicationComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    // Only reached in mode 0, where host is always the RoomCallbacks passed to
                    // that constructor.
                    RoomCallbacks callbacks = (RoomCallbacks) this.host;
                    AppModule module = new AppModule((PheApplication)callbacks.target, (byte)0);
                    this.component = new AppComponent(module);
                }
            }
        }
        return this.component;
    }

    /**
     * Walks base contexts until it reaches an Activity or a context that is not a ContextWrapper.
     * For example, a wrapper around a wrapper around an Activity returns the Activity, while a
     * chain with no Activity returns its innermost non-wrapper context.
     */
    public static final Context unwrapActivityContext(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public FragmentComponent createFragmentComponent() {
        FragmentHost fragmentHost = (FragmentHost) this.host;
        FragmentHostState hostState = fragmentHost.hostState;
        ActivityReference activity = null;
        // Fails before any lookup when the fragment has no host state, or that state has no
        // activity yet.
        if ((hostState == null ? null : hostState.activity) == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        a_2.i((hostState == null ? null : hostState.activity) instanceof GeneratedComponentInterface,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                (hostState == null ? null : hostState.activity).getClass());
        // The host state is read again to fetch the activity passed to the entry point lookup.
        hostState = fragmentHost.hostState;
        if (hostState != null) {
            activity = hostState.activity;
        }
        ActivityComponent activityComponent = (ActivityComponent) (FragmentEntryPoint) AccessibilityUtils
                .getEntryPoint(FragmentEntryPoint.class, activity);
        // The new component reuses the activity's two components and holds the fragment host
        // itself.
        return new FragmentComponent(activityComponent.appComponent, activityComponent.activityComponent, fragmentHost);
    }

    @Override
    public Object generatedComponent() {
        // The default branch covers mode 1 and any other value that is not 0.
        switch (mode) {
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createFragmentComponent();
                        }
                    }
                }
                return this.component;
            case 0:
                return createApplicationComponent();
        }
    }
}
