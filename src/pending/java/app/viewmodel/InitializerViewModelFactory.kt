package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as T_2

/**
 * Factory that creates `ViewModel` objects by using the [InitializerEntry] registered for the requested class.
 */
class InitializerViewModelFactory internal constructor(
    vararg val initializers: InitializerEntry<*>
) : T_2 {

    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        val kClass = modelClass.kotlin

        // Matches the exact KClass only, so a subclass of a registered class finds no entry and
        // throws IllegalArgumentException.
        return (initializers.firstOrNull { it.clazz == kClass }?.initializer?.invoke(extras)
            ?: throw IllegalArgumentException("No initializer set for given class ${kClass.simpleName}")) as VM
    }
}
