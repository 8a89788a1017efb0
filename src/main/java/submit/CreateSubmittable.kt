package submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import de.telnevio.apps.android.core.SubmittableImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted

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
