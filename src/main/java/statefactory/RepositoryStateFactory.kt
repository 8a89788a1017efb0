package statefactory

import app.apierror.Resource
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A repository's read state (EnergyMeterRepositoryV2Impl names the
 * parts): [dataProvider]'s results go to [cacheValueUpdate], observers read [cacheValueProvider]
 * mapped by [toCacheValue].
 */
fun <R, C, O> create(
    dataProvider: () -> Flow<Resource<R>>,
    cacheValueProvider: () -> Flow<ValueState<C>>,
    toCacheValue: (C) -> O,
    cacheValueUpdate: suspend (Result2<R>) -> Unit,
    coroutineScope: CoroutineScope,
): GenericRepositoryStateFactory<R, C, O> =
    GenericRepositoryStateFactory(dataProvider, cacheValueProvider, toCacheValue, cacheValueUpdate, coroutineScope)
