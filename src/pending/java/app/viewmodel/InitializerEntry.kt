/*
 * Pairs a ViewModel class with the function that builds it from creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class InitializerEntry<T: ViewModel> internal constructor(
    val clazz: KClass<T>,
    val initializer: (CreationExtras) -> T
)
