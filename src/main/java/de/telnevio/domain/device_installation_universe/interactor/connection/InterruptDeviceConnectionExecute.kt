package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.Resource
import flow.SuspendFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformWhile

/**
 * The run of [InterruptDeviceConnectionAwaitCommissioningPossibleUseCase.execute]:
 * Loading, then, once the device connection is closed and commissioning is possible, one
 * Success, after which the run ends (the polling would otherwise go on until the timeout); a failure
 * or the timeout ends it as an error.
 */
fun interruptAndAwaitCommissioningPossible(
    useCase: InterruptDeviceConnectionAwaitCommissioningPossibleUseCase,
): Flow<Resource<Unit>> =
    SuspendFlow<Resource<Unit>> { executeWithTimeout(useCase) }
        .catch { emit(Resource.Error(throwable = it)) }
        .transformWhile { emit(it); it !is Resource.Success }
