package app.diary

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a screen's binding once its view is inflated; reading it before then is an error.
 */
class BindingProperty<T : Any> : ReadWriteProperty<Any, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read before the view is created")

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
