/*
 * Works out a rollout fraction from two rate sources. One is an override source built with
 * AppServiceAdapter. The other is a remote source that combines a Firebase data store, a discover
 * item store and a preferences DataStore tied to the application context. The constructor wires
 * both sources; fraction reads them without suspending, and refresh suspends while it syncs the
 * override source and then the remote one.
 */
package app.rollout

import android.content.Context
import app.articles.DiscoverItemStore
import app.dispatch.Dispatcher
import app.firebase.DrinkGroupConverterHolder
import app.firebase.FirebaseDataStore
import app.storage.DataStoreDelegates
import app.support.adapter.AppServiceAdapter
import com.google.firebase.FirebaseApp
import kotlin.coroutines.CoroutineContext

class RolloutProvider(
    firebaseApp: FirebaseApp,
    ioDispatcher: CoroutineContext,
    backgroundDispatcher: CoroutineContext,
    dispatcher: Dispatcher,
) {

    private companion object {
        /**
         * Because the delegate is declared in the companion, it exists once for the class and all
         * instances share it.
         */
        val Context.rolloutStore by DataStoreDelegates.preferencesStore(
            DrinkGroupConverterHolder.rollout,
            AppServiceAdapter(29, RolloutCorruption.handler),
        )
    }

    private val overrideSource: RateSource
    private val remoteSource: RateSource

    init {
        val context = firebaseApp.applicationContext
        val firebaseClient = FirebaseDataStore.create(firebaseApp)
        val firebaseConfig = AppServiceAdapter(context, 13)
        overrideSource = firebaseConfig
        val discoverRepository = DiscoverItemStore(firebaseClient, ioDispatcher)
        val preferencesStore = context.rolloutStore
        remoteSource = RemoteRateSource(backgroundDispatcher, dispatcher, firebaseClient, discoverRepository, preferencesStore)
    }

    // A valid value from the override source wins over the remote one; 1.0 when neither is in range.
    fun fraction(): Double = overrideSource.fetchRate()?.takeIf { it in 0.0..1.0 }
        ?: remoteSource.fetchRate()?.takeIf { it in 0.0..1.0 }
        ?: 1.0

    suspend fun refresh() {
        // The syncs run one after the other, so an exception from the override sync propagates and
        // the remote sync never runs.
        overrideSource.sync()
        remoteSource.sync()
    }
}
