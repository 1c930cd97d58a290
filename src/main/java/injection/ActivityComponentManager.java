/*
 * Supplies an activity's component, creating it lazily on first request and caching it in a
 * volatile field under double-checked locking. The Activity constructor sets mode 0 and also
 * builds a second, mode-1 manager over the same activity. That mode-1 manager takes its component
 * from a ComponentViewModel resolved through a ViewModelResolver. In mode 0, createComponent looks
 * up an entry point through the inner manager and wraps the two components it exposes in a new
 * ActivityComponent.
 */
package injection;

import android.app.Activity;
import android.app.Application;

import app.component.ActivityComponent;
import app.component.ApplicationComponent;
import generated.ComponentHolder;
import generated.GeneratedComponentInterface;
import hosts.ActivityHost;
import providers.ViewModelResolver;
import viewmodel.ViewModelFactory;
import utils.AccessibilityUtils;

/**
 * Lazily creates and holds the component of an Activity; in retained mode the component is kept
 * in a {@link ComponentViewModel}.
 */
public final class ActivityComponentManager implements GeneratedComponentInterface {

    /**
     * Assigned at most once under lock; volatile so the unlocked first null check sees a fully
     * published value.
     */
    public volatile ComponentHolder component;
    /**
     * Set to 0 by the Activity constructor and to 1 by the ActivityHost constructor; selects the
     * branch in generatedComponent.
     */
    public final int mode;
    public final Object lock;
    public final Activity activity;
    /**
     * In mode 0 this is the inner mode-1 manager; in mode 1 it is the host itself.
     */
    public final Object appComponentManager;

    public ActivityComponentManager(Activity activity) {
        this.mode = 0;
        this.lock = new Object();
        this.activity = activity;
        // createComponent later casts this field back to ActivityComponentManager for the entry
        // point lookup.
        this.appComponentManager = new ActivityComponentManager((ActivityHost) activity);
    }

    public ActivityComponentManager(ActivityHost host) {
        this.mode = 1;
        this.lock = new Object();
        this.activity = host;
        this.appComponentManager = host;
    }

    private Object resolveComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    public ActivityComponent createComponent() {
        // The message separates a plain Application class, where the manifest name is the likely
        // gap, from any other class, which it names.
        if (!(this.activity.getApplication() instanceof GeneratedComponentInterface)) {
            throw new IllegalStateException(
                    "Hilt Activity must be attached to an @HiltAndroidApp Application. "
                            + (Application.class.equals(this.activity.getApplication().getClass())
                            ? "Did you forget to specify your Application's class name in your manifest's"
                            + " <application />'s android:name attribute?"
                            : "Found: " + this.activity.getApplication().getClass()));
        }

        ApplicationComponent applicationComponent = (ApplicationComponent) (TrackingIdLambda) AccessibilityUtils
                .getEntryPoint(TrackingIdLambda.class, (ActivityComponentManager) appComponentManager);
        ApplicationComponent retainedComponent = applicationComponent.applicationComponent;
        return new ActivityComponent(applicationComponent.appComponent, retainedComponent);
    }

    @Override
    public Object generatedComponent() {
        switch (mode) {
            case 0:
                return resolveComponent();
            default:
                // This uses the same double-checked pattern as resolveComponent, but the component
                // is read from a ComponentViewModel resolved with a factory over the owner host
                // instead of being built here.
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            ActivityHost host = (ActivityHost) this.activity;
                            ActivityHost owner = (ActivityHost) this.appComponentManager;
                            this.component = ((ComponentViewModel) new ViewModelResolver(host,
                                    new ViewModelFactory(1, owner)).get(ComponentViewModel.class)).component;
                        }
                    }
                }
                return this.component;
        }
    }

}
