package di

import app.component.AppComponent
import app.component.SingletonFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The singleton component's providers: each builds its singleton once, on the first get, through
 * SingletonFactory's branch for [id].
 */
object Providers {
    @JvmStatic
    fun create(component: AppComponent, id: Int): Provider<Any> = DoubleCheck.provider(SingletonFactory(component, id))
}
