package de.telnevio.installer.base.presentation.view.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.telnevio.domain.base.exception.InstallerAppException

/**
 * A loaded value together with its loading flag and its failure, each observable on its own.
 */
open class ObservableResource<T> : MutableLiveData<T>() {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<InstallerAppException>()

    /** Observes the value, the loading flag and the failure with the same owner. */
    fun observe(
        owner: LifecycleOwner,
        onValue: Observer<T>,
        onLoading: Observer<Boolean>,
        onError: Observer<InstallerAppException>
    ) {
        observe(owner, onValue)
        loading.observe(owner, onLoading)
        error.observe(owner, onError)
    }
}
