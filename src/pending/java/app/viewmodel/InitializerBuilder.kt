package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class InitializerBuilder {

    /**
     * Keyed by class, so each ViewModel type has at most one initializer.
     */
    private val initializers = mutableMapOf<KClass<*>, InitializerEntry<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // A second registration for the same class throws IllegalArgumentException instead of
        // replacing the first one.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.simpleName}."
        }

        initializers[clazz] = InitializerEntry(clazz = clazz, initializer = initializer)
    }

    /**
     * Creates a [InitializerViewModelFactory] that binds instances of a model class by using the previously added map of [InitializerEntry]
     */
    fun build() = InitializerViewModelFactory(
        *initializers.values.toTypedArray()
    )
}
