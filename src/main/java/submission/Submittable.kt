package submission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** An action of a view model that runs on [submit] with the latest input; [state] tells how it went. */
class Submittable<T, R>(
    private val viewModel: ViewModel,
    private val input: Flow<T>,
    private val action: (T) -> Flow<Resource<R>>,
) {
    private val mutableState = MutableStateFlow<loadstate.SubmitState<R>>(loadstate.SubmitState.Idle)
    private var job: Job? = null

    val state: StateFlow<loadstate.SubmitState<R>> = mutableState.asStateFlow()

    /** Runs the action once more (a run still going on is replaced). */
    fun submit() {
        job?.cancel()
        mutableState.value = loadstate.SubmitState.Loading
        job = viewModel.viewModelScope.launch {
            val value = input.first()
            mutableState.value = loadstate.SubmitState.InProgress
            action(value).collect { result ->
                when (result) {
                    is Resource.Success -> mutableState.value = result.value
                        ?.let { loadstate.SubmitState.Success(it) } ?: loadstate.SubmitState.Error()
                    is Resource.Error -> mutableState.value = loadstate.SubmitState.Error(result.throwable)
                    is Resource.Loading, is Resource.Empty -> Unit
                }
            }
        }
    }
}

/** The view model's action [onSubmit] over [input]; it runs when [Submittable.submit] is called. */
fun <T, R> ViewModel.submittable(input: Flow<T>, onSubmit: (T) -> Flow<Resource<R>>): Submittable<T, R> =
    Submittable(this, input, onSubmit)
