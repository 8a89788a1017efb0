package submittable

import androidx.lifecycle.ViewModel
import app.apierror.Resource
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import submit.createSubmittable

/**
 * A view model's submit action over params that may be missing (the reactive power meta
 * screen's view model): each submit runs [submitFlow] with the latest params; while they are null a submit writes nothing.
 */
fun <T : Any> asSubmittable(viewModel: ViewModel, params: Flow<T?>, submitFlow: (T) -> Flow<Resource<*>>) =
    viewModel.createSubmittable(params.map { Optional.ofNullable(it) }, { it.map(submitFlow).orElse(emptyFlow()) })
