/*
 * Emits the credentials resource downstream, then returns true only when that resource is
 * Resource.Loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory

import app.apierror.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Unit>>.emitCredentials(credentials: Resource<Unit>) =
    emit(credentials).let { credentials is Resource.Loading }
