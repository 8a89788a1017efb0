package repository

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A [GenericRepositoryStateFactory] over a device read: [load] reads the device being installed
 * (the current device), its results go to [set] (the cache), observers read [flow].
 */
fun <T> createDefault(
    load: (ComponentId) -> Flow<Resource<T>>,
    flow: () -> Flow<ValueState<T>>,
    set: suspend (Result2<T>) -> Unit,
    scope: CoroutineScope,
): GenericRepositoryStateFactory<T, T, T> =
    GenericRepositoryStateFactory({ load(ComponentId.CurrentDevice) }, flow, { it }, set, scope)
