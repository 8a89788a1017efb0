package app.presentation.base

import androidx.lifecycle.ViewModel
import app.apierror.LogSink
import app.apierror.ResultSource
import connection.ConnectionStore
import app.config.DeviceConnectionProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Base `ViewModel` with Koin dependency injection support.
 *
 * Subclasses can delegate to [getPrimaryService] and access [getKoin] to resolve
 * dependencies.
 */
abstract class KoinViewModel : ViewModel(), KoinComponent {
    /**
     * Lazy-resolved primary service
     */
    private val primaryDependency: Lazy<ResultSource> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // A scoped subclass resolves from its own scope, so scoped bindings win over the global
        // container; otherwise the global Koin instance is used.
        if (this is KoinScopeComponent)
            scope.get()
        else
            getKoin().get()
    }
    /**
     * The same scope-first lookup applies to every dependency, resolved once on first access under
     * a lock.
     */
    private val secondaryDependency: Lazy<ConnectionStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (this is KoinScopeComponent)
            scope.get()
        else
            getKoin().get()
    }

    /**
     * Nothing here reads this lazy, so it is never resolved unless a subclass path does so.
     */
    private val tertiaryDependency: Lazy<DeviceConnectionProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (this is KoinScopeComponent)
            scope.get()
        else
            getKoin().get()
    }

    private val quaternaryDependency: Lazy<LogSink> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (this is KoinScopeComponent)
            scope.get()
        else
            getKoin().get()
    }

    /**
     * The first call triggers resolution and fails then if no binding exists, not at construction.
     */
    fun getPrimaryService(): ResultSource = primaryDependency.value

    /** The dispatcher the view models run their backend calls on (dispatcher: blocking I/O). */
    val dispatcherProvider: ViewModelDispatchers = ViewModelDispatchers()
    override fun getKoin(): Koin {
        return super.getKoin()
    }
}
