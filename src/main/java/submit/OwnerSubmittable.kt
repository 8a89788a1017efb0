package submit

import androidx.lifecycle.ViewModel
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted

/**
 * A view model's submit action (the owner overview's): on each submit,
 * [onSubmit] runs with the latest [uiModel]; [started] (the default when null) shares its results.
 */
fun <T : Any> ViewModel.submittableFactory(uiModel: Flow<T>, started: SharingStarted?, onSubmit: (T) -> Flow<Resource<*>>) =
    createSubmittable(uiModel, onSubmit, started ?: SharingStarted.WhileSubscribed())
