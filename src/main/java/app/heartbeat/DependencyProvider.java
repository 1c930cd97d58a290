/*
 * Builds an object on each get() call, and registryId picks which kind: a HeartBeatStorage for a
 * context and name, an ApplicationHeartBeat for a registry app, or, for any other id, whatever the
 * runtime's factory creates. The two Object fields hold different types in each case, so callers
 * must pass them in the order that the matching case casts them.
 */
package app.heartbeat;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentRuntime;
import app.articles.LazyViewModel;
import app.di.registry.RegistryApp;
import app.heartbeat.store.ApplicationHeartBeat;
import app.options.AppOptions;
import app.provider.Provider;

public final class DependencyProvider implements Provider {

    public final int registryId;

    public final Object owner;
    public final Object name;


    /**
     * Fixes the mode to 1 and stores the app in name and the context in owner. This is the reverse
     * of the three-argument constructor, where the first argument goes to owner.
     */
    public DependencyProvider(RegistryApp registryApp, Context context) {
        this.registryId = 1;
        this.name = registryApp;
        this.owner = context;
    }

    public DependencyProvider(Object obj, int i, Object obj2) {
        this.registryId = i;
        this.owner = obj;
        this.name = obj2;
    }

    @Override // app.provider.Provider
    public final Object get() {
        int i = this.registryId;
        Object obj = this.name;
        Object obj2 = this.owner;
        // registryId selects which dependency is created lazily
        switch (i) {
            case 0:
                return new HeartBeatStorage((Context) obj2, (String) obj);
            case 1:
                RegistryApp registryApp = (RegistryApp) obj;
                String name = registryApp.getName();
                AppOptions options = (AppOptions) registryApp.container.get(AppOptions.class);
                return new ApplicationHeartBeat((Context) obj2, name);
            default:
                ComponentContainer componentContainer = (ComponentContainer) obj2;
                ComponentRuntime componentRuntime = (ComponentRuntime) obj;
                // Wraps the runtime and container in a LazyViewModel so that the factory, such as
                // ComponentRegistrar.create, can pull its dependencies from them.
                return componentRuntime.factory.create(new LazyViewModel(componentRuntime, componentContainer));
        }
    }
}
