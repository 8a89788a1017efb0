package submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import de.telnevio.apps.android.core.SubmittableImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect

/**
 * A settings screen's save action in the view model's scope: [onSubmit] writes the latest
 * [uiModel] each time submit is called, its results shown as DataState (Idle until the first submit).
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> ViewModel.createSubmittable(
    uiModel: Flow<T>,
    onSubmit: (T) -> Flow<Resource<*>>,
    started: SharingStarted = SharingStarted.WhileSubscribed(),
): SubmittableImpl<T, Resource<*>, Any> = SubmittableImpl(
    uiModel,
    viewModelScope,
    started,
    DataState.Idle(),
    { ResultMapper()(it) as DataState<Any> },
    onSubmit,
)

/**
 * The same save action for the screens that name its parts (view model [scope], the state to send,
 * the sender that writes it to the device and returns the write's Resource flow).
 */
object SubmittableFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> create(scope: ViewModel, stateToSend: Flow<T>, sender: (T) -> Any?): SubmittableImpl<T, Resource<*>, Any> =
        scope.createSubmittable(stateToSend, { sender(it) as Flow<Resource<*>> })

    /** On each submit, [sender] (if any) runs with the current value, then [onSuccess] (a screen that keeps its choices as they are made sends nothing). */
    fun <T : Any> create(scope: ViewModel, stateToSend: Flow<T>, sender: ((T) -> Any?)?, onSuccess: suspend () -> Unit): SubmittableImpl<T, Resource<*>, Any> =
        create(scope.viewModelScope, stateToSend) { value: T -> (sender?.invoke(value) as? Flow<*>)?.collect(); onSuccess() }

    /** In [scope]: on each submit, [sender] runs with the current value; its result is the success, a thrown exception the error. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> create(scope: CoroutineScope, stateToSend: Flow<T>, sender: suspend (T) -> Any?): SubmittableImpl<T, Resource<*>, Any> = SubmittableImpl(
        stateToSend, scope, SharingStarted.WhileSubscribed(), DataState.Idle(), { ResultMapper()(it) as DataState<Any> },
        { value -> flow { emit(Resource.Loading<Any>(null)); emit(runCatching { sender(value) }.fold({ Resource.Success(it) }, { Resource.Error<Any>(throwable = it) })) } },
    )
}
