package refreshable

import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import de.telnevio.apps.android.core.SubmittableImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted

/**
 * An action run on the latest [params] each time [submit] is called, in [scope] (the firmware update's
 * status factory: the upload of the chosen file); its results as DataState, Idle until the first submit.
 */
class Submittable<T : Any, R : Any>(params: Flow<T>, scope: CoroutineScope, action: (T) -> Flow<Resource<R>>) {
    @Suppress("UNCHECKED_CAST")
    private val submittable = SubmittableImpl<T, Resource<R>, R>(
        params, scope, SharingStarted.WhileSubscribed(), DataState.Idle(), { ResultMapper()(it) as DataState<R> }, action,
    )

    val results: SharedFlow<DataState<R>> get() = submittable.state

    fun submit() = submittable.submit()
}

fun <T : Any, R : Any> createSubmittable(scope: CoroutineScope, params: Flow<T>, action: (T) -> Flow<Resource<R>>) =
    Submittable(params, scope, action)
