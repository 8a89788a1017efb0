package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource

// Refreshes the stored devices once setting them succeeded.
suspend fun SetDevicesUseCase.onResource(resource: Resource<Any?>) {

    // Only a success triggers the refresh; loading, empty and error results leave the stored
    // devices untouched.
    when (resource) {
        is Resource.Success -> deviceStore.dataSource.refresh()

        else -> Unit
    }
}
