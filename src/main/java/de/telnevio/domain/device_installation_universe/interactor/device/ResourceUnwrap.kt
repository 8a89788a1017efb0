package de.telnevio.domain.device_installation_universe.interactor.device

import app.apierror.Resource

/** The value a resource carries in any state (null when it has none): ObserveDeviceImageUseCase's tag id. */
internal fun <T> Resource<T>.unwrap(): T? = value
