package submission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.SubmitState

/**
 * [owner]'s submit of the latest [input] through [onSubmit]; [state] tells whether the input may be
 * submitted ([validate]; without one, any input may); used by the portal service permissions.
 */
fun <T, R> submittable(owner: ViewModel, input: Flow<T>, validate: ((T) -> Boolean)?, onSubmit: (T) -> Flow<Resource<R>>) =
    ValidatedSubmittable(owner, input, validate, onSubmit)

class ValidatedSubmittable<T, R>(
    private val owner: ViewModel,
    private val input: Flow<T>,
    private val validate: ((T) -> Boolean)?,
    private val onSubmit: (T) -> Flow<Resource<R>>,
) {
    private var job: Job? = null

    val state: StateFlow<SubmitState> = input
        .map { if (validate?.invoke(it) != false) SubmitState.Valid else SubmitState.Invalid }
        .stateIn(owner.viewModelScope, SharingStarted.Eagerly, if (validate == null) SubmitState.Valid else SubmitState.Invalid)

    /** Submits the current input (a submit still running is replaced); an input that may not be submitted is not. */
    fun submit() {
        job?.cancel()
        job = owner.viewModelScope.launch {
            val value = input.first()
            if (validate?.invoke(value) != false) onSubmit(value).collect { }
        }
    }
}
