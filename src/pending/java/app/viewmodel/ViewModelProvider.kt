/*
 * Returns the ViewModel stored under a string key, or creates and stores one through the factory
 * when the entry is missing or of another type. New instances get a copy of the base extras with
 * the key added under ViewModelKey.
 */
package app.viewmodel

import app.viewmodelkeys.ViewModelKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as T_2
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory as V_2
import androidx.lifecycle.ViewModelStore as W_2
import kotlin.reflect.KClass

class ViewModelProviderImpl(
    val store: W_2,
    val factory: T_2,
    val extras: CreationExtras
) {
    fun getViewModel(reference: KClass<out ViewModel>, key: String): ViewModel {
        val viewModel = store[key]
        // isInstance is false for a missing (null) entry, so the non-null assertions here only run
        // on a stored instance.
        if (reference.isInstance(viewModel)) {
            (factory as? V_2)?.onRequery(viewModel!!)
            return viewModel!!
        }

        // Copying keeps the shared base extras free of the per-key entry.
        val viewModelExtras = MutableCreationExtras(extras)

        viewModelExtras.map[ViewModelKey] = key

        val newViewModel = factory.safeCreate(reference, viewModelExtras)
        // An entry of the wrong type under the same key is replaced.
        store.put(key, newViewModel)

        return newViewModel
    }
}

public fun T_2.safeCreate(
    modelClass: KClass<out ViewModel>,
    extras: CreationExtras
): ViewModel {
    // Falls back to the Java-class create with extras, then to the one without extras, each time
    // the previous call raises AbstractMethodError.
    return try {
        create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        // ignore and try the Java way
        try {
            create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            create(modelClass.java)
        }
    }
}
