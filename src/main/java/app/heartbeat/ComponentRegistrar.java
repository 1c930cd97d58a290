/*
 * Builds a component on request from a LazyViewModel of dependencies, and the registryId fixed at
 * construction decides what gets built. Id 0 assembles a HeartBeatController from the provider.
 * Any other id passes the stored qualifier and the provider to FirebaseMessagingRegistrar.a.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

import app.components.ComponentFactory;
import app.components.Qualified;
import app.di.registry.RegistryApp;
import app.articles.LazyViewModel;
import app.support.adapter.UserAgentProvider;

public final class ComponentRegistrar implements ComponentFactory {

    public final int registryId;

    public final Qualified dependency;


    public ComponentRegistrar(Qualified qualified, int i) {
        this.registryId = i;
        this.dependency = qualified;
    }

    @Override // app.components.ComponentFactory
    public final Object create(LazyViewModel provider) {
        int i = this.registryId;
        Qualified qualified = this.dependency;
        // registryId selects which component this factory builds
        switch (i) {
            case 0:
                // The Executor is looked up by the stored qualifier rather than by class. The
                // qualifier given to the constructor therefore decides which executor the
                // controller runs its heartbeat tasks on.
                return new HeartBeatController((Context) provider.get(Context.class), ((RegistryApp) provider.get(RegistryApp.class)).getName(), provider.getSet(HeartBeatAgent.class), provider.getProvider(UserAgentProvider.class), (Executor) provider.get(qualified));
            default:
                return FirebaseMessagingRegistrar.a(qualified, provider);
        }
    }
}
