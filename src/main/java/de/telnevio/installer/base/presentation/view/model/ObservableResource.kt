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

    /**
     * Observes the value and the loading flag, and the failure split by its kind: [onUnauthorized]
     * for a request without valid authorization (or an expired sign-in), [onNoInternet] without a connection, [onServerDown]
     * when the server cannot be reached or does not answer in time, [onError] for every other kind
     * (an error answer of the server, such as rejected credentials, or an unexpected one).
     */
    fun observe(
        owner: LifecycleOwner,
        onValue: Observer<T>,
        onLoading: Observer<Boolean>,
        onUnauthorized: Observer<InstallerAppException>,
        onError: Observer<InstallerAppException>,
        onNoInternet: Observer<InstallerAppException>,
        onServerDown: Observer<InstallerAppException>,
    ) {
        observe(owner, onValue)
        loading.observe(owner, onLoading)
        error.observe(owner) { error ->
            when (error.kind) {
                InstallerAppException.Kind.UNAUTHORIZED, InstallerAppException.Kind.REFRESH_TOKEN_EXPIRED -> onUnauthorized.onChanged(error)
                InstallerAppException.Kind.NETWORK -> onNoInternet.onChanged(error)
                InstallerAppException.Kind.SERVER_DOWN, InstallerAppException.Kind.TIME_OUT -> onServerDown.onChanged(error)
                else -> onError.onChanged(error)
            }
        }
    }

    /**
     * The energy balance's live tab: values, loading, and errors split into no internet, server
     * down or timed out, and any other.
     */
    fun observe(
        owner: LifecycleOwner,
        onSuccess: (T) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: (InstallerAppException) -> Unit,
        onNoInternetError: (InstallerAppException) -> Unit,
        onServerError: (InstallerAppException) -> Unit,
    ) {
        observe(owner) { value -> onSuccess(value) }
        loading.observe(owner) { onLoading(it) }
        error.observe(owner) { error ->
            when (error.kind) {
                InstallerAppException.Kind.NETWORK -> onNoInternetError(error)
                InstallerAppException.Kind.SERVER_DOWN, InstallerAppException.Kind.TIME_OUT -> onServerError(error)
                else -> onError(error)
            }
        }
    }

    /**
     * The energy balance's history tab: values, loading, and errors by kind; a kind without its
     * own callback (null) goes to onError.
     */
    fun observe(
        owner: LifecycleOwner,
        onValue: Observer<T>,
        onLoading: Observer<Boolean>,
        onError: Observer<InstallerAppException>,
        onUnauthorized: Observer<InstallerAppException>?,
        onNoInternet: Observer<InstallerAppException>?,
        onTimeout: Observer<InstallerAppException>?,
        onServerDown: Observer<InstallerAppException>?,
    ) {
        observe(owner, onValue)
        loading.observe(owner, onLoading)
        error.observe(owner) { error ->
            val callback = when (error.kind) {
                InstallerAppException.Kind.UNAUTHORIZED, InstallerAppException.Kind.REFRESH_TOKEN_EXPIRED -> onUnauthorized
                InstallerAppException.Kind.NETWORK -> onNoInternet
                InstallerAppException.Kind.TIME_OUT -> onTimeout
                InstallerAppException.Kind.SERVER_DOWN -> onServerDown
                else -> null
            }
            (callback ?: onError).onChanged(error)
        }
    }
}
