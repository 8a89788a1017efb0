package repositoryfactory

import app.apierror.Resource
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import de.telnevio.apps.android.universe.repository.common.factory.createDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** [createDefault] under the names the repositories call it by: read from the device, kept in the cache. */
fun <T> generateDefaultFactory(
    loadFromApi: () -> Flow<Resource<T>>,
    loadFromCache: () -> Flow<ValueState<T>>,
    updateCache: suspend (Result2<T>) -> Unit,
    scope: CoroutineScope,
): GenericRepositoryStateFactory<T, T, T> = createDefault(loadFromApi, loadFromCache, updateCache, scope)
