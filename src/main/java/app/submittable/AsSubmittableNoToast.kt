package app.submittable

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import submit.SubmittableFactory

/** A save action without a toast: [onSubmit] runs with the latest [params] on each submit (its Resource flow is the result). */
fun <T : Any> ViewModel.asSubmittableNoToast(params: Flow<T>, onSubmit: (T) -> Any?) = SubmittableFactory.create(this, params, onSubmit)
