package app.submittable

import androidx.lifecycle.ViewModel
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import submit.createSubmittable

/**
 * A view model's submit action (EldeTorPicRidViewModel's): on each submit,
 * loading, then the Resource that [onSubmit] returns for the latest [value], shown as DataState.
 */
fun <T : Any> SubmittableFactory(model: ViewModel, value: Flow<T>, onSubmit: suspend (T) -> Resource<*>) =
    model.createSubmittable(value, { v -> flow { emit(Resource.Loading<Any>(null)); emit(onSubmit(v)) } })
