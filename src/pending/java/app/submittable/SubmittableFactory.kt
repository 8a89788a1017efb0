/*
 * Builds a submittable for a view model from a flow of resources, run in the view model's scope.
 */
package app.submittable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import kotlinx.coroutines.flow.Flow
import de.telnevio.apps.android.core.SubmittableImpl
import kotlinx.coroutines.flow.SharingStarted

/**
 * Params appears in no argument, so callers must name it explicitly; the state starts as
 * DataState.Idle(0), and sharing defaults to Lazily.
 */
internal fun <Params : Any, Result : Any> ViewModel.create(
    params: Flow<Resource<Result>>,
    started: SharingStarted = SharingStarted.Lazily,
    transform: (Result) -> Any,
): SubmittableImpl<Params, Result> = SubmittableImpl(
    params,
    viewModelScope,
    started,
    DataState.Idle(0),
    ResultMapper(),
    transform,
)
